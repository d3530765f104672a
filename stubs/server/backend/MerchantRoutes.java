// Part of the stand-in backend: merchants, paid by their code (till number). The scan-and-pay screen's
// merchant-number sheet (MerchantIdEditorListener) asks for the merchant of a typed code
// (string_7f140939, MerchantDetailsApi: type TILL_NUMBER, merchantId, siNumber), and a scanned
// code that is not a payload of QrRoutes is looked up the same way; the answer
// (MerchantDetailsResponse, flowType MERCHPAY) opens the pay-merchant form, whose payment goes
// through the checkout (PaymentRoutes). The store's "merchants" hold each code and name; an
// unknown code is refused. The merchant-paycode screen (MerchantDetailsFragment) lists the
// merchants (BASE_URL_MERCHANT_QR) and verifies a typed code (string_7f14094c, MerchantApi.getMerchant:
// code), answered as a Merchant (id, code, name) from the same store.
package backend;

import static backend.Store.query;
import static backend.Store.text;
import static backend.Store.user;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MerchantRoutes {
  /** string_7f140939 (2132019513): the merchant of a code. */
  static final String MERCHANT_DETAILS = "/merchant/v1/merchant-details";
  /** BASE_URL_MERCHANT_QR (pinned at 0x7f14094d): the merchants to choose from. */
  static final String MERCHANTS = "/merchant/v1/merchants";
  /** string_7f14094c (2132019532): the merchant of a typed code. */
  static final String MERCHANT = "/merchant/v1/merchant";

  private MerchantRoutes() {
  }

  static void register(StandInBackend backend) {
    JsonObject store = backend.store;
    backend.route(MERCHANT_DETAILS, request -> {
      if (user(store, request) == null) {
        return StandInBackend.failure("401", "Your session has expired. Please log in again.");
      }
      return details(store, query(request, "merchantId"));
    });
    backend.route(MERCHANTS, request -> {
      if (user(store, request) == null) {
        return StandInBackend.failure("401", "Your session has expired. Please log in again.");
      }
      com.google.gson.JsonArray merchants = new com.google.gson.JsonArray();
      int id = 0;
      for (JsonElement element : Store.list(store, "merchants")) {
        merchants.add(merchant(element.getAsJsonObject(), ++id));
      }
      JsonObject data = new JsonObject();
      data.add("merchants", merchants);
      return StandInBackend.success(data);
    });
    backend.route(MERCHANT, request -> {
      if (user(store, request) == null) {
        return StandInBackend.failure("401", "Your session has expired. Please log in again.");
      }
      int id = 0;
      for (JsonElement element : Store.list(store, "merchants")) {
        id++;
        if (text(element.getAsJsonObject(), "code").equalsIgnoreCase(query(request, "code").trim())) {
          return StandInBackend.success(merchant(element.getAsJsonObject(), id));
        }
      }
      return StandInBackend.failure("404", "No merchant has this code.");
    });
  }

  /** The Merchant of the merchant-paycode screen: its place in the store's list, code and name. */
  private static JsonObject merchant(JsonObject merchant, int id) {
    JsonObject data = new JsonObject();
    data.addProperty("id", id);
    data.addProperty("code", text(merchant, "code"));
    data.addProperty("name", text(merchant, "name"));
    return data;
  }

  /** MerchantDetailsResponse of the store's merchant with [code], or the refusal of an unknown code. */
  static JsonObject details(JsonObject store, String code) {
    for (JsonElement element : Store.list(store, "merchants")) {
      JsonObject merchant = element.getAsJsonObject();
      if (text(merchant, "code").equalsIgnoreCase(code.trim())) {
        JsonObject data = new JsonObject();
        data.addProperty("status", true);
        data.addProperty("message", "");
        data.addProperty("name", text(merchant, "name"));
        data.addProperty("fullName", text(merchant, "name"));
        data.addProperty("tillNo", text(merchant, "code"));
        data.addProperty("agentCode", text(merchant, "code"));
        data.addProperty("msisdn", text(merchant, "msisdn"));
        data.addProperty("allowP2P", false);
        data.addProperty("flowType", "MERCHPAY");
        return StandInBackend.success(data);
      }
    }
    return StandInBackend.failure("404", "No merchant has this code.");
  }
}
