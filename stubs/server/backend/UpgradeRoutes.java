// Part of the stand-in backend: the wallet upgrade of a signed-in account (ElreLiaT3Activity).
// Its first screen (ElreLiaOnboardingFragment) posts the wallet initiate request
// (WalletApiHelper.sendEvent: userData { idType NIN or BVN, walletType, idNumber }) on the path of
// the sign-up's, without the sign-up's wallet token; a request that carries one goes on to
// SignUpRoutes. The answer (WellaNorCreateResponse, read by ElreLiaOnboardingViewModel) is worked
// out from the account's walletType: a TIER3 wallet has nothing left to upgrade (completed, with a
// title and a message, which the screen shows in a dialog); a lower one is asked for its id number,
// and an id number is checked against the account's NIN or BVN: a wrong one is refused (status
// false and the message the screen shows), a right one is kept as validated and the upgrade goes
// on to the documents (imageValidationRequired). The documents' pictures (the NIN slip: ImageUploadHelper's
// upload, a picture's bytes in base 64 under "doc") are kept with the account, each under a new resource
// id that the answer gives back; an upload with no picture is refused. The master data of the upgrade's
// forms (the sources of income, type INCOME_SOURCE) is SignUpRoutes' master-data route. The wallet update
// (WalletApiHelper.updateWallet: WellaNorUpdateRequest, sent by the utility bill step once its picture is
// kept) raises a signed-in account below TIER3 to TIER3 when the NIN slip and the address proof it names
// are documents kept for that account and a source of income is given; otherwise it is refused (status
// false and a message). The account's new walletType is what the log-in and the home then read.
package backend;

import static backend.Store.text;

import com.google.gson.JsonObject;

final class UpgradeRoutes {
  private UpgradeRoutes() {
  }

  static void register(StandInBackend backend) {
    backend.route(SignUpRoutes.INITIATE_WALLET, request -> {
      JsonObject body = request.json();
      if (!body.has("userData") && (body.has("secondaryIdNumber") || body.has("primaryIdNumber"))) return tier2Check(backend.store, request, body);
      JsonObject form = body.has("userData") ? body.getAsJsonObject("userData") : new JsonObject();
      JsonObject user = text(form, "walletToken").isEmpty() ? Store.user(backend.store, request) : null;
      return user == null ? SignUpRoutes.initiateWallet(backend.store, request) : upgrade(user, form);
    });
    backend.route(UPLOAD_DOCUMENT, request -> {
      JsonObject body = request.json();
      JsonObject user = SignUpRoutes.withToken(backend.store, body);
      if (user == null) {
        user = Store.user(backend.store, request);
      }
      if (user == null) {
        user = Store.findAccount(backend.store, text(body, "msisdn"));
      }
      return user == null ? StandInBackend.failure("401", "Your session has expired. Please log in again.") : upload(user, body);
    });
    backend.route(UPDATE_WALLET, request -> {
      JsonObject user = Store.user(backend.store, request);
      JsonObject body = request.json();
      return user == null ? StandInBackend.failure("401", "Your session has expired. Please log in again.")
          : "TIER1".equals(text(user, "walletType")) && text(body, "primaryIdNumber").isEmpty() && !text(body, "secondaryIdNumber").isEmpty()
          ? SmartCashUpgrade.checkBvn(backend.store, user, body)
          : "TIER1".equals(text(user, "walletType")) ? tier2Upgrade(backend.store, user, body) : update(user, body);
    });
    backend.route(SmartCashUpgrade.UPDATE_CONTINUE, request -> {
      JsonObject user = Store.user(backend.store, request);
      return user == null ? StandInBackend.failure("401", "Your session has expired. Please log in again.")
          : SmartCashUpgrade.carryOn(backend.store, user, request.json());
    });
    registerTier2(backend);
  }

  static final String UPLOAD_DOCUMENT = "/wallet/v1/document/upload";
  static final String UPDATE_WALLET = "/wallet/v1/update";

  /** Whether [resourceId] names a document kept for [account]. */
  static boolean kept(JsonObject account, String resourceId) {
    if (resourceId.isEmpty() || !account.has("documents")) {
      return false;
    }
    for (com.google.gson.JsonElement document : account.getAsJsonArray("documents")) {
      if (resourceId.equals(text(document.getAsJsonObject(), "resourceId"))) {
        return true;
      }
    }
    return false;
  }

  private static JsonObject update(JsonObject account, JsonObject body) {
    String tier = text(account, "walletType");
    JsonObject data = new JsonObject();
    data.addProperty("prevWalletType", tier);
    String refusal = "TIER3".equals(tier) ? "Your wallet is already upgraded to TIER3, the highest tier."
        : !kept(account, text(body, "primaryIdTypeResourceFront")) ? "Please upload the photo of your NIN slip again."
        : !kept(account, text(body, "addressProofResource1")) ? "Please upload the photo of your utility bill again."
        : text(body, "sourceOfWealth").isEmpty() && text(body, "sourceOfWealthOther").isEmpty() ? "Please choose your source of income."
        : null;
    if (refusal != null) {
      data.addProperty("status", false);
      data.addProperty("isCompleted", false);
      data.addProperty("message", refusal);
      return StandInBackend.success(data);
    }
    account.addProperty("walletType", "TIER3");
    account.addProperty("sourceOfWealth", text(body, "sourceOfWealth").isEmpty() ? text(body, "sourceOfWealthOther") : text(body, "sourceOfWealth"));
    data.addProperty("status", true);
    data.addProperty("isCompleted", true);
    data.addProperty("caseManagement", false);
    data.addProperty("currentWalletType", "TIER3");
    data.addProperty("walletType", "TIER3");
    data.addProperty("title", "Congratulations");
    data.addProperty("label", "Your wallet is upgraded to TIER3");
    data.addProperty("message", "Your " + tier + " wallet is now a TIER3 wallet.");
    return StandInBackend.success(data);
  }

  private static JsonObject upload(JsonObject account, JsonObject body) {
    JsonObject data = new JsonObject();
    String picture = text(body, "doc");
    if (picture.isEmpty()) {
      data.addProperty("status", false);
      data.addProperty("message", "No picture was received. Please take or pick the photo again.");
      return StandInBackend.success(data);
    }
    if (!account.has("documents")) {
      account.add("documents", new com.google.gson.JsonArray());
    }
    com.google.gson.JsonArray documents = account.getAsJsonArray("documents");
    String resourceId = text(account, "msisdn") + "-doc-" + (documents.size() + 1);
    JsonObject document = new JsonObject();
    document.addProperty("resourceId", resourceId);
    document.addProperty("fileName", text(body, "fileName"));
    document.addProperty("doc", picture);
    documents.add(document);
    data.addProperty("status", true);
    data.addProperty("resourceId", resourceId);
    data.addProperty("fileName", text(body, "fileName"));
    data.addProperty("message", "Your document is uploaded.");
    return StandInBackend.success(data);
  }

  private static JsonObject upgrade(JsonObject account, JsonObject form) {
    String tier = text(account, "walletType");
    JsonObject data = new JsonObject();
    data.addProperty("walletType", tier);
    if ("TIER3".equals(tier)) {
      data.addProperty("status", true);
      data.addProperty("isCompleted", true);
      data.addProperty("title", "Your wallet is on TIER3");
      data.addProperty("message", "Your wallet is already upgraded to TIER3, the highest tier.");
      return StandInBackend.success(data);
    }
    String idType = "BVN".equals(text(form, "idType")) ? "BVN" : "NIN";
    String idNumber = text(form, "idNumber").trim();
    if (idNumber.isEmpty()) {
      data.addProperty("status", true);
      data.addProperty("message", "Enter your " + idType + " to upgrade your " + tier + " wallet to TIER3.");
      return StandInBackend.success(data);
    }
    if (!idNumber.equals(text(account, idType.toLowerCase()))) {
      data.addProperty("status", false);
      data.addProperty("message", "The " + idType + " you entered does not match your wallet. Please check it and try again.");
      return StandInBackend.success(data);
    }
    account.addProperty(idType.toLowerCase() + "Validated", true);
    data.addProperty("status", true);
    data.addProperty("primaryIdValidated", true);
    data.addProperty("imageValidationRequired", true);
    data.addProperty("message", "Your " + idType + " is verified. Please upload your documents.");
    return StandInBackend.success(data);
  }

  // The tier 2 upgrade of a TIER1 wallet (ElreLiaActivity, its NIN/BVN screen ElreLiaFragment): the
  // wallet enquiry says the wallet's tier and whether its BVN is validated, with the face that the
  // identity register (the seed's "identities", the holder of this line) holds once it is; the
  // screen's BVN check comes on the wallet initiate path as a flat form (secondaryIdType BVN,
  // secondaryIdNumber), is matched against the register's BVN of the holder of this line and, right,
  // kept as validated; the upgrade (wallet update path: primaryIdType NIN, primaryIdNumber and the
  // face) is matched against the holder's NIN: a wrong one is refused, a right one raises the
  // wallet to TIER2 and keeps the NIN. The face is the register's photo that the enquiry gave or,
  // where the register holds none (the screen then takes a selfie, ElreLiaCameraFragment), a photo
  // uploaded for this account (its resource id, as a document upload keeps it).
  static final String WALLET_ENQUIRY = "/wallet/v1/enquiry";

  static void registerTier2(StandInBackend backend) {
    backend.route(WALLET_ENQUIRY, request -> {
      JsonObject user = Store.user(backend.store, request);
      return user == null ? StandInBackend.failure("401", "Your session has expired. Please log in again.") : enquiry(backend.store, user);
    });
  }

  static JsonObject holder(JsonObject store, JsonObject account) {
    for (com.google.gson.JsonElement element : Store.list(store, "identities")) {
      if (text(account, "msisdn").equals(text(element.getAsJsonObject(), "msisdn"))) {
        return element.getAsJsonObject();
      }
    }
    return new JsonObject();
  }

  private static JsonObject enquiry(JsonObject store, JsonObject account) {
    boolean bvnValidated = account.has("bvnValidated") && account.get("bvnValidated").getAsBoolean();
    JsonObject data = new JsonObject();
    data.addProperty("status", true);
    data.addProperty("currentWalletType", text(account, "walletType"));
    data.addProperty("kycStatus", "VERIFIED");
    data.addProperty("secondaryIdValidated", bvnValidated);
    data.addProperty("walletToken", text(account, "msisdn") + "-upgrade");
    if (bvnValidated && !text(holder(store, account), "photo").isEmpty()) {
      data.addProperty("faceImage", text(holder(store, account), "photo"));
    }
    return StandInBackend.success(data);
  }

  private static JsonObject tier2Check(JsonObject store, StandInBackend.Request request, JsonObject body) {
    JsonObject account = Store.user(store, request);
    if (account == null) {
      return StandInBackend.failure("401", "Your session has expired. Please log in again.");
    }
    String type = body.has("secondaryIdNumber") ? "BVN" : "NIN";
    String number = text(body, type.equals("BVN") ? "secondaryIdNumber" : "primaryIdNumber").trim();
    JsonObject data = new JsonObject();
    if (number.isEmpty() || !number.equals(text(holder(store, account), type.toLowerCase()))) {
      data.addProperty("status", false);
      data.addProperty("message", "The " + type + " you entered does not match your wallet. Please check it and try again.");
      return StandInBackend.success(data);
    }
    account.addProperty(type.toLowerCase() + "Validated", true);
    data.addProperty("status", true);
    data.addProperty("secondaryIdValidated", true);
    data.addProperty("message", "Your " + type + " is verified.");
    return StandInBackend.success(data);
  }

  private static JsonObject tier2Upgrade(JsonObject store, JsonObject account, JsonObject body) {
    JsonObject holder = holder(store, account);
    JsonObject data = new JsonObject();
    if (!"TIER1".equals(text(account, "walletType")) || !account.has("bvnValidated")
        || !(text(holder, "photo").isEmpty() ? kept(account, text(body, "faceImage")) : text(holder, "photo").equals(text(body, "faceImage")))) {
      data.addProperty("status", false);
      data.addProperty("message", "This wallet can't be upgraded to TIER2 now. Please verify your BVN first.");
      return StandInBackend.success(data);
    }
    if (!text(body, "primaryIdNumber").trim().equals(text(holder, "nin"))) {
      data.addProperty("status", false);
      data.addProperty("message", "The NIN you entered does not match your BVN record. Please check it and try again.");
      return StandInBackend.success(data);
    }
    account.addProperty("walletType", "TIER2");
    account.addProperty("nin", text(holder, "nin"));
    data.addProperty("status", true);
    data.addProperty("isCompleted", true);
    data.addProperty("caseManagement", false);
    data.addProperty("walletType", "TIER2");
    data.addProperty("kycStatus", "VERIFIED");
    data.addProperty("message", "Your wallet is upgraded to TIER2.");
    return StandInBackend.success(data);
  }
}
