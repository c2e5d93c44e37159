/*
 * Forge fills instance with EntityClientHandler on the client and this class on the server, so
 * only the client adds rendering in init.
 */
package com.seldeto.entity.hook;

import com.seldeto.SeldeTo;
import com.seldeto.entity.wrapper.Entity;

import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.registry.EntityRegistry;

public class EntityCommonHandler{
	@SidedProxy(clientSide="com.seldeto.entity.hook.EntityClientHandler", serverSide="com.seldeto.entity.hook.EntityCommonHandler")
	public static EntityCommonHandler instance;
	
    public void preInit() {
    	// The arguments after the mod are tracking range 64, update frequency 1 and velocity
    	// updates on.
    	EntityRegistry.registerModEntity(Entity.class, "ltmEntity", 0, SeldeTo.instance, 64, 1, true);
    }
    
    public void init() {} // to be overwritten in EntityClientHandler
}
