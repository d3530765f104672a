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
// forms (the sources of income, type INCOME_SOURCE) is SignUpRoutes' master-data route.
package backend;

import static backend.Store.text;

import com.google.gson.JsonObject;

final class UpgradeRoutes {
  private UpgradeRoutes() {
  }

  static void register(StandInBackend backend) {
    backend.route(SignUpRoutes.INITIATE_WALLET, request -> {
      JsonObject body = request.json();
      JsonObject form = body.has("userData") ? body.getAsJsonObject("userData") : new JsonObject();
      JsonObject user = text(form, "walletToken").isEmpty() ? Store.user(backend.store, request) : null;
      return user == null ? SignUpRoutes.initiateWallet(backend.store, request) : upgrade(user, form);
    });
    backend.route(UPLOAD_DOCUMENT, request -> {
      JsonObject body = request.json();
      JsonObject user = Store.user(backend.store, request);
      if (user == null) {
        user = Store.findAccount(backend.store, text(body, "msisdn"));
      }
      if (user == null) {
        user = SignUpRoutes.withToken(backend.store, body);
      }
      return user == null ? StandInBackend.failure("401", "Your session has expired. Please log in again.") : upload(user, body);
    });
  }

  static final String UPLOAD_DOCUMENT = "/wallet/v1/document/upload";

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
}
