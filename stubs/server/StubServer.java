// Stand-in API server (stands in for the company's backend, which can't be had): a JDK HttpServer answering
// /index.php/Mobile/<Controller>/<action>[.html] from an in-memory store seeded from seed.json,
// serving uploads under /Public/Uploads/ and the version check under /update/zdb.php.
// Run: java server.StubServer <port> [seed.json]; in tests: StubServer.start(0) ... port() ... stop().
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
	/** One endpoint: computes the answer (a JSON tree or any Gson-serialisable object) from the request and store. */
	interface Handler {
		Object handle(Req q) throws Exception;
	}

	private static final String PREFIX = "/index.php/mobile/";

	private final HttpServer http;
	private final ExecutorService pool;
	final Store store;
	private final Map<String, Handler> routes = new HashMap<>();

	private StubServer(int port, String seedPath) throws IOException {
		store = new Store(seedPath);
		LoginApi.register(this);
		SyncApi.register(this);
		ShopApi.register(this);
		GoodsApi.register(this);
		CarsaleOrderApi.register(this);
		PresaleApi.register(this);
		DeliverApi.register(this);
		DebtApi.register(this);
		StockApi.register(this);
		BossOrderApi.register(this);
		DisplayApi.register(this);
		ExpressApi.register(this);
		BossReportApi.register(this);
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		pool = Executors.newSingleThreadExecutor(r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(pool);
		http.createContext("/", this::serve);
		http.start();
	}

	/** Starts a server on 127.0.0.1 seeded from the bundled seed.json; port 0 picks a free port. */
	public static StubServer start(int port) throws IOException {
		return new StubServer(port, null);
	}

	/** Same, seeded from the given file (null = bundled seed.json). */
	public static StubServer start(int port, String seedPath) throws IOException {
		return new StubServer(port, seedPath);
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** http://127.0.0.1:port (append /index.php/Mobile, /Public/Uploads/, /update/zdb.php). */
	public String baseUrl() {
		return "http://127.0.0.1:" + port();
	}

	/** The stored rows of one table, live (for whoever drives the server in-process to read back what was stored). */
	public List<JsonObject> rows(String table) {
		return store.t(table);
	}

	/** Stops the server and removes its saved uploads. */
	public void stop() {
		http.stop(0);
		pool.shutdownNow();
		try (java.util.stream.Stream<Path> files = Files.walk(store.uploads)) {
			files.sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		} catch (IOException ignored) {
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		StubServer s = start(port, args.length > 1 ? args[1] : null);
		System.out.println("stand-in API server on " + s.baseUrl() + "/index.php/Mobile");
	}

	/** Registers a handler under one or more paths such as "/CarsaleOrder/add" (case and .html ignored). */
	void on(Handler h, String... paths) {
		for (String p : paths) routes.put(key(p), h);
	}

	private static String key(String p) {
		String k = p.toLowerCase(Locale.ROOT);
		while (k.startsWith("/")) k = k.substring(1);
		while (k.endsWith("/")) k = k.substring(0, k.length() - 1);
		if (k.endsWith(".html")) k = k.substring(0, k.length() - 5);
		return k;
	}

	private void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			String lower = path.toLowerCase(Locale.ROOT);
			if (lower.startsWith("/public/uploads/")) {
				serveFile(ex, path.substring("/Public/Uploads/".length()));
				return;
			}
			Req q = new Req(ex, store);
			Object answer;
			if (lower.startsWith(PREFIX)) {
				Handler h = routes.get(key(path.substring(PREFIX.length())));
				answer = h == null ? Json.err(404, "接口不存在: " + path) : h.handle(q);
			} else if (lower.equals("/update/zdb.php")) {
				answer = LoginApi.update(q);
			} else {
				send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
				return;
			}
			String json = answer instanceof String ? (String) answer : Json.GSON.toJson(answer);
			send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			JsonObject o = Json.err(500, "服务器错误: " + e);
			send(ex, 200, "application/json; charset=utf-8", Json.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private void serveFile(HttpExchange ex, String rel) throws IOException {
		Path p = store.uploads.resolve(rel).normalize();
		if (!p.startsWith(store.uploads) || !Files.isRegularFile(p)) {
			send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			return;
		}
		String type = rel.endsWith(".png") ? "image/png" : rel.endsWith(".amr") || rel.endsWith(".mp3") ? "audio/mpeg" : "image/jpeg";
		send(ex, 200, type, Files.readAllBytes(p));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		if ("HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
			ex.sendResponseHeaders(code, -1);
			return;
		}
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
