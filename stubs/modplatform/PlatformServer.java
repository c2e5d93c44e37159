/*
 * Serves the files of one folder over HTTP, and over HTTPS when a keystore is given, by request
 * path with the query ignored, and answers 404 with a short message for anything that is not a
 * regular file.
 */
package modplatform;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the mod platform's servers (mod.modplatform.example and staging.modplatform.example
 * over http, mod.assets.example over https): serves the files of one folder by their paths, the
 * query left off, such as programs/<name>.txt, programs/<name>.json and editable_image_groups/<domain>.zip.
 * Usage: PlatformServer FOLDER HTTP_PORT [HTTPS_PORT KEYSTORE PASSWORD]
 */
public class PlatformServer {

    public static <T extends HttpServer> T serve(T server, File folder) {
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : ("Not found: " + exchange.getRequestURI().getPath()).getBytes();
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        File folder = new File(args[0]);
        serve(HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[1])), 0), folder);
        if (args.length > 2) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(args[3])) {
                keys.load(in, args[4].toCharArray());
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, args[4].toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(keyManagers.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[2])), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            serve(https, folder);
        }
        System.out.println("Serving " + folder.getAbsolutePath());
    }
}
