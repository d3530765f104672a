// Part of the stand-in backend: the transaction history of the signed-in user.
// Each account of the store keeps its transactions in "transactions", an array of the objects that
// the app's history parser reads (TransactionCardDto): transactionId, transactionIdText,
// transactionType ("CR" or "DR"), amount and closingBalance (plain decimal strings), currency,
// transactionDate (epoch milliseconds), statusCode (0 for success), state, category,
// transactionTypeText, senderMsisdn/senderName, receiverMsisdn/receiverName, expense_category and
// optional ctas. The jobs that move money append such objects; the seed's carry "minutesAgo"
// instead of a date, dated when the stand-in starts, so that they fall inside the app's windows
// (the history looks back from now: yesterday and today first, then up to ninety days).
// The history asks (GET, R.string.am_base_url) with startDate and endDate (epoch milliseconds,
// either order), accountNo (the user's own number) and transactionType ("all", "CR" or "DR"); the
// answer is TransactionHistoryList: {tagId, tagData} with the transactions of that window, newest
// first. Entries kept in the add-money form (txnId, type, title, amount and closingBalance as numbers,
// date as an ISO local date-time) are read as cards too: a top-up (type ADD_MONEY), money received
// (type RECEIVE_MONEY) or taken back from savings (SAVINGS_WITHDRAW) is a credit, any other type a debit.
package backend;

import static backend.Store.findAccount;
import static backend.Store.list;
import static backend.Store.query;
import static backend.Store.text;
import static backend.Store.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class HistoryRoutes {
  /** R.string.am_base_url (= merchant_transaction_history_url): a window of the user's transactions. */
  static final String HISTORY = "/transactions/v1/history";

  private HistoryRoutes() {
  }

  static void register(StandInBackend backend) {
    JsonObject store = backend.store;
    dateSeedTransactions(store);
    backend.route(HISTORY, request -> history(store, request));
  }

  /** Dates the seed's transactions, which carry how many minutes ago they were made, from now. */
  static void dateSeedTransactions(JsonObject store) {
    long now = System.currentTimeMillis();
    for (JsonElement account : list(store, "accounts")) {
      for (JsonElement transaction : list(account.getAsJsonObject(), "transactions")) {
        JsonObject t = transaction.getAsJsonObject();
        if (t.has("minutesAgo")) {
          t.addProperty("transactionDate", now - t.remove("minutesAgo").getAsLong() * 60_000L);
        }
      }
    }
  }

  private static JsonObject history(JsonObject store, StandInBackend.Request request) {
    JsonObject account = user(store, request);
    if (account == null) {
      return StandInBackend.failure("401", "Your session has expired. Please log in again.");
    }
    String accountNo = query(request, "accountNo");
    if (!accountNo.isEmpty() && findAccount(store, accountNo) != account) {
      return StandInBackend.failure("403", "This account is not yours.");
    }
    long a = parse(query(request, "startDate"));
    long b = parse(query(request, "endDate"));
    long from = Math.min(a, b);
    long to = Math.max(a, b);
    String type = query(request, "transactionType");
    List<JsonObject> window = new ArrayList<>();
    for (JsonElement element : list(account, "transactions")) {
      JsonObject t = card(element.getAsJsonObject());
      long date = t.get("transactionDate").getAsLong();
      boolean ofType = type.isEmpty() || type.equalsIgnoreCase("all") || type.equalsIgnoreCase(text(t, "transactionType"));
      if (date >= from && date <= to && ofType) {
        window.add(t);
      }
    }
    window.sort(Comparator.comparingLong((JsonObject t) -> t.get("transactionDate").getAsLong()).reversed());
    JsonArray tagData = new JsonArray();
    window.forEach(t -> tagData.add(t.deepCopy()));
    JsonObject data = new JsonObject();
    data.addProperty("tagId", type.isEmpty() ? "all" : type);
    data.add("tagData", tagData);
    return StandInBackend.success(data);
  }

  /** The transaction in the form the app's parser reads (TransactionCardDto). */
  static JsonObject card(JsonObject t) {
    if (t.has("transactionDate")) {
      return t;
    }
    JsonObject card = new JsonObject();
    String type = text(t, "type");
    card.addProperty("transactionId", text(t, "txnId"));
    card.addProperty("transactionIdText", "Transaction ID");
    card.addProperty("transactionType",
        type.equals("ADD_MONEY") || type.equals("RECEIVE_MONEY") || type.equals("SAVINGS_WITHDRAW") ? "CR" : "DR");
    card.addProperty("amount", String.format(Locale.ROOT, "%.2f", t.get("amount").getAsDouble()));
    card.addProperty("closingBalance", String.format(Locale.ROOT, "%.2f", t.get("closingBalance").getAsDouble()));
    card.addProperty("currency", text(t, "currency"));
    card.addProperty("transactionDate",
        LocalDateTime.parse(text(t, "date")).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
    card.addProperty("statusCode", 0);
    card.addProperty("state", "SUCCESS");
    card.addProperty("category", type);
    card.addProperty("transactionTypeText", text(t, "title"));
    return card;
  }

  private static long parse(String millis) {
    try {
      return Long.parseLong(millis);
    } catch (NumberFormatException e) {
      throw new IllegalArgumentException("startDate and endDate are epoch milliseconds");
    }
  }
}
