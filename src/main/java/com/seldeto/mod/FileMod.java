/*
 * Loads a mod packaged as a zip or jar archive. load copies the archive into the mods directory,
 * concatenates every ".js" entry of the source archive into one script and hands it to JSMod.load
 * for evaluation. watch polls the source file's modification time every second and runs the whole
 * load again on each change, in the same script engine.
 */
package com.seldeto.mod;

import com.google.common.base.Throwables;
import com.seldeto.SeldeTo;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.Enumeration;
import java.util.Timer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.FileUtils;

public class FileMod extends JSMod {

  private final File sourceFile;

  private final String id;
  private final String name;

  public FileMod(File sourceFile) {
    this.sourceFile = sourceFile;
    // ID and name are the file name including its extension, such as "pack.zip".
    this.id = sourceFile.getName();
    this.name = this.id;
  }

  @Override
  public void load() {
    SeldeTo.instance.logger.info("Loading file based mod...");
    String cacheScript = "";
    try {

      // The copy goes into "mods/" under the same name and is what getFile later returns; the
      // scripts are still read from the source archive below.
      file = new File("mods/", sourceFile.getName());
      FileUtils.copyFile(sourceFile, file);

      try (ZipFile zipFile = new ZipFile(sourceFile.getPath())) {
        Enumeration<? extends ZipEntry> entries = zipFile.entries();

        // Concatenate every script in the archive
        while (entries.hasMoreElements()) {
          ZipEntry entry = entries.nextElement();
          if (!entry.isDirectory() && entry.getName().endsWith(".js")) {
            // Scripts are joined in the archive's entry order, each followed by a newline, so
            // later files see definitions from earlier ones.
            cacheScript += fromResource(zipFile.getInputStream(entry)) + "\n";
          }

        }
      }
    } catch (Exception e) {
      // Propagate always throws, so a failed copy or read never reaches the evaluation below.
      Throwables.propagate(e);
    }
    load(cacheScript);
  }

  @Override
  public void watch() {
    File file = getSourceFile();
    // Each change re-copies and re-evaluates everything; earlier script definitions stay in the
    // engine and may be redefined.
    Watcher.FileWatcher watcher = new Watcher.FileWatcher(file, f -> { load(); });
    // Daemon timer with a first check right away and a 1000 ms period; each watch call starts
    // another timer.
    Timer timer = new Timer(true);
    timer.schedule(watcher, new Date(), 1000);
  }

  /**
   * Reads the stream line by line with the platform default charset, ending every line with "\n",
   * and closes the stream when done.
   */
  public String fromResource(InputStream res) {
    StringBuilder out = new StringBuilder();
    String sCurrentLine;
    BufferedReader br;
    InputStreamReader in;
    try (res) {
      in = new InputStreamReader(res);
      br = new BufferedReader(in);
      while ((sCurrentLine = br.readLine()) != null) {
        out.append(sCurrentLine).append("\n");
      }
    } catch (IOException e) {
      Throwables.propagate(e);
    }

    return out.toString();
  }

  @Override
  public String getID() { return id; }

  @Override
  public String getName() { return name; }

  public File getSourceFile() { return sourceFile; }

}
