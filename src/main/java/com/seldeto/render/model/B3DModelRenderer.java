/*
 * Renders a B3D model given by a domain and a file. load registers the domain with Forge's
 * B3DLoader, fetches the model, limits it to the chosen mesh parts and applies an optional texture
 * override. render loads the model lazily, bakes it at the current animation frame and streams its
 * quads through the Tessellator. bindObjects and bindTexture only take effect the next time load
 * runs.
 */
package com.seldeto.render.model;

import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableMap;
import com.seldeto.render.Renderer;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModel;
import net.minecraftforge.client.model.IModelCustomData;
import net.minecraftforge.client.model.IRetexturableModel;
import net.minecraftforge.client.model.ModelLoaderRegistry;
import net.minecraftforge.client.model.b3d.B3DLoader;
import net.minecraftforge.client.model.pipeline.WorldRendererConsumer;

import org.apache.commons.lang3.StringUtils;

public class B3DModelRenderer extends Renderer {

	private IModel model;
	private int frame;
	private final String domain;
	private final String file;
	/**
	 * Empty by default, in which case the mesh list sent to the model is "[]".
	 */
	private String[] parts = {};
	private ImmutableMap<String, String> retexture;

	public B3DModelRenderer(String domain, String file) {
		this.domain = domain;
		this.file = file;
	}

	public void bindObjects(String[] parts) {
		this.parts = parts;
	}

	public B3DModelRenderer bindTexture(String name, String res) {
		// Replaces any earlier binding, so only one texture name is overridden at a time.
		this.retexture = ImmutableMap.of(name, res);
		return this;
	}

	public void load() {
		try {
			B3DLoader.instance.addDomain(this.domain);
			this.model = ModelLoaderRegistry.getModel(new ResourceLocation(this.domain, this.file));

			if (this.model instanceof IModelCustomData) {
				// Quotes each part name and joins them into an array string. For example, parts
				// {"body","head"} becomes ["body","head"], which is passed as the "mesh" custom
				// data.
				String partsString = "[" + StringUtils.join(Arrays.stream(this.parts).map(s -> "\"" + s + "\"").toArray(), ",") + "]";
				this.model = ((IModelCustomData) this.model).process(ImmutableMap.of("mesh", partsString));
			}

			if (this.model instanceof IRetexturableModel && this.retexture != null) {
				this.model = ((IRetexturableModel) this.model).retexture(this.retexture);
			}
		} catch (Exception e) {
			// Rethrows the failure as an unchecked exception, so a missing or bad model aborts
			// load and its caller.
			Throwables.propagate(e);
		}
	}

	public int getFrame() {
		return this.frame;
	}

	public B3DModelRenderer setFrame(int frame) {
		this.frame = frame;
		return this;
	}

	@Override
	public void render() {
			// Loads on the first render if preInit did not already load this model.
			if (this.model == null) {
			this.load();
		}

		//noinspection ConstantConditions
		IBakedModel bakedModel = this.model.bake(new B3DLoader.B3DState(null, this.getFrame()), DefaultVertexFormats.field_181703_c, location -> Minecraft.func_71410_x()
				.func_147117_R()
				.func_110572_b(location.toString()));

		Tessellator tessellator = Tessellator.func_178181_a();
		WorldRenderer worldRenderer = tessellator.func_178180_c();
		// The buffer uses the same vertex format the model was baked with, so the piped quad data
		// matches its layout.
		worldRenderer.func_181668_a(7, DefaultVertexFormats.field_181703_c);
		WorldRendererConsumer worldRendererConsumer = new WorldRendererConsumer(worldRenderer);

		// General quads are piped first and each facing's quads after them, all into one buffer
		// before the single draw at the end.
		List<BakedQuad> quads = bakedModel.func_177550_a();

		if (!quads.isEmpty()) {
			for (BakedQuad quad : quads) {
				quad.pipe(worldRendererConsumer);
			}
		}

		Arrays.stream(EnumFacing.values()).map(bakedModel::func_177551_a).forEach(quads2 -> {
			if (!quads2.isEmpty()) {
				for (BakedQuad quad : quads2) {
					quad.pipe(worldRendererConsumer);
				}
			}
		});

		worldRenderer.func_178969_c(0, 0, 0);
		tessellator.func_78381_a();
	}
}
