/*
 * Checks that an image group reaches the client as a resource pack, and what a pack built for one
 * domain serves. Setup runs once for the class, starting the host with a script that declares
 * ruby, gem and hat under castle and opal under other, and both tests share those registrations.
 * The first test downloads a zip from a local server and finds it as the client's newest pack; the
 * second builds a pack directly.
 */
package com.seldeto.texture;

import static org.junit.jupiter.api.Assertions.*;

import com.seldeto.Reference;
import com.seldeto.TestHost;
import com.seldeto.render.RenderManager;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import modplatform.PlatformServer;

import net.minecraft.client.resources.IResourcePack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.FMLClientHandler;

import org.apache.commons.io.IOUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TexturePackTest {

    @BeforeAll
    static void start() throws Exception {
        TestHost.start("function initialize() {"
                + " BlockManager.createBlock('castle', 'ruby', 'Rubies', 'gem');"
                + " BlockManager.createBlock('other', 'opal', 'Rubies', 'gem');"
                + " ItemManager.createItem('castle', 'gem', 'Rubies');"
                + " ItemArmorManager.createItemArmor('castle', 'hat', 'helmet', 'ruby', 5, 5, 'combat'); }");
    }

    static String read(IResourcePack pack, String location) throws Exception {
        // Decodes the whole stream as UTF-8; a location the pack lacks makes func_110590_a throw,
        // as the last test expects.
        return IOUtils.toString(pack.func_110590_a(new ResourceLocation(location)), "UTF-8");
    }

    @Test
    void aDownloadedGroupIsAddedToTheClientsPacks() throws Exception {
        File folder = Files.createTempDirectory("platform").toFile();
        // renameTo does not create parent folders, so the target folder must exist first.
        new File(folder, "editable_image_groups").mkdir();
        TestHost.zip("castle-source.zip", "textures/blocks/ruby.png", "ruby pixels")
                .renameTo(new File(folder, "editable_image_groups/castle.zip"));
        // Port 0 lets the system pick a free port, which is read back for the URL.
        HttpServer server = PlatformServer.serve(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0), folder);
        // PlatformServer maps only the path to a file, so the query does not change what is sent.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/editable_image_groups/castle.zip?client_side=true";

        // The second URL gets a 404, and only the file that downloaded appears in the result.
        assertEquals(Set.of("castle.zip"), AssetDownloader.download(url, url.replace("castle", "missing")));
        server.stop(0);
        // Loads the copy the download saved under mods in the working folder.
        RenderManager.instance.loadAsset(new File(System.getProperty("user.dir"), "mods/castle.zip"), "castle");

        Field field = FMLClientHandler.class.getDeclaredField("resourcePackList");
        field.setAccessible(true);
        List<IResourcePack> packs = (List<IResourcePack>) field.get(FMLClientHandler.instance());
        // The newest pack is last in the private list read by reflection.
        assertEquals("ruby pixels", read(packs.get(packs.size() - 1), "castle:textures/blocks/ruby.png"));
    }

    @Test
    void aPackServesItsEntriesAndWhatTheModBuildsForItsDomain() throws Exception {
        CustomResourcePack pack = new CustomResourcePack(TestHost.zip("castle.zip", "textures/items/gem.png", "gem pixels"), "castle");

        assertEquals(Set.of("castle", "seldeto"), pack.func_110587_b());
        assertEquals("gem pixels", read(pack, "castle:textures/items/gem.png"));
        // The zip's entries answer only for the pack's own domain.
        assertFalse(pack.func_110589_b(new ResourceLocation("other:textures/items/gem.png")));
        assertEquals(Reference.getLocalization(), read(pack, "seldeto:lang/en_US.lang"));
        assertEquals(Reference.jsonMakerBlockstates("castle", "ruby"), read(pack, "seldeto:blockstates/ruby.json"));
        assertEquals(Reference.jsonMakerBlock("castle", "ruby"), read(pack, "castle:models/block/ruby.json"));
        assertEquals(Reference.jsonMakerBlockItem("castle", "ruby"), read(pack, "seldeto:models/item/ruby.json"));
        assertEquals(Reference.jsonMakerItem("castle", "gem"), read(pack, "seldeto:models/item/gem.json"));
        assertEquals(Reference.jsonMakerItem("castle", "hat"), read(pack, "seldeto:models/item/hat.json"));

        // opal was declared under other, so castle's pack has no generated files for it.
        assertFalse(pack.func_110589_b(new ResourceLocation("seldeto:blockstates/opal.json")));
        assertFalse(pack.func_110589_b(new ResourceLocation("castle:models/block/opal.json")));
        assertThrows(java.io.FileNotFoundException.class, () -> pack.func_110590_a(new ResourceLocation("seldeto:models/item/opal.json")));
    }
}
