package net.minecraftforge.client.model;

import java.io.IOException;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.b3d.B3DLoader;

/**
 * Stand-in for Forge's ModelLoaderRegistry: a model from the loader that accepts its location,
 * here only the B3D loader.
 */
public class ModelLoaderRegistry {
    public static IModel getModel(ResourceLocation location) throws IOException {
        if (!B3DLoader.instance.accepts(location)) {
            throw new IOException("No model loader accepts " + location);
        }
        return B3DLoader.instance.loadModel(location);
    }
}
