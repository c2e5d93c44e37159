package net.minecraftforge.client.model;

/**
 * Stand-in for Forge's IModelState: only its type.
 */
public interface IModelState {
}
