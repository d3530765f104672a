// Part of the stand-in backend: the smart-cash upgrade of a signed-in TIER1 wallet (WellaNorUpgradeActivity,
// reached from a savings opening above the tier's limit). Its BVN step (SCBvnValidationFragment) posts the
// wallet update (UpgradeRoutes' "/wallet/v1/update", a WellaNorUpdateRequest with the BVN as secondary id):
// the BVN is looked up in the identity register (the seed's "identities"); one it doesn't hold is refused
// (secondaryIdValidated false, with the message the screen shows); a known one starts the upgrade's process,
// kept on the account, and the answer says whether the BVN is registered to this line (with its holder's
// details, which the user details step shows), whether another wallet above TIER1 holds it, and which of the
// address, the source of income and the next of kin the account already has. The later steps carry the
// process (string_7f14097a, "/wallet/v1/update/continue"): the ID details step's ID is checked against the
// documents that the register holds for the BVN's holder (refused, or kept and its picture asked for); the
// last step's request, with that ID, its picture uploaded for the account (UpgradeRoutes' document upload)
// and the details the account lacks, raises the wallet to TIER2 and keeps them, and the answer gives the new
// tier's limits (the country's tier2); a request that lacks one of them is refused with a message.
package backend;

import static backend.Store.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.UUID;

final class SmartCashUpgrade {
  private SmartCashUpgrade() {
  }

  static final String UPDATE_CONTINUE = "/wallet/v1/update/continue";

  private static final String[] ADDRESS = {"addressLine1", "addressLine2", "addressLine3", "state", "lga", "city"};
  private static final String[] INCOME = {"natureOfBusiness", "sourceOfWealth"};
  private static final String[] KIN = {"kinFirstName", "kinLastName", "kinMsisdn"};

  /** The identity whose BVN is [bvn], or null. */
  private static JsonObject identity(JsonObject store, String bvn) {
    for (JsonElement element : Store.list(store, "identities")) {
      if (!bvn.isEmpty() && bvn.equals(text(element.getAsJsonObject(), "bvn"))) {
        return element.getAsJsonObject();
      }
    }
    return null;
  }

  /** Whether [account] holds each of [keys]. */
  private static boolean holds(JsonObject account, String[] keys) {
    for (String key : keys) {
      if (text(account, key).isBlank()) {
        return false;
      }
    }
    return true;
  }

  static JsonObject checkBvn(JsonObject store, JsonObject account, JsonObject body) {
    String bvn = text(body, "secondaryIdNumber").trim();
    JsonObject holder = identity(store, bvn);
    JsonObject data = new JsonObject();
    data.addProperty("status", true);
    if (holder == null) {
      data.addProperty("secondaryIdValidated", false);
      data.addProperty("message", "We could not verify this BVN. Please check the number and try again.");
      return StandInBackend.success(data);
    }
    String existing = "";
    for (JsonElement element : Store.list(store, "accounts")) {
      JsonObject other = element.getAsJsonObject();
      if (other != account && bvn.equals(text(other, "bvn")) && !"TIER1".equals(text(other, "walletType"))) {
        existing = text(other, "walletType");
      }
    }
    boolean ownLine = text(account, "msisdn").equals(text(holder, "msisdn"));
    account.addProperty("upgradeProcess", UUID.randomUUID().toString());
    account.addProperty("upgradeBvn", bvn);
    data.addProperty("secondaryIdValidated", true);
    data.addProperty("existingBvn", !existing.isEmpty());
    data.addProperty("existingMaximumWallet", existing.isEmpty() ? "TIER1" : existing);
    data.addProperty("msisdnMatch", ownLine);
    data.addProperty("processInstanceId", text(account, "upgradeProcess"));
    data.addProperty("taskName", "USER_DETAILS");
    data.addProperty("walletToken", text(account, "msisdn") + "-upgrade");
    data.addProperty("addressDetailsPresent", holds(account, ADDRESS));
    data.addProperty("riskDetailsPresent", holds(account, INCOME));
    data.addProperty("alleRixPresent", holds(account, KIN));
    if (ownLine) {
      for (String key : new String[] {"firstName", "lastName", "dob", "gender"}) {
        data.addProperty(key, text(holder, key));
      }
    }
    return StandInBackend.success(data);
  }

  static JsonObject carryOn(JsonObject store, JsonObject account, JsonObject body) {
    if (text(account, "upgradeProcess").isEmpty() || !text(account, "upgradeProcess").equals(text(body, "processInstanceId"))) {
      return StandInBackend.failure("400", "Your upgrade has expired. Please start it again.");
    }
    JsonObject data = new JsonObject();
    data.addProperty("status", true);
    data.addProperty("processInstanceId", text(account, "upgradeProcess"));
    String idNumber = text(body, "primaryIdNumber").trim();
    if (!idNumber.equalsIgnoreCase(text(account, "upgradeIdNumber")) || !UpgradeRoutes.kept(account, text(body, "primaryIdTypeResourceFront"))) {
      boolean held = false;
      JsonObject holder = identity(store, text(account, "upgradeBvn"));
      for (JsonElement document : holder == null ? new com.google.gson.JsonArray() : Store.list(holder, "documents")) {
        held |= text(document.getAsJsonObject(), "type").equals(text(body, "primaryIdType"))
            && text(document.getAsJsonObject(), "number").equalsIgnoreCase(idNumber);
      }
      if (!held) {
        data.addProperty("primaryIdValidated", false);
        data.addProperty("message", "We could not verify this ID. Please check its type and number.");
        return StandInBackend.success(data);
      }
      account.addProperty("upgradeIdType", text(body, "primaryIdType"));
      account.addProperty("upgradeIdNumber", idNumber);
      data.addProperty("primaryIdValidated", true);
      data.addProperty("imageValidationRequired", true);
      data.addProperty("taskName", "ID_IMAGE");
      return StandInBackend.success(data);
    }
    String missing = !holds(account, ADDRESS) && !holds(body, ADDRESS) ? "Please enter your address."
        : !holds(account, INCOME) && !holds(body, INCOME) ? "Please choose your source of income."
        : !holds(account, KIN) && !holds(body, KIN) ? "Please enter your next of kin."
        : null;
    if (missing != null) {
      data.addProperty("isCompleted", false);
      data.addProperty("message", missing);
      return StandInBackend.success(data);
    }
    for (String[] keys : new String[][] {ADDRESS, INCOME, KIN}) {
      for (String key : keys) {
        if (!text(body, key).isBlank()) {
          account.addProperty(key, text(body, key).trim());
        }
      }
    }
    account.addProperty("primaryIdType", text(account, "upgradeIdType"));
    account.addProperty("primaryIdNumber", text(account, "upgradeIdNumber"));
    account.addProperty("bvn", text(account, "upgradeBvn"));
    account.addProperty("walletType", "TIER2");
    account.addProperty("kycStatus", "FULL");
    for (String key : new String[] {"upgradeProcess", "upgradeBvn", "upgradeIdType", "upgradeIdNumber"}) {
      account.remove(key);
    }
    JsonObject limits = Store.tierLimits(store, account);
    data.addProperty("isCompleted", true);
    data.addProperty("caseManagement", false);
    data.addProperty("prevWalletType", "TIER1");
    data.addProperty("currentWalletType", "TIER2");
    data.addProperty("walletType", "TIER2");
    data.addProperty("kycStatus", "FULL");
    data.addProperty("dailyTransactionLimit", text(limits, "dailyTransactionLimit"));
    data.addProperty("cumulativeBalanceLimit", text(limits, "cumulativeBalanceLimit"));
    data.addProperty("message", "Your wallet is upgraded to TIER2.");
    return StandInBackend.success(data);
  }
}
