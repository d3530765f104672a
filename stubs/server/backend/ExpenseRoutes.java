// Part of the stand-in backend: the expense manager (ExpenseRepository.getMonthlyExpense, the
// history's graph card -> ExpenseManagerFragment). The app posts
//   { month (1-12), year, msisdn, x-consumer-txn-id }
// to R.string.expense_manger_base_url + "monthly-expense" and reads MonthlyExpenseResponseModel:
// the signed-in user's debits of that month summed by their expense category (expense_category,
// else the transaction's category) as categories [{ title, category, color, amount }],
// with totalExpenseAmount and totalCreditAmount (the month's credits). The transactions are
// the account's, as HistoryRoutes reads them, so what other jobs add counts too. A number that is
// not the signed-in user's is refused.
// The expense categories that a bank transfer can be filed under (RequestDispatcher, the transfer's
// category row -> route "SelectExpenseCategoryFragment") are a POST to expense_manger_base_url itself:
// the store's "expenseCategories" (category, categoryCode, color), for a signed-in user.
package backend;

import static backend.Store.findAccount;
import static backend.Store.list;
import static backend.Store.text;
import static backend.Store.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ExpenseRoutes {
  /** R.string.expense_manger_base_url (pinned at 0x7f1409a1, among AppUtils.getBaseUrl's backend URLs) + "monthly-expense". */
  static final String MONTHLY = "/expense/v1/monthly-expense";
  /** R.string.expense_manger_base_url: the expense categories (GetExpenseCategoryResponseModel). */
  static final String CATEGORIES = "/expense/v1/";

  /** The colour each category gets, in the order the categories first appear. */
  private static final String[] COLOURS = {"#E53935", "#1E88E5", "#43A047", "#FB8C00", "#8E24AA", "#00ACC1"};

  private ExpenseRoutes() {
  }

  static void register(StandInBackend backend) {
    backend.route(MONTHLY, request -> monthly(backend.store, request));
    backend.route(CATEGORIES, request -> {
      if (user(backend.store, request) == null) {
        return StandInBackend.failure("401", "Your session has expired. Please log in again.");
      }
      JsonObject data = new JsonObject();
      data.add("categories", list(backend.store, "expenseCategories"));
      return StandInBackend.success(data);
    });
  }

  private static JsonObject monthly(JsonObject store, StandInBackend.Request request) {
    JsonObject account = user(store, request);
    if (account == null) {
      return StandInBackend.failure("401", "Your session has expired. Please log in again.");
    }
    JsonObject body = request.json();
    String msisdn = text(body, "msisdn");
    if (!msisdn.isEmpty() && findAccount(store, msisdn) != account) {
      return StandInBackend.failure("403", "This account is not yours.");
    }
    YearMonth month;
    try {
      month = YearMonth.of(Integer.parseInt(text(body, "year")), Integer.parseInt(text(body, "month")));
    } catch (RuntimeException e) {
      return StandInBackend.failure("400", "Choose a month.");
    }
    Map<String, Double> byCategory = new LinkedHashMap<>();
    double spent = 0;
    double credited = 0;
    for (JsonElement element : list(account, "transactions")) {
      JsonObject t = HistoryRoutes.card(element.getAsJsonObject());
      YearMonth made = YearMonth.from(Instant.ofEpochMilli(t.get("transactionDate").getAsLong()).atZone(ZoneId.systemDefault()));
      if (!made.equals(month) || t.get("statusCode").getAsInt() != 0) {
        continue;
      }
      double amount = Double.parseDouble(text(t, "amount"));
      if (text(t, "transactionType").equalsIgnoreCase("CR")) {
        credited += amount;
      } else {
        String category = text(element.getAsJsonObject(), "expense_category");
        byCategory.merge(category.isEmpty() ? text(t, "category") : category, amount, Double::sum);
        spent += amount;
      }
    }
    List<String> names = new ArrayList<>(byCategory.keySet());
    JsonArray categories = new JsonArray();
    for (String name : names) {
      JsonObject c = new JsonObject();
      c.addProperty("title", name);
      c.addProperty("category", name.toUpperCase(java.util.Locale.ROOT));
      c.addProperty("color", COLOURS[names.indexOf(name) % COLOURS.length]);
      c.addProperty("amount", byCategory.get(name));
      categories.add(c);
    }
    JsonObject data = new JsonObject();
    data.add("categories", categories);
    data.addProperty("month", String.valueOf(month.getMonthValue()));
    data.addProperty("year", String.valueOf(month.getYear()));
    data.addProperty("msisdn", text(account, "msisdn"));
    data.addProperty("totalExpenseAmount", spent);
    data.addProperty("totalCreditAmount", credited);
    return StandInBackend.success(data);
  }
}
