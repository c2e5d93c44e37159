/*
 * Timer tasks that poll a timestamp and fire a callback on change. Each subclass records the
 * current timestamp when constructed. Each run compares a fresh reading with the stored one and,
 * on any difference, stores it and passes the watched URL or file to onChange. WebWatcher reads
 * the "updated_at" field of a JSON document; FileWatcher reads a file's last-modified time.
 */
package com.seldeto.mod;

import com.google.common.base.Throwables;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimerTask;
import java.util.function.Consumer;

public abstract class Watcher<T> extends TimerTask {

  /**
   * Last timestamp seen in milliseconds; only compared for equality, never ordered.
   */
  protected long timeStamp;
  protected Consumer<T> onChange;

  public static class WebWatcher extends Watcher<String> {

    private String url;
    /**
     * The trailing Z is a literal, so times are parsed in the JVM's default zone; this does not
     * matter because only changes are compared.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);

    public WebWatcher(String url, Consumer<String> onChange) {
      this.url = url;
      this.timeStamp = pollTimeStamp();
      this.onChange = onChange;
    }

    /**
     * Fetches the document through ServerMod.fromURL, so a body containing "<SEP>" is cut the same
     * way as a script.
     */
    public long pollTimeStamp() {
      try {
        String source = ServerMod.fromURL(this.url);
        JsonParser jsonParser = new JsonParser();
        JsonObject obj = (JsonObject) jsonParser.parse(source);
        String updatedAt = obj.get("updated_at").getAsString();
        return format.parse(updatedAt).getTime();
      } catch (Exception e) {
        Throwables.propagate(e);
        throw new RuntimeException(e);
      }
    }

    @Override
    public final void run() {
      long timeStamp = pollTimeStamp();
      // Any change, including an earlier time, counts as an update.
      if (this.timeStamp != timeStamp) {
        this.timeStamp = timeStamp;
        this.onChange.accept(this.url);
      }
    }
  }

  public static class FileWatcher extends Watcher<File> {

    private File file;

    public FileWatcher(File file, Consumer<File> onChange) {
      this.file = file;
      // lastModified returns 0 for a missing file, so deleting or recreating the file also
      // triggers onChange.
      this.timeStamp = file.lastModified();
      this.onChange = onChange;
    }

    @Override
    public final void run() {
      long timeStamp = file.lastModified();
      if (this.timeStamp != timeStamp) {
        this.timeStamp = timeStamp;
        this.onChange.accept(this.file);
      }
    }
  }

}
