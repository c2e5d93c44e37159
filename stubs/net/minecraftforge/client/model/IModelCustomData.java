package net.minecraftforge.client.model;

import com.google.common.collect.ImmutableMap;

/**
 * Stand-in for Forge's IModelCustomData: a model that takes custom data.
 */
public interface IModelCustomData extends IModel {
    IModel process(ImmutableMap<String, String> customData);
}
