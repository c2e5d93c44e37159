package net.minecraft.client.resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

/**
 * Stand-in for Minecraft 1.8.8's IResourcePack, as the client reads it: a resource, whether it
 * exists, and the pack's domains.
 */
public interface IResourcePack {
    InputStream func_110590_a(ResourceLocation location) throws IOException;

    boolean func_110589_b(ResourceLocation location);

    Set<String> func_110587_b();
}
