// Stand-in for the shop's REST server (BuildConfig.BaseURL, paths in ApiUtils), which is not to be
// had: it logs in the users of users.json with bearer tokens, answers the categories,
// subcategories and options of catalog.json, keeps posted products in memory and stores their
// first image as a JPEG file, served under /images/. Binds 127.0.0.1 only.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ShopServer {

    // Lifetime of a token, in seconds
    private static final long EXPIRES_IN = 86400;
    private static final Pattern SUBCATEGORIES = Pattern.compile("GET /api/categories/subcategories/(\\d{1,18})");
    private static final Pattern OPTIONS = Pattern.compile("GET /api/subcategories/options/(\\d{1,18})");
    private static final Pattern IMAGE = Pattern.compile("GET /images/([A-Za-z0-9_-]+\\.jpg)");
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Path imageDir;
    private final JsonArray users;
    private final JsonArray categories;
    // token -> expiry time in milliseconds
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final Map<Long, JsonObject> products = new ConcurrentHashMap<>();
    private final AtomicLong nextProductId = new AtomicLong(1);
    private final SecureRandom random = new SecureRandom();

    private ShopServer(int port, Path imageDir) throws IOException {
        this.imageDir = imageDir;
        users = readResource("users.json").getAsJsonArray("users");
        categories = readResource("catalog.json").getAsJsonArray("categories");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /**
     * Starts the server on 127.0.0.1 (port 0 takes a free one). Images go to the folder named by
     * the system property "shopserver.images", or else to a new temp folder.
     */
    public static ShopServer start(int port) throws IOException {
        String folder = System.getProperty("shopserver.images");
        Path imageDir = folder != null
                ? Files.createDirectories(Paths.get(folder))
                : Files.createTempDirectory("shopserver-images");
        return new ShopServer(port, imageDir);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public Path getImageDir() {
        return imageDir;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        ShopServer shopServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server on http://127.0.0.1:" + shopServer.getPort() + "/api/, images in " + shopServer.getImageDir());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String route = exchange.getRequestMethod() + " " + path;
            Matcher matcher;
            if (route.equals("POST /api/auth/login")) {
                login(exchange);
            } else if (route.equals("POST /api/auth/refresh")) {
                if (authorized(exchange)) sendToken(exchange);
                else sendError(exchange, 401, "Unauthenticated.");
            } else if ((matcher = IMAGE.matcher(route)).matches()) {
                sendImage(exchange, matcher.group(1));
            } else if (!path.startsWith("/api/")) {
                sendError(exchange, 404, "Not found.");
            } else if (!authorized(exchange)) {
                sendError(exchange, 401, "Unauthenticated.");
            } else if (route.equals("GET /api/categories")) {
                sendCategories(exchange);
            } else if ((matcher = SUBCATEGORIES.matcher(route)).matches()) {
                sendSubcategories(exchange, Long.parseLong(matcher.group(1)));
            } else if ((matcher = OPTIONS.matcher(route)).matches()) {
                sendOptions(exchange, Long.parseLong(matcher.group(1)));
            } else if (route.equals("POST /api/products")) {
                createProduct(exchange);
            } else {
                sendError(exchange, 404, "Not found.");
            }
        } catch (JsonParseException e) {
            sendError(exchange, 400, "The request body must be a JSON object.");
        } catch (RuntimeException e) {
            sendError(exchange, 500, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private void login(HttpExchange exchange) throws IOException {
        JsonObject body = readBody(exchange);
        String email = string(body, "email");
        String password = string(body, "password");
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            sendError(exchange, 400, "The email and password fields are required.");
            return;
        }
        for (JsonElement user : users) {
            JsonObject u = user.getAsJsonObject();
            if (email.equalsIgnoreCase(string(u, "email")) && password.equals(string(u, "password"))) {
                sendToken(exchange);
                return;
            }
        }
        sendError(exchange, 401, "Invalid email or password.");
    }

    private void sendToken(HttpExchange exchange) throws IOException {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        tokens.put(token, System.currentTimeMillis() + EXPIRES_IN * 1000);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", token);
        answer.addProperty("token_type", "bearer");
        answer.addProperty("expires_in", EXPIRES_IN);
        send(exchange, 200, answer);
    }

    private boolean authorized(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) return false;
        Long expiry = tokens.get(header.substring(7).trim());
        return expiry != null && expiry > System.currentTimeMillis();
    }

    private void sendCategories(HttpExchange exchange) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement c : categories) {
            JsonObject category = new JsonObject();
            category.add("id", c.getAsJsonObject().get("id"));
            category.add("name", c.getAsJsonObject().get("name"));
            list.add(category);
        }
        JsonObject answer = new JsonObject();
        answer.add("categories", list);
        send(exchange, 200, answer);
    }

    private void sendSubcategories(HttpExchange exchange, long categoryId) throws IOException {
        JsonObject category = findCategory(categoryId);
        if (category == null) {
            sendError(exchange, 404, "Category not found.");
            return;
        }
        JsonArray list = new JsonArray();
        for (JsonElement s : category.getAsJsonArray("subcategories")) {
            JsonObject subcategory = new JsonObject();
            subcategory.add("id", s.getAsJsonObject().get("id"));
            subcategory.add("name", s.getAsJsonObject().get("name"));
            subcategory.addProperty("category_id", categoryId);
            list.add(subcategory);
        }
        JsonObject answer = new JsonObject();
        answer.add("subcategories", list);
        send(exchange, 200, answer);
    }

    private void sendOptions(HttpExchange exchange, long subcategoryId) throws IOException {
        JsonObject subcategory = findSubcategory(subcategoryId, null);
        if (subcategory == null) {
            sendError(exchange, 404, "Subcategory not found.");
            return;
        }
        JsonObject answer = subcategory.getAsJsonObject("options").deepCopy();
        answer.addProperty("subcategory_id", subcategoryId);
        send(exchange, 200, answer);
    }

    private void createProduct(HttpExchange exchange) throws IOException {
        JsonObject body = readBody(exchange);
        String name = string(body, "name");
        JsonObject category = findCategory(number(body, "category_id"));
        JsonObject subcategory = findSubcategory(number(body, "subcategory_id"), category);
        JsonElement images = body.get("images");
        if (name == null || name.trim().isEmpty()) {
            sendError(exchange, 422, "The name field is required.");
        } else if (category == null) {
            sendError(exchange, 422, "The category_id field must name a known category.");
        } else if (subcategory == null) {
            sendError(exchange, 422, "The subcategory_id field must name a subcategory of the category.");
        } else if (!isStringList(images)) {
            sendError(exchange, 422, "The images field must be a non-empty list of Base64 strings.");
        } else {
            byte[] picture;
            try {
                picture = toJpeg(Base64.getMimeDecoder().decode(images.getAsJsonArray().get(0).getAsString()));
            } catch (IllegalArgumentException e) {
                picture = null;
            }
            if (picture == null) {
                sendError(exchange, 422, "The first image is not a Base64 encoded picture.");
                return;
            }
            long id = nextProductId.getAndIncrement();
            String file = "product_" + id + ".jpg";
            Files.write(imageDir.resolve(file), picture);

            // The answer is the posted product with its id, the names of its category and
            // subcategory, and the stored image in place of the posted ones
            JsonObject product = body.deepCopy();
            product.addProperty("id", id);
            product.add("category", category.get("name"));
            product.add("subcategory", subcategory.get("name"));
            JsonObject src = new JsonObject();
            src.addProperty("src", "/images/" + file);
            JsonArray srcList = new JsonArray();
            srcList.add(src);
            JsonObject imagesObject = new JsonObject();
            imagesObject.addProperty("main_photo_index", 0);
            imagesObject.add("images", srcList);
            product.add("images", imagesObject);
            products.put(id, product);
            send(exchange, 201, product);
        }
    }

    // A JPEG is kept as it is; another picture format is converted; anything else gives null
    private static byte[] toJpeg(byte[] picture) throws IOException {
        if (picture.length > 3 && (picture[0] & 0xff) == 0xff && (picture[1] & 0xff) == 0xd8) {
            return picture;
        }
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(picture));
        if (image == null) return null;
        BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgb.createGraphics().drawImage(image, 0, 0, Color.WHITE, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(rgb, "jpg", out);
        return out.toByteArray();
    }

    private void sendImage(HttpExchange exchange, String name) throws IOException {
        Path file = imageDir.resolve(name);
        if (!Files.isRegularFile(file)) {
            sendError(exchange, 404, "Image not found.");
            return;
        }
        send(exchange, 200, "image/jpeg", Files.readAllBytes(file));
    }

    private JsonObject findCategory(Long id) {
        if (id == null) return null;
        for (JsonElement c : categories) {
            if (c.getAsJsonObject().get("id").getAsLong() == id) return c.getAsJsonObject();
        }
        return null;
    }

    // Looks in the given category, or in all of them when it is null
    private JsonObject findSubcategory(Long id, JsonObject category) {
        if (id == null) return null;
        for (JsonElement c : categories) {
            if (category != null && c != category) continue;
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("subcategories")) {
                if (s.getAsJsonObject().get("id").getAsLong() == id) return s.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject readResource(String name) throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream(name)) {
            if (in == null) throw new IOException("Missing resource shopserver/" + name);
            return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonElement body = GSON.fromJson(text, JsonElement.class);
        if (body == null || !body.isJsonObject()) throw new JsonSyntaxException("not an object");
        return body.getAsJsonObject();
    }

    private static boolean isStringList(JsonElement element) {
        if (element == null || !element.isJsonArray() || element.getAsJsonArray().size() == 0) return false;
        for (JsonElement item : element.getAsJsonArray()) {
            if (!isString(item)) return false;
        }
        return true;
    }

    private static boolean isString(JsonElement element) {
        return element != null && element.isJsonPrimitive() && element.getAsJsonPrimitive().isString();
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return isString(element) ? element.getAsString() : null;
    }

    private static Long number(JsonObject object, String name) {
        JsonElement element = object.get(name);
        if (element == null || !element.isJsonPrimitive() || !element.getAsJsonPrimitive().isNumber()) return null;
        return element.getAsLong();
    }

    private static void sendError(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        send(exchange, status, error);
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
