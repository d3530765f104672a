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
// Wallet initiate (WalletApi.initiateWallet, the user-details step of WellaNorCreateActivity) posts
// { x-consumer-txn-id, userCreation: { device... }, userData: WellaNorCreateRequest } and gets the
// WellaNorCreateResponse that SCUserDetailsViewModel reads: for the wallet token of a verified
// sign-up, a TIER1 account with the typed names, date of birth, gender, e-mail and the validated
// NIN, a zero balance and no PIN yet (the app asks for it next), kept in the store's accounts, so
// that it logs in as any other (the answer's login carries its holder, as the app keeps it); its log-in OTP is a new random one. A wrong token, a number that
// already has an account, or a missing name is refused with the message the screen shows.
// The e-mail step (an e-mail typed on the user details): the send keeps a new OTP with the e-mail on
// the pending sign-up; the check takes it with the sign-up's wallet token and keeps the e-mail as
// verified; a wrong OTP is refused with the message that the screen shows under the OTP.
// The wallet forms' master data (MasterDataLoader, wallet_api_manager_url): the store's
// "masterData" list of the type asked for (the ID details step's ID types; the address step's states,
// and a state's LGAs and cities, those whose "parent" is the state asked for). The ID details step
// (a level 2 wallet: the primary ID's type and number on the initiate request) is checked against
// the documents that the identity register holds for the sign-up's BVN/NIN. Once its picture is kept on
// the sign-up (the camera step), the request that carries that ID and the picture's resource id (after the
// address, income and next of kin steps) creates a TIER2 account with them, as the TIER1 one above.
// Its KYC status is FULL (the ID checked and its picture kept: the wallet chooser then offers level 3,
// for the address proof alone); a TIER1 one's is MINIMUM.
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

  /** The value of string_7f140975 (AppUtils.getBaseUrl 2132019573): create a new user's wallet. */
  static final String INITIATE_WALLET = "/wallet/v1/initiate";

  /** getDobBaseUrl and string_7f1409ad: the wallet's e-mail step, its OTP sent to the e-mail and checked. */
  static final String SEND_EMAIL_OTP = "/wallet/v1/email/otp/send";
  static final String VERIFY_EMAIL_OTP = "/wallet/v1/email/otp/verify";
  /** string_7f140973 (AppUtils.getBaseUrl 2132019571): the date of birth of the BVN/NIN's holder. */
  static final String VERIFY_DOB = "/wallet/v1/dob/verify";
  /** wallet_api_manager_url: the wallet forms' master data, by type. */
  static final String MASTER_DATA = "/wallet/v1/master-data";

  static void register(StandInBackend backend) {
    backend.route(INITIATE_WALLET, request -> initiateWallet(backend.store, request));
    backend.route(SEND_EMAIL_OTP, request -> sendEmailOtp(backend.store, request.json()));
    backend.route(VERIFY_EMAIL_OTP, request -> verifyEmailOtp(backend.store, request.json()));
    backend.route(VERIFY_DOB, request -> verifyDob(backend.store, request.json()));
    backend.route(MASTER_DATA, request -> Store.query(request, "id").isEmpty() ? masterData(backend.store, Store.query(request, "type"))
        : masterDataUnder(backend.store, Store.query(request, "sourceType"), Store.query(request, "id")));
  }

  /**
   * The e-mail step of a pending sign-up (EmailValidationFragment, SCSendOTPEmailRequest): a new
   * OTP for the e-mail given, kept with it on the sign-up (the mail the user reads).
   */
  static JsonObject sendEmailOtp(JsonObject store, JsonObject body) {
    JsonObject signUp = pending(store, text(body, "msisdn"), false);
    String email = text(body, "emailId").trim();
    if (signUp == null || text(signUp, "walletToken").isEmpty()) {
      return StandInBackend.failure("401", "Your session has expired. Please verify your number again.");
    }
    if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
      return StandInBackend.failure("400", "Please enter a valid e-mail address.");
    }
    signUp.addProperty("email", email);
    signUp.addProperty("emailOtp", String.format("%04d", RANDOM.nextInt(10000)));
    signUp.remove("emailVerified");
    JsonObject data = new JsonObject();
    data.addProperty("status", true);
    data.addProperty("message", "OTP sent to " + email);
    data.addProperty("clientDeviceId", text(signUp, "clientDeviceId"));
    return StandInBackend.success(data);
  }

  /**
   * The OTP typed on the e-mail step (SCVerifyOTPEmailRequest): right for the sign-up's wallet
   * token and the e-mail it was sent to, the e-mail is kept as verified and the token handed back;
   * a wrong one is refused with the message the screen shows.
   */
  static JsonObject verifyEmailOtp(JsonObject store, JsonObject body) {
    JsonObject signUp = pending(store, text(body, "msisdn"), false);
    if (signUp == null || text(signUp, "walletToken").isEmpty()
        || !text(signUp, "walletToken").equals(text(body, "walletToken"))) {
      return StandInBackend.failure("401", "Your session has expired. Please verify your number again.");
    }
    if (text(signUp, "emailOtp").isEmpty() || !text(signUp, "email").equals(text(body, "emailId"))
        || !text(signUp, "emailOtp").equals(text(body, "otp"))) {
      return StandInBackend.failure("400", "Invalid OTP. Please enter the OTP sent to your e-mail.");
    }
    signUp.remove("emailOtp");
    signUp.addProperty("emailVerified", text(signUp, "email"));
    JsonObject data = new JsonObject();
    data.addProperty("status", true);
    data.addProperty("message", "Your e-mail is verified.");
    data.addProperty("walletToken", text(signUp, "walletToken"));
    return StandInBackend.success(data);
  }

  static JsonObject initiateWallet(JsonObject store, StandInBackend.Request request) {
    JsonObject body = request.json();
    JsonObject form = body.has("userData") ? body.getAsJsonObject("userData") : new JsonObject();
    String msisdn = text(form, "msisdn");
    if (msisdn.isEmpty() && body.has("userCreation")) {
      msisdn = text(body.getAsJsonObject("userCreation"), "msisdn");
    }
    JsonObject signUp = msisdn.isEmpty() ? null : pending(store, msisdn, false);
    if (signUp == null || text(signUp, "walletToken").isEmpty()
        || !text(signUp, "walletToken").equals(text(form, "walletToken"))) {
      return StandInBackend.failure("401", "Your session has expired. Please verify your number again.");
    }
    if (Store.findAccount(store, msisdn) != null) {
      return StandInBackend.failure("409", "This number already has a wallet. Please log in.");
    }
    if (text(form, "firstName").isBlank() && !text(form, "secondaryIdNumber").isEmpty()) {
      return checkId(store, signUp, text(form, "secondaryIdNumber"));
    }
    if (text(form, "firstName").isBlank() || text(form, "lastName").isBlank()) {
      return StandInBackend.failure("400", "Please enter your first and last name.");
    }
    boolean levelTwo = !text(form, "primaryIdNumber").isEmpty();
    if (levelTwo && !(text(form, "primaryIdNumber").trim().equalsIgnoreCase(text(signUp, "primaryIdNumber"))
        && pictureKept(signUp, text(form, "primaryIdTypeResourceFront")))) {
      return checkPrimaryId(store, signUp, form);
    }
    JsonObject subscriber = subscriber(store, text(signUp, "msisdn"));
    JsonObject account = new JsonObject();
    account.addProperty("msisdn", text(signUp, "msisdn"));
    for (String key : new String[] {"firstName", "lastName", "dob", "gender", "email", "motherMaidenName"}) {
      account.addProperty(key, text(form, key).trim());
    }
    if (levelTwo) {
      for (String key : new String[] {"primaryIdType", "primaryIdNumber", "addressLine1", "addressLine2", "addressLine3",
          "state", "lga", "city", "natureOfBusiness", "sourceOfWealth", "kinFirstName", "kinLastName", "kinMsisdn"}) {
        account.addProperty(key, text(form, key).trim());
      }
      account.add("documents", signUp.getAsJsonArray("documents").deepCopy());
    }
    account.addProperty("pin", "");
    account.addProperty("otp", String.format("%04d", RANDOM.nextInt(10000)));
    account.addProperty("balance", 0.0);
    account.addProperty("currency", "NGN");
    account.addProperty("nin", subscriber != null ? text(subscriber, "nin") : text(signUp, "idNumber"));
    account.addProperty("walletType", levelTwo ? "TIER2" : "TIER1");
    account.addProperty("kycStatus", levelTwo ? "FULL" : "MINIMUM");
    account.addProperty("securityQuestionsSet", false);
    store.getAsJsonArray("accounts").add(account);
    store.getAsJsonObject("signUps").remove(text(signUp, "msisdn"));

    JsonObject data = new JsonObject();
    data.addProperty("status", true);
    data.addProperty("message", "Your wallet has been created.");
    data.addProperty("isCompleted", true);
    data.addProperty("walletType", text(account, "walletType"));
    data.addProperty("kycStatus", text(account, "kycStatus"));
    data.addProperty("firstName", text(account, "firstName"));
    data.addProperty("lastName", text(account, "lastName"));
    data.addProperty("gender", text(account, "gender"));
    data.addProperty("dob", text(account, "dob"));
    data.addProperty("userBarred", false);
    data.addProperty("dowJonesComplains", false);
    // The holder as the app keeps it (SCUserDetailsViewModel: LoginPreferences.saveProfileData(login)): the name
    // that the home's wallet-creation sheet greets, the wallet's type; no PIN yet.
    JsonObject profile = new JsonObject();
    for (String key : new String[] {"firstName", "lastName", "walletType", "kycStatus"}) {
      profile.addProperty(key, text(account, key));
    }
    profile.addProperty("emailID", text(account, "email"));
    JsonObject wallet = new JsonObject();
    wallet.addProperty("isRegistered", true);
    wallet.add("walletProfile", profile);
    JsonObject login = new JsonObject();
    login.addProperty("isNewUser", true);
    login.addProperty("siNumber", text(account, "msisdn"));
    login.add("wallet", wallet);
    data.add("login", login);
    return StandInBackend.success(data);
  }

  /**
   * The BVN/NIN step of a sign-up (BvnNinValidationFragment: only the number, no names yet): the
   * number looked up in the identity register (the seed's "identities"). One it doesn't hold is
   * refused (secondaryIdValidated false, with the message the screen shows); a known one is
   * validated, with whether it is registered to this line and, if so, its holder's details, and a
   * process that the sign-up goes on with.
   */
  static JsonObject checkId(JsonObject store, JsonObject signUp, String number) {
    JsonObject identity = null;
    for (JsonElement element : Store.list(store, "identities")) {
      JsonObject candidate = element.getAsJsonObject();
      if (number.equals(text(candidate, "nin")) || number.equals(text(candidate, "bvn"))) {
        identity = candidate;
      }
    }
    JsonObject data = new JsonObject();
    data.addProperty("status", true);
    if (identity == null) {
      data.addProperty("secondaryIdValidated", false);
      data.addProperty("message", "We could not verify this BVN or NIN. Please check the number and try again.");
      return StandInBackend.success(data);
    }
    boolean ownLine = text(signUp, "msisdn").equals(text(identity, "msisdn"));
    signUp.addProperty("idNumber", number);
    signUp.addProperty("processInstanceId", UUID.randomUUID().toString());
    data.addProperty("secondaryIdValidated", true);
    data.addProperty("existingBvn", false);
    data.addProperty("msisdnMatch", ownLine);
    data.addProperty("processInstanceId", text(signUp, "processInstanceId"));
    if (ownLine) {
      for (String key : new String[] {"firstName", "lastName", "dob", "gender"}) {
        data.addProperty(key, text(identity, key));
      }
    }
    return StandInBackend.success(data);
  }

  /**
   * The date-of-birth step (DobValidationFragment: SCVerifyBVNDobRequest, the sign-up's wallet
   * token, process and BVN/NIN, and the last two digits of the year of birth): checked against the
   * holder's in the identity register; right, the holder's details are handed on; wrong, refused
   * with the message the screen shows.
   */
  static JsonObject verifyDob(JsonObject store, JsonObject body) {
    JsonObject signUp = null;
    if (store.has("signUps")) {
      for (String number : store.getAsJsonObject("signUps").keySet()) {
        JsonObject candidate = store.getAsJsonObject("signUps").getAsJsonObject(number);
        if (!text(body, "walletToken").isEmpty() && text(body, "walletToken").equals(text(candidate, "walletToken"))) {
          signUp = candidate;
        }
      }
    }
    if (signUp == null || text(signUp, "processInstanceId").isEmpty()
        || !text(signUp, "processInstanceId").equals(text(body, "processInstanceId"))) {
      return StandInBackend.failure("401", "Your session has expired. Please verify your number again.");
    }
    JsonObject identity = null;
    for (JsonElement element : Store.list(store, "identities")) {
      JsonObject candidate = element.getAsJsonObject();
      if (text(signUp, "idNumber").equals(text(candidate, "nin")) || text(signUp, "idNumber").equals(text(candidate, "bvn"))) {
        identity = candidate;
      }
    }
    String dob = identity == null ? "" : text(identity, "dob");
    if (dob.length() < 2 || !dob.substring(dob.length() - 2).equals(text(body, "dob").trim())) {
      return StandInBackend.failure("400", "The date of birth doesn't match this BVN or NIN.");
    }
    JsonObject data = new JsonObject();
    data.addProperty("status", true);
    data.addProperty("dobValidated", true);
    data.addProperty("processInstanceId", text(signUp, "processInstanceId"));
    for (String key : new String[] {"firstName", "lastName", "dob", "gender"}) {
      data.addProperty(key, text(identity, key));
    }
    return StandInBackend.success(data);
  }

  /** The master data of [type] (the store's "masterData"; none for a type it doesn't hold). */
  static JsonObject masterData(JsonObject store, String type) {
    JsonObject data = new JsonObject();
    JsonObject lists = store.has("masterData") ? store.getAsJsonObject("masterData") : new JsonObject();
    data.add("masterData", lists.has(type) ? lists.getAsJsonArray(type).deepCopy() : new com.google.gson.JsonArray());
    return StandInBackend.success(data);
  }

  /**
   * The master data of [type] under the entry [parent] (the address step: a state's LGAs and cities,
   * asked for as type STATE with the state's key as id and the list wanted as sourceType): the
   * store's entries of that type whose "parent" is it.
   */
  static JsonObject masterDataUnder(JsonObject store, String type, String parent) {
    JsonObject data = masterData(store, type);
    com.google.gson.JsonArray under = new com.google.gson.JsonArray();
    for (JsonElement entry : data.getAsJsonObject("data").getAsJsonArray("masterData")) {
      if (parent.equals(text(entry.getAsJsonObject(), "parent"))) {
        under.add(entry);
      }
    }
    data.getAsJsonObject("data").add("masterData", under);
    return data;
  }

  /**
   * The ID details step (SCIdDetailsViewModel: the primary ID's type and number): one of the
   * documents that the identity register holds for the sign-up's BVN/NIN is kept on the sign-up,
   * and the step goes on to its picture (imageValidationRequired, the sign-up's process); any other
   * is refused (primaryIdValidated false, with the message the screen shows).
   */
  static JsonObject checkPrimaryId(JsonObject store, JsonObject signUp, JsonObject form) {
    boolean held = false;
    for (JsonElement element : Store.list(store, "identities")) {
      JsonObject identity = element.getAsJsonObject();
      if (!text(signUp, "idNumber").isEmpty() && (text(signUp, "idNumber").equals(text(identity, "nin"))
          || text(signUp, "idNumber").equals(text(identity, "bvn")))) {
        for (JsonElement document : Store.list(identity, "documents")) {
          held |= text(document.getAsJsonObject(), "type").equals(text(form, "primaryIdType"))
              && text(document.getAsJsonObject(), "number").equalsIgnoreCase(text(form, "primaryIdNumber").trim());
        }
      }
    }
    JsonObject data = new JsonObject();
    data.addProperty("status", true);
    data.addProperty("walletType", "TIER2");
    if (!held) {
      data.addProperty("primaryIdValidated", false);
      data.addProperty("message", "We could not verify this ID. Please check its type and number.");
      return StandInBackend.success(data);
    }
    signUp.addProperty("primaryIdType", text(form, "primaryIdType"));
    signUp.addProperty("primaryIdNumber", text(form, "primaryIdNumber").trim());
    data.addProperty("primaryIdValidated", true);
    data.addProperty("imageValidationRequired", true);
    data.addProperty("processInstanceId", text(signUp, "processInstanceId"));
    return StandInBackend.success(data);
  }

  /** Whether [resourceId] names a picture uploaded for [signUp] (its ID's, on the camera step). */
  private static boolean pictureKept(JsonObject signUp, String resourceId) {
    for (JsonElement document : Store.list(signUp, "documents")) {
      if (!resourceId.isEmpty() && resourceId.equals(text(document.getAsJsonObject(), "resourceId"))) {
        return true;
      }
    }
    return false;
  }

  /**
   * The pending sign-up of the request's number whose wallet token it carries (the wallet's camera step
   * uploads its pictures with it; UpgradeRoutes keeps them on the sign-up), or null.
   */
  static JsonObject withToken(JsonObject store, JsonObject body) {
    JsonObject signUp = pending(store, text(body, "msisdn"), false);
    return signUp != null && !text(signUp, "walletToken").isEmpty()
        && text(signUp, "walletToken").equals(text(body, "walletToken")) ? signUp : null;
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
