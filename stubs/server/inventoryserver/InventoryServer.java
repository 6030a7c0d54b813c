/*
 * Stand-in for the inventory REST server that the app calls (data/remote/ApiServices.java), which
 * can't be had here: the JDK's HTTP server answering the app's six calls from the users, warehouses,
 * items, transactions and RFID notifications in stubs/server/inventory.json and from each request.
 * Start it with: mvn -q test-compile exec:java -Dexec.mainClass=inventoryserver.InventoryServer -Dexec.classpathScope=test [-Dexec.args=PORT]
 */
package inventoryserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class InventoryServer {

    private final JsonObject data;
    private final HttpServer server;
    /** user token -> email, for each login */
    private final Map<String, String> userTokens = new HashMap<>();
    /** email -> the last updateFirebaseToken body */
    private final Map<String, JsonObject> firebaseTokens = new HashMap<>();

    private InventoryServer(int port, Path dataFile) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the server on the port (0 for a free one) with the data of the file. */
    public static InventoryServer start(int port, Path dataFile) throws IOException {
        InventoryServer inventoryServer = new InventoryServer(port, dataFile);
        inventoryServer.server.start();
        return inventoryServer;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        InventoryServer inventoryServer = start(port, Paths.get("stubs/server/inventory.json"));
        System.out.println("Inventory server on " + inventoryServer.getAddress());
    }

    /** The base URL that the app's factor.server setting takes. */
    public String getAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** What the user's last updateFirebaseToken call sent, or null. */
    public synchronized JsonObject getFirebaseToken(String email) {
        return firebaseTokens.get(email);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JsonElement body = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        JsonObject request = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/verification/login")) {
            login(exchange, request);
            return;
        }
        String email = userTokens.get(exchange.getRequestHeaders().getFirst("X-Auth-Token"));
        if (email == null) {
            respond(exchange, 401, message("not logged in"));
            return;
        }
        switch (path) {
            case "/warehouses":
                JsonArray warehouses = new JsonArray();
                for (JsonElement warehouse : data.getAsJsonArray("warehouses")) {
                    warehouses.add(warehouse(warehouse.getAsJsonObject()));
                }
                respond(exchange, 200, warehouses);
                break;
            case "/warehouse/items":
                JsonArray withItems = new JsonArray();
                for (JsonObject warehouse : requestedWarehouses(request)) {
                    JsonObject answer = warehouse(warehouse);
                    answer.add("items", warehouse.get("items"));
                    withItems.add(answer);
                }
                respond(exchange, 200, withItems);
                break;
            case "/items/transaction":
                respond(exchange, 200, records(request, "transactions"));
                break;
            case "/items/RFIDNotifications":
                respond(exchange, 200, records(request, "rfidNotifications"));
                break;
            case "/updateFirebaseToken":
                firebaseTokens.put(email, request);
                respond(exchange, 200, message("token updated"));
                break;
            default:
                respond(exchange, 404, message("no such call: " + path));
        }
    }

    private void login(HttpExchange exchange, JsonObject request) throws IOException {
        if (isMissing(request.get("email")) || isMissing(request.get("password"))) {
            respond(exchange, 400, message("email and password are required"));
            return;
        }
        String email = request.get("email").getAsString();
        String password = request.get("password").getAsString();
        if (data.get("authorization").getAsString().equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            for (JsonElement user : data.getAsJsonArray("users")) {
                JsonObject known = user.getAsJsonObject();
                if (known.get("email").getAsString().equals(email) && known.get("password").getAsString().equals(password)) {
                    String token = UUID.randomUUID().toString();
                    userTokens.put(token, email);
                    JsonObject answer = new JsonObject();
                    answer.addProperty("userToken", token);
                    respond(exchange, 200, answer);
                    return;
                }
            }
        }
        respond(exchange, 401, message("invalid credentials"));
    }

    /**
     * The request's warehouses, each with its records of the given kind whose item is one of the
     * request's items (all of them when it names none), each record carrying its item.
     */
    private JsonArray records(JsonObject request, String kind) {
        Set<String> items = ids(request.get("items"));
        JsonArray answer = new JsonArray();
        for (JsonObject warehouse : requestedWarehouses(request)) {
            String warehouseId = warehouse.get("id").getAsString();
            JsonArray records = new JsonArray();
            for (JsonElement element : data.getAsJsonArray(kind)) {
                JsonObject record = element.getAsJsonObject().deepCopy();
                String itemId = record.get("item").getAsString();
                if (record.get("warehouse").getAsString().equals(warehouseId) && (items.isEmpty() || items.contains(itemId))) {
                    record.add("item", item(warehouse, itemId));
                    records.add(record);
                }
            }
            JsonObject entry = warehouse(warehouse);
            entry.add(kind, records);
            answer.add(entry);
        }
        return answer;
    }

    private List<JsonObject> requestedWarehouses(JsonObject request) {
        Set<String> ids = ids(request.get("warehouses"));
        List<JsonObject> warehouses = new ArrayList<>();
        for (JsonElement warehouse : data.getAsJsonArray("warehouses")) {
            if (ids.contains(warehouse.getAsJsonObject().get("id").getAsString())) {
                warehouses.add(warehouse.getAsJsonObject());
            }
        }
        return warehouses;
    }

    private static Set<String> ids(JsonElement objects) {
        Set<String> ids = new HashSet<>();
        if (objects != null && objects.isJsonArray()) {
            for (JsonElement object : objects.getAsJsonArray()) {
                ids.add(object.getAsJsonObject().get("id").getAsString());
            }
        }
        return ids;
    }

    private static JsonObject warehouse(JsonObject warehouse) {
        JsonObject answer = new JsonObject();
        answer.add("id", warehouse.get("id"));
        answer.add("name", warehouse.get("name"));
        return answer;
    }

    private static JsonElement item(JsonObject warehouse, String itemId) {
        for (JsonElement item : warehouse.getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("id").getAsString().equals(itemId)) {
                return item;
            }
        }
        return JsonNull.INSTANCE;
    }

    private static boolean isMissing(JsonElement value) {
        return value == null || value.isJsonNull() || value.getAsString().isEmpty();
    }

    private static JsonObject message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        return message;
    }

    private static void respond(HttpExchange exchange, int status, JsonElement answer) throws IOException {
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
