// Stand-in for the app's backend server: HTTP on 127.0.0.1 answering every ServiceManger call, plus images, pages and uploads.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class Backend {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private volatile Store store;
    private volatile boolean down;

    private Backend(HttpServer server) {
        this.server = server;
    }

    /** Port 0 takes a free port. The seed is stubs/server/seed.json, or the file named by -Dyhb.seed. */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        backend.reset();
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Backend listening at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8765).url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    // ---- state, for tests

    /** Starts again from the seed. */
    public void reset() throws IOException {
        store = Store.load(Paths.get(System.getProperty("yhb.seed", "stubs/server/seed.json")));
        down = false;
    }

    /** While down, every connection is dropped unanswered, as when the phone's network fails. */
    public void down(boolean down) {
        this.down = down;
    }

    /** A new session token of this user, as a login answers. */
    public String token(String mobile) {
        synchronized (store) {
            return store.token(store.byMobile(mobile));
        }
    }

    /** The last SMS code sent to this phone, or null. */
    public String lastCode(String mobile) {
        synchronized (store) {
            return store.sent.get(mobile);
        }
    }

    /** The live version info that versionInfo answers; change its fields to offer an update. */
    public Store.Version version() {
        return store.version;
    }

    /** Feedback received, oldest first (live list). */
    public List<Store.Feedback> feedback() {
        return store.feedback;
    }

    public Store.User user(String mobile) {
        synchronized (store) {
            return store.byMobile(mobile);
        }
    }

    /** The user's coupons, newest first, with expiry applied to their state. */
    public List<Store.UserCoupon> coupons(String mobile) {
        synchronized (store) {
            List<Store.UserCoupon> list = store.mine(store.byMobile(mobile));
            list.forEach(store::state);
            return list;
        }
    }

    /** The user's messages (live objects: read and write their read flag). */
    public List<Store.Message> messages(String mobile) {
        synchronized (store) {
            int id = store.byMobile(mobile).id;
            return store.messages.stream().filter(m -> m.user_id == id).collect(Collectors.toList());
        }
    }

    /** The shop takes a use code: an unused, valid coupon moves to "to review". */
    public boolean redeem(String code) {
        synchronized (store) {
            return store.redeem(code);
        }
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        if (down) {
            ex.close();
            return;
        }
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort()) + "/";
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/client/")) {
                answer(ex, path.substring(8), body, base);
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path, path.contains("banner") ? 750 : 200, path.contains("banner") ? 300 : 200));
            } else if (path.startsWith("/upload/") && store.uploads.containsKey(path.substring(8))) {
                send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", store.uploads.get(path.substring(8)));
            } else if (path.startsWith("/page/") && store.pages.containsKey(path.substring(6).replace(".html", ""))) {
                Store.Page page = store.pages.get(path.substring(6).replace(".html", ""));
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page.title + "</title></head>"
                        + "<body><h3>" + page.title + "</h3><p>" + page.body + "</p></body></html>";
                send(ex, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Runs the call and wraps it in the HttpResult envelope: code 1 with data, or an error code with msg. */
    private void answer(HttpExchange ex, String call, byte[] body, String base) throws IOException {
        String token = ex.getRequestHeaders().getFirst("token");
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        JsonObject result = new JsonObject();
        synchronized (store) {
            try {
                Object data;
                if (type != null && type.startsWith("multipart/")) {
                    String text = new String(body, StandardCharsets.ISO_8859_1);
                    String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
                    int part = text.indexOf("name=\"image\"");
                    int start = text.indexOf("\r\n\r\n", part) + 4, end = text.indexOf("\r\n" + boundary, start);
                    int name = text.indexOf("filename=\"", part);
                    String fileName = name < 0 || name > start ? "" : text.substring(name + 10, text.indexOf('"', name + 10));
                    data = store.upload(token, part < 0 ? new byte[0] : Arrays.copyOfRange(body, start, end), fileName);
                } else {
                    String json = new String(body, StandardCharsets.UTF_8).trim();
                    data = store.call(call, json.isEmpty() ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject(), token);
                }
                result.addProperty("code", 1);
                result.addProperty("msg", "success");
                result.add("data", GSON.toJsonTree(data));
            } catch (Store.Fail f) {
                result.addProperty("code", f.code);
                result.addProperty("msg", f.getMessage());
            }
        }
        send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(result).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
    }

    /** A small PNG whose colour comes from its name, so each picture looks different. */
    private static byte[] png(String name, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) image.setRGB(x, y, (x / 20 + y / 20) % 2 == 0 ? rgb : rgb & 0xe0e0e0);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
