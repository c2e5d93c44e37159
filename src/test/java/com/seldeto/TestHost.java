package com.seldeto;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.minecraft.client.main.Main;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Runs the mod as the host does, on file mods the tests write. Tests run in target/.
 */
public class TestHost {

    /**
     * Writes a zip whose entries are given as name, content, name, content...
     */
    public static File zip(String name, String... entries) throws IOException {
        File zip = new File(System.getProperty("user.dir"), name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry(entries[i]));
                out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return zip;
    }

    /**
     * The host loads the mod with one file mod whose main.js is the script.
     */
    public static void start(String script) throws Exception {
        System.setProperty("ltmmod", zip("test.zip", "main.js", script).getPath());
        Main.start(SeldeTo.class);
    }

    /**
     * Evaluates JavaScript in the started mod, as its script would.
     */
    public static Object eval(String js) {
        return SeldeTo.instance.mods.get("test.zip").eval(js);
    }

    /**
     * What the action prints, as the game shows it.
     */
    public static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    /**
     * Waits up to ten seconds for what a watcher's timer does.
     */
    public static void eventually(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }
}
