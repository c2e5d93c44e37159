/*
 * During preInit, registers an EntityManager and this handler on Forge's event bus, then loads
 * every B3D renderer already in the model registry. On each texture stitch, it adds every
 * registered texture that has a domain to the atlas. Models registered after preInit are loaded
 * later by their own render call.
 */
package com.seldeto.render.hook;

import com.seldeto.SeldeTo;
import com.seldeto.entity.EntityManager;
import com.seldeto.render.RenderManager;
import com.seldeto.render.model.B3DModelRenderer;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class RenderCommonHandler {

	public static final RenderCommonHandler instance = new RenderCommonHandler();
	
	public void preInit() {
		// Register Modules
		MinecraftForge.EVENT_BUS.register(new EntityManager());
		MinecraftForge.EVENT_BUS.register(this);
		RenderManager.instance.modelRegistry().stream().map(e -> e.getValue()).filter(r -> r instanceof B3DModelRenderer).
				map(r -> (B3DModelRenderer) r).forEach(B3DModelRenderer::load);
	}

	public void init() {
		
	}

	@SubscribeEvent
	public void textureStich(TextureStitchEvent.Pre evt) {
		RenderManager.instance.textureRegistry().forEach(
				e -> {
					String domain = e.getValue().getDomain();
					
					// Textures with a null domain are skipped; the others are added under their
					// domain and name.
					if (domain != null) {
						evt.map.func_174942_a(new ResourceLocation(domain, e.getValue().getName()));
						SeldeTo.instance.logger.info("Binding custom texture: " + e.getValue().getPath());
					}
				});
	}

}
