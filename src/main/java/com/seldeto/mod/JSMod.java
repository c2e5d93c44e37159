/*
 * Base for script mods. Each instance owns its own Nashorn engine; the constructor defines Java
 * type aliases and global bindings to the shared managers and the logger before any mod script
 * runs. Subclasses fetch the script text in load and pass it to load(String), which evaluates it
 * and then calls the script's initialize and main functions if it defined them.
 */
package com.seldeto.mod;

import com.seldeto.SeldeTo;
import com.seldeto.block.BlockManager;
import com.seldeto.drone.Drone;
import com.seldeto.entity.EntityManager;
import com.seldeto.event.EventManager;
import com.seldeto.item.ItemArmorManager;
import com.seldeto.item.ItemManager;
import com.seldeto.player.PlayerManager;
import com.seldeto.recipe.RecipeManager;
import com.seldeto.render.RenderManager;
import com.seldeto.texture.Material;

import java.io.File;

import javax.script.Bindings;
import javax.script.ScriptContext;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;

import org.apache.commons.io.FilenameUtils;

public abstract class JSMod {

  protected final ScriptEngineManager scriptManager = new ScriptEngineManager();
  /**
   * Field initializers run before the constructor body, so the engine and context already exist
   * when init is called.
   */
  public final ScriptEngine engine = scriptManager.getEngineByName("nashorn");
  protected final ScriptContext context = engine.getContext();

  protected File file;

  public static JSMod resolve(String input) {
    try {
      if (input.startsWith("http"))
        return new ServerMod(FilenameUtils.getBaseName(input));

      else if (input.endsWith("jar") || input.endsWith("zip"))
        return new FileMod(new File(input));

      else
        return new ServerMod(input);

    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public JSMod() {
    // Runs from the base constructor, before any subclass fields are assigned, so overrides of
    // init must not rely on them.
    init();
  }

  protected void init() {

    // Each alias becomes a script variable that refers to the Java class itself, for static access
    // and construction.
    eval("var EventManager = Java.type('" + EventManager.class.getTypeName() + "');");
    eval("var BlockPos = Java.type('" + BlockPos.class.getTypeName() + "');");
    eval("var Drone = Java.type('" + Drone.class.getTypeName() + "');");
    eval("var Blocks = Java.type('" + Blocks.class.getTypeName() + "');");
    eval("var Material = Java.type('" + Material.class.getTypeName() + "');");

    // Global-scope bindings of this mod's own engine manager, so these names are visible to its
    // scripts.
    Bindings bindings = context.getBindings(ScriptContext.GLOBAL_SCOPE);

    bindings.put("BlockManager", BlockManager.instance);
    bindings.put("ItemManager", ItemManager.instance);
    bindings.put("RecipeManager", RecipeManager.instance);
    bindings.put("RenderManager", RenderManager.instance);
    bindings.put("PlayerManager", PlayerManager.instance);
    bindings.put("ItemArmorManager", ItemArmorManager.instance);
    bindings.put("EntityManager", EntityManager.instance);
    bindings.put("console", SeldeTo.instance.logger);
  }

  public File getFile() {
    return file;
  }

  public abstract String getID();
  public abstract String getName();
  public abstract void load();
  public abstract void watch();

  protected void load(String script) {
    eval(script);

    // initialize runs before main, each only if the script defined it as a function; a reload
    // calls both again.
    eval("if (typeof initialize == 'function'){ initialize(); }");
    eval("if (typeof main == 'function'){ main();}");
  }

  /**
   * Errors are printed and null returned instead of thrown, so a failing snippet does not stop the
   * later evals in load.
   */
  public Object eval(String js) {
    try {
      return engine.eval(js);
    }
    catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }
}
