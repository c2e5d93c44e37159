package net.minecraft.client.resources.model;

import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.util.EnumFacing;

/**
 * Stand-in for Minecraft 1.8.8's IBakedModel: its general quads and the quads of each face.
 */
public interface IBakedModel {
    List<BakedQuad> func_177550_a();

    List<BakedQuad> func_177551_a(EnumFacing facing);
}
