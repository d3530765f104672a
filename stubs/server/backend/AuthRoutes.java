// Part of the stand-in backend: the first two steps of the log-in, the number and its OTP.
// Send (AuthRepository.sendOtp, AuthApi.sendOtp) posts { device headers..., isRootedDevice, msisdn }
// and gets the SendCommonOTPResponse that ViewModelFunctionAdapter.parseMobileSendOtp reads:
// status true and an otpId (kept on the account in the store) for a registered number; a number
// that the store doesn't hold is a sign-up (SignUpRoutes), for the legacy verify too.
// Verify (AuthRepository.verifyCommonOtp, the OTP screen's LOGIN flow) posts
// { device headers..., msisdn, otp, clientDeviceId } and gets the VerifyCommonOTPResponse that
// ReceiverDispatchFunction.onVerifyOTPResponse reads: status true with a token (a new one each
// time, kept in the store's sessions) when the OTP is the account's and an OTP was sent to it;
// a FAILURE with the message the screen shows otherwise.
// Legacy verify (AuthRepository.verifyOtp, the OTP screen's LOGIN/ESCALATION flow) posts
// { x-consumer-txn-id, userCreation: { device headers... }, isRootedDevice, msisdn, otp, otpId,
// feSessionId, isPureOttUser } and gets the VerifyOTPResponse that ReceiverDispatchFunction
// .parseVerifyOTPLogin and LoginPreferences.saveVerifyOtpResponse read: the signed-in session
// (PinRoutes.session, isNewUser false for a stored account) when the otpId is the one the send
// route issued and the OTP is the account's; a FAILURE with the message the screen shows otherwise.
package backend;

import static backend.Store.findAccount;
import static backend.Store.text;

import com.google.gson.JsonObject;
import java.util.UUID;

final class AuthRoutes {
  /** The value of R.string.send_otp_legacy_secondary: send an OTP to the number. */
  static final String SEND_OTP = "/auth/v1/otp/send";
  /** The value of R.string.verify_common_otp_secondary: check the OTP typed for the number. */
  static final String VERIFY_OTP = "/auth/v1/otp/verify";
  /** The value of R.string.verify_otp_legacy_secondary: sign in with the OTP sent for the number. */
  static final String VERIFY_OTP_LEGACY = "/auth/v1/login/otp";
  /** Minutes before the OTP screen offers a resend (the app reads otpResendTime as minutes). */
  private static final int RESEND_MINUTES = 2;

  private AuthRoutes() {
  }

  static void register(StandInBackend backend) {
    backend.route(SEND_OTP, request -> sendOtp(backend.store, request));
    backend.route(VERIFY_OTP, request -> verifyOtp(backend.store, request));
    backend.route(VERIFY_OTP_LEGACY, request -> verifyOtpLegacy(backend.store, request));
  }

  private static JsonObject sendOtp(JsonObject store, StandInBackend.Request request) {
    JsonObject body = request.json();
    JsonObject account = findAccount(store, text(body, "msisdn"));
    if (account == null) {
      return SignUpRoutes.sendOtp(store, body);
    }
    JsonObject data = Store.issueOtp(account, RESEND_MINUTES);
    data.addProperty("consumerTxnId", text(body, "x-consumer-txn-id"));
    return StandInBackend.success(data);
  }

  private static JsonObject verifyOtp(JsonObject store, StandInBackend.Request request) {
    JsonObject body = request.json();
    JsonObject account = findAccount(store, text(body, "msisdn"));
    if (account == null) {
      return StandInBackend.failure("404", "This number is not registered. Please check the number and try again.");
    }
    String issued = text(account, "otpId");
    // The LOGIN flow sends no otpId; one that is sent must be the one issued.
    boolean sameRequest = !issued.isEmpty() && (!body.has("otpId") || issued.equals(text(body, "otpId")));
    if (!sameRequest || !text(body, "otp").equals(text(account, "otp"))) {
      return StandInBackend.failure("400", "Invalid OTP. Please enter the correct OTP.");
    }
    account.remove("otpId");
    String token = UUID.randomUUID().toString();
    if (!store.has("sessions")) {
      store.add("sessions", new JsonObject());
    }
    JsonObject session = new JsonObject();
    session.addProperty("msisdn", text(account, "msisdn"));
    session.addProperty("clientDeviceId", text(body, "clientDeviceId"));
    store.getAsJsonObject("sessions").add(token, session);
    JsonObject data = new JsonObject();
    data.addProperty("status", true);
    data.addProperty("token", token);
    data.addProperty("ott", UUID.randomUUID().toString());
    data.addProperty("accountSet", account.has("pin") && !text(account, "pin").isEmpty());
    return StandInBackend.success(data);
  }

  private static JsonObject verifyOtpLegacy(JsonObject store, StandInBackend.Request request) {
    JsonObject body = request.json();
    JsonObject account = findAccount(store, text(body, "msisdn"));
    if (account == null) {
      JsonObject signUp = SignUpRoutes.verifyOtpLegacy(store, body);
      return signUp != null ? signUp : StandInBackend.failure("404", "This number is not registered. Please check the number and try again.");
    }
    String issued = text(account, "otpId");
    if (issued.isEmpty() || !issued.equals(text(body, "otpId")) || !text(body, "otp").equals(text(account, "otp"))) {
      return StandInBackend.failure("400", "Invalid OTP. Please enter the correct OTP.");
    }
    account.remove("otpId");
    JsonObject device = body.has("userCreation") ? body.getAsJsonObject("userCreation") : new JsonObject();
    boolean barred = account.has("barred") && account.get("barred").getAsBoolean();
    // The device id is the one the app later sends as x-atv-did, so the home finds this session.
    return StandInBackend.success(PinRoutes.session(store, account, barred, text(device, "deviceid")));
  }
}
