/*
 * Stand-in for the app's business backend (the maker's server is not rebuilt). A small HTTP server
 * on the JDK's com.sun.net.httpserver: every request path gets the envelope
 * {"status":200,"mes":"ok","data":...}, where data is the content of the sample file
 * <data dir>/<path>.json (the ApiService path, slashes making folders; any base path prefix in
 * front of it is skipped), or {} when there is none. A sample file that starts with {"status" is
 * the whole reply, for the replies that the app reads at the top level; so is a sample file named
 * <path>.reply.json, whatever it holds (a reply that is a bare array). Each request is logged to
 * stdout with its method, path and params (query, form fields, or body), and kept in requests().
 * The data dir is stubs/backend/data under the working dir, or the system property backend.data.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

public class BackendStub {

    private final HttpServer server;
    private final Path dataDir;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private BackendStub(HttpServer server, Path dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    public static BackendStub start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendStub stub = new BackendStub(server,
                Paths.get(System.getProperty("backend.data", "stubs/backend/data")).toAbsolutePath());
        server.createContext("/", stub::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The requests received so far, each as logged: method, path and params. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            StringBuilder log = new StringBuilder(ex.getRequestMethod()).append(' ').append(path);
            if (query != null) {
                log.append(" query ").append(decode(query));
            }
            if (!body.isEmpty()) {
                boolean form = type != null && type.startsWith("application/x-www-form-urlencoded");
                log.append(form ? " form " : " body ").append(form ? decode(body) : body);
            }
            System.out.println(log);
            requests.add(log.toString());
            String data = "{}";
            Path file = dataFile(path);
            if (file != null) {
                data = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).trim();
            }
            String whole = data.startsWith("{\"status\"") || file != null && file.toString().endsWith(".reply.json") ? data : "{\"status\":200,\"mes\":\"ok\",\"data\":" + data + "}";
            byte[] reply = whole.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, reply.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply);
            }
        } finally {
            ex.close();
        }
    }

    /** The sample file for the path, trying it whole and then without each leading segment in turn. */
    private Path dataFile(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (part.isEmpty() || part.equals(".") || part.equals("..")) {
                continue;
            }
            parts.add(part);
        }
        for (int i = 0; i < parts.size(); i++) {
            for (String ending : new String[]{".json", ".reply.json"}) {
                Path file = dataDir.resolve(String.join("/", parts.subList(i, parts.size())) + ending);
                if (Files.isRegularFile(file)) {
                    return file;
                }
            }
        }
        return null;
    }

    /** name=value pairs, URL-decoded, e.g. params={"cId":"1"}&page=1 */
    private static String decode(String pairs) {
        StringBuilder out = new StringBuilder();
        for (String pair : pairs.split("&")) {
            if (out.length() > 0) {
                out.append(", ");
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.append(URLDecoder.decode(name, StandardCharsets.UTF_8)).append('=')
                    .append(URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out.toString();
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("backend stand-in on " + stub.baseUrl() + " data " + stub.dataDir);
    }
}
