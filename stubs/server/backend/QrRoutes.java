// Part of the stand-in backend: the user's own QR code (MyQRActivity, the "more" menu's "My QR code",
// and the my-QR part of the scan-and-pay screen). The screen lists the user's accounts (the accounts
// path of AddMoneyRoutes, R.string.BASE_URL / merchant_qr_url) and asks for the QR payload of the
// chosen one (R.string.BASE_URL_MERCH / qr_format_url, the device info and msisdn, type and
// accountNo posted); the payload names that account of the signed-in user, which the screen draws
// with zxing. An account that isn't the user's own is refused.
// The scan-and-pay screen (ScanQrCodeActivity) looks up the code it read (string_7f140962, SelfcareApiTask 8,
// "qrCode" posted): a payload of this backend names an account by its msisdn, which is answered as the payee
// (MerchantDetailsResponse, a wallet to pay from the scan's transfer form); any other code is a merchant's code
// (MerchantRoutes); one whose account or merchant is unknown is refused.
package backend;

import static backend.Store.findAccount;
import static backend.Store.text;
import static backend.Store.user;

import com.google.gson.JsonObject;

final class QrRoutes {
  /** R.string.BASE_URL_MERCH and R.string.qr_format_url: the QR payload of one of the user's accounts. */
  static final String QR_FORMAT = "/merchant/v1/qr-format";
  /** string_7f140962 (2132019554): the payee of a scanned code. */
  static final String VALIDATE = "/merchant/v1/qr-validate";
  /** The first field of every payload: a code this backend made. */
  static final String PREFIX = "SCPAY";

  private QrRoutes() {
  }

  static void register(StandInBackend backend) {
    JsonObject store = backend.store;
    backend.route(QR_FORMAT, request -> qrFormat(store, request));
    backend.route(VALIDATE, request -> validate(store, request));
  }

  /**
   * QRFormatResponse: "SCPAY|type|account number|msisdn|name" of the posted account, which must be
   * the signed-in user's (by account number or, where none is sent, by msisdn).
   */
  private static JsonObject qrFormat(JsonObject store, StandInBackend.Request request) {
    JsonObject account = user(store, request);
    if (account == null) {
      return StandInBackend.failure("401", "Your session has expired. Please log in again.");
    }
    JsonObject body = request.json();
    String accountNo = text(body, "accountNo");
    String msisdn = text(body, "msisdn");
    boolean own = accountNo.isEmpty()
        ? msisdn.equals(text(account, "msisdn"))
        : accountNo.equals(text(account, "accountNumber"));
    if (!own) {
      return StandInBackend.failure("400", "This account can't be used for a QR code.");
    }
    String type = text(body, "type").isEmpty() ? "WALLET" : text(body, "type");
    String name = (text(account, "firstName") + " " + text(account, "lastName")).trim();
    JsonObject data = new JsonObject();
    data.addProperty("status", true);
    data.addProperty("message", "");
    data.addProperty("qrCodeData", String.join("|", PREFIX, type, text(account, "accountNumber"),
        text(account, "msisdn"), name));
    return StandInBackend.success(data);
  }

  /**
   * MerchantDetailsResponse of the posted "qrCode": the account that a payload of this backend
   * names (by msisdn, and by account number where the payload has one).
   */
  private static JsonObject validate(JsonObject store, StandInBackend.Request request) {
    if (user(store, request) == null) {
      return StandInBackend.failure("401", "Your session has expired. Please log in again.");
    }
    String[] fields = text(request.json(), "qrCode").split("\\|", -1);
    if (fields.length != 5 || !PREFIX.equals(fields[0])) {
      return MerchantRoutes.details(store, text(request.json(), "qrCode"));
    }
    JsonObject payee = findAccount(store, fields[3]);
    if (payee == null || !(fields[2].isEmpty() || fields[2].equals(text(payee, "accountNumber")))) {
      return StandInBackend.failure("404", "No account has this QR code.");
    }
    JsonObject data = new JsonObject();
    data.addProperty("status", true);
    data.addProperty("message", "");
    data.addProperty("firstName", text(payee, "firstName"));
    data.addProperty("lastName", text(payee, "lastName"));
    data.addProperty("fullName", (text(payee, "firstName") + " " + text(payee, "lastName")).trim());
    data.addProperty("msisdn", text(payee, "msisdn"));
    data.addProperty("accountNo", text(payee, "accountNumber"));
    data.addProperty("qrType", fields[1]);
    data.addProperty("allowP2P", true);
    data.addProperty("flowType", "SC_WALLET");
    return StandInBackend.success(data);
  }
}
