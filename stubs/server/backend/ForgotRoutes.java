// Part of the stand-in backend: forgot PIN (NIN/BVN journey) and forgot username/password.
// Forgot PIN: ForgotPinNinBvnValidationViewModel asks ENQUIRY (GET ?msisdn) for the
// EnquiryForgotPinUser that ViewModelFunctionAdapter case 19 reads (hasNin/hasBvn pick the input,
// highBalance, securityQuestionsSet); the NIN/BVN screen posts
//   { userCreation: { device headers... }, userData: { msisdn, idType, idNumber }, x-consumer-txn-id }
// to VALIDATE_ID and gets the NinBvnValidationResponse of parseNinBvnValidationResponse: a wallet
// and tokens when the number matches the account's NIN/BVN, else status false with the message the
// screen shows (validationLimitReached after MAX_ID_ATTEMPTS wrong numbers). The OTP screen's
// FORGOT_PIN/RESET_PIN flow posts { device headers..., otpId, msisdn, otp } to VERIFY_OTP
// (VerifyCommonOTPResponse). NewPinFragment's FORGOT_PIN_JOURNEY then GETs SQA_TOKEN and posts
// { msisdn, newPin, confirmPin, sqaToken } to RESET_PIN (PINGenericData); the unlock journey
// posts { msisdn, newPin, confirmPin, unbar } to SET_PIN_AND_UNBAR. The new PIN is the account's
// PIN from then on, so the next sign-in (PinRoutes) takes it.
// Forgot password starts on the email-or-phone screen (otp.OtpRequests.sendForgotPasswordOtp), which
// posts { device headers..., msisdn (the number or email typed), otpMode } to SEND_OTP and gets the
// SendCommonOTPResponse that FeedbackViewModel case 4 reads: status true and an otpId kept on the
// account (AuthRoutes' verify then checks the OTP typed), else a FAILURE with the message shown.
// Then ForgotPasswordFragment2 posts { msisdn, pin, ott } to VERIFY_PIN
// (VerifyOTPForgotResponse, case 18); the reset screen posts { password, token, pinVerified,
// msisdn, sqaToken or username } to RESET_PASSWORD and the forgot-username screen { msisdn, token }
// to FORGOT_USERNAME (ForgotUsernameResponse, cases 21 and 17).
// Forgot password's security-question screen (FORGOT_PASS) GETs QUESTIONS (?isForgotFlow) for the
// AllSecurityQuestions it offers (the store's "securityQuestions" with the answer pattern and length
// of "securityQuestionSettings"), then posts { device headers..., msisdn, qna: [{ questionId, question,
// answer }] } to CHECK_ANSWER: the account's own question and answer ("securityQuestions" on the
// account, answer compared without case) give a PINGenericData with an sqaToken kept in the journey
// (RESET_PASSWORD takes it); a wrong answer gets a FAILURE with the message shown. The same path
// with a "pin" is the signed-in user's save of a new question (PinRoutes.keepQuestion).
// Forgot PIN of a TIER3 wallet (ForgotPinFragment) asks the same questions and posts its answer
// ({ device headers..., msisdn, qna }) to CHECK_ANSWER too; NewPinFragment's FORGOT flow then posts
// the sqaToken that it gave, with the new PIN, to RESET_PIN.
// What the journey issues (otpIds, sqa tokens, the PIN check, wrong-id counts) is kept in
// the store under "forgot".
package backend;

import static backend.Store.findAccount;
import static backend.Store.query;
import static backend.Store.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.UUID;

final class ForgotRoutes {
  /** string_7f140929 (2132019497): who is the user that forgot the PIN. */
  static final String ENQUIRY = "/auth/v1/forgot-pin/enquiry";
  /** string_7f1409c1 (2132019649): check the NIN or BVN typed for the number. */
  static final String VALIDATE_ID = "/auth/v1/forgot-pin/validate-id";
  /** string_7f1409ae (2132019630): check the OTP of the forgot/reset-PIN flow. */
  static final String VERIFY_OTP = "/auth/v1/forgot-pin/otp/verify";
  /** string_7f14097d (2132019581): the token that a PIN reset must carry. */
  static final String SQA_TOKEN = "/pin/v1/sqa-token";
  /** string_7f140917 (2132019479): set the new PIN of a forgot-PIN journey. */
  static final String RESET_PIN = "/pin/v1/reset";
  /** string_7f14099c (2132019612): set the new PIN and unbar the account (unlock journey). */
  static final String SET_PIN_AND_UNBAR = "/pin/v1/set-and-unbar";
  /** string_7f14094f (2132019535): the forgot-password screen's PIN check. */
  static final String VERIFY_PIN = "/auth/v1/forgot-password/verify-pin";
  /** string_7f14096a (2132019562): set the new password. */
  static final String RESET_PASSWORD = "/auth/v1/forgot-password/reset";
  /** string_7f140981 (2132019585): send a common OTP (forgot password: to the number or email typed). */
  static final String SEND_OTP = "/auth/v1/otp/common/send";
  /** string_7f14097e (2132019582): the security questions to pick from. */
  static final String QUESTIONS = "/auth/v1/security-questions";
  /** string_7f14098c (2132019596), string_7f1409aa (2132019626): check the security answer typed. */
  static final String CHECK_ANSWER = "/auth/v1/security-questions/validate";
  /** wallet_forget_username_password_url: send the username to the user. */
  static final String FORGOT_USERNAME = "/auth/v1/forgot-username";
  /** Wrong NIN/BVN numbers allowed before validationLimitReached. */
  private static final int MAX_ID_ATTEMPTS = 3;
  /** A balance above this sends the journey to the high-balance step. */
  private static final double HIGH_BALANCE = 500000.0;

  private ForgotRoutes() {
  }

  static void register(StandInBackend backend) {
    backend.route(ENQUIRY, request -> enquiry(backend.store, request));
    backend.route(VALIDATE_ID, request -> validateId(backend.store, request));
    backend.route(VERIFY_OTP, request -> verifyOtp(backend.store, request));
    backend.route(SQA_TOKEN, request -> sqaToken(backend.store, request));
    backend.route(RESET_PIN, request -> resetPin(backend.store, request, false));
    backend.route(SET_PIN_AND_UNBAR, request -> resetPin(backend.store, request, true));
    backend.route(SEND_OTP, request -> sendOtp(backend.store, request));
    backend.route(VERIFY_PIN, request -> verifyPin(backend.store, request));
    backend.route(RESET_PASSWORD, request -> resetPassword(backend.store, request));
    backend.route(FORGOT_USERNAME, request -> forgotUsername(backend.store, request));
    backend.route(QUESTIONS, request -> questions(backend.store));
    backend.route(CHECK_ANSWER, request -> checkAnswer(backend.store, request));
  }

  private static JsonObject enquiry(JsonObject store, StandInBackend.Request request) {
    JsonObject account = findAccount(store, query(request, "msisdn"));
    if (account == null) {
      return StandInBackend.failure("404", "This number is not registered.");
    }
    JsonObject data = new JsonObject();
    data.addProperty("firstName", text(account, "firstName"));
    data.addProperty("lastName", text(account, "lastName"));
    data.addProperty("emailId", text(account, "email"));
    data.addProperty("hasNin", !text(account, "nin").isEmpty());
    data.addProperty("hasBvn", !text(account, "bvn").isEmpty());
    double balance = account.has("balance") ? account.get("balance").getAsDouble() : 0;
    data.addProperty("walletBalance", balance);
    data.addProperty("highBalance", balance > HIGH_BALANCE);
    data.addProperty("walletType", account.has("walletType") ? text(account, "walletType") : "TIER3");
    data.addProperty("kycStatus", account.has("kycStatus") ? text(account, "kycStatus") : "FULL");
    data.addProperty("securityQuestionsSet", account.has("securityQuestionsSet") && account.get("securityQuestionsSet").getAsBoolean());
    return StandInBackend.success(data);
  }

  private static JsonObject validateId(JsonObject store, StandInBackend.Request request) {
    JsonObject body = request.json();
    JsonObject user = body.has("userData") ? body.getAsJsonObject("userData") : new JsonObject();
    JsonObject device = body.has("userCreation") ? body.getAsJsonObject("userCreation") : new JsonObject();
    JsonObject account = findAccount(store, text(user, "msisdn"));
    if (account == null) {
      return StandInBackend.failure("404", "This number is not registered.");
    }
    String msisdn = text(account, "msisdn");
    String idType = text(user, "idType").toUpperCase();
    String expected = text(account, "BVN".equals(idType) ? "bvn" : "nin");
    JsonObject journey = journey(store, msisdn);
    JsonObject data = new JsonObject();
    data.addProperty("msisdn", msisdn);
    if (expected.isEmpty() || !expected.equals(text(user, "idNumber").trim())) {
      int attempts = (journey.has("idAttempts") ? journey.get("idAttempts").getAsInt() : 0) + 1;
      journey.addProperty("idAttempts", attempts);
      data.addProperty("status", false);
      data.addProperty("validationLimitReached", attempts >= MAX_ID_ATTEMPTS);
      data.addProperty("message", expected.isEmpty()
          ? "No " + (idType.isEmpty() ? "NIN" : idType) + " is linked to this number. Please contact customer care."
          : "The " + (idType.isEmpty() ? "NIN" : idType) + " you entered does not match our records.");
      return StandInBackend.success(data);
    }
    journey.remove("idAttempts");
    String token = UUID.randomUUID().toString();
    String sqaToken = UUID.randomUUID().toString();
    journey.addProperty("sqaToken", sqaToken);
    journey.addProperty("token", token);
    // The reset steps that follow send no number of their own: the device tells whose journey it is.
    String deviceId = header(request, device, "x-atv-did");
    if (!deviceId.isEmpty()) {
      journey.addProperty("deviceId", deviceId);
    }
    JsonObject wallet = new JsonObject();
    wallet.addProperty("isRegistered", true);
    wallet.addProperty("pinSet", true);
    JsonObject profile = new JsonObject();
    profile.addProperty("firstName", text(account, "firstName"));
    profile.addProperty("lastName", text(account, "lastName"));
    profile.addProperty("msisdn", msisdn);
    wallet.add("walletProfile", profile);
    data.addProperty("status", true);
    data.addProperty("isBvnNinValidated", true);
    data.addProperty("validationSource", idType.isEmpty() ? "NIN" : idType);
    data.addProperty("message", "Your identity has been verified. Please set a new PIN.");
    data.addProperty("uid", "uid-" + msisdn);
    data.addProperty("token", token);
    data.addProperty("accessToken", token);
    data.addProperty("dynamicToken", UUID.randomUUID().toString());
    data.add("wallet", wallet);
    return StandInBackend.success(data);
  }

  private static JsonObject verifyOtp(JsonObject store, StandInBackend.Request request) {
    JsonObject body = request.json();
    JsonObject account = findAccount(store, text(body, "msisdn"));
    if (account == null) {
      return StandInBackend.failure("404", "This number is not registered.");
    }
    String otpId = text(body, "otpId");
    JsonObject journey = journey(store, text(account, "msisdn"));
    // The otpId is the one the send step issued: kept on the account (AuthRoutes) or in the journey.
    boolean issued = !otpId.isEmpty() && (otpId.equals(text(account, "otpId")) || otpId.equals(text(journey, "otpId")));
    if (!issued || !text(body, "otp").equals(text(account, "otp"))) {
      return StandInBackend.failure("400", "Invalid OTP. Please enter the correct OTP.");
    }
    account.remove("otpId");
    journey.remove("otpId");
    String sqaToken = UUID.randomUUID().toString();
    journey.addProperty("sqaToken", sqaToken);
    String deviceId = header(request, body, "x-atv-did");
    if (!deviceId.isEmpty()) {
      journey.addProperty("deviceId", deviceId);
    }
    JsonObject data = new JsonObject();
    data.addProperty("status", true);
    data.addProperty("message", "OTP verified.");
    data.addProperty("token", sqaToken);
    data.addProperty("ott", UUID.randomUUID().toString());
    data.addProperty("accountSet", !text(account, "pin").isEmpty());
    return StandInBackend.success(data);
  }

  private static JsonObject sqaToken(JsonObject store, StandInBackend.Request request) {
    JsonObject journey = journeyOf(store, request);
    if (journey == null || text(journey, "sqaToken").isEmpty()) {
      return StandInBackend.failure("401", "Your session has expired. Please start again.");
    }
    JsonObject data = new JsonObject();
    data.addProperty("status", true);
    data.addProperty("statusCode", "200");
    data.addProperty("sqaToken", text(journey, "sqaToken"));
    return StandInBackend.success(data);
  }

  private static JsonObject resetPin(JsonObject store, StandInBackend.Request request, boolean unbar) {
    JsonObject body = request.json();
    JsonObject account = findAccount(store, text(body, "msisdn"));
    if (account == null) {
      return StandInBackend.failure("404", "This number is not registered.");
    }
    JsonObject journey = journey(store, text(account, "msisdn"));
    // The unlock journey carries no token: the NIN/BVN check that opened it left one in the journey.
    String expected = text(journey, "sqaToken");
    if (expected.isEmpty() || (!unbar && !expected.equals(text(body, "sqaToken")))) {
      return StandInBackend.failure("401", "Your session has expired. Please start again.");
    }
    String newPin = text(body, "newPin");
    if (!newPin.matches("[0-9]{4}") || !newPin.equals(text(body, "confirmPin"))) {
      return StandInBackend.failure("400", "The PINs do not match. Please try again.");
    }
    account.addProperty("pin", newPin);
    if (unbar) {
      account.addProperty("barred", false);
    }
    journey.remove("sqaToken");
    JsonObject data = new JsonObject();
    data.addProperty("status", true);
    data.addProperty("statusCode", "200");
    data.addProperty("message", "Your PIN has been reset successfully.");
    if (unbar) {
      data.addProperty("title", "Account unlocked");
    }
    return StandInBackend.success(data);
  }

  private static JsonObject sendOtp(JsonObject store, StandInBackend.Request request) {
    JsonObject body = request.json();
    String entered = text(body, "msisdn");
    JsonObject account = findAccount(store, entered);
    if (account == null && store.has("accounts")) {
      // An email typed instead of the number: the account that has it.
      for (JsonElement each : store.getAsJsonArray("accounts")) {
        if (!entered.isEmpty() && entered.equalsIgnoreCase(text(each.getAsJsonObject(), "email"))) {
          account = each.getAsJsonObject();
        }
      }
    }
    if (account == null) {
      return StandInBackend.failure("404", "We couldn't find an account with these details.");
    }
    JsonObject data = Store.issueOtp(account, 2);
    data.addProperty("clientDeviceId", header(request, body, "deviceid"));
    return StandInBackend.success(data);
  }

  private static JsonObject questions(JsonObject store) {
    JsonObject data = new JsonObject();
    data.add("securityQuestions", store.has("securityQuestions") ? store.get("securityQuestions") : new com.google.gson.JsonArray());
    JsonObject settings = store.has("securityQuestionSettings") ? store.getAsJsonObject("securityQuestionSettings") : new JsonObject();
    for (String key : settings.keySet()) {
      data.add(key, settings.get(key));
    }
    return StandInBackend.success(data);
  }

  private static JsonObject checkAnswer(JsonObject store, StandInBackend.Request request) {
    JsonObject body = request.json();
    if (body.has("pin")) {
      return PinRoutes.keepQuestion(store, request);
    }
    JsonObject account = findAccount(store, text(body, "msisdn"));
    if (account == null) {
      return StandInBackend.failure("404", "This number is not registered.");
    }
    JsonObject typed = body.has("qna") && body.getAsJsonArray("qna").size() > 0
        ? body.getAsJsonArray("qna").get(0).getAsJsonObject() : new JsonObject();
    boolean matches = false;
    for (JsonElement own : Store.list(account, "securityQuestions")) {
      JsonObject question = own.getAsJsonObject();
      matches |= text(question, "questionId").equals(text(typed, "questionId"))
          && text(question, "answer").trim().equalsIgnoreCase(text(typed, "answer").trim());
    }
    if (!matches) {
      return StandInBackend.failure("400", "The answer does not match your security question.");
    }
    String token = UUID.randomUUID().toString();
    journey(store, text(account, "msisdn")).addProperty("sqaToken", token);
    JsonObject data = new JsonObject();
    data.addProperty("status", true);
    data.addProperty("statusCode", "200");
    data.addProperty("message", "Security answer verified.");
    data.addProperty("sqaToken", token);
    return StandInBackend.success(data);
  }

  private static JsonObject verifyPin(JsonObject store, StandInBackend.Request request) {
    JsonObject body = request.json();
    JsonObject account = findAccount(store, text(body, "msisdn"));
    JsonObject data = new JsonObject();
    if (account == null) {
      data.addProperty("status", false);
      data.addProperty("statusCode", "404");
      data.addProperty("message", "This number is not registered.");
      return StandInBackend.success(data);
    }
    if (!text(body, "pin").equals(text(account, "pin"))) {
      data.addProperty("status", false);
      // "-100" puts the message under the PIN field.
      data.addProperty("statusCode", "-100");
      data.addProperty("message", "Incorrect PIN. Please try again.");
      return StandInBackend.success(data);
    }
    journey(store, text(account, "msisdn")).addProperty("pinVerified", true);
    data.addProperty("status", true);
    data.addProperty("statusCode", "200");
    data.addProperty("message", "PIN verified.");
    data.addProperty("isUserBlocked", false);
    return StandInBackend.success(data);
  }

  private static JsonObject resetPassword(JsonObject store, StandInBackend.Request request) {
    JsonObject body = request.json();
    JsonObject account = findAccount(store, text(body, "msisdn"));
    JsonObject data = new JsonObject();
    if (account == null) {
      return StandInBackend.failure("404", "This number is not registered.");
    }
    String msisdn = text(account, "msisdn");
    JsonObject journey = journey(store, msisdn);
    // A token issued to this number: the OTP's session (AuthRoutes keeps it in "sessions") or the
    // journey's security-question token.
    String token = text(body, "token");
    String sqa = text(body, "sqaToken");
    boolean allowed = (!token.isEmpty() && sessionOf(store, token, msisdn))
        || (!sqa.isEmpty() && sqa.equals(text(journey, "sqaToken")));
    if (!allowed) {
      return StandInBackend.failure("6", "Your session has expired. Please start again.");
    }
    String password = text(body, "password");
    if (password.isEmpty()) {
      data.addProperty("status", false);
      data.addProperty("message", "Please enter a new password.");
      return StandInBackend.success(data);
    }
    account.addProperty("password", password);
    if (!text(body, "username").isEmpty()) {
      account.addProperty("username", text(body, "username"));
    }
    journey.remove("pinVerified");
    data.addProperty("status", true);
    data.addProperty("message", "Your password has been reset successfully.");
    return StandInBackend.success(data);
  }

  private static JsonObject forgotUsername(JsonObject store, StandInBackend.Request request) {
    JsonObject body = request.json();
    JsonObject account = findAccount(store, text(body, "msisdn"));
    JsonObject data = new JsonObject();
    if (account == null) {
      data.addProperty("status", false);
      data.addProperty("message", "This number is not registered.");
      return StandInBackend.success(data);
    }
    String username = account.has("username") ? text(account, "username") : text(account, "msisdn");
    String to = account.has("email") ? text(account, "email") : text(account, "msisdn");
    data.addProperty("status", true);
    data.addProperty("message", "Your username " + username + " has been sent to " + to + ".");
    return StandInBackend.success(data);
  }

  /** The store's record of the number's forgot journey (made on first use). */
  private static JsonObject journey(JsonObject store, String msisdn) {
    if (!store.has("forgot")) {
      store.add("forgot", new JsonObject());
    }
    JsonObject all = store.getAsJsonObject("forgot");
    if (!all.has(msisdn)) {
      all.add(msisdn, new JsonObject());
    }
    return all.getAsJsonObject(msisdn);
  }

  /** The journey of the signed-in session, else the one this device began. */
  private static JsonObject journeyOf(JsonObject store, StandInBackend.Request request) {
    String session = request.headers.getOrDefault("x-session-token", "");
    if (!session.isEmpty() && store.has("sessions") && store.getAsJsonObject("sessions").has(session)) {
      return journey(store, text(store.getAsJsonObject("sessions").getAsJsonObject(session), "msisdn"));
    }
    String deviceId = request.headers.getOrDefault("x-atv-did", "");
    if (deviceId.isEmpty() || !store.has("forgot")) {
      return null;
    }
    for (java.util.Map.Entry<String, JsonElement> entry : store.getAsJsonObject("forgot").entrySet()) {
      if (deviceId.equals(text(entry.getValue().getAsJsonObject(), "deviceId"))) {
        return entry.getValue().getAsJsonObject();
      }
    }
    return null;
  }

  private static boolean sessionOf(JsonObject store, String token, String msisdn) {
    return store.has("sessions") && store.getAsJsonObject("sessions").has(token)
        && msisdn.equals(text(store.getAsJsonObject("sessions").getAsJsonObject(token), "msisdn"));
  }

  /** A header of the request, else the same key among the device values copied into the body. */
  private static String header(StandInBackend.Request request, JsonObject body, String key) {
    String value = request.headers.getOrDefault(key, "");
    return value.isEmpty() ? text(body, key) : value;
  }
}
