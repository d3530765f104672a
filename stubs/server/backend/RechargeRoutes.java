// Part of the stand-in backend: airtime, bundles and post-paid bills of mobile numbers
// (MobileBillPaymentsActivity and its number screen).
// The number screen asks for the network operators (billers) of its service (GET
// ?countryCode=<service code>: MPRE airtime, MBUN bundles, MPOST post-paid bills); the store's
// "operators" list holds each operator with the services it offers ("services"); the prefixes that
// tell a number's operator are the launch configuration's rechargeMapping, which the app reads itself.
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

  private RechargeRoutes() {
  }

  static void register(StandInBackend backend) {
    JsonObject store = backend.store;
    backend.route(BILLERS, request -> billers(store, query(request, "countryCode")));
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
