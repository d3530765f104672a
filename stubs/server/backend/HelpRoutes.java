// Part of the stand-in backend: help and support (HelpAndSupportActivity, opened by the "more"
// menu's Help & support). The help home asks for its configuration (HSConfigResponse: the search
// limit and the categories a question can be about, srCategories); a category's questions and
// answers are asked for by its parentCategory (FaqResponse). Both are read from the store's "help"
// block: each category holds its sub-categories and its faqs. Only a signed-in user (found as
// HomeRoutes finds one) gets an answer.
package backend;

import static backend.Store.list;
import static backend.Store.query;
import static backend.Store.text;
import static backend.Store.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.function.Function;

final class HelpRoutes {
  /** string_7f14093c (2132019516): the help home's configuration and categories. */
  static final String CONFIG = "/help/v1/config";
  /** string_7f14093d (2132019517): the questions and answers of a category (?parentCategory=). */
  static final String FAQS = "/help/v1/faqs";

  private HelpRoutes() {
  }

  static void register(StandInBackend backend) {
    JsonObject store = backend.store;
    backend.route(CONFIG, request -> signedIn(store, request, account -> config(store)));
    backend.route(FAQS, request -> signedIn(store, request, account -> faqs(store, query(request, "parentCategory"))));
  }

  private static JsonObject signedIn(JsonObject store, StandInBackend.Request request,
      Function<JsonObject, JsonObject> answer) {
    JsonObject account = user(store, request);
    if (account == null) {
      return StandInBackend.failure("401", "Your session has expired. Please log in again.");
    }
    return answer.apply(account);
  }

  private static JsonObject help(JsonObject store) {
    return store.has("help") ? store.getAsJsonObject("help") : new JsonObject();
  }

  /** HSConfigResponse: the search limit and each category without its faqs. */
  private static JsonObject config(JsonObject store) {
    JsonObject help = help(store);
    JsonArray categories = new JsonArray();
    for (JsonElement element : list(help, "categories")) {
      JsonObject category = element.getAsJsonObject().deepCopy();
      category.remove("faqs");
      categories.add(category);
    }
    JsonObject data = new JsonObject();
    data.addProperty("searchTextLimit", help.has("searchTextLimit") ? help.get("searchTextLimit").getAsInt() : 0);
    data.add("srCategories", categories);
    return StandInBackend.success(data);
  }

  /** FaqResponse: the faqs of the category named parentCategory, none for an unknown one. */
  private static JsonObject faqs(JsonObject store, String parentCategory) {
    JsonArray faqs = new JsonArray();
    for (JsonElement element : list(help(store), "categories")) {
      JsonObject category = element.getAsJsonObject();
      if (text(category, "parentCategory").equals(parentCategory)) {
        faqs = list(category, "faqs").deepCopy();
      }
    }
    JsonObject data = new JsonObject();
    data.add("faqs", faqs);
    return StandInBackend.success(data);
  }
}
