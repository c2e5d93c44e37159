/*
 * Draws a wrapper Entity by letting its script handlers build the drawing. Each call makes a fresh
 * Renderer and Pipeline, hands the pipeline to the entity's adapter inside an EventRender, then
 * pipes the renderer through it and renders, all between GlStateManager.func_179094_E and
 * func_179121_F.
 */
package com.seldeto.entity.hook;

import com.seldeto.core.Pipeline;
import com.seldeto.entity.wrapper.Entity;
import com.seldeto.event.render.EventRender;
import com.seldeto.render.Renderer;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.FMLClientHandler;

public class EntityRenderWrapper extends Render<Entity> {
	protected EntityRenderWrapper() {
		super(FMLClientHandler.instance().getClient().func_175598_ae());
	}
	
	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
		
		GlStateManager.func_179094_E();
		GlStateManager.func_179109_b((float) x, (float) y, (float) z);
		RenderHelper.func_74518_a();
		
		int light = entity.func_70070_b(partialTicks);
		// The packed light value splits into its low and high 16 bits, e.g. 15728880 gives 240 and
		// 240; the high part uses integer division before the float conversion.
		OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, light % 65536 / 1.0F, light / 65536 / 1.0F);
		
		Renderer renderer = new Renderer();
		Pipeline<Renderer> pipeline = new Pipeline<Renderer>();
		
		// Handlers must add their stages here, before the renderer is piped through.
		entity.adapter.trigger(new EventRender(pipeline));
		
		pipeline.pipe(renderer);
		renderer.render();
		
		GlStateManager.func_179121_F();
		RenderHelper.func_74519_b();
	}
	
	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return null;
	}
}
