/*
 * Stand-in for the app's API server, which can't be had here: a small HTTP server on this
 * machine that serves the channel list (GET /channels) from channels.json beside this file.
 * Start it with: java stubs/api/ApiServer.java [port]   (port 8080 when none is given)
 */
package api;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class ApiServer {

    public static final Path CHANNELS = Path.of("stubs", "api", "channels.json");

    // Port 0 takes a free port: read it from the returned server's address
    public static HttpServer start(int port, Path channels) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/channels", exchange -> {
            byte[] body = Files.readAllBytes(channels);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, CHANNELS);
        System.out.println("API stand-in at http://127.0.0.1:" + server.getAddress().getPort() + " serving " + CHANNELS);
    }
}
