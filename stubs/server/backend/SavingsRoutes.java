// Part of the stand-in backend: the savings account (PrideDexActivity, route "savingsAccount"). The
// screen asks for its configuration (whether the user has a savings account yet, its balance, the
// wallet's balance); the first top-up opens the account with money from the wallet, later top-ups
// move more into it and withdrawals move it back; the mini statement lists its latest movements and
// closing the account moves what is left back to the wallet. The PIN is checked on each movement
// and an amount above the balance it comes from is refused. The savings account is kept on the
// user's account in the store ("savings": account number, balance, movements), beside the wallet's
// "balance" that the home shows.
package backend;

import static backend.Store.text;
import static backend.Store.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Locale;

final class SavingsRoutes {
  /** R.string.url_smart_saver_config: the savings configuration of the signed-in user. */
  static final String CONFIG = "/savings/v1/config";
  /** R.string.url_create_savings_account: opens the account with its first top-up. */
  static final String CREATE = "/savings/v1/account";
  /** R.string.url_deposit_savings_account_deposit: wallet to savings. */
  static final String DEPOSIT = "/savings/v1/deposit";
  /** R.string.url_withdraw_savings_account_withdraw: savings to wallet. */
  static final String WITHDRAW = "/savings/v1/withdraw";
  /** R.string.url_mini_statement: the latest movements of the account. */
  static final String MINI_STATEMENT = "/savings/v1/mini-statement";
  /** R.string.url_close_savings_account: closes the account, its balance back to the wallet. */
  static final String CLOSE = "/savings/v1/account/close";

  private SavingsRoutes() {
  }

  static void register(StandInBackend backend) {
    JsonObject store = backend.store;
    backend.route(CONFIG, request -> signedIn(store, request, SavingsRoutes::config));
    backend.route(CREATE, request -> signedIn(store, request, account -> {
      JsonObject refused = aboveTierLimit(store, account, request.json());
      return refused != null ? refused : move(account, request.json(), true, true);
    }));
    backend.route(DEPOSIT, request -> signedIn(store, request, account -> move(account, request.json(), true, false)));
    backend.route(WITHDRAW, request -> signedIn(store, request, account -> move(account, request.json(), false, false)));
    backend.route(MINI_STATEMENT, request -> signedIn(store, request, account -> miniStatement(account, request.json())));
    backend.route(CLOSE, request -> signedIn(store, request, account -> close(account, request.json())));
  }

  private static JsonObject signedIn(JsonObject store, StandInBackend.Request request,
      java.util.function.Function<JsonObject, JsonObject> answer) {
    JsonObject account = user(store, request);
    if (account == null) {
      return StandInBackend.failure("401", "Your session has expired. Please log in again.");
    }
    return answer.apply(account);
  }

  private static JsonObject savings(JsonObject account) {
    return account.has("savings") ? account.getAsJsonObject("savings") : null;
  }

  private static String money(JsonObject account, double amount) {
    return String.format(Locale.ROOT, "%s %,.2f", text(account, "currency"), amount);
  }

  private static double round(double amount) {
    return Math.round(amount * 100) / 100.0;
  }

  /** PrideDexConfigResponse: a new user gets the terms; a saver the balances and account number. */
  private static JsonObject config(JsonObject account) {
    JsonObject savings = savings(account);
    JsonObject data = new JsonObject();
    data.addProperty("isNewSavingsUser", savings == null);
    data.addProperty("title", "Save from your wallet");
    data.addProperty("desc", "Put money aside from your wallet and take it back whenever you need it.");
    data.addProperty("agreeText", "I agree to the terms and conditions");
    data.addProperty("howItWorksLabel", "How it works");
    JsonArray steps = new JsonArray();
    steps.add("Save any amount from your wallet.");
    steps.add("Withdraw to your wallet at any time.");
    data.add("howItWorksTexts", steps);
    data.addProperty("termsAndConditionText", "Terms and conditions");
    data.addProperty("trxnThreshold", "1");
    data.addProperty("walletBalance", String.valueOf(account.get("balance").getAsDouble()));
    if (savings != null) {
      double balance = savings.get("balance").getAsDouble();
      // A plain number: the withdraw screen checks the amount against it as one.
      data.addProperty("balance", String.valueOf(balance));
      data.addProperty("balanceText", money(account, balance));
      data.addProperty("accountNumber", text(savings, "accountNumber"));
      data.addProperty("custAccNumber", text(account, "accountNumber"));
      data.addProperty("monthInterest", money(account, 0));
      data.addProperty("allTimeInterestEarned", money(account, 0));
      data.addProperty("optOutText", "Close savings account");
    }
    return StandInBackend.success(data);
  }

  /**
   * SuccessDto of a movement: the PIN checked, the amount checked against the balance it leaves
   * ([toSavings]: the wallet's, else the savings'), both balances moved and the movement kept.
   * [open] opens the account (refused when there is one); the others need one.
   */
  private static JsonObject move(JsonObject account, JsonObject body, boolean toSavings, boolean open) {
    if (!text(body, "pin").equals(text(account, "pin"))) {
      JsonObject reply = StandInBackend.failure("401", "Incorrect PIN. Please try again.");
      reply.addProperty("isIncorrectPIN", true);
      return reply;
    }
    JsonObject savings = savings(account);
    if (open && savings != null) {
      return StandInBackend.failure("400", "You already have a savings account.");
    }
    if (!open && savings == null) {
      return StandInBackend.failure("400", "You have no savings account yet.");
    }
    double amount;
    try {
      amount = Double.parseDouble(text(body, "amount"));
    } catch (NumberFormatException e) {
      amount = 0;
    }
    if (amount <= 0) {
      return StandInBackend.failure("400", "Please enter a valid amount.");
    }
    double wallet = account.get("balance").getAsDouble();
    if (open) {
      savings = new JsonObject();
      savings.addProperty("accountNumber", "SV" + text(account, "accountNumber"));
      savings.addProperty("balance", 0.0);
      savings.add("movements", new JsonArray());
    }
    double saved = savings.get("balance").getAsDouble();
    if (amount > (toSavings ? wallet : saved)) {
      return StandInBackend.failure("400", toSavings
          ? "Insufficient wallet balance to complete this transaction."
          : "Insufficient savings balance to complete this transaction.");
    }
    if (open) {
      account.add("savings", savings);
    }
    double sign = toSavings ? 1 : -1;
    account.addProperty("balance", round(wallet - sign * amount));
    savings.addProperty("balance", round(saved + sign * amount));
    String txnId = "SV" + System.nanoTime();
    JsonObject movement = new JsonObject();
    movement.addProperty("transactionId", txnId);
    movement.addProperty("transactionIdText", "Transaction ID");
    movement.addProperty("transactionType", toSavings ? "CR" : "DR");
    movement.addProperty("transactionTypeText", toSavings ? "Saved from wallet" : "Withdrawn to wallet");
    movement.addProperty("amount", amount);
    movement.addProperty("transactionDate", System.currentTimeMillis());
    movement.addProperty("closingBalance", String.valueOf(savings.get("balance").getAsDouble()));
    // Its state, the first cta's title: shown beside the row's date and in the row's details.
    JsonObject state = new JsonObject();
    state.addProperty("position", "1");
    state.addProperty("title", toSavings ? "Saved" : "Withdrawn");
    movement.add("ctas", new JsonArray());
    movement.getAsJsonArray("ctas").add(state);
    JsonArray newestFirst = new JsonArray();
    newestFirst.add(movement);
    newestFirst.addAll(savings.getAsJsonArray("movements"));
    savings.add("movements", newestFirst);
    Store.keepTransaction(account, txnId, toSavings ? "SAVINGS_DEPOSIT" : "SAVINGS_WITHDRAW",
        toSavings ? "Saved to savings" : "Withdrawn from savings", amount);
    JsonObject data = new JsonObject();
    data.addProperty("statusCode", "200");
    data.addProperty("status", true);
    data.addProperty("title", toSavings ? "Saved successfully" : "Withdrawn successfully");
    data.addProperty("message", String.format(Locale.ROOT, "%s %s. Savings balance: %s",
        toSavings ? "You saved" : "You withdrew", money(account, amount), money(account, savings.get("balance").getAsDouble())));
    data.addProperty("txnId", txnId);
    return StandInBackend.success(data);
  }

  /**
   * An opening (the first top-up) above the daily transaction limit of the wallet's tier (Store.tierLimits): no
   * account is opened and no money moves; the SuccessDto says so with the FAILED creation status and the upgrade
   * that PaymentResultFragment offers for it. Null for an opening within the limit, or with a wrong PIN (move
   * refuses that).
   */
  private static JsonObject aboveTierLimit(JsonObject store, JsonObject account, JsonObject body) {
    double amount;
    double limit;
    try {
      amount = Double.parseDouble(text(body, "amount"));
      limit = Double.parseDouble(text(Store.tierLimits(store, account), "dailyTransactionLimit"));
    } catch (NumberFormatException e) {
      return null;
    }
    if (!text(body, "pin").equals(text(account, "pin")) || amount <= limit) {
      return null;
    }
    JsonObject data = new JsonObject();
    data.addProperty("statusCode", "200");
    data.addProperty("status", true);
    data.addProperty("accountCreationStatus", "FAILED");
    data.addProperty("payerLimitReached", true);
    data.addProperty("title", "Savings account not opened");
    data.addProperty("message", String.format(Locale.ROOT, "%s is above your wallet's daily limit of %s. Upgrade your wallet for a higher limit.",
        money(account, amount), money(account, limit)));
    data.addProperty("actionButtonText", "Upgrade wallet");
    return StandInBackend.success(data);
  }

  /** MiniStatementResponseModel: the account's latest movements, as many as asked for. */
  private static JsonObject miniStatement(JsonObject account, JsonObject body) {
    JsonObject savings = savings(account);
    if (savings == null || !text(savings, "accountNumber").equals(text(body, "accountNumber"))) {
      return StandInBackend.failure("400", "No such savings account.");
    }
    int count;
    try {
      count = Integer.parseInt(text(body, "numberTransaction"));
    } catch (NumberFormatException e) {
      count = 5;
    }
    JsonArray tagData = new JsonArray();
    for (int i = 0; i < Math.min(count, savings.getAsJsonArray("movements").size()); i++) {
      tagData.add(savings.getAsJsonArray("movements").get(i));
    }
    JsonObject data = new JsonObject();
    data.add("tagData", tagData);
    data.addProperty("tagId", text(savings, "accountNumber"));
    return StandInBackend.success(data);
  }

  /** SuccessDto of closing: the named account must be the user's; its balance goes back to the wallet. */
  private static JsonObject close(JsonObject account, JsonObject body) {
    JsonObject savings = savings(account);
    if (savings == null || !text(savings, "accountNumber").equals(text(body, "accountNumber"))) {
      return StandInBackend.failure("400", "No such savings account.");
    }
    double left = savings.get("balance").getAsDouble();
    account.addProperty("balance", round(account.get("balance").getAsDouble() + left));
    account.remove("savings");
    JsonObject data = new JsonObject();
    data.addProperty("statusCode", "200");
    data.addProperty("status", true);
    data.addProperty("title", "Savings account closed");
    data.addProperty("message", money(account, left) + " went back to your wallet.");
    return StandInBackend.success(data);
  }
}
