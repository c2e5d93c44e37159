/*
 * Forge entry point that loads script-defined mods and then drives the shared managers through the
 * mod lifecycle. During construction it reads mod paths from a system property or an input dialog,
 * resolves, loads and watches each mod, then sets up player events, rendering and the material
 * map. In preInit, the block, item, armor, entity and render managers act on whatever their
 * registries hold at that point. In init, events are registered and the same managers finish setup
 * alongside recipes. Construction runs first, so anything queued during load is already in place
 * for preInit.
 */
package com.seldeto;

import com.google.common.collect.HashBiMap;
import com.seldeto.block.BlockManager;
import com.seldeto.entity.hook.EntityCommonHandler;
import com.seldeto.event.EventManager;
import com.seldeto.item.ItemArmorManager;
import com.seldeto.item.ItemManager;
import com.seldeto.mod.JSMod;
import com.seldeto.recipe.RecipeManager;
import com.seldeto.render.RenderManager;
import com.seldeto.render.hook.RenderCommonHandler;
import com.seldeto.texture.Material;

import javax.swing.JOptionPane;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLConstructionEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = Reference.MOD_ID, name = Reference.NAME, version = Reference.VERSION, acceptedMinecraftVersions = "[1.8.8]")
public class SeldeTo {
    @Mod.Instance
    public static SeldeTo instance;

    /**
     * Keyed by JSMod.getID(). Putting a second mod under the same ID replaces the first. Because
     * this is a bimap, putting an equal mod under a different ID throws IllegalArgumentException.
     */
    public final HashBiMap<String, JSMod> mods = HashBiMap.create();
    public Logger logger;

    @Mod.EventHandler
    public void load(FMLConstructionEvent event) {
        logger = LogManager.getLogger(Reference.MOD_ID);
        // Any non-empty "dev" property selects the staging prefix; an unset or empty property
        // selects the production prefix.
        String isDev = System.getProperty("dev", "");
        Reference.LTM_URL_PREFIX = "".equals(isDev) ? "http://mod.modplatform.example/programs/" : "http://staging.modplatform.example/programs/";

        String modURL = System.getProperty("ltmmod", "");
        // The dialog appears only when "ltmmod" is unset or empty. Cancelling the dialog returns
        // null.
        String modData = "".equals(modURL) ? JOptionPane.showInputDialog("Enter the Learn To Mod mod URL or name:") : modURL;

        // Several mods are separated by ";", so "a;b" gives two paths. A null value from a
        // cancelled dialog gives none, while OK on an empty dialog gives a single empty path.
        String modPaths[] = modData == null ? new String[0] : modData.split(";");
        for (String modPath : modPaths) {
            JSMod resolvedMod = JSMod.resolve(modPath);
            mods.put(resolvedMod.getID(), resolvedMod);
        }
        // Every mod is resolved and stored before any of them loads, and each mod is loaded before
        // it is watched.
        mods.forEach((id, jsMod) -> {
            jsMod.load();
            jsMod.watch();
        });
        EventManager.addPlayerEvent();

        RenderManager.instance.load();
        Material.populateMap();
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Blocks are set up before items and armor, and entities before renderers.
        BlockManager.instance.preInit();
        ItemManager.instance.preInit();
        ItemArmorManager.instance.preInit();
        EntityCommonHandler.instance.preInit();
        RenderCommonHandler.instance.preInit();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        EventManager.register();

        BlockManager.instance.init();
        ItemManager.instance.init();
        ItemArmorManager.instance.init();
        RecipeManager.instance.init();
        EntityCommonHandler.instance.init();
        RenderCommonHandler.instance.init();
    }
}
