// Part of the stand-in backend: the store's lookups, shared by the route files.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class Store {
  private Store() {
  }

  /** The account whose number the sent one ends with (the app may send it with a 0 or the country code in front). */
  static JsonObject findAccount(JsonObject store, String msisdn) {
    String digits = msisdn.replaceAll("[^0-9]", "");
    if (digits.isEmpty() || !store.has("accounts")) {
      return null;
    }
    for (JsonElement element : store.getAsJsonArray("accounts")) {
      JsonObject account = element.getAsJsonObject();
      String own = text(account, "msisdn");
      if (!own.isEmpty() && digits.endsWith(own) && digits.length() - own.length() <= 3) {
        return account;
      }
    }
    return null;
  }

  /** The account of the session token, else the one last signed in on the sending device. */
  static JsonObject user(JsonObject store, StandInBackend.Request request) {
    JsonObject sessions = store.has("sessions") ? store.getAsJsonObject("sessions") : new JsonObject();
    String token = header(request, "x-session-token");
    if (!token.isEmpty() && sessions.has(token)) {
      return findAccount(store, text(sessions.getAsJsonObject(token), "msisdn"));
    }
    String device = header(request, "x-atv-did");
    if (device.isEmpty()) {
      return null;
    }
    List<JsonObject> newestFirst = new ArrayList<>();
    for (String key : sessions.keySet()) {
      newestFirst.add(0, sessions.getAsJsonObject(key));
    }
    for (JsonObject session : newestFirst) {
      JsonObject account = findAccount(store, text(session, "msisdn"));
      if (account != null && (device.equals(text(session, "clientDeviceId")) || contains(account, "deviceKeys", device))) {
        return account;
      }
    }
    // The OTP sign-in keeps no device of its own: the session it issued last is this device's.
    return newestFirst.isEmpty() ? null : findAccount(store, text(newestFirst.get(0), "msisdn"));
  }

  /** Whether the object's list under [key] holds [value]. */
  static boolean contains(JsonObject object, String key, String value) {
    for (JsonElement element : list(object, key)) {
      if (value.equals(element.getAsString())) {
        return true;
      }
    }
    return false;
  }

  static JsonArray list(JsonObject object, String key) {
    return object.has(key) && object.get(key).isJsonArray() ? object.getAsJsonArray(key) : new JsonArray();
  }

  /**
   * The limits of [account]'s wallet tier (dailyTransactionLimit, cumulativeBalanceLimit): the tier1..tier3 of the
   * country whose currency the account holds (empty when none names them).
   */
  static JsonObject tierLimits(JsonObject store, JsonObject account) {
    String tier = (account.has("walletType") ? text(account, "walletType") : "TIER3").toLowerCase(java.util.Locale.ROOT);
    for (JsonElement element : list(store, "countries")) {
      JsonObject country = element.getAsJsonObject();
      if (text(country, "currency").equals(text(account, "currency")) && country.has(tier)) {
        return country.getAsJsonObject(tier);
      }
    }
    return new JsonObject();
  }

  /** The id after the highest "id" of the objects in [items] (1 for none). */
  static long nextId(JsonArray items) {
    long id = 0;
    for (com.google.gson.JsonElement element : items) {
      id = Math.max(id, element.getAsJsonObject().get("id").getAsLong());
    }
    return id + 1;
  }

  static String header(StandInBackend.Request request, String name) {
    String value = request.headers.get(name);
    return value == null ? "" : value;
  }

  /** A new OTP for [account]: its id kept on the account, and the reply's data that says where it went. */
  static JsonObject issueOtp(JsonObject account, int resendMinutes) {
    String otpId = UUID.randomUUID().toString();
    account.addProperty("otpId", otpId);
    JsonObject data = new JsonObject();
    data.addProperty("status", true);
    data.addProperty("message", "OTP sent to " + text(account, "msisdn"));
    data.addProperty("otpId", otpId);
    data.addProperty("otpResendTime", resendMinutes);
    return data;
  }

  /** The value of the query string's parameter [name], "" when it has none. */
  static String query(StandInBackend.Request request, String name) {
    if (request.query == null) {
      return "";
    }
    for (String pair : request.query.split("&")) {
      int eq = pair.indexOf('=');
      String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
      if (key.equals(name)) {
        return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
      }
    }
    return "";
  }

  /**
   * Keeps a transaction of [amount] (a top-up when [type] is ADD_MONEY, else a payment) first among
   * the account's "transactions", with the balance it left, in the form that HistoryRoutes reads; the
   * transaction kept.
   */
  static JsonObject keepTransaction(JsonObject account, String txnId, String type, String title, double amount) {
    JsonObject transaction = new JsonObject();
    transaction.addProperty("txnId", txnId);
    transaction.addProperty("type", type);
    transaction.addProperty("title", title);
    transaction.addProperty("amount", amount);
    transaction.addProperty("closingBalance", account.get("balance").getAsDouble());
    transaction.addProperty("currency", text(account, "currency"));
    transaction.addProperty("date", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
    JsonArray newestFirst = new JsonArray();
    newestFirst.add(transaction);
    if (account.has("transactions")) {
      newestFirst.addAll(account.getAsJsonArray("transactions"));
    }
    account.add("transactions", newestFirst);
    return transaction;
  }

  static String text(JsonObject object, String key) {
    return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
  }
}
