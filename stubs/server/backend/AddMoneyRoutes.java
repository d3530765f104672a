// Part of the stand-in backend: add money (AddMoneyHomeActivity, opened by the home's "Add Money"
// tile). The add-money home asks for the ways money can be added (AddMoneyConfig: the options of the
// store's "addMoney" block, each a uri whose authority picks the screen: bankTransfer, cardToWallet,
// cashDeposit, askFriend, bankAccount); the bank transfer lists the banks of that block
// (BankListForAddMoneyData).
// The card top-up (cardToWallet) lists the wallet that money goes to (AccountsResponse), asks for the
// payment gateway of an amount (PGDetailsResponse) and starts the card payment (PaymentData in,
// PaymentResponse out): the payment waits for the card's OTP (the store's addMoney.cardOtp), and
// only the right OTP credits the wallet. The bank-account request (AddMoneyBankTransferFragment's
// processTransaction, its amount among the "parameters") leaves the payment pending: its answer
// carries the processing screen's timer (pgTimerConfig) and the transaction's rows; the status
// request that screen sends (sendPaymentRequest, the payment's transactionId) answers with the
// payment's final state and credits the wallet then, once. Each amount is checked against the country's
// minAddMoney/maxAddMoney; each credit raises the account's balance and is kept in its
// "transactions" (newest first), which the home's balance and the history then show. The cash
// deposit tells how to deposit cash at an agent into the user's own wallet (the store's
// addMoney.cashDeposit, filled with the user's number). Only a signed-in user (found as HomeRoutes
// finds one) gets an answer.
package backend;

import static backend.Store.user;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Locale;
import java.util.UUID;

final class AddMoneyRoutes {
  /** string_7f140903 (2132019459): the add-money options. */
  static final String CONFIG = "/addmoney/v1/config";
  /** string_7f14090b (2132019467): the banks that money can be sent from. */
  static final String BANKS = "/addmoney/v1/banks";
  /**
   * R.string.base_url_account and string_7f140996 (2132019606, the chosen bank's screen): the
   * user's own accounts that money can be added to.
   */
  static final String ACCOUNTS = "/transfer/v1/accounts";
  /** string_7f140958 (2132019544): the payment gateway for a card top-up of an amount. */
  static final String PG_DETAILS = "/addmoney/v1/pg-details";
  /** string_7f14095d (2132019549): starts a card top-up. */
  static final String CARD_PAYMENT = "/addmoney/v1/card-payments";
  /** The card's OTP page of a started card top-up (the payment's redirectUrl), where the OTP is sent. */
  static final String CARD_OTP = "/addmoney/v1/card-otp";
  /** string_7f14095e (2132019550): the add-money request paid from a bank account. */
  static final String BANK_PAYMENT = "/addmoney/v1/bank-payments";
  /** R.string.API_PAYMENT_REQUEST: the status of a pending payment (the processing screen's poll). */
  static final String PAYMENT_STATUS = "/payments/v1/status";
  /** R.string.app_payment_mid: how to deposit cash into the wallet (AddMoneyCashDepositResponse). */
  static final String CASH_DEPOSIT = "/addmoney/v1/cash-deposit";

  private AddMoneyRoutes() {
  }

  static void register(StandInBackend backend) {
    JsonObject store = backend.store;
    backend.route(CONFIG, request -> signedIn(store, request, account -> config(store)));
    backend.route(BANKS, request -> signedIn(store, request, account -> banks(store)));
    backend.route(ACCOUNTS, request -> "POST".equals(request.method) ? TransferRoutes.lookup(store, request)
        : !Store.query(request, "page").isEmpty() ? TransferRoutes.banks(store, request) : signedIn(store, request, AddMoneyRoutes::accounts));
    backend.route(PG_DETAILS, request -> signedIn(store, request, account -> pgDetails(store, request)));
    backend.route(CARD_PAYMENT, request -> signedIn(store, request, account -> cardPayment(store, account, request)));
    backend.route(CARD_OTP, request -> signedIn(store, request, account -> cardOtp(store, account, request)));
    backend.route(BANK_PAYMENT, request -> signedIn(store, request, account -> bankPayment(store, account, request)));
    backend.route(PAYMENT_STATUS, request -> signedIn(store, request, account -> paymentStatus(store, account, request)));
    backend.route(CASH_DEPOSIT, request -> signedIn(store, request, account -> cashDeposit(store, account)));
  }

  private static JsonObject signedIn(JsonObject store, StandInBackend.Request request,
      java.util.function.Function<JsonObject, JsonObject> answer) {
    JsonObject account = user(store, request);
    if (account == null) {
      return StandInBackend.failure("401", "Your session has expired. Please log in again.");
    }
    return answer.apply(account);
  }

  private static JsonObject addMoney(JsonObject store) {
    return store.has("addMoney") ? store.getAsJsonObject("addMoney") : new JsonObject();
  }

  /** AddMoneyConfig: the options in the store's order, listed one under the other. */
  private static JsonObject config(JsonObject store) {
    JsonObject data = new JsonObject();
    data.add("addMoneyOptions", Store.list(addMoney(store), "options").deepCopy());
    data.addProperty("alignment", "vertical");
    return StandInBackend.success(data);
  }

  /**
   * AddMoneyCashDepositResponse: the store's cash-deposit title and steps (addMoney.cashDeposit),
   * each "{msisdn}", "{name}", "{currency}" and "{min}" in them filled with the user's wallet number
   * and name and the country's currency and minAddMoney.
   */
  private static JsonObject cashDeposit(JsonObject store, JsonObject account) {
    JsonObject country = store.getAsJsonArray("countries").get(0).getAsJsonObject();
    JsonObject block = addMoney(store).has("cashDeposit") ? addMoney(store).getAsJsonObject("cashDeposit") : new JsonObject();
    java.util.function.UnaryOperator<String> fill = text -> text
        .replace("{msisdn}", Store.text(account, "msisdn"))
        .replace("{name}", (Store.text(account, "firstName") + " " + Store.text(account, "lastName")).trim())
        .replace("{currency}", Store.text(country, "currency"))
        .replace("{min}", String.format(Locale.ROOT, "%,.2f", country.get("minAddMoney").getAsDouble()));
    JsonObject data = new JsonObject();
    data.addProperty("status", true);
    data.addProperty("title", fill.apply(Store.text(block, "title")));
    data.addProperty("imageText", fill.apply(Store.text(block, "imageText")));
    com.google.gson.JsonArray steps = new com.google.gson.JsonArray();
    for (JsonElement element : Store.list(block, "steps")) {
      JsonObject step = new JsonObject();
      step.addProperty("title", fill.apply(Store.text(element.getAsJsonObject(), "title")));
      step.addProperty("description", fill.apply(Store.text(element.getAsJsonObject(), "description")));
      steps.add(step);
    }
    data.add("steps", steps);
    return StandInBackend.success(data);
  }

  /** AccountsResponse: the user's wallet, with its number, owner and balance. */
  private static JsonObject accounts(JsonObject account) {
    JsonObject wallet = new JsonObject();
    wallet.addProperty("accountNumber", Store.text(account, "accountNumber"));
    wallet.addProperty("accountType", "WALLET");
    wallet.addProperty("msisdn", Store.text(account, "msisdn"));
    wallet.addProperty("name", (Store.text(account, "firstName") + " " + Store.text(account, "lastName")).trim());
    wallet.addProperty("balance", String.format(java.util.Locale.ROOT, "%.2f", account.get("balance").getAsDouble()));
    wallet.addProperty("currency", Store.text(account, "currency"));
    com.google.gson.JsonArray list = new com.google.gson.JsonArray();
    list.add(wallet);
    JsonObject data = new JsonObject();
    data.add("accounts", list);
    return StandInBackend.success(data);
  }

  /** The refusal of an amount outside the country's add-money limits, or null when it is within them. */
  private static JsonObject outsideLimits(JsonObject store, double amount) {
    JsonObject country = store.getAsJsonArray("countries").get(0).getAsJsonObject();
    double min = country.get("minAddMoney").getAsDouble();
    double max = country.get("maxAddMoney").getAsDouble();
    String currency = Store.text(country, "currency");
    if (amount < min) {
      return StandInBackend.failure("400", String.format(Locale.ROOT, "The minimum amount you can add is %s %,.2f", currency, min));
    }
    if (amount > max) {
      return StandInBackend.failure("400", String.format(Locale.ROOT, "The maximum amount you can add is %s %,.2f", currency, max));
    }
    return null;
  }

  private static double amount(String text) {
    try {
      return Double.parseDouble(text.trim());
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  /** PGDetailsResponse: the card gateway, for an amount within the limits. */
  private static JsonObject pgDetails(JsonObject store, StandInBackend.Request request) {
    JsonObject refusal = outsideLimits(store, amount(Store.query(request, "amount")));
    if (refusal != null) {
      return refusal;
    }
    JsonObject data = new JsonObject();
    data.addProperty("showPGSelection", false);
    data.addProperty("continueTransaction", true);
    data.addProperty("pgCode", "CARD");
    data.addProperty("description", "Pay with your debit card");
    return StandInBackend.success(data);
  }

  /** PaymentResponse of a started card top-up: it waits for the card's OTP on its redirectUrl. */
  private static JsonObject cardPayment(JsonObject store, JsonObject account, StandInBackend.Request request) {
    JsonObject payment = request.json();
    double amount = payment.has("amount") ? payment.get("amount").getAsDouble() : -1;
    JsonObject refusal = outsideLimits(store, amount);
    if (refusal != null) {
      return refusal;
    }
    String txnId = UUID.randomUUID().toString();
    JsonObject pending = new JsonObject();
    pending.addProperty("msisdn", Store.text(account, "msisdn"));
    pending.addProperty("amount", amount);
    pending.addProperty("means", "Debit card");
    if (!store.has("pendingCardPayments")) {
      store.add("pendingCardPayments", new JsonObject());
    }
    store.getAsJsonObject("pendingCardPayments").add(txnId, pending);
    JsonObject data = paymentResponse(txnId, "Enter the OTP sent to your phone to confirm the payment", false);
    data.addProperty("redirectUrl", "https://localhost" + CARD_OTP + "?txnId=" + txnId);
    return StandInBackend.success(data);
  }

  /** The card's OTP for a started card top-up: the right one credits the wallet, once. */
  private static JsonObject cardOtp(JsonObject store, JsonObject account, StandInBackend.Request request) {
    JsonObject body = request.json();
    String txnId = body.has("txnId") ? Store.text(body, "txnId") : Store.query(request, "txnId");
    JsonObject pendings = store.has("pendingCardPayments") ? store.getAsJsonObject("pendingCardPayments") : new JsonObject();
    if (!pendings.has(txnId)) {
      return StandInBackend.failure("404", "This payment has expired. Please start again.");
    }
    JsonObject pending = pendings.getAsJsonObject(txnId);
    if (!Store.text(pending, "msisdn").equals(Store.text(account, "msisdn"))) {
      return StandInBackend.failure("404", "This payment has expired. Please start again.");
    }
    if (!Store.text(body, "otp").equals(Store.text(addMoney(store), "cardOtp"))) {
      return StandInBackend.failure("400", "Invalid OTP. Please enter the correct OTP.");
    }
    pendings.remove(txnId);
    credit(account, txnId, pending.get("amount").getAsDouble(), Store.text(pending, "means"));
    return StandInBackend.success(paymentResponse(txnId, "Money added to your wallet", true));
  }

  /**
   * The add-money request paid from a bank account: the payment is kept pending (the store's
   * pendingBankPayments) and answered with the processing screen's timer, in milliseconds (the
   * countdown to the first status request, then the wait between requests), and its rows.
   */
  private static JsonObject bankPayment(JsonObject store, JsonObject account, StandInBackend.Request request) {
    double amount = -1;
    JsonObject body = request.json();
    if (body.has("parameters")) {
      for (JsonElement element : body.getAsJsonArray("parameters")) {
        JsonObject parameter = element.getAsJsonObject();
        if ("amount".equals(Store.text(parameter, "key"))) {
          amount = amount(Store.text(parameter, "value"));
        }
      }
    }
    JsonObject refusal = outsideLimits(store, amount);
    if (refusal != null) {
      return refusal;
    }
    String txnId = UUID.randomUUID().toString();
    JsonObject pending = new JsonObject();
    pending.addProperty("msisdn", Store.text(account, "msisdn"));
    pending.addProperty("amount", amount);
    pending.addProperty("date", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
    if (!store.has("pendingBankPayments")) {
      store.add("pendingBankPayments", new JsonObject());
    }
    store.getAsJsonObject("pendingBankPayments").add(txnId, pending);
    JsonObject data = paymentResponse(txnId, "Your payment is being processed", false);
    data.addProperty("message", "Your payment is being processed");
    data.add("transactionDetail", bankRows(account, txnId, pending, "Pending"));
    JsonObject timer = new JsonObject();
    timer.addProperty("totalTime", 60000);
    timer.addProperty("initialPoolingDelay", 5000);
    timer.addProperty("poolingIntervalTime", 3000);
    timer.addProperty("cancelNavigationThreshold", 30000);
    data.add("pgTimerConfig", timer);
    data.addProperty("showPGTimer", true);
    data.addProperty("poolingRequired", true);
    return StandInBackend.success(data);
  }

  /**
   * The status of a pending bank-account payment ([request]'s transactionId, the payer's own): the
   * first request credits the wallet and marks the payment done; each answer gives its final state
   * and rows. An unknown payment is refused.
   */
  private static JsonObject paymentStatus(JsonObject store, JsonObject account, StandInBackend.Request request) {
    String txnId = Store.text(request.json(), "transactionId");
    JsonObject pendings = store.has("pendingBankPayments") ? store.getAsJsonObject("pendingBankPayments") : new JsonObject();
    JsonObject pending = pendings.has(txnId) ? pendings.getAsJsonObject(txnId) : null;
    if (pending == null || !Store.text(pending, "msisdn").equals(Store.text(account, "msisdn"))) {
      return StandInBackend.failure("404", "This payment was not found.");
    }
    double amount = pending.get("amount").getAsDouble();
    if (!pending.has("done")) {
      pending.addProperty("done", true);
      credit(account, txnId, amount, "Bank account");
    }
    String message = String.format(Locale.ROOT, "%s %,.2f added to your wallet", Store.text(account, "currency"), amount);
    JsonObject data = paymentResponse(txnId, message, true);
    data.addProperty("message", message);
    data.addProperty("title", "Money added");
    data.add("transactionDetail", bankRows(account, txnId, pending, "Successful"));
    return StandInBackend.success(data);
  }

  /** The rows of a bank-account payment: its id, amount (a plain decimal, as the result screen reads it), source, date and state. */
  private static com.google.gson.JsonArray bankRows(JsonObject account, String txnId, JsonObject pending, String state) {
    com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
    String[][] pairs = {
        {"Transaction ID", txnId},
        {"Amount", String.format(Locale.ROOT, "%s %.2f", Store.text(account, "currency"), pending.get("amount").getAsDouble())},
        {"From", "Bank account"},
        {"Date", Store.text(pending, "date")},
        {"Status", state}};
    for (String[] pair : pairs) {
      JsonObject row = new JsonObject();
      row.addProperty("key", pair[0]);
      row.addProperty("value", pair[1]);
      rows.add(row);
    }
    return rows;
  }

  /** Raises the balance by [amount] and keeps the top-up among the account's transactions. */
  private static void credit(JsonObject account, String txnId, double amount, String means) {
    account.addProperty("balance", account.get("balance").getAsDouble() + amount);
    Store.keepTransaction(account, txnId, "ADD_MONEY", "Add money: " + means, amount);
  }

  /** PaymentResponse: [done] for a payment that went through, else one that waits. */
  private static JsonObject paymentResponse(String txnId, String message, boolean done) {
    JsonObject detail = new JsonObject();
    detail.addProperty("status", done);
    detail.addProperty("statusCode", done ? 0 : 2);
    detail.addProperty("title", done ? "Successful" : "Pending");
    detail.addProperty("message", message);
    JsonObject data = new JsonObject();
    data.addProperty("status", true);
    data.addProperty("statusCode", done ? 0 : 2);
    data.addProperty("txnId", txnId);
    data.addProperty("responseMsg", message);
    data.add("transactionDetail", detail);
    return data;
  }

  /** BankListForAddMoneyResponse: the banks of the store. */
  private static JsonObject banks(JsonObject store) {
    JsonObject data = new JsonObject();
    data.add("bankList", Store.list(addMoney(store), "banks").deepCopy());
    return StandInBackend.success(data);
  }
}
