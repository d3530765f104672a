// Part of the stand-in backend: send money (TransferMoneyHomeActivity and the screens it opens).
// The transfer screen asks for its options (the store's "transferOptions", with the country's number
// patterns) and the signed-in user's favourites (the account's "favourites", those of the asked
// filterKey) and, on the wallet screen or for a picked favourite, the holder of a number (another
// account of the store, with a reference for the payment; an unknown number is refused). A
// payment's result marks its recipient as a favourite: kept among the user's favourites, with the
// fields of its uri as the favourite's data; the favourites screen removes one by its id. The
// other-account screen asks for the banks (the store's "transferBanks") and looks an account number
// up at the picked bank (its "bankAccounts").
// The user is found by the session, as on the home.
package backend;

import static backend.Store.findAccount;
import static backend.Store.list;
import static backend.Store.query;
import static backend.Store.text;
import static backend.Store.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class TransferRoutes {
  /** R.string.user_service_v2_url: the transfer options of the money-transfer screen. */
  static final String CONFIG = "/transfer/v1/config";
  /** string_7f140925 (2132019493): the user's favourites, by filterKey. */
  static final String FAVOURITES = "/favourites/v1/list";
  /** string_7f140924 (2132019492): a payment marked as a favourite (PaymentViewModel.markAsFavourite). */
  static final String ADD_FAVOURITE = "/favourites/v1/add";
  /** string_7f140922 (2132019490): a favourite removed (FavouritesListViewModel.deleteFavourite). */
  static final String DELETE_FAVOURITE = "/favourites/v1/delete";

  private TransferRoutes() {
  }

  static void register(StandInBackend backend) {
    JsonObject store = backend.store;
    backend.route(CONFIG, request -> signedIn(store, request, account -> config(store)));
    backend.route(FAVOURITES, request -> signedIn(store, request, account -> favourites(store, account, request)));
    backend.route(ADD_FAVOURITE, request -> signedIn(store, request, account -> addFavourite(account, request.json())));
    backend.route(DELETE_FAVOURITE, request -> signedIn(store, request, account -> deleteFavourite(account, request.json())));
  }

  /** Runs [answer] for the user the request belongs to, or fails as the app's expired session. */
  private static JsonObject signedIn(JsonObject store, StandInBackend.Request request,
      java.util.function.Function<JsonObject, JsonObject> answer) {
    JsonObject account = user(store, request);
    if (account == null) {
      return StandInBackend.failure("401", "Your session has expired. Please log in again.");
    }
    return answer.apply(account);
  }

  /** The first country of the store: its limits and number pattern. */
  static JsonObject country(JsonObject store) {
    return store.getAsJsonArray("countries").get(0).getAsJsonObject();
  }

  private static JsonObject config(JsonObject store) {
    JsonArray options = new JsonArray();
    for (JsonElement element : list(store, "transferOptions")) {
      JsonObject option = element.getAsJsonObject().deepCopy();
      option.addProperty("msisdnRegex", text(country(store), "phoneNumberRegex"));
      options.add(option);
    }
    JsonObject data = new JsonObject();
    data.add("transferMoneyOptions", options);
    return StandInBackend.success(data);
  }

  /**
   * R.string.base_url_account (AddMoneyRoutes.ACCOUNTS) posted to: the holder of the sent number, its
   * name and numbers; an unknown number is answered with status false.
   */
  static JsonObject lookup(JsonObject store, StandInBackend.Request request) {
    if (user(store, request) == null) {
      return StandInBackend.failure("401", "Your session has expired. Please log in again.");
    }
    JsonObject data = new JsonObject();
    if (!text(request.json(), "bankCode").isEmpty()) {
      return bankAccount(store, request.json());
    }
    JsonObject holder = findAccount(store, text(request.json(), "number"));
    if (holder == null) {
      data.addProperty("status", false);
      data.addProperty("statusCode", "404");
      data.addProperty("message", "No wallet was found for this number.");
      return StandInBackend.success(data);
    }
    data.addProperty("status", true);
    data.addProperty("statusCode", "200");
    data.addProperty("name", text(holder, "firstName") + " " + text(holder, "lastName"));
    data.addProperty("msisdn", text(holder, "msisdn"));
    data.addProperty("accountNo", text(holder, "msisdn"));
    data.addProperty("flowType", "SC_2_SC");
    // The look-up's own reference, which the app hands on with the payment (PaymentData.referenceNumber).
    data.addProperty("referenceNumber", "LK" + System.nanoTime());
    return StandInBackend.success(data);
  }

  /**
   * The look-up of an account number at the bank of the request's bankCode (the other-account
   * screen, once a bank is picked): the store's "bankAccounts" of that bank, its holder's name, with
   * a reference for the payment; an account that bank doesn't hold is answered with status false.
   */
  private static JsonObject bankAccount(JsonObject store, JsonObject request) {
    JsonObject data = new JsonObject();
    for (JsonElement element : list(store, "bankAccounts")) {
      JsonObject held = element.getAsJsonObject();
      if (text(held, "bankCode").equals(text(request, "bankCode"))
          && text(held, "accountNo").equals(text(request, "number"))) {
        data.addProperty("status", true);
        data.addProperty("statusCode", "200");
        data.addProperty("name", text(held, "name"));
        data.addProperty("accountNo", text(held, "accountNo"));
        data.addProperty("accountType", "ACCOUNT");
        data.addProperty("branchCode", text(held, "branchCode"));
        data.addProperty("flowType", "SC_2_ACCOUNT");
        data.addProperty("referenceNumber", "LK" + System.nanoTime());
        return StandInBackend.success(data);
      }
    }
    data.addProperty("status", false);
    data.addProperty("statusCode", "404");
    data.addProperty("message", "No account was found for this number at this bank.");
    return StandInBackend.success(data);
  }

  /**
   * R.string.base_url_account asked for a page of banks (BankListResponse): the store's
   * "transferBanks" whose name holds the asked name, all on the first page; a later page is empty.
   */
  static JsonObject banks(JsonObject store, StandInBackend.Request request) {
    if (user(store, request) == null) {
      return StandInBackend.failure("401", "Your session has expired. Please log in again.");
    }
    JsonArray banks = new JsonArray();
    String name = query(request, "name").toLowerCase(java.util.Locale.ROOT);
    if ("0".equals(query(request, "page"))) {
      for (JsonElement element : list(store, "transferBanks")) {
        if (text(element.getAsJsonObject(), "name").toLowerCase(java.util.Locale.ROOT).contains(name)) {
          banks.add(element);
        }
      }
    }
    JsonObject data = new JsonObject();
    data.add("bankList", banks);
    data.add("suggestedBankList", new JsonArray());
    return StandInBackend.success(data);
  }

  private static JsonObject favourites(JsonObject store, JsonObject account, StandInBackend.Request request) {
    String filterKey = query(request, "filterKey");
    JsonArray kept = new JsonArray();
    for (JsonElement element : list(account, "favourites")) {
      if (filterKey.isEmpty() || filterKey.equals(text(element.getAsJsonObject(), "filterKey"))) {
        kept.add(element);
      }
    }
    JsonObject data = new JsonObject();
    data.add("favouriteList", kept);
    data.add("filterList", filters(store, account));
    return StandInBackend.success(data);
  }

  /**
   * The list's filters (FavouritesListDto.FilterDetails): first one that holds all favourites, then
   * one per filterKey of the user's favourites, named as the store's "favouriteFilters" name its flow
   * type, else by the category of its first favourite.
   */
  private static JsonArray filters(JsonObject store, JsonObject account) {
    JsonArray filters = new JsonArray();
    filters.add(filter("ALL", "All"));
    java.util.Set<String> seen = new java.util.HashSet<>();
    for (JsonElement element : list(account, "favourites")) {
      JsonObject favourite = element.getAsJsonObject();
      if (seen.add(text(favourite, "filterKey"))) {
        String name = text(store.getAsJsonObject("favouriteFilters"), text(favourite, "filterKey"));
        filters.add(filter(text(favourite, "filterKey"), name.isEmpty() ? text(favourite, "category") : name));
      }
    }
    return filters;
  }

  private static JsonObject filter(String key, String value) {
    JsonObject filter = new JsonObject();
    filter.addProperty("key", key);
    filter.addProperty("value", value);
    return filter;
  }

  /**
   * DeleteFavouriteDto: the user's favourite of the sent id is removed; an id that is none of the
   * user's favourites is refused.
   */
  private static JsonObject deleteFavourite(JsonObject account, JsonObject request) {
    JsonArray favourites = list(account, "favourites");
    JsonObject data = new JsonObject();
    for (int i = 0; i < favourites.size(); i++) {
      JsonObject favourite = favourites.get(i).getAsJsonObject();
      if (request.has("id") && favourite.get("id").getAsLong() == request.get("id").getAsLong()) {
        favourites.remove(i);
        account.add("favourites", favourites);
        data.addProperty("status", true);
        data.addProperty("message", text(favourite, "nickName") + " was removed from your favourites.");
        return StandInBackend.success(data);
      }
    }
    data.addProperty("status", false);
    data.addProperty("message", "This favourite was not found.");
    return StandInBackend.success(data);
  }

  /** Whether one of [account]'s favourites sends to the account [accountNo]. */
  static boolean isFavourite(JsonObject account, String accountNo) {
    for (JsonElement element : list(account, "favourites")) {
      for (JsonElement data : list(element.getAsJsonObject(), "favData")) {
        JsonObject pair = data.getAsJsonObject();
        if ("receiverAccountNo".equals(text(pair, "key")) && accountNo.equals(text(pair, "value"))) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * MarkAsFavouriteDto: kept among the user's favourites under its nickname and flow type (the list's
   * filterKey), with the next id and its uri's query fields as favData; a payment with no nickname
   * is refused (UpdateNicknameDto). One marked with its reminder set is kept among the reminders too.
   */
  private static JsonObject addFavourite(JsonObject account, JsonObject request) {
    JsonObject data = new JsonObject();
    String nickName = text(request, "nickName").trim();
    if (nickName.isEmpty()) {
      data.addProperty("status", false);
      data.addProperty("message", "Please enter a nick name.");
      return StandInBackend.success(data);
    }
    JsonArray favourites = list(account, "favourites");
    JsonObject favourite = new JsonObject();
    favourite.addProperty("id", Store.nextId(favourites));
    favourite.addProperty("nickName", nickName);
    favourite.addProperty("filterKey", text(request, "flowType"));
    favourite.addProperty("category", text(request, "category"));
    favourite.addProperty("referenceNumber", text(request, "referenceNumber"));
    favourite.addProperty("amount", text(request, "amount"));
    favourite.addProperty("currency", text(request, "unit"));
    String uri = text(request, "uri");
    favourite.addProperty("uri", uri);
    JsonArray favData = new JsonArray();
    int question = uri.indexOf('?');
    if (question >= 0) {
      for (String pair : uri.substring(question + 1).split("&")) {
        int eq = pair.indexOf('=');
        if (eq <= 0) {
          continue;
        }
        JsonObject field = new JsonObject();
        field.addProperty("key", pair.substring(0, eq));
        field.addProperty("value", java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8));
        favData.add(field);
      }
    }
    favourite.add("favData", favData);
    favourites.add(favourite);
    account.add("favourites", favourites);
    if (request.has("isReminderEnable") && request.get("isReminderEnable").getAsBoolean()) {
      HomeRoutes.keepReminder(account, request);
    }
    data.addProperty("status", true);
    data.addProperty("message", nickName + " was added to your favourites.");
    return StandInBackend.success(data);
  }
}
