// Part of the stand-in backend: the sign-up of a number that has no wallet yet.
// The log-in's two OTP routes (AuthRoutes) hand such a number here. Send keeps a pending sign-up
// under the store's "signUps" (the number, a new random OTP, the otpId issued, the wallet token)
// and answers as for an account (SendCommonOTPResponse). The legacy verify (the OTP screen's LOGIN
// flow) checks the otpId and the OTP as for an account, then answers the VerifyOTPResponse that
// ReceiverDispatchFunction reads for a new user: isNewUser true, the number, the wallet token and
// the device, and what the operator knows of the subscriber ("subscribers" in the seed: a SIM
// registered with a NIN): isAirtelUser, kycData (names, date of birth, gender) and the NIN as
// validated, which sends PINOTPValidationViewModel.saveWalletCreationBundle on to the wallet's
// user-details screen. A number that the operator doesn't know gets isAirtelUser and
// isBvnNinValidated false (the wallet flow then asks for a NIN or BVN first).
package backend;

import static backend.Store.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

final class SignUpRoutes {
  /** Minutes before the OTP screen offers a resend, as for an account (AuthRoutes). */
  private static final int RESEND_MINUTES = 2;
  private static final SecureRandom RANDOM = new SecureRandom();

  private SignUpRoutes() {
  }

  static void register(StandInBackend backend) {
  }

  /** The pending sign-up of [msisdn] (its last ten digits), made when [create] and none is kept. */
  static JsonObject pending(JsonObject store, String msisdn, boolean create) {
    String digits = msisdn.replaceAll("[^0-9]", "");
    String number = digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    if (!store.has("signUps")) {
      store.add("signUps", new JsonObject());
    }
    JsonObject signUps = store.getAsJsonObject("signUps");
    if (!signUps.has(number) && create) {
      JsonObject signUp = new JsonObject();
      signUp.addProperty("msisdn", number);
      signUps.add(number, signUp);
    }
    return signUps.has(number) ? signUps.getAsJsonObject(number) : null;
  }

  /** An OTP sent to a number that has no account: a new one for each send. */
  static JsonObject sendOtp(JsonObject store, JsonObject body) {
    String msisdn = text(body, "msisdn").replaceAll("[^0-9]", "");
    if (msisdn.length() < 10) {
      return StandInBackend.failure("400", "Please enter a valid mobile number.");
    }
    JsonObject signUp = pending(store, msisdn, true);
    signUp.addProperty("otp", String.format("%04d", RANDOM.nextInt(10000)));
    JsonObject data = Store.issueOtp(signUp, RESEND_MINUTES);
    data.addProperty("consumerTxnId", text(body, "x-consumer-txn-id"));
    return StandInBackend.success(data);
  }

  /** The OTP of a pending sign-up checked: the new user's answer, or null when none is pending. */
  static JsonObject verifyOtpLegacy(JsonObject store, JsonObject body) {
    JsonObject signUp = pending(store, text(body, "msisdn"), false);
    if (signUp == null) {
      return null;
    }
    String issued = text(signUp, "otpId");
    if (issued.isEmpty() || !issued.equals(text(body, "otpId")) || !text(body, "otp").equals(text(signUp, "otp"))) {
      return StandInBackend.failure("400", "Invalid OTP. Please enter the correct OTP.");
    }
    signUp.remove("otpId");
    JsonObject device = body.has("userCreation") ? body.getAsJsonObject("userCreation") : new JsonObject();
    String msisdn = text(signUp, "msisdn");
    signUp.addProperty("walletToken", UUID.randomUUID().toString());
    signUp.addProperty("clientDeviceId", text(device, "deviceid"));
    JsonObject subscriber = subscriber(store, msisdn);

    JsonObject data = new JsonObject();
    data.addProperty("status", true);
    data.addProperty("statusCode", "200");
    data.addProperty("isNewUser", true);
    data.addProperty("siNumber", msisdn);
    data.addProperty("walletToken", text(signUp, "walletToken"));
    data.addProperty("clientDeviceId", text(signUp, "clientDeviceId"));
    data.addProperty("userId", "uid-" + msisdn);
    data.addProperty("dowJonesComplains", false);
    data.addProperty("isAirtelUser", subscriber != null);
    data.addProperty("isBvnNinValidated", subscriber != null && !text(subscriber, "nin").isEmpty());
    if (subscriber != null) {
      JsonObject kyc = new JsonObject();
      for (String key : new String[] {"firstName", "lastName", "dob", "gender"}) {
        kyc.addProperty(key, text(subscriber, key));
      }
      data.add("kycData", kyc);
      data.addProperty("nationality", "NGA");
      data.addProperty("idNumber", text(subscriber, "nin"));
      data.addProperty("validationSource", "NIN");
      data.addProperty("validationTime", LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
    }
    return StandInBackend.success(data);
  }

  /** The operator's record of the SIM registered to [msisdn], or null. */
  static JsonObject subscriber(JsonObject store, String msisdn) {
    for (JsonElement element : Store.list(store, "subscribers")) {
      if (msisdn.equals(text(element.getAsJsonObject(), "msisdn"))) {
        return element.getAsJsonObject();
      }
    }
    return null;
  }
}
