/*
 * Stand-in for the app's remote content server (under content-host.example, not to be had here):
 * serves the files in stubs/content on this machine, and answers the data-id look-up. start() points
 * the app's fixed http URLs at it through the JVM proxy properties.
 */
package contenthost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

public class ContentServer {
    private static final Path ROOT = Paths.get("stubs/content");
    /** Data ids the look-up knows, and the URL of each one's data. */
    private static final Map<String, String> DATA_URLS = Map.of(
            "XWNZWTQE1054094350373629952", "http://resource.content-host.example/moban/head_image_data.json");
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", ContentServer::serveFile);
            server.createContext("/data/getOssUrlByDataId", ContentServer::lookUpData);
            server.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /** Stops answering: requests for the content URLs then fail. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void serveFile(HttpExchange exchange) throws IOException {
        Path file = ROOT.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        if (file.startsWith(ROOT) && Files.isRegularFile(file)) {
            String name = file.toString();
            exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png"
                    : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
            send(exchange, 200, Files.readAllBytes(file));
        } else {
            send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void lookUpData(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String url = query == null ? null : DATA_URLS.get(query.replaceFirst("^dataId=", ""));
        String json = url != null ? "{\"code\":10000,\"data\":\"" + url + "\"}" : "{\"code\":40004,\"msg\":\"数据不存在\"}";
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
