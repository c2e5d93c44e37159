/*
 * Serves resources for one texture domain, first trying text the mod builds from its block and
 * item registries and then the zip entry whose name is the resource path. Content and existence
 * lookups both go through read, which reopens the zip on every call and returns null when nothing
 * is found or the zip can't be read. The pack answers for its own domain and for the mod id.
 * Generated blockstates, item models and the language file live under the mod id, and block models
 * live under the pack's domain.
 */
package com.seldeto.texture;

import com.google.common.collect.ImmutableSet;
import com.seldeto.Reference;
import com.seldeto.block.BlockManager;
import com.seldeto.item.ItemArmorManager;
import com.seldeto.item.ItemManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraft.client.resources.IResourcePack;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

/**
 * A resource pack of one texture domain: "<domain>:<path>" comes from the zip's entry "<path>".
 * It also serves what only this mod can build for the blocks and items of its domain: their
 * models and blockstates, and the mod's language file.
 */
public class CustomResourcePack implements IResourcePack {

    /**
     * Only the path is kept: the zip is opened and closed on each lookup, so no handle stays open
     * between calls.
     */
    private final File zipFile;
    private final String domain;

    public CustomResourcePack(File zipFile, String domain) {
        this.zipFile = zipFile;
        this.domain = domain;
    }

    @Override
    public InputStream func_110590_a(ResourceLocation location) throws IOException {
        // A missing entry and an unreadable zip both reach here as null, so both surface as
        // FileNotFoundException naming the location.
        byte[] resource = read(location);
        if (resource == null) throw new FileNotFoundException(location.toString());
        return new ByteArrayInputStream(resource);
    }

    @Override
    public boolean func_110589_b(ResourceLocation location) {
        // Runs a full read, so the built text or zip bytes are produced and then discarded just to
        // answer yes or no.
        return read(location) != null;
    }

    @Override
    public Set<String> func_110587_b() {
        return ImmutableSet.of(domain, Reference.MOD_ID);
    }

    private byte[] read(ResourceLocation location) {
        // Built text is checked before the zip, so a zip entry at a generated path such as
        // "models/block/ruby.json" is never served.
        String built = build(location.func_110624_b(), location.func_110623_a());
        if (built != null) return built.getBytes(StandardCharsets.UTF_8);
        // Mod-id resources that build did not produce stop here, because the zip holds only this
        // pack's domain.
        if (!location.func_110624_b().equals(domain)) return null;

        try (ZipFile zip = new ZipFile(zipFile)) {
            ZipEntry entry = zip.getEntry(location.func_110623_a());
            return entry == null ? null : IOUtils.toByteArray(zip.getInputStream(entry));
        } catch (IOException e) {
            // A read failure counts as absent rather than an error.
            return null;
        }
    }

    /**
     * "seldeto:lang/en_US.lang", "seldeto:models/item/<id>.json", "seldeto:blockstates/<id>.json"
     * and "<domain>:models/block/<id>.json", each only for a block or item of this pack's domain.
     */
    private String build(String resourceDomain, String path) {
        // The id is the base name, so "models/item/gem.json" gives "gem"; each branch below
        // rebuilds the exact path from it, so "models/item/x/gem.json" matches none of them.
        String id = FilenameUtils.getBaseName(path);
        // True only for a registered block whose own domain is this pack's, so a pack never builds
        // models for another pack's blocks.
        boolean block = BlockManager.instance.containsBlock(id) && domain.equals(BlockManager.instance.getBlockType(id).domain);

        if (resourceDomain.equals(domain) && path.equals("models/block/" + id + ".json") && block) {
            return Reference.jsonMakerBlock(domain, id);
        }
        if (!resourceDomain.equals(Reference.MOD_ID)) return null;

        // Returned for any pack whatever its domain, so every pack serves the same localization.
        if (path.equals("lang/en_US.lang")) return Reference.getLocalization();
        if (path.equals("blockstates/" + id + ".json") && block) return Reference.jsonMakerBlockstates(domain, id);
        if (path.equals("models/item/" + id + ".json")) {
            // A block's item model is chosen before any item of the same id is checked.
            if (block) return Reference.jsonMakerBlockItem(domain, id);
            // && binds tighter than ||, so this reads as "a matching item, or a matching armour
            // item", each matched against its own manager's domain.
            if (ItemManager.instance.containsItem(id) && domain.equals(ItemManager.instance.getDomain(id))
                    || ItemArmorManager.instance.containsItem(id) && domain.equals(ItemArmorManager.instance.getDomain(id))) {
                return Reference.jsonMakerItem(domain, id);
            }
        }
        return null;
    }
}
