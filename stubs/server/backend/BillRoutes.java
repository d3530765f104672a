// Part of the stand-in backend: bill payments (PaybillActivity and its screens).
// The bills screen lists the store's bill categories ("billCategories": code, title, description);
// a category lists its billers ("billers", each with the categoryCode it belongs to).
package backend;

import static backend.Store.list;
import static backend.Store.query;
import static backend.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class BillRoutes {
  /** string_7f140953 (2132019539): the bill categories (PaybillApi.fetchPaybillActions). */
  static final String CATEGORIES = "/billpay/v1/categories";
  /** string_7f14092e (2132019502): the billers of a category (PaybillApi.fetchBillerList). */
  static final String BILLERS = "/billpay/v1/category/billers";

  private BillRoutes() {
  }

  static void register(StandInBackend backend) {
    JsonObject store = backend.store;
    backend.route(CATEGORIES, request -> categories(store));
    backend.route(BILLERS, request -> billers(store, query(request, "categoryCode")));
  }

  /** PaybillActionsListResponse: each category as a quick action (title, name, code, description). */
  private static JsonObject categories(JsonObject store) {
    JsonArray items = new JsonArray();
    for (JsonElement element : list(store, "billCategories")) {
      JsonObject category = element.getAsJsonObject();
      JsonObject item = new JsonObject();
      item.addProperty("title", text(category, "title"));
      item.addProperty("name", text(category, "title"));
      item.addProperty("code", text(category, "code"));
      item.addProperty("description", text(category, "description"));
      items.add(item);
    }
    JsonObject data = new JsonObject();
    data.add("billers", items);
    return StandInBackend.success(data);
  }

  /** BillerListResponse: the billers of [category] (all of them when none is named). */
  private static JsonObject billers(JsonObject store, String category) {
    JsonArray billers = new JsonArray();
    for (JsonElement element : list(store, "billers")) {
      JsonObject biller = element.getAsJsonObject();
      if (!category.isEmpty() && !category.equals(text(biller, "categoryCode"))) {
        continue;
      }
      JsonObject item = new JsonObject();
      item.addProperty("code", text(biller, "code"));
      item.addProperty("title", text(biller, "title"));
      item.addProperty("categoryCode", text(biller, "categoryCode"));
      billers.add(item);
    }
    JsonObject data = new JsonObject();
    data.add("billers", billers);
    return StandInBackend.success(data);
  }
}
