/*
 * Client-side handler that runs the common init and then registers EntityRenderWrapper to draw the
 * wrapper Entity class.
 */
package com.seldeto.entity.hook;

import com.seldeto.entity.wrapper.Entity;

import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class EntityClientHandler extends EntityCommonHandler {
	@Override
	public void init() {
		super.init();
		RenderingRegistry.registerEntityRenderingHandler(Entity.class, new EntityRenderWrapper());
	}
}
