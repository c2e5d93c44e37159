/*
 * Collects client rendering resources: model and texture registries keyed by "domain:file" paths,
 * a set of texture pack URLs queued for download, and creative tabs by category. load downloads
 * the queued packs. Like loadAsset, it inserts each zip as a CustomResourcePack into
 * FMLClientHandler's resourcePackList, which is reached by reflection. createTexture must
 * therefore be called before load for a pack to be fetched.
 */
package com.seldeto.render;

import com.seldeto.core.Registry;
import com.seldeto.render.model.B3DModelRenderer;
import com.seldeto.texture.AssetDownloader;
import com.seldeto.texture.CreativeTab;
import com.seldeto.texture.CustomResourcePack;
import com.seldeto.texture.Texture;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.resources.IResourcePack;
import net.minecraftforge.fml.client.FMLClientHandler;

public class RenderManager {

    public static final RenderManager instance = new RenderManager();
    /**
     * Resolved once in the static initializer. If the field cannot be found or opened, class
     * initialization fails with a RuntimeException and RenderManager cannot be used at all.
     */
    private static final Field resourcePackField;
    private final ModelRegistry modelRegistry;
    private final TextureRegistry textureRegistry;
    /**
     * Because this is a set, queuing the same domain twice downloads it only once.
     */
    private final Set<String> downloadURLs = new HashSet<>();
    private final HashMap<String, CreativeTab> categories = new HashMap<>();
    
    static {
        try {
            resourcePackField = FMLClientHandler.class.getDeclaredField("resourcePackList");
            resourcePackField.setAccessible(true);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public RenderManager() {
        this.modelRegistry = new ModelRegistry();
        this.textureRegistry = new TextureRegistry();
    }

    public ModelRegistry modelRegistry() {
        return this.modelRegistry;
    }

    public TextureRegistry textureRegistry() {
        return this.textureRegistry;
    }

    /**
     * Queues the texture pack of a specified domain for download
     * @param domain
     */
    public void createTexture(String domain) {
        this.downloadURLs.add("https://mod.assets.example/editable_image_groups/" + domain + ".zip?client_side=true");
    }

    /**
     * Sets a thumbnail for Minecraft: Forge Creative Tab
     * 
     * @param category
     * @param item
     */
    public void setCategoryImage(String category, String item) {
    	// Only a tab already in categories gets its icon changed. An unknown category creates a
    	// new CreativeTab, kept in categories.
    	if (this.categories.containsKey(category)) {
    		this.categories.get(category).setTabIconItem(item);
    	} else {
    		this.categories.put(category, new CreativeTab(category, item));
    	}
    }
    
    public void loadAsset(String domain) {
        // Uses a "mods" folder under the working directory and creates it if it does not exist.
        File modsFolder = new File(System.getProperty("user.dir"), "mods");
        modsFolder.mkdirs();

        // Every file in the folder, zip or not, is registered under the same domain. listFiles
        // returns null when the path is not a readable directory, which would throw here.
        for (File file : modsFolder.listFiles()) {
            loadAsset(file, domain);
        }
    }

    public void loadAsset(File zipFile, String domain) {
        try {
            // Adding to this reflected list is what makes the pack visible to the client. Any
            // failure is only printed, and that pack is skipped.
            List<IResourcePack> packs = (List<IResourcePack>)resourcePackField.get(FMLClientHandler.instance());

            packs.add(new CustomResourcePack(zipFile, domain));

            System.out.println("Registered SeldeTo resource pack: " + zipFile + " with texture domain: " + domain);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void load() {
        Set<String> downloadedPacks = AssetDownloader.download(downloadURLs.toArray(new String[this.downloadURLs.size()]));

        for (String pack : downloadedPacks) {
            // Drops the text from the last dot onward, so a pack named "foo.zip" gives domain
            // "foo", which is then loaded from mods/foo.zip. A name with no dot makes lastIndexOf
            // return -1, and substring throws.
            String domain = pack.substring(0, pack.lastIndexOf("."));

            loadAsset(new File(System.getProperty("user.dir"), "mods/" + domain + ".zip"), domain);
        }
    }

    public static class ModelRegistry extends Registry<Renderer> {

        public Renderer add(String path) {
            // Handle duplicates
            if (this.contains(path)) return this.get(path);

            // The path must contain exactly one colon. For example, "mymod:models/box.b3d" splits
            // into domain "mymod" and file "models/box.b3d"; any other split count is rejected.
            String[] split = path.split(":");

            if (split.length != 2) throw new IllegalArgumentException("Invalid model path provided: " + path);

            // Only paths ending in .b3d are accepted; any other extension throws.
            if (path.endsWith(".b3d")) {
                Renderer model = new B3DModelRenderer(split[0], split[1]);

                return super.add(path, model);
            } else {
                throw new IllegalArgumentException("Model file specified is not supported: " + path);
            }
        }
    }

    public static class TextureRegistry extends Registry<Texture> {

        public Texture add(String path) {
            // Unlike ModelRegistry.add, this method makes no duplicate check before adding.
            String[] split = path.split(":");

            if (split.length != 2) throw new IllegalArgumentException("Invalid texture path provided: " + path);

            // After checking for exactly two parts, it rebuilds the same "domain:name" string for
            // the Texture.
            return super.add(path, new Texture(split[0] + ":" + split[1]));
        }
    }
}
