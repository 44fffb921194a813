package shayariapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's API server (shayari-api.example) and image host (images.example), which
 * can't be had here. It listens on 127.0.0.1:80 (the hosts file in stubs/ points both names there),
 * answers the ApiConstrant paths from a data file of categories with their shayaris, images and
 * apps, and serves any other path as a file of the given folder.
 */
public class ApiStandIn {
    private final JsonObject data;
    private final File folder;
    private final HttpServer server;
    private final List<String> gcmIds = new CopyOnWriteArrayList<>();

    public ApiStandIn(File dataFile, File folder) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The gcm_ids that user.php has received, oldest first. */
    public List<String> gcmIds() {
        return gcmIds;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        JsonArray rows = new JsonArray();
        switch (path) {
            case "getcat_list.php":
                for (JsonElement category : data.getAsJsonArray("categories")) {
                    JsonObject row = new JsonObject();
                    row.add("id", category.getAsJsonObject().get("id"));
                    row.add("category_name", category.getAsJsonObject().get("category_name"));
                    rows.add(row);
                }
                break;
            case "getsub_cat_by_Id.php":
                String id = form(exchange.getRequestURI().getRawQuery()).get("cat_id");
                for (JsonElement category : data.getAsJsonArray("categories")) {
                    if (category.getAsJsonObject().get("id").getAsString().equals(id)) {
                        for (JsonElement shayari : category.getAsJsonObject().getAsJsonArray("shayaris")) {
                            JsonObject row = new JsonObject();
                            row.add("name", shayari);
                            rows.add(row);
                        }
                    }
                }
                break;
            case "getAllImages.php":
                for (JsonElement image : data.getAsJsonArray("images")) {
                    JsonObject row = new JsonObject();
                    row.add("category_name", image);
                    rows.add(row);
                }
                break;
            case "app_list.php":
                rows = data.getAsJsonArray("apps");
                break;
            case "user.php":
                BufferedReader body = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                gcmIds.add(form(body.readLine()).get("gcm_id"));
                send(exchange, 200, "{\"status\":\"1\"}".getBytes(StandardCharsets.UTF_8));
                return;
            default:
                File file = new File(folder, path);
                if (file.isFile()) {
                    send(exchange, 200, Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, new byte[0]);
                }
                return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", rows.size() > 0 ? "1" : "0");
        answer.add("data", rows);
        send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> fields = new HashMap<>();
        if (encoded != null) {
            for (String pair : encoded.split("&")) {
                String[] parts = pair.split("=", 2);
                fields.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
