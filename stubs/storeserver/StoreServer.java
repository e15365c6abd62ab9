package storeserver;

import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the store's catalogue and file hosts (resources.example, wallpapers.example,
 * previews.example, files.example) and, through WeatherForecast, the weather host (weather.example),
 * which can't be reached. It serves, on loopback, the files under
 * its data folder (stubs/storeserver/data/<host>/<path>; a folder answers with its index.json, or with its <type>.json
 * for a catalogue asked for by the query "type=<type>") and points the code at itself through the
 * system property "store.server" (read where the code builds its catalogue URLs). In JSON files,
 * "{server}" stands for its own address, so the catalogue's preview and zip links lead back here.
 */
public final class StoreServer implements Closeable {
    public final HttpServer server;
    public final String base;

    public StoreServer(File data) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            File file = new File(data, exchange.getRequestURI().getPath());
            java.util.regex.Matcher type = java.util.regex.Pattern.compile("(?:^|&)type=([^&]+)")
                    .matcher(String.valueOf(exchange.getRequestURI().getQuery()));
            if (file.isDirectory() && type.find() && new File(file, type.group(1) + ".json").isFile()) {
                file = new File(file, type.group(1) + ".json");
            }
            if (file.isDirectory()) file = new File(file, "index.json");
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            if (body != null && file.getName().endsWith(".json")) {
                body = new String(body, StandardCharsets.UTF_8).replace("{server}", base).getBytes(StandardCharsets.UTF_8);
            }
            if (file.getName().endsWith(".zip")) exchange.getResponseHeaders().add("Content-Type", "application/zip");
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                // A file comes in pieces of 8 KB with a pause between, as over a slow line, so that a download's progress shows.
                for (int at = 0; body != null && at < body.length; at += 8192) {
                    if (at > 0) java.util.concurrent.locks.LockSupport.parkNanos(50_000_000L);
                    out.write(body, at, Math.min(8192, body.length - at));
                    out.flush();
                }
            }
        });
        server.createContext("/weather.example/forecast", new WeatherForecast(new File(data, "weather.example/cities.json")));
        server.start();
        System.setProperty("store.server", base);
    }

    /** The server on the data folder in the checkout (tests run from its root). */
    public static StoreServer start() throws IOException {
        return new StoreServer(new File("stubs/storeserver/data"));
    }

    @Override
    public void close() {
        System.clearProperty("store.server");
        server.stop(0);
    }
}
