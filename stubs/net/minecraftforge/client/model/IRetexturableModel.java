package net.minecraftforge.client.model;

import com.google.common.collect.ImmutableMap;

/**
 * Stand-in for Forge's IRetexturableModel: a model whose textures can be replaced.
 */
public interface IRetexturableModel extends IModel {
    IModel retexture(ImmutableMap<String, String> textures);
}
