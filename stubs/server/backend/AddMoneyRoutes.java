// Part of the stand-in backend: add money (AddMoneyHomeActivity, opened by the home's "Add Money"
// tile). The add-money home asks for the ways money can be added (AddMoneyConfig: the options of the
// store's "addMoney" block, each a uri whose authority picks the screen: bankTransfer, cardToWallet,
// cashDeposit, askFriend); the bank transfer lists the banks of that block (BankListForAddMoneyData).
// Only a signed-in user (found as HomeRoutes finds one) gets an answer.
package backend;

import static backend.Store.user;

import com.google.gson.JsonObject;

final class AddMoneyRoutes {
  /** string_7f140903 (2132019459): the add-money options. */
  static final String CONFIG = "/addmoney/v1/config";
  /** string_7f14090b (2132019467): the banks that money can be sent from. */
  static final String BANKS = "/addmoney/v1/banks";

  private AddMoneyRoutes() {
  }

  static void register(StandInBackend backend) {
    JsonObject store = backend.store;
    backend.route(CONFIG, request -> signedIn(store, request, account -> config(store)));
    backend.route(BANKS, request -> signedIn(store, request, account -> banks(store)));
  }

  private static JsonObject signedIn(JsonObject store, StandInBackend.Request request,
      java.util.function.Function<JsonObject, JsonObject> answer) {
    JsonObject account = user(store, request);
    if (account == null) {
      return StandInBackend.failure("401", "Your session has expired. Please log in again.");
    }
    return answer.apply(account);
  }

  private static JsonObject addMoney(JsonObject store) {
    return store.has("addMoney") ? store.getAsJsonObject("addMoney") : new JsonObject();
  }

  /** AddMoneyConfig: the options in the store's order, listed one under the other. */
  private static JsonObject config(JsonObject store) {
    JsonObject data = new JsonObject();
    data.add("addMoneyOptions", Store.list(addMoney(store), "options").deepCopy());
    data.addProperty("alignment", "vertical");
    return StandInBackend.success(data);
  }

  /** BankListForAddMoneyResponse: the banks of the store. */
  private static JsonObject banks(JsonObject store) {
    JsonObject data = new JsonObject();
    data.add("bankList", Store.list(addMoney(store), "banks").deepCopy());
    return StandInBackend.success(data);
  }
}
