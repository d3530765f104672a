// Part of the stand-in backend: airtime, bundles and post-paid bills of mobile numbers
// (MobileBillPaymentsActivity and its number screen).
// The number screen asks for the network operators (billers) of its service (GET
// ?countryCode=<service code>: MPRE airtime, MBUN bundles, MPOST post-paid bills); the store's
// "operators" list holds each operator with the services it offers ("services"); the prefixes that
// tell a number's operator are the launch configuration's rechargeMapping, which the app reads itself.
// The plans screen (VelmeDorActivity) asks for the bundle categories of the number's operator
// (billerCode): the operator's "bundles" in the store, each category's packs grouped by bundleType.
package backend;

import static backend.Store.list;
import static backend.Store.query;
import static backend.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class RechargeRoutes {
  /** R.string.base_url_v2: the operators of a service (BillPaymentApi.getBillerList). */
  static final String BILLERS = "/billpay/v1/billers";

  /** string_7f140948 (2132019528): an operator's bundle categories and packs (BillPaymentApi.circleCategory). */
  static final String CATEGORIES = "/billpay/v1/bundles/categories";

  private RechargeRoutes() {
  }

  static void register(StandInBackend backend) {
    JsonObject store = backend.store;
    backend.route(BILLERS, request -> billers(store, query(request, "countryCode")));
    backend.route(CATEGORIES, request -> categories(store, Store.user(store, request), request.json()));
  }

  /** CircleCategoryDto: the categories of the operator [request] names, their packs by bundle type. */
  private static JsonObject categories(JsonObject store, JsonObject account, JsonObject request) {
    if (account == null) {
      return StandInBackend.failure("401", "Your session has expired. Please log in again.");
    }
    JsonArray categories = new JsonArray();
    for (JsonElement element : list(store, "operators")) {
      JsonObject operator = element.getAsJsonObject();
      if (!text(operator, "code").equals(text(request, "billerCode"))) {
        continue;
      }
      for (JsonElement categoryElement : list(operator, "bundles")) {
        JsonObject category = categoryElement.getAsJsonObject();
        JsonObject item = new JsonObject();
        item.addProperty("categoryId", text(category, "categoryId"));
        item.addProperty("categoryName", text(category, "categoryName"));
        item.addProperty("reorderBundles", false);
        java.util.Map<String, JsonArray> byType = new java.util.LinkedHashMap<>();
        for (JsonElement packElement : list(category, "packs")) {
          JsonObject pack = packElement.getAsJsonObject().deepCopy();
          pack.addProperty("categoryId", text(category, "categoryId"));
          pack.addProperty("categoryName", text(category, "categoryName"));
          pack.addProperty("currency", text(account, "currency"));
          pack.addProperty("msisdn", text(request, "subscriberMsisdn"));
          byType.computeIfAbsent(text(pack, "bundleType"), type -> new JsonArray()).add(pack);
        }
        JsonArray bundles = new JsonArray();
        byType.forEach((type, packs) -> {
          JsonObject bundle = new JsonObject();
          bundle.addProperty("bundleType", type);
          bundle.add("packs", packs);
          bundles.add(bundle);
        });
        item.add("bundles", bundles);
        categories.add(item);
      }
    }
    if (categories.size() == 0) {
      return StandInBackend.failure("404", "No bundles for this operator.");
    }
    JsonObject data = new JsonObject();
    data.addProperty("referenceNumber", text(request, "customerReferenceNo"));
    data.add("category", categories);
    return StandInBackend.success(data);
  }

  /** BillerListResponse: the operators that offer [service] (all of them when none is named). */
  private static JsonObject billers(JsonObject store, String service) {
    JsonArray billers = new JsonArray();
    for (JsonElement element : list(store, "operators")) {
      JsonObject operator = element.getAsJsonObject();
      if (!service.isEmpty() && !Store.contains(operator, "services", service)) {
        continue;
      }
      JsonObject biller = new JsonObject();
      for (String key : new String[] {"code", "title", "iconUrl", "operatorName", "routeId", "tenantId", "td"}) {
        biller.addProperty(key, text(operator, key));
      }
      biller.addProperty("categoryCode", service);
      billers.add(biller);
    }
    JsonObject data = new JsonObject();
    data.add("billers", billers);
    return StandInBackend.success(data);
  }
}
