// Part of the stand-in backend: the card payment of a top-up by debit card (add money, flow
// CARD_TO_WALLET), and a stand-in for the card processor, an outside service. The checkout's options
// for a card top-up carry a card option (PaymentRoutes asks cardOptions) with a token for the
// user; its pay button sends the payment request (PaymentViewModel3.startPaymentRequest), which
// starts a pending card payment of the amount into the user's own wallet and answers with the
// processor's page (redirectURL, paymentMode DPO) that the checkout opens in its web view. The page
// asks for the OTP sent to the card holder's phone (the store's addMoney.cardOtp): a wrong one is
// refused on the page, the right one credits the wallet (a transaction kept for the history) and
// the page hands its result to the app's script bridge (SmartCashApp.performAction).
package backend;

import static backend.Store.text;
import static backend.Store.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

final class CardRoutes {
  /** string_7f14095f (2132019551): the payment request of the checkout's options (SelfcareApiTask 15). */
  static final String PAYMENT = "/payments/v1/process";
  /** The card processor's page of a started card payment (its redirectURL). */
  static final String PAGE = "/card/v1/pay";

  private CardRoutes() {
  }

  static void register(StandInBackend backend) {
    JsonObject store = backend.store;
    backend.route(PAYMENT, request -> payment(store, request));
    backend.page(PAGE, request -> page(store, request));
  }

  private static JsonObject pending(JsonObject store) {
    if (!store.has("cardPayments")) {
      store.add("cardPayments", new JsonObject());
    }
    return store.getAsJsonObject("cardPayments");
  }

  /** PaymentOptionsResponse's "pgs": the debit card, with the account's e-mail for the receipt, and its token. */
  static void cardOptions(JsonObject store, JsonObject account, JsonObject data) {
    JsonObject card = new JsonObject();
    card.addProperty("valid", true);
    card.addProperty("userId", text(account, "msisdn"));
    card.addProperty("transactionType", "CARD_TO_WALLET");
    card.addProperty("name", "Debit card");
    card.addProperty("emailRequired", true);
    card.addProperty("emailId", text(account, "email"));
    card.addProperty("pgCode", "CARD");
    card.addProperty("pgId", 1);
    JsonArray pgs = new JsonArray();
    pgs.add(card);
    String token = UUID.randomUUID().toString();
    JsonObject tokens = store.has("cardTokens") ? store.getAsJsonObject("cardTokens") : new JsonObject();
    tokens.addProperty(token, text(account, "msisdn"));
    store.add("cardTokens", tokens);
    data.add("pgs", pgs);
    data.addProperty("token", token);
  }

  /**
   * PaymentResponse of a card payment: for the user's token and own wallet, an amount within the
   * country's add-money limits, a pending payment and the processor's page to open.
   */
  private static JsonObject payment(JsonObject store, StandInBackend.Request request) {
    JsonObject account = user(store, request);
    if (account == null) {
      return StandInBackend.failure("401", "Your session has expired. Please log in again.");
    }
    JsonObject payment = request.json();
    JsonObject tokens = store.has("cardTokens") ? store.getAsJsonObject("cardTokens") : new JsonObject();
    String token = text(payment, "token");
    if (!tokens.has(token) || !text(account, "msisdn").equals(tokens.get(token).getAsString())
        || !text(account, "accountNumber").equals(text(payment, "payeeWalletNumber"))) {
      return StandInBackend.failure("400", "This payment can't be made by card.");
    }
    double amount = payment.has("amount") ? payment.get("amount").getAsDouble() : -1;
    JsonObject country = store.getAsJsonArray("countries").get(0).getAsJsonObject();
    if (amount < country.get("minAddMoney").getAsDouble() || amount > country.get("maxAddMoney").getAsDouble()) {
      return StandInBackend.failure("400", "Please enter an amount within the add-money limits.");
    }
    String ref = start(store, account, amount);
    JsonObject data = new JsonObject();
    data.addProperty("status", true);
    data.addProperty("statusCode", 204);
    data.addProperty("txnId", ref);
    data.addProperty("paymentMode", "DPO");
    data.addProperty("pgStatus", "PENDING");
    data.addProperty("responseMsg", "Complete the payment on your card's page");
    data.addProperty("redirectURL", "https://" + Store.header(request, "host").replaceFirst(":443$", "") + PAGE + "?ref=" + ref);
    return StandInBackend.success(data);
  }

  /** Starts a pending card payment of [amount] into the account's wallet; its reference. */
  static String start(JsonObject store, JsonObject account, double amount) {
    String ref = UUID.randomUUID().toString();
    JsonObject pending = new JsonObject();
    pending.addProperty("msisdn", text(account, "msisdn"));
    pending.addProperty("amount", amount);
    pending(store).add(ref, pending);
    return ref;
  }

  /** The processor's page: the OTP form of a pending payment, its refusal, or the result handed to the app. */
  private static String page(JsonObject store, StandInBackend.Request request) {
    String ref = Store.query(request, "ref");
    JsonObject pendings = pending(store);
    if (!pendings.has(ref)) {
      return html("<p>This payment has expired. Please start again.</p>");
    }
    JsonObject pending = pendings.getAsJsonObject(ref);
    JsonObject account = Store.findAccount(store, text(pending, "msisdn"));
    double amount = pending.get("amount").getAsDouble();
    String form = String.format(Locale.ROOT, "<p>Pay %s %,.2f into wallet %s</p>"
        + "<form method=\"post\"><label>Enter the OTP sent to your phone</label>"
        + "<input name=\"otp\" type=\"tel\"><button type=\"submit\">Pay</button></form>",
        text(account, "currency"), amount, text(account, "accountNumber"));
    if (!"POST".equals(request.method)) {
      return html(form);
    }
    String otp = "";
    for (String pair : request.body.split("&")) {
      if (pair.startsWith("otp=")) {
        otp = URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8);
      }
    }
    if (!otp.equals(text(store.getAsJsonObject("addMoney"), "cardOtp"))) {
      return html("<p>Invalid OTP. Please enter the correct OTP.</p>" + form);
    }
    pendings.remove(ref);
    account.addProperty("balance", Math.round((account.get("balance").getAsDouble() + amount) * 100) / 100.0);
    Store.keepTransaction(account, ref, "ADD_MONEY", "Add money: Debit card", amount);
    String message = String.format(Locale.ROOT, "%s %,.2f added to your wallet", text(account, "currency"), amount);
    return html("<p>" + message + "</p><script>SmartCashApp.performAction('{\"status\":\"SUCCESS\",\"txnId\":\""
        + ref + "\",\"message\":\"" + message + "\"}');</script>");
  }

  private static String html(String body) {
    return "<!DOCTYPE html><html><head><title>Card payment</title></head><body>" + body + "</body></html>";
  }
}
