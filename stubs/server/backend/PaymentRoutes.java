// Part of the stand-in backend: the checkout (PaymentActivity) that airtime, bundles, bills and
// transfers go through.
// The options screen asks which accounts can pay a payment (flowType, amount, code): the signed-in
// user's wallet. Choosing the wallet asks for its balance and the payment's fee. The PIN step posts
// the payment (PaymentData's PSB payload: amount, pin, transactionType, receiver or biller fields)
// to the biller or the new-biller URL: the PIN is checked, the amount checked against the balance,
// the receiver found (else refused), the amount debited, and a transaction kept in the account's
// "transactions" for the history; the result's "Amount" row is a plain decimal ("NGN 2200.00"),
// as the app's result screen reads it. A wallet
// transfer (SC_2_SC) credits the receiver's account of the store with the amount, kept as a
// RECEIVE_MONEY transaction (a credit in the history); its result offers to mark the recipient as a
// favourite when he is none of the payer's yet, and a bill's (PAY_BILL to a known biller) to mark it
// and set its reminder when none of the payer's favourites is a bill of that biller.
// A withdrawal by paycode (CASHOUT) gets its paycode from WithdrawalRoutes.issuePaycode, and is kept
// in the history under it.
package backend;

import static backend.Store.findAccount;
import static backend.Store.text;
import static backend.Store.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

final class PaymentRoutes {
  /** string_7f14095b (2132019547): the payment options of a payment (SelfcareApiTask 13). */
  static final String OPTIONS = "/payments/v1/options";
  /** R.string.url_hash: the payer's balance and the payment's fee (PaymentApi.requestTxnFeeAndBalance). */
  static final String FEE_AND_BALANCE = "/payments/v1/fee-balance";
  /** R.string.payment_api_url_biller: a payment through the biller API (PaymentData.useBillerAPI). */
  static final String BILLER_PAYMENT = "/payments/v1/biller-payments";
  /** R.string.payment_api_url_new_biller: every other payment of the PIN step. */
  static final String PAYMENT = "/payments/v1/payments";

  private PaymentRoutes() {
  }

  static void register(StandInBackend backend) {
    JsonObject store = backend.store;
    backend.route(OPTIONS, request -> signedIn(store, request, account -> options(store, account, request.json())));
    backend.route(FEE_AND_BALANCE, request -> signedIn(store, request, PaymentRoutes::feeAndBalance));
    backend.route(BILLER_PAYMENT, request -> signedIn(store, request, account -> pay(store, account, request.json())));
    backend.route(PAYMENT, request -> signedIn(store, request, account -> pay(store, account, request.json())));
  }

  private static JsonObject signedIn(JsonObject store, StandInBackend.Request request,
      java.util.function.Function<JsonObject, JsonObject> answer) {
    JsonObject account = user(store, request);
    if (account == null) {
      return StandInBackend.failure("401", "Your session has expired. Please log in again.");
    }
    return answer.apply(account);
  }

  private static String name(JsonObject account) {
    return (text(account, "firstName") + " " + text(account, "lastName")).trim();
  }

  /**
   * PaymentOptionsResponse: the user's wallet pays the payment's flow type (a bill, which names none,
   * BILL_PAYMENT); a top-up by card (CARD_TO_WALLET) is paid by the debit card of CardRoutes into that wallet.
   */
  private static JsonObject options(JsonObject store, JsonObject account, JsonObject payment) {
    String type = text(payment, "flowType");
    if (type.isEmpty() && BillRoutes.biller(store, text(payment, "code")) != null) {
      type = "BILL_PAYMENT";
    }
    JsonObject wallet = new JsonObject();
    wallet.addProperty("accountType", "WALLET");
    wallet.addProperty("valid", true);
    wallet.addProperty("accountId", text(account, "accountNumber"));
    wallet.addProperty("userId", text(account, "msisdn"));
    wallet.addProperty("transactionType", type);
    wallet.addProperty("branchCode", "000");
    wallet.addProperty("name", name(account));
    JsonArray wallets = new JsonArray();
    wallets.add(wallet);
    JsonObject data = new JsonObject();
    data.addProperty("status", true);
    data.add("wallets", wallets);
    data.addProperty("useBillerApi", false);
    data.addProperty("twoFA", false);
    if ("CARD_TO_WALLET".equals(text(payment, "flowType"))) {
      CardRoutes.cardOptions(store, account, data);
    }
    return StandInBackend.success(data);
  }

  /** TxnFeeAndBalanceResponse: the wallet's balance; these payments carry no fee. */
  static JsonObject feeAndBalance(JsonObject account) {
    JsonObject balance = new JsonObject();
    balance.addProperty("currency", text(account, "currency"));
    balance.addProperty("balance", account.get("balance").getAsDouble());
    JsonObject fee = new JsonObject();
    fee.addProperty("serviceCharge", 0.0);
    fee.addProperty("commissionAmount", 0.0);
    fee.addProperty("governmentTaxAmount", 0.0);
    fee.addProperty("txnType", "");
    JsonObject data = new JsonObject();
    data.add("balance", balance);
    data.add("fee", fee);
    return StandInBackend.success(data);
  }

  private static double amount(String text) {
    try {
      return Double.parseDouble(text.replace(",", "").trim());
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  /** SuccessDto of a payment: the PIN checked, the balance checked and debited, a transaction kept. */
  private static JsonObject pay(JsonObject store, JsonObject account, JsonObject payment) {
    if (!text(payment, "pin").equals(text(account, "pin"))) {
      JsonObject reply = StandInBackend.failure("401", "Incorrect PIN. Please try again.");
      reply.getAsJsonObject().addProperty("isIncorrectPIN", true);
      return reply;
    }
    double amount = amount(text(payment, "amount"));
    double balance = account.get("balance").getAsDouble();
    if (amount <= 0) {
      return StandInBackend.failure("400", "Please enter a valid amount.");
    }
    if (amount > balance) {
      return StandInBackend.failure("400", "Insufficient balance to complete this payment.");
    }
    JsonObject receiver = payment.has("receiver") && payment.get("receiver").isJsonObject()
        ? payment.getAsJsonObject("receiver") : new JsonObject();
    JsonObject data1 = payment.has("data") && payment.get("data").isJsonObject()
        ? payment.getAsJsonObject("data") : new JsonObject();
    // A bill's number is the customer reference that its biller looked up (a meter, a smartcard).
    boolean bill = BillRoutes.biller(store, text(receiver, "code")) != null && !text(payment, "referenceNumber").isEmpty();
    String number = bill ? text(payment, "referenceNumber") : !text(receiver, "msisdn").isEmpty() ? text(receiver, "msisdn")
        : text(data1, "subscriberMsisdn").isEmpty() ? text(receiver, "accountNo") : text(data1, "subscriberMsisdn");
    String counterparty = text(payment, "partnerName").isEmpty() ? text(receiver, "code") : text(payment, "partnerName");
    boolean toWallet = "SC_2_SC".equals(text(payment, "transactionType")) || "SC_2_SC".equals(text(payment, "flowType"));
    JsonObject recipient = toWallet ? findAccount(store, number.isEmpty() ? text(receiver, "accountNo") : number) : null;
    // A wallet transfer pays a wallet of the store; any other payment names whom it pays (a number,
    // an account, a biller, a partner), but a paycode's cash-out (CASHOUT), which the payer takes.
    if (toWallet ? recipient == null
        : number.isEmpty() && counterparty.isEmpty() && !"CASHOUT".equals(text(payment, "transactionType"))) {
      return StandInBackend.failure("404", "The receiver of this payment was not found.");
    }
    account.addProperty("balance", Math.round((balance - amount) * 100) / 100.0);
    String txnId = "TX" + System.nanoTime();
    String date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));

    JsonObject kept = Store.keepTransaction(account, txnId, text(payment, "transactionType"), counterparty + " " + number, amount);
    if (recipient != null && recipient != account) {
      recipient.addProperty("balance", Math.round((recipient.get("balance").getAsDouble() + amount) * 100) / 100.0);
      Store.keepTransaction(recipient, txnId, "RECEIVE_MONEY", name(account) + " " + text(account, "msisdn"), amount);
    }

    String currency = text(account, "currency");
    JsonArray details = new JsonArray();
    details.add(detail("Transaction ID", txnId));
    details.add(detail("Number", number));
    details.add(detail("Amount", String.format(Locale.ROOT, "%s %.2f", currency, amount)));
    details.add(detail("Date", date));
    JsonObject data = new JsonObject();
    data.addProperty("statusCode", "200");
    data.addProperty("status", true);
    data.addProperty("title", "Payment successful");
    data.addProperty("message", String.format(Locale.ROOT, "You paid %s %,.2f", currency, amount));
    data.add("transactionDetail", details);
    data.addProperty("txnId", txnId);
    data.addProperty("showMarkAsFavourite",
        recipient != null && recipient != account && !TransferRoutes.isFavourite(account, text(recipient, "msisdn"))
            || "PAY_BILL".equals(text(payment, "transactionType")) && BillRoutes.biller(store, text(receiver, "code")) != null
            && !isBillFavourite(account, text(receiver, "code")));
    if ("CASHOUT".equals(text(payment, "transactionType"))) {
      WithdrawalRoutes.issuePaycode(store, txnId, amount, currency, data);
      // A paycode withdrawal has no counterparty or number: it is kept under its paycode.
      kept.addProperty("title", "Cash withdrawal: paycode " + text(data, "secretCode"));
    }
    return StandInBackend.success(data);
  }

  /** Whether one of the payer's favourites is a bill of [billerCode] (its uri's receiverCode). */
  private static boolean isBillFavourite(JsonObject account, String billerCode) {
    for (com.google.gson.JsonElement element : Store.list(account, "favourites")) {
      JsonObject favourite = element.getAsJsonObject();
      if ("PAY_BILL".equals(text(favourite, "filterKey"))) {
        for (com.google.gson.JsonElement data : Store.list(favourite, "favData")) {
          if ("receiverCode".equals(text(data.getAsJsonObject(), "key")) && billerCode.equals(text(data.getAsJsonObject(), "value"))) {
            return true;
          }
        }
      }
    }
    return false;
  }

  private static JsonObject detail(String key, String value) {
    JsonObject detail = new JsonObject();
    detail.addProperty("key", key);
    detail.addProperty("value", value);
    return detail;
  }
}
