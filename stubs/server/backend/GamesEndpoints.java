package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Part of the backend stand-in: the room games. Serves the animation files the game dialogs
 * download (GET /media/NAME, from {@link GamesState#media}).
 */
public final class GamesEndpoints {
    private GamesEndpoints() {
    }

    static void serveMedia(BackendServer server, HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/media/".length());
        byte[] file;
        synchronized (server.state) {
            GamesState games = server.state.games;
            file = games.media.get(name);
            if (file != null && "GET".equals(exchange.getRequestMethod())) games.fetches.merge(name, 1, Integer::sum);
        }
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(file.length));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, file.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(file);
        }
    }
}
