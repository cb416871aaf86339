// Stand-in for the game server's head-picture upload (the game server is not rebuilt): an HTTP
// server on this machine that stores the posted multipart file and answers with JSON naming where.
// Start: java -cp target/classes gameserver.UploadServer [port] [folder]
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class UploadServer {
    private final HttpServer server;
    private final File dir;

    public UploadServer(int port, File dir) throws IOException {
        this.dir = dir;
        dir.mkdirs();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/upload", this::upload);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void upload(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int boundary = type.indexOf("boundary=");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n") + 4;
        int end = boundary < 0 ? -1 : text.indexOf("\r\n--" + type.substring(boundary + 9), start);
        byte[] answer;
        int status = 200;
        if (start < 4 || end < 0) {
            status = 400;
            answer = "{\"result\":false}".getBytes(StandardCharsets.UTF_8);
        } else {
            File file = File.createTempFile("head", ".jpg", dir);
            Files.write(file.toPath(), Arrays.copyOfRange(body, start, end));
            answer = ("{\"result\":true,\"path\":\"" + file.getAbsolutePath() + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        new UploadServer(args.length > 0 ? Integer.parseInt(args[0]) : 18090, new File(args.length > 1 ? args[1] : "uploads"));
    }
}
