// Part of the stand-in backend: the plain web pages that the app's web screen (WebviewActivity)
// opens, such as the launch configuration's terms and privacy links. Each page is the store's
// "pages" entry of its path ({ title, text }), served as HTML.
package backend;

import static backend.Store.text;

import com.google.gson.JsonObject;

final class WebRoutes {
  private WebRoutes() {
  }

  static void register(StandInBackend backend) {
    for (String path : backend.store.getAsJsonObject("pages").keySet()) {
      backend.page(path, request -> {
        JsonObject page = backend.store.getAsJsonObject("pages").getAsJsonObject(path);
        return "<html><head><title>" + text(page, "title") + "</title></head><body><p>" + text(page, "text") + "</p></body></html>";
      });
    }
  }
}
