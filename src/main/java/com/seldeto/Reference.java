/*
 * Holds the mod's fixed identifiers and some shared static state that other classes set at
 * runtime. It also builds the JSON text for item models, block models and blockstates by joining
 * strings, with the domain and asset name spliced into each texture or parent path. Localization
 * lines collect in one static string through addLocalization and are read back in a single block
 * through getLocalization.
 */
package com.seldeto;

import net.minecraft.world.World;

public class Reference
{
    public static final String MOD_ID = "seldeto";
    public static final String NAME = "Learn To Mod";
    public static final String VERSION = "0.2.0";
    public static String LTM_MOD_URL = "";

    /**
     * Resolved once, when the class loads, from the JVM working directory; a working directory of
     * "/srv/game" gives "/srv/game/mods/testForge.js".
     */
    public static final String FILENAME = System.getProperty("user.dir") + "/mods/testForge.js";
    public static World world;
    /**
     * Stays null until SeldeTo.load sets it while the mod is being constructed.
     */
    public static String LTM_URL_PREFIX;

    /**
     * The item model's single texture layer is "<domain>:items/<assetName>". For example,
     * "seldeto" and "gem" give "seldeto:items/gem".
     */
    public static String jsonMakerItem(String domain, String assetName) {
        return "{ \"parent\": \"builtin/generated\", \"textures\": { \"layer0\": \"" + domain
                + ":items/" + assetName + "\"}, " +
        		"\"display\": {" +
        			"\"thirdperson\": {" + 
        				"\"rotation\": [ -90, 0, 0 ]," + 
        				"\"translation\": [ 0, 1, -3 ]," + 
						"\"scale\": [ 0.55, 0.55, 0.55 ]" + 
					"}, " + 
					"\"firstperson\": {" + 
        				"\"rotation\": [ 0, -135, 25 ]," + 
        				"\"translation\": [ 0, 4, 2 ]," + 
        				"\"scale\": [ 1.7, 1.7, 1.7 ]" + 
        			"}" +
        		"}}";
    }

    /**
     * The model inherits "<domain>:block/<assetName>", so it needs a matching block model under
     * that name; only the third-person display transform is overridden.
     */
    public static String jsonMakerBlockItem(String domain, String assetName) {
        return "{ \"parent\": \"" + domain + ":" + "block/" + assetName +"\"," +
				"\"display\": {" +
					"\"thirdperson\": {" + 
						"\"rotation\": [ 10, -45, 170 ]," + 
						"\"translation\": [ 0, 1.5, -2.75 ]," + 
						"\"scale\": [ 0.375, 0.375, 0.375 ]" + 
					"}" +
				"}}";
    }

    /**
     * All six faces and the particle texture point at the same "<domain>:blocks/<assetName>", so
     * the block shows one texture on every side.
     */
    public static String jsonMakerBlock(String domain, String assetName) {
        return "{" +
				"\"parent\": \"block/cube\"," +
				"\"textures\": {" + 
					"\"down\": \""+domain+":blocks/"+assetName+"\"," + 
					"\"up\": \""+domain+":blocks/"+assetName+"\"," + 
					"\"north\": \""+domain+":blocks/"+assetName+"\"," + 
					"\"south\": \""+domain+":blocks/"+assetName+"\"," + 
					"\"west\": \""+domain+":blocks/"+assetName+"\"," + 
					"\"east\": \""+domain+":blocks/"+assetName+"\"," + 
					"\"particle\": \""+domain+":blocks/"+assetName+"\"" + 
				"}" +
			"}";
    }
    
    /**
     * A single "normal" variant that names model "<domain>:<assetName>", for example
     * "seldeto:ruby".
     */
    public static String jsonMakerBlockstates(String domain, String assetName) {
        return "{\"variants\": { \"normal\": { \"model\": \"" + domain + ":" + assetName + "\" } } }";
    }

    private static String eng_lang = "";
    /**
     * Each call appends one line ending in a newline. Repeated names are kept as repeated lines.
     */
    public static void addLocalization(String name){
        eng_lang += name + "\n";

    }

    /**
     * Trimming drops the trailing newline after the last line, so "a=b\nc=d\n" comes back as
     * "a=b\nc=d".
     */
    public static String getLocalization(){
        return eng_lang.trim();
    }
}
