// Part of the stand-in backend: cash withdrawal. The withdrawal screen (SCCashWithdrawalActivity's
// list, SCCashWithdrawalListViewModel) asks for its options (WithdrawCashConfig: endpoint
// endpoint_selfcare_voucher_API), each a title and the uri that the picked option opens; the store's
// "withdrawalOptions" hold them. The agent screen (SCCashWithdrawalViaAgentViewModel.lookupAgent)
// looks an agent up by code (type AGENTCODE) or by number (MSISDN) at string_7f140913
// (WithdrawCashLookupDetails); the store's "agents" hold each code, number and business name, and an
// unknown one is refused with status false and a message. The withdrawal itself goes through the
// checkout (PaymentRoutes: PIN, balance checked and debited, transaction kept); its fee and
// balance are asked at the withdrawals' own path (url_hash_unified_payment), answered as
// PaymentRoutes answers the others'.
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
