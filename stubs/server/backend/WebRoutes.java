// Part of the stand-in backend: the plain web pages that the app's web screen (WebviewActivity)
// opens, such as the launch configuration's terms and privacy links. Each page is the store's
// "pages" entry of its path ({ title, text }), served as HTML; an unknown path gets 404.
package backend;

import static backend.Store.text;

import com.google.gson.JsonObject;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

final class WebRoutes {
  private WebRoutes() {
  }

  static void register(StandInBackend backend) {
    backend.server.createContext("/pages/", exchange -> {
      String path = exchange.getRequestURI().getPath();
      String html;
      synchronized (backend.store) {
        JsonObject pages = backend.store.has("pages") ? backend.store.getAsJsonObject("pages") : new JsonObject();
        JsonObject page = pages.has(path) ? pages.getAsJsonObject(path) : null;
        html = page == null ? null
            : "<html><head><title>" + text(page, "title") + "</title></head><body><p>" + text(page, "text") + "</p></body></html>";
      }
      byte[] out = (html == null ? "Not found" : html).getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
      exchange.sendResponseHeaders(html == null ? 404 : 200, out.length);
      try (OutputStream os = exchange.getResponseBody()) {
        os.write(out);
      }
    });
  }
}
