// Part of the stand-in backend: cash withdrawal. The withdrawal screen (SCCashWithdrawalActivity's
// list, SCCashWithdrawalListViewModel) asks for its options (WithdrawCashConfig: endpoint
// endpoint_selfcare_voucher_API), each a title and the uri that the picked option opens; the store's
// "withdrawalOptions" hold them. The agent screen (SCCashWithdrawalViaAgentViewModel.lookupAgent)
// looks an agent up by code (type AGENTCODE) or by number (MSISDN) at string_7f140913
// (WithdrawCashLookupDetails); the store's "agents" hold each code, number and business name, and an
// unknown one is refused with status false and a message. The withdrawal itself goes through the
// checkout (PaymentRoutes: PIN, balance checked and debited, transaction kept); its fee and
// balance are asked at the withdrawals' own path (url_hash_unified_payment), answered as
// PaymentRoutes answers the others'. The withdrawal by paycode (flow type CASHOUT) is paid the same
// way; once paid, PaymentRoutes has issuePaycode keep a paycode for its amount in the store's
// "paycodes" and show it on the result; an ATM or agent redeems it once at PAYCODE_REDEEM (the cash
// machine's side, which the app never calls).
package backend;

import static backend.Store.query;
import static backend.Store.text;
import static backend.Store.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class WithdrawalRoutes {
  /** endpoint_selfcare_voucher_API (pinned at 0x7f1409a3): the withdrawal options. */
  static final String CONFIG = "/cashwithdrawal/v1/config";
  /** string_7f140913 (2132019475): an agent by code or number. */
  static final String AGENT_LOOKUP = "/cashwithdrawal/v1/agent-lookup";
  /** url_hash_unified_payment (pinned at 0x7f1409a4): a withdrawal's (CASHOUT, CASHOUT_AGENT) fee and balance. */
  static final String FEE_AND_BALANCE = "/payments/v1/unified-fee-balance";
  /** An ATM's or agent's redemption of a paycode (query "paycode"): the cash paid out once. */
  static final String PAYCODE_REDEEM = "/cashwithdrawal/v1/paycode/redeem";

  private WithdrawalRoutes() {
  }

  static void register(StandInBackend backend) {
    JsonObject store = backend.store;
    backend.route(CONFIG, request -> {
      if (user(store, request) == null) {
        return StandInBackend.failure("401", "Your session has expired. Please log in again.");
      }
      JsonArray options = new JsonArray();
      for (JsonElement option : Store.list(store, "withdrawalOptions")) {
        options.add(option.deepCopy());
      }
      JsonObject data = new JsonObject();
      data.add("withdrawCashConfig", options);
      return StandInBackend.success(data);
    });
    backend.route(AGENT_LOOKUP, request -> {
      if (user(store, request) == null) {
        return StandInBackend.failure("401", "Your session has expired. Please log in again.");
      }
      return agent(store, query(request, "type"), query(request, "idNumber"));
    });
    backend.route(FEE_AND_BALANCE, request -> {
      JsonObject account = user(store, request);
      if (account == null) {
        return StandInBackend.failure("401", "Your session has expired. Please log in again.");
      }
      return PaymentRoutes.feeAndBalance(account);
    });
    backend.route(PAYCODE_REDEEM, request -> {
      for (JsonElement element : Store.list(store, "paycodes")) {
        JsonObject paycode = element.getAsJsonObject();
        if (text(paycode, "code").equals(query(request, "paycode")) && !paycode.get("redeemed").getAsBoolean()) {
          paycode.addProperty("redeemed", true);
          return StandInBackend.success(paycode.deepCopy());
        }
      }
      return StandInBackend.failure("400", "This paycode is unknown or already used.");
    });
  }

  /**
   * A paid withdrawal by paycode (its transaction [txnId] of [amount]): a new ten-digit paycode kept
   * unredeemed in the store's "paycodes", and shown on the payment's result [data] (its message, a
   * detail row, SuccessDto's secretCode and secretCodeMessage).
   */
  static void issuePaycode(JsonObject store, String txnId, double amount, String currency, JsonObject data) {
    String code = String.valueOf(java.util.concurrent.ThreadLocalRandom.current().nextLong(1_000_000_000L, 10_000_000_000L));
    JsonObject paycode = new JsonObject();
    paycode.addProperty("code", code);
    paycode.addProperty("amount", amount);
    paycode.addProperty("txnId", txnId);
    paycode.addProperty("redeemed", false);
    JsonArray paycodes = Store.list(store, "paycodes");
    paycodes.add(paycode);
    store.add("paycodes", paycodes);
    String money = String.format(java.util.Locale.ROOT, "%s %,.2f", currency, amount);
    data.addProperty("message", "Your paycode for " + money + " is " + code);
    data.addProperty("secretCode", code);
    data.addProperty("secretCodeMessage", "Use it once at an ATM or an agent to take " + money + " in cash.");
    JsonObject row = new JsonObject();
    row.addProperty("key", "Paycode");
    row.addProperty("value", code);
    data.getAsJsonArray("transactionDetail").add(row);
  }

  /** WithdrawCashLookupDetails of the store's agent with that code (AGENTCODE) or number (MSISDN). */
  static JsonObject agent(JsonObject store, String type, String id) {
    String key = "MSISDN".equalsIgnoreCase(type) ? "msisdn" : "code";
    JsonObject data = new JsonObject();
    for (JsonElement element : Store.list(store, "agents")) {
      JsonObject agent = element.getAsJsonObject();
      if (!id.trim().isEmpty() && text(agent, key).equalsIgnoreCase(id.trim())) {
        data.addProperty("status", true);
        data.addProperty("message", "");
        data.addProperty("agentCode", text(agent, "code"));
        data.addProperty("msisdn", text(agent, "msisdn"));
        data.addProperty("businessName", text(agent, "name"));
        data.addProperty("accountNo", text(agent, "msisdn"));
        return StandInBackend.success(data);
      }
    }
    data.addProperty("status", false);
    data.addProperty("message", "MSISDN".equalsIgnoreCase(type) ? "No agent has this number." : "No agent has this code.");
    return StandInBackend.success(data);
  }
}
