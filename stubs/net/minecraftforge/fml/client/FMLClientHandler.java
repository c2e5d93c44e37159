package net.minecraftforge.fml.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResourcePack;

/**
 * Stand-in for Forge's FMLClientHandler: the client, and its private list of resource packs.
 */
public class FMLClientHandler {
    private static final FMLClientHandler instance = new FMLClientHandler();
    private final List<IResourcePack> resourcePackList = new ArrayList<>();

    public static FMLClientHandler instance() {
        return instance;
    }

    public Minecraft getClient() {
        return Minecraft.func_71410_x();
    }
}
