// Part of the stand-in backend: the PIN step of the log-in (the lock screen). The app's sign-in
// (AuthRepository.signInWithMsisdn / signInWithToken) posts
//   { x-consumer-txn-id, login: { msisdn, pin } or { msisdn, username, password },
//     userCreation: { device headers..., devicekey, isRootedDevice } }
// with the PIN as typed (the request body itself is opened by RequestCrypto). The answer is the
// VerifyOTPResponse that ViewModelFunctionAdapter.parseSignInResponse reads: the session tokens,
// the number, and the wallet with its profile, computed from the store's account. A wrong PIN gets
// a FAILURE with the message that the lock screen shows.
// Change PIN (NewPinFragmentViewModel's CHANGE flow, after CurrentPinFragment) posts
//   { device headers..., pin (the current one), newPin, confirmPin, feSessionId, channel, ... }
// for the signed-in user (found by the session); the current PIN is checked and the new one kept as
// the account's PIN, so the next sign-in takes it and refuses the old one. A wrong current PIN gets
// the PINGenericData with status false and the message that the new-PIN screen shows.
// The security question's PIN sheet (PinViewModel, flow FETCH_USER_SECURITY_QUESTION) posts
//   { device headers..., msisdn, pin }
// and gets the UserSecurityQuestion that ReceiverDispatchFunction case 19 reads: the signed-in
// user's own question (text from the store's "securityQuestions", no answer) once the PIN is
// checked; a wrong PIN gets status false and the message that the sheet shows.
// Changing it (ChangeSecurityQuestionActivity, then the PIN sheet's SET_USER_SECURITY_QUESTION)
// posts { device headers..., msisdn, pin, qna: [{ questionId, question, answer }] } to the answer
// check's path (ForgotRoutes hands it here): the PIN checked, the question (one of the store's) and
// its answer kept as the account's, so forgot password then asks it. The reply is the
// PINGenericData of ReceiverDispatchFunction case 20 (a wrong PIN: status and isPinValid false).
// The PIN sheet's plain check (PinViewModel, flow VERIFY_PIN: the security listing's fingerprint entry, the lock
// screen's "Enable fingerprint") posts { device headers..., clientTxnId, pin } and gets the SetMPinDto of
// ReceiverDispatchFunction case 17: status true once the signed-in user's PIN is checked; a wrong one gets
// isIncorrectPIN and the message that the sheet shows.
// A new wallet's first PIN (SetPinActivity: NewPinFragmentViewModel's SET flow) posts
//   { msisdn, newPin, confirmPin }
// and gets the PINGenericData that ResultStateDispatcher (kind 29) reads: the PIN is kept for the
// number's account, which has none yet, so its sign-in then takes it; an account that already has a
// PIN gets status false with statusCode "-100", two PINs that differ status false and the message.
package backend;

import static backend.Store.contains;
import static backend.Store.findAccount;
import static backend.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.UUID;

final class PinRoutes {
  /** The value of R.string.verify_otp_secondary: sign-in with the PIN. */
  static final String PIN_LOGIN = "/auth/v1/login/pin";
  /** The value of R.string.verify_otp: sign-in after the fingerprint (the PIN is sent empty). */
  static final String BIOMETRIC_LOGIN = "/auth/v1/login/biometric";
  /** string_7f140916 (2132019478): change the PIN of the signed-in user. */
  static final String CHANGE_PIN = "/pin/v1/change";
  /** string_7f1409a7 (2132019623): the signed-in user's security question, after the PIN. */
  static final String USER_QUESTION = "/auth/v1/security-questions/user";
  /** string_7f1409a9 (2132019625, SelfcareApiTask 12): check the signed-in user's PIN. */
  static final String VERIFY_PIN = "/pin/v1/verify";
  /** R.string.set_pin_url (pinned at 0x7f140918, among the backend URLs of AppUtils.getBaseUrl): a new wallet's first PIN. */
  static final String SET_PIN = "/pin/v1/set";

  private PinRoutes() {
  }

  static void register(StandInBackend backend) {
    backend.route(PIN_LOGIN, request -> signIn(backend.store, request, false));
    backend.route(BIOMETRIC_LOGIN, request -> signIn(backend.store, request, true));
    backend.route(CHANGE_PIN, request -> changePin(backend.store, request));
    backend.route(USER_QUESTION, request -> userQuestion(backend.store, request));
    backend.route(VERIFY_PIN, request -> verifyPin(backend.store, request));
    backend.route(SET_PIN, request -> setPin(backend.store, request));
  }

  static JsonObject keepQuestion(JsonObject store, StandInBackend.Request request) {
    JsonObject account = Store.user(store, request);
    if (account == null) {
      return StandInBackend.failure("401", "Your session has expired. Please log in again.");
    }
    JsonObject body = request.json();
    JsonObject data = new JsonObject();
    if (!text(body, "pin").equals(text(account, "pin"))) {
      data.addProperty("status", false);
      data.addProperty("isPinValid", false);
      data.addProperty("message", "Incorrect PIN. Please try again.");
      return StandInBackend.success(data);
    }
    JsonObject typed = body.has("qna") && body.getAsJsonArray("qna").size() > 0
        ? body.getAsJsonArray("qna").get(0).getAsJsonObject() : new JsonObject();
    boolean known = false;
    for (com.google.gson.JsonElement question : Store.list(store, "securityQuestions")) {
      known |= text(question.getAsJsonObject(), "questionId").equals(text(typed, "questionId"));
    }
    if (!known || text(typed, "answer").trim().isEmpty()) {
      return StandInBackend.failure("400", "Please choose a question and type its answer.");
    }
    JsonObject own = new JsonObject();
    own.addProperty("questionId", text(typed, "questionId"));
    own.addProperty("answer", text(typed, "answer").trim());
    JsonArray questions = new JsonArray();
    questions.add(own);
    account.add("securityQuestions", questions);
    account.addProperty("securityQuestionsSet", true);
    data.addProperty("status", true);
    data.addProperty("isPinValid", true);
    data.addProperty("message", "Your security question has been updated.");
    return StandInBackend.success(data);
  }

  private static JsonObject verifyPin(JsonObject store, StandInBackend.Request request) {
    JsonObject account = Store.user(store, request);
    if (account == null) {
      return StandInBackend.failure("401", "Your session has expired. Please log in again.");
    }
    boolean right = text(request.json(), "pin").equals(text(account, "pin"));
    JsonObject data = new JsonObject();
    data.addProperty("status", right);
    data.addProperty("isIncorrectPIN", !right);
    data.addProperty("message", right ? "Your PIN is verified." : "Incorrect PIN. Please try again.");
    return StandInBackend.success(data);
  }

  private static JsonObject userQuestion(JsonObject store, StandInBackend.Request request) {
    JsonObject account = Store.user(store, request);
    if (account == null) {
      return StandInBackend.failure("401", "Your session has expired. Please log in again.");
    }
    JsonObject data = new JsonObject();
    if (!text(request.json(), "pin").equals(text(account, "pin"))) {
      data.addProperty("status", false);
      data.addProperty("message", "Incorrect PIN. Please try again.");
      return StandInBackend.success(data);
    }
    JsonArray questions = new JsonArray();
    for (com.google.gson.JsonElement own : Store.list(account, "securityQuestions")) {
      String id = text(own.getAsJsonObject(), "questionId");
      for (com.google.gson.JsonElement known : Store.list(store, "securityQuestions")) {
        if (id.equals(text(known.getAsJsonObject(), "questionId"))) {
          questions.add(known.deepCopy());
        }
      }
    }
    data.addProperty("status", true);
    data.addProperty("isSecurityQuestionSet", questions.size() > 0);
    data.add("securityQuestions", questions);
    return StandInBackend.success(data);
  }

  private static JsonObject setPin(JsonObject store, StandInBackend.Request request) {
    JsonObject body = request.json();
    JsonObject account = findAccount(store, text(body, "msisdn"));
    if (account == null) {
      return StandInBackend.failure("404", "This number has no wallet yet.");
    }
    JsonObject data = new JsonObject();
    String newPin = text(body, "newPin");
    if (!text(account, "pin").isEmpty()) {
      data.addProperty("status", false);
      data.addProperty("statusCode", "-100");
      data.addProperty("message", "A PIN is already set for this wallet.");
    } else if (!newPin.matches("[0-9]{4}") || !newPin.equals(text(body, "confirmPin"))) {
      data.addProperty("status", false);
      data.addProperty("statusCode", "400");
      data.addProperty("message", "The PINs do not match. Please try again.");
    } else {
      account.addProperty("pin", newPin);
      data.addProperty("status", true);
      data.addProperty("statusCode", "200");
      data.addProperty("message", "Your PIN has been set successfully.");
    }
    return StandInBackend.success(data);
  }

  private static JsonObject changePin(JsonObject store, StandInBackend.Request request) {
    JsonObject account = Store.user(store, request);
    if (account == null) {
      return StandInBackend.failure("401", "Your session has expired. Please log in again.");
    }
    JsonObject body = request.json();
    JsonObject data = new JsonObject();
    String newPin = text(body, "newPin");
    if (!text(body, "pin").equals(text(account, "pin"))) {
      data.addProperty("status", false);
      data.addProperty("statusCode", "401");
      data.addProperty("message", "Your current PIN is incorrect. Please try again.");
    } else if (!newPin.matches("[0-9]{4}") || !newPin.equals(text(body, "confirmPin"))) {
      data.addProperty("status", false);
      data.addProperty("statusCode", "400");
      data.addProperty("message", "The PINs do not match. Please try again.");
    } else {
      account.addProperty("pin", newPin);
      data.addProperty("status", true);
      data.addProperty("statusCode", "200");
      data.addProperty("message", "Your PIN has been changed successfully.");
    }
    return StandInBackend.success(data);
  }

  private static JsonObject signIn(JsonObject store, StandInBackend.Request request, boolean biometric) {
    JsonObject body = request.json();
    JsonObject login = body.has("login") ? body.getAsJsonObject("login") : new JsonObject();
    JsonObject device = body.has("userCreation") ? body.getAsJsonObject("userCreation") : new JsonObject();
    JsonObject account = findAccount(store, text(login, "msisdn"));
    if (account == null) {
      return StandInBackend.failure("404", "This number is not registered. Please sign up.");
    }
    // The PIN keypad sends "pin"; the sign-in button of the same screen sends it as "password".
    String pin = login.has("pin") ? text(login, "pin") : text(login, "password");
    String deviceKey = text(device, "devicekey");
    boolean accepted = biometric && pin.isEmpty()
        ? !deviceKey.isEmpty() && contains(account, "deviceKeys", deviceKey)
        : pin.equals(text(account, "pin"));
    if (!accepted) {
      return StandInBackend.failure("401", biometric && pin.isEmpty()
          ? "Fingerprint login is not set up on this device. Please log in with your PIN."
          : "Incorrect PIN. Please try again.");
    }
    boolean barred = account.has("barred") && account.get("barred").getAsBoolean();
    if (!barred && !deviceKey.isEmpty() && !contains(account, "deviceKeys", deviceKey)) {
      // The device that signed in with the PIN may use the fingerprint next time.
      if (!account.has("deviceKeys")) {
        account.add("deviceKeys", new JsonArray());
      }
      account.getAsJsonArray("deviceKeys").add(deviceKey);
    }
    return StandInBackend.success(session(store, account, barred, deviceKey));
  }

  /** The signed-in user's VerifyOTPResponse; each sign-in issues new tokens, kept in the store. */
  static JsonObject session(JsonObject store, JsonObject account, boolean barred, String deviceKey) {
    String msisdn = text(account, "msisdn");
    String token = UUID.randomUUID().toString();
    String dynamicToken = UUID.randomUUID().toString();
    if (!store.has("sessions")) {
      store.add("sessions", new JsonObject());
    }
    JsonObject issued = new JsonObject();
    issued.addProperty("msisdn", msisdn);
    issued.addProperty("dynamicToken", dynamicToken);
    issued.addProperty("clientDeviceId", deviceKey);
    store.getAsJsonObject("sessions").add(token, issued);

    JsonObject profile = new JsonObject();
    profile.addProperty("firstName", text(account, "firstName"));
    profile.addProperty("lastName", text(account, "lastName"));
    profile.addProperty("msisdn", msisdn);
    profile.addProperty("walletType", account.has("walletType") ? text(account, "walletType") : "TIER3");
    profile.addProperty("emailID", text(account, "email"));
    profile.addProperty("kycStatus", account.has("kycStatus") ? text(account, "kycStatus") : "FULL");
    JsonObject wallet = new JsonObject();
    wallet.addProperty("showWallet", true);
    wallet.addProperty("isRegistered", true);
    // A wallet made by sign-up has no PIN until the app sets one.
    wallet.addProperty("pinSet", !text(account, "pin").isEmpty());
    wallet.addProperty("isWalletAccountSet", true);
    wallet.addProperty("userBarred", barred);
    // An account with no question on record is asked to set one once signed in (the log-in's set_security_question).
    wallet.addProperty("isSecurityQuestionSet", !account.has("securityQuestionsSet") || account.get("securityQuestionsSet").getAsBoolean());
    wallet.addProperty("isMPINreset", false);
    wallet.add("walletProfile", profile);

    JsonObject data = new JsonObject();
    // status false with userBarred true sends the lock screen to its barred event.
    data.addProperty("status", !barred);
    data.addProperty("statusCode", barred ? "403" : "200");
    data.addProperty("message", barred ? "Your account is blocked." : "Welcome back, " + text(account, "firstName"));
    data.addProperty("isNewUser", false);
    data.addProperty("siNumber", msisdn);
    data.addProperty("uid", "uid-" + msisdn);
    data.addProperty("userId", "uid-" + msisdn);
    data.addProperty("token", token);
    data.addProperty("accessToken", token);
    data.addProperty("dynamicToken", dynamicToken);
    data.addProperty("isAirtelUser", true);
    data.addProperty("showReferral", false);
    data.addProperty("lob", account.has("lob") ? text(account, "lob") : "Prepaid");
    data.addProperty("isBvnNinValidated", true);
    data.addProperty("dowJonesComplains", false);
    data.addProperty("isAppPinSet", true);
    data.addProperty("isUsernamePasswordSet", true);
    JsonArray currencies = new JsonArray();
    currencies.add(text(account, "currency"));
    data.add("currencyList", currencies);
    data.add("wallet", wallet);
    return data;
  }
}
