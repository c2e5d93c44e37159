/*
 * Loads a mod whose script is served over HTTP. load fetches the ".txt" address built from the
 * name and evaluates it through JSMod. watch polls the matching ".json" metadata every second
 * through a WebWatcher and reloads the script whenever the reported update time changes.
 */
package com.seldeto.mod;

import com.google.common.base.Throwables;
import com.seldeto.SeldeTo;
import com.seldeto.Reference;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Date;
import java.util.Timer;

public class ServerMod extends JSMod {

  private final String id;
  private final String name;

  public ServerMod(String id) {
    this.id = id;
    this.name = id;
  }

  @Override
  public void load() {
    SeldeTo.instance.logger.info("Loading LTM server based mod...");
    try {
      // Propagate always rethrows, so a failed fetch ends load with an unchecked exception.
      super.load(fromURL(getURL()));
    } catch (Exception e) {
      Throwables.propagate(e);
    }
  }

  @Override
  public void watch() {
    // WebWatcher fetches the metadata once while being built, so watch itself fails if that first
    // fetch fails.
    Watcher.WebWatcher watcher = new Watcher.WebWatcher(getMetadataURL(), url -> { load(); });
    Timer timer = new Timer(true);
    timer.schedule(watcher, new Date(), 1000);
  }

  /**
   * Reads the whole body in 1024-char chunks, then splits it on "<SEP>". "meta<SEP>code" returns
   * "code", "a<SEP>b<SEP>c" returns "b", and a body without the marker is returned whole.
   */
  public static String fromURL(String urlString) throws IOException {
    BufferedReader reader = null;
    try {
      URL url = new URL(urlString);
      reader = new BufferedReader(new InputStreamReader(url.openStream()));
      StringBuffer buffer = new StringBuffer();
      int read;
      char[] chars = new char[1024];
      while ((read = reader.read(chars)) != -1)
        buffer.append(chars, 0, read);

      String jsString = buffer.toString();
      String[] sepSeparator = jsString.split("<SEP>");
      if (sepSeparator.length > 1)
        return sepSeparator[1];
      else
        return sepSeparator[0];
    } finally {
      // Closing in finally releases the connection's stream even when reading or splitting throws.
      if (reader != null)
        reader.close();
    }
  }

  @Override
  public String getID() { return id; }

  @Override
  public String getName() { return name; }

  public String getURL() {
    // Script and metadata addresses share the same prefix and name and differ only in extension.
    return Reference.LTM_URL_PREFIX + this.name + ".txt";
  }
  public String getMetadataURL() { return Reference.LTM_URL_PREFIX + this.name + ".json"; }

}
