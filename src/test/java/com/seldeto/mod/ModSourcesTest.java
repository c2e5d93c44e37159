package com.seldeto.mod;

import static org.junit.jupiter.api.Assertions.*;

import com.seldeto.Reference;
import com.seldeto.SeldeTo;
import com.seldeto.TestHost;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import modplatform.PlatformServer;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModSourcesTest {

    @BeforeAll
    static void host() {
        SeldeTo.instance = new SeldeTo();
        SeldeTo.instance.logger = LogManager.getLogger(Reference.MOD_ID);
    }

    @Test
    void aServerModRunsThePartAfterSepAndReloadsWhenUpdated() throws Exception {
        // The server is given the parent directory, and the mod file "castle.txt" sits in its
        // "programs" folder.
        File programs = new File(Files.createTempDirectory("platform").toFile(), "programs");
        programs.mkdir();
        String script = "var order = ''; function initialize() { order += 'i'; } function main() { order += 'm'; }";
        // Only the text after "<SEP>" runs as script.
        FileUtils.write(new File(programs, "castle.txt"), "not a script<SEP>var version = 1; " + script, "UTF-8");
        FileUtils.write(new File(programs, "castle.json"), "{\"updated_at\": \"2026-01-01T00:00:00Z\"}", "UTF-8");
        // Port 0 lets the system pick a free port, which is read back for the prefix on the next
        // line.
        HttpServer server = PlatformServer.serve(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0), programs.getParentFile());
        Reference.LTM_URL_PREFIX = "http://127.0.0.1:" + server.getAddress().getPort() + "/programs/";

        // Only the path's base name "castle" is used; the host part plays no role once the prefix
        // points at the local server.
        JSMod mod = JSMod.resolve("http://mod.modplatform.example/programs/castle.txt");
        assertEquals("castle", mod.getID());
        mod.load();
        mod.watch();
        // "im" shows initialize ran before main.
        assertEquals("im", mod.engine.get("order"));
        assertEquals(1, mod.engine.get("version"));

        // A script change alone does not reload: 1.5 seconds later the old version still runs, and
        // the reload follows only the change to "updated_at".
        FileUtils.write(new File(programs, "castle.txt"), "<SEP>var version = 2; " + script, "UTF-8");
        Thread.sleep(1500);
        assertEquals(1, mod.engine.get("version"));
        FileUtils.write(new File(programs, "castle.json"), "{\"updated_at\": \"2026-01-02T00:00:00Z\"}", "UTF-8");
        TestHost.eventually(() -> Integer.valueOf(2).equals(mod.engine.get("version")));
        server.stop(0);
    }

    @Test
    void aFileModJoinsEveryScriptAndReloadsWhenTheFileChanges() throws Exception {
        // Two .js files, one in a subfolder, and a .txt file; "abm" below shows both scripts
        // joined in order, the text file skipped and main run.
        File zip = TestHost.zip("parts.zip", "a.js", "var parts = 'a';",
                "more/b.js", "parts += 'b'; function main() { parts += 'm'; }", "notes.txt", "parts += 'txt';");
        JSMod mod = JSMod.resolve(zip.getPath());
        mod.load();
        mod.watch();
        assertEquals("abm", mod.engine.get("parts"));
        assertTrue(new File("mods/parts.zip").isFile());
        // Reads the process's open file list to show that loading left no handle open on the zip.
        for (File open : new File("/proc/self/fd").listFiles()) assertNotEquals(zip.getCanonicalPath(), open.getCanonicalPath());

        // Swapped in whole, as the watcher may read the file at any moment.
        File next = TestHost.zip("next.zip", "a.js", "var parts = 'new';");
        // The timestamp moves 5 seconds ahead so the watcher sees a different modification time.
        next.setLastModified(zip.lastModified() + 5000);
        Files.move(next.toPath(), zip.toPath(), StandardCopyOption.ATOMIC_MOVE);
        // The test expects the new a.js value followed by "m".
        TestHost.eventually(() -> "newm".equals(mod.engine.get("parts")));
    }
}
