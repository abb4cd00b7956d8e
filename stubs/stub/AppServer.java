package stub;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the app server (www.app-server.example), which cannot be had: a loopback HTTP server
 * that answers "/?json=NAME" with the file NAME.json of its folder and any other path with that file.
 * The app reaches it through the app.server setting (see HttpParams).
 */
public class AppServer {

    private final HttpServer server;

    private AppServer(HttpServer server) {
        this.server = server;
    }

    public static AppServer start(final File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String name = query != null && query.startsWith("json=") ? query.substring(5) + ".json"
                    : exchange.getRequestURI().getPath().substring(1);
            File file = new File(dir, name);
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return new AppServer(server);
    }

    /**
     * The base URL to give as the app.server setting.
     */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
