// Stand-in for the operator's backend, which can't be had: a small HTTPS server on this machine's
// loopback that answers the app's requests from an in-memory store seeded from stubs/server/seed.json.
// The hosts that the code names are mapped here by stubs/server/hosts; the URL resources point here.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInBackend {
  private static StandInBackend running;

  /** The store: the seed's records, changed by the requests that the app sends. */
  final JsonObject store;
  private final Map<String, Function<Request, JsonObject>> routes = new LinkedHashMap<>();
  /** Paths answered with a web page (HTML) rather than JSON, such as the card processor's. */
  private final Map<String, Function<Request, String>> pages = new LinkedHashMap<>();
  private final HttpsServer server;

  /** A request as the app sent it, its body already decrypted where the app encrypted it. */
  public static final class Request {
    public final String method;
    public final String path;
    public final String query;
    public final Map<String, String> headers;
    public final String body;

    Request(String method, String path, String query, Map<String, String> headers, String body) {
      this.method = method;
      this.path = path;
      this.query = query;
      this.headers = headers;
      this.body = body;
    }

    public JsonObject json() {
      return body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }
  }

  /**
   * Starts the server once per JVM; the port is the standin.port setting (443, the URLs' own). Each
   * later start (a test class's) gives the store the seed's records again, whatever ran before.
   */
  public static synchronized StandInBackend start() throws Exception {
    Path dir = Paths.get(System.getProperty("standin.dir", "stubs/server"));
    if (running == null) {
      int port = Integer.getInteger("standin.port", 443);
      running = new StandInBackend(dir, port);
    } else {
      for (String key : new ArrayList<>(running.store.keySet())) running.store.remove(key);
      JsonParser.parseString(Files.readString(dir.resolve("seed.json"))).getAsJsonObject().entrySet()
          .forEach(e -> running.store.add(e.getKey(), e.getValue()));
      HistoryRoutes.dateSeedTransactions(running.store);
      // The classes' many app starts share this one process: the connections that the last class's
      // apps left open close only as they are collected, and would pile up past the limit of open files.
      System.gc();
    }
    return running;
  }

  private StandInBackend(Path dir, int port) throws Exception {
    store = JsonParser.parseString(Files.readString(dir.resolve("seed.json"))).getAsJsonObject();
    RequestCrypto crypto = new RequestCrypto(dir.resolve("request_private.pem"));
    server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(sslContext(dir.resolve("server.p12"))));
    route("/launch-config.json", this::launchConfig);
    AuthRoutes.register(this);
    PinRoutes.register(this);
    HomeRoutes.register(this);
    ForgotRoutes.register(this);
    AppConfigRoutes.register(this);
    NotificationRoutes.register(this);
    RechargeRoutes.register(this);
    BillRoutes.register(this);
    HistoryRoutes.register(this);
    TransferRoutes.register(this);
    AddMoneyRoutes.register(this);
    QrRoutes.register(this);
    PaymentRoutes.register(this);
    HelpRoutes.register(this);
    SavingsRoutes.register(this);
    SignUpRoutes.register(this);
    UpgradeRoutes.register(this);
    MerchantRoutes.register(this);
    WebRoutes.register(this);
    CardRoutes.register(this);
    KinRoutes.register(this);
    ExpenseRoutes.register(this);
    WithdrawalRoutes.register(this);
    server.createContext("/", exchange -> handle(exchange, crypto));
    server.start();
  }

  /** Answers requests to [path] with [handler]; each route file registers its paths here. */
  void route(String path, Function<Request, JsonObject> handler) {
    routes.put(path, handler);
  }

  /** Answers requests to [path] with the web page that [handler] makes. */
  void page(String path, Function<Request, String> handler) {
    pages.put(path, handler);
  }

  private static SSLContext sslContext(Path keyStoreFile) throws Exception {
    KeyStore keyStore = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(keyStoreFile.toFile())) {
      keyStore.load(in, "standin".toCharArray());
    }
    KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keys.init(keyStore, "standin".toCharArray());
    // The JDK's own TLS: the device's provider that the host installs first serves the app's side.
    SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
    context.init(keys.getKeyManagers(), null, null);
    // The handshake classes read the elliptic curves from the first security provider when they
    // load; they load now, before the device's provider (which lacks some curves) goes first.
    context.createSSLEngine().getSession();
    return context;
  }

  private void handle(HttpExchange exchange, RequestCrypto crypto) throws IOException {
    int code = 200;
    JsonObject reply;
    try {
      Map<String, String> headers = new LinkedHashMap<>();
      exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
      String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      String url = "https://" + headers.get("host").replaceFirst(":443$", "") + exchange.getRequestURI();
      if (headers.containsKey("x-signature") && !RequestCrypto.signatureMatches(exchange.getRequestMethod(), url, raw, headers)) {
        throw new SecurityException("Invalid request signature");
      }
      String body = crypto.decrypt(headers, raw);
      String path = exchange.getRequestURI().getPath();
      Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getQuery(), headers, body);
      Function<Request, JsonObject> route = routes.get(path);
      if (pages.containsKey(path)) {
        String html;
        synchronized (store) {
          html = pages.get(path).apply(request);
        }
        byte[] page = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, page.length);
        try (OutputStream os = exchange.getResponseBody()) {
          os.write(page);
        }
        return;
      }
      if (route == null) {
        code = 404;
        reply = failure("404", "No such endpoint: " + path);
      } else {
        synchronized (store) {
          reply = route.apply(request);
        }
      }
    } catch (SecurityException e) {
      code = 401;
      reply = failure("401", e.getMessage());
    } catch (RuntimeException | java.security.GeneralSecurityException e) {
      code = 400;
      reply = failure("400", String.valueOf(e.getMessage()));
    }
    byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(code, out.length);
    try (OutputStream os = exchange.getResponseBody()) {
      os.write(out);
    }
  }

  static JsonObject success(JsonElement data) {
    JsonObject reply = new JsonObject();
    reply.addProperty("status", "SUCCESS");
    reply.addProperty("responseCode", "200");
    reply.add("data", data);
    return reply;
  }

  static JsonObject failure(String responseCode, String message) {
    JsonObject reply = new JsonObject();
    reply.addProperty("status", "FAILURE");
    reply.addProperty("responseCode", responseCode);
    reply.addProperty("errorMsg", message);
    return reply;
  }

  /** The countries that the app can be set up for, as the store holds them. */
  private JsonObject launchConfig(Request request) {
    JsonObject data = new JsonObject();
    data.add("countries", store.get("countries").deepCopy());
    return success(data);
  }
}
