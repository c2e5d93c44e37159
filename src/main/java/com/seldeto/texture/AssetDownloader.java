package com.seldeto.texture;

import java.io.File;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class AssetDownloader {

    /**
     * Fetches each URL into the mods folder under the working directory, named after the URL's
     * path with the query left off: ".../castle.zip?client_side=true" gives "mods/castle.zip".
     * Returns the names written. A failed download is printed and skipped.
     */
    public static Set<String> download(String... urls) {
        Set<String> names = new HashSet<>();
        for (String url : urls) {
            try {
                URL source = new URL(url);
                String name = FilenameUtils.getName(source.getPath());
                FileUtils.copyURLToFile(source, new File(System.getProperty("user.dir"), "mods/" + name));
                names.add(name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return names;
    }
}
