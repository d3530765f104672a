// Part of the stand-in backend: the signed-in home (NewHomeActivity with its home and "more" tabs).
// When the home opens it asks, for the user signed in on this device:
//   the profile/update info (R.string.profile_detail_url), the accounts with their balance
//   (?appSection=MONEY&density=..), the quick actions (?density=..), the generic cards
//   (?appSection=MONEY&density=..), the add-email banner (?filterKey=emailupdate), the super bonus
//   campaign card, the bill reminders (POST {maxLimit, msisdn, x-consumer-txn-id}, sent without the
//   app's request headers, so the body's number names the user) and the "more"
//   menu. The answers are computed from the store: the account (name, balance, currency, email,
//   wallet type, KYC status, notifications, reminders) and the store's "home" block (tiles, cards, menu,
//   campaign). The user is found by the session token the app sends (x-session-token, a key of the
//   store's "sessions"), else by the device (x-atv-did: a session's clientDeviceId or one of the
//   account's "deviceKeys" that the PIN sign-in keeps), else it is the newest session's; with no
//   session at all the request gets a FAILURE (session expired).
package backend;

import static backend.Store.findAccount;
import static backend.Store.list;
import static backend.Store.query;
import static backend.Store.text;
import static backend.Store.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class HomeRoutes {
  /** R.string.profile_detail_url: update info and profile of the signed-in user. */
  static final String PROFILE_DETAIL = "/home/v1/profile";
  /** string_7f140949 (2132019529): the accounts card (balance, names, account number). */
  static final String ACCOUNTS = "/home/v1/accounts";
  /** string_7f140964 (2132019556): the quick-action tiles. */
  static final String QUICK_ACTIONS = "/home/v1/quick-actions";
  /** string_7f14092c (2132019500): the generic cards. */
  static final String GENERIC_CARDS = "/home/v1/generic-cards";
  /** string_7f140921 (2132019489): the home banners, here the add-email one. */
  static final String BANNERS = "/home/v1/banners";
  /** string_7f14098d (2132019597): the super bonus campaign card. */
  static final String SUPER_BONUS = "/home/v1/super-bonus";
  /** R.string.arr_super_bonus_url: the super bonus screen (SuperBonusActivity). */
  static final String SUPER_BONUS_TRANSACTIONS = "/home/v1/super-bonus/transactions";
  /** R.string.FETCH_REMINDER_LIST: the user's bill reminders. */
  static final String REMINDERS = "/reminders/v1/list";
  /** R.string.DELETE_REMINDER: one of the user's reminders taken off (POST {id, msisdn, x-consumer-txn-id}). */
  static final String DELETE_REMINDER = "/reminders/v1/delete";
  /** R.string.EDIT_REMINDER: a reminder's nickname and due date changed (POST {id, msisdn, nickName, reminderDate}). */
  static final String EDIT_REMINDER = "/reminders/v1/edit";
  /** R.string.arr_more_url: the entries of the "more" tab. */
  static final String MORE = "/home/v1/more";
  /** R.string.app_login_base_url: the profile's new e-mail, sent with the token of its verified OTP. */
  static final String EMAIL_UPDATE = "/profile/v1/email/update";
  /** string_7f1403d0 (2132018128, ManageAccountFragment): the signed-in user's wallet account and its tier. */
  static final String MANAGE_ACCOUNT = "/account/v1/manage";

  private HomeRoutes() {
  }

  static void register(StandInBackend backend) {
    JsonObject store = backend.store;
    backend.route(PROFILE_DETAIL, request -> signedIn(store, request, account -> profile(store, account)));
    backend.route(ACCOUNTS, request -> signedIn(store, request, account -> accounts(account, request)));
    backend.route(QUICK_ACTIONS, request -> signedIn(store, request, account -> quickActions(store, account)));
    backend.route(GENERIC_CARDS, request -> signedIn(store, request, account -> genericCards(store, request)));
    backend.route(BANNERS, request -> signedIn(store, request, account -> banners(account, request)));
    backend.route(SUPER_BONUS, request -> signedIn(store, request, account -> superBonus(store, account)));
    backend.route(SUPER_BONUS_TRANSACTIONS, request -> signedIn(store, request, account -> superBonusTransactions(store, account)));
    // The reminder call goes out without the app's request headers; its body names the number.
    backend.route(REMINDERS, request -> {
      JsonObject account = findAccount(store, text(request.json(), "msisdn"));
      return account != null ? reminders(account, request) : signedIn(store, request, user -> reminders(user, request));
    });
    backend.route(DELETE_REMINDER, request -> reminder(store, request, (reminders, reminder) -> reminders.remove(reminder)));
    backend.route(EDIT_REMINDER, request -> reminder(store, request, (reminders, reminder) -> {
      reminder.addProperty("nickName", text(request.json(), "nickName"));
      reminder.addProperty("paymentDueDate", text(request.json(), "reminderDate"));
      reminder.remove("dueInDays");
    }));
    backend.route(MORE, request -> signedIn(store, request, account -> more(store)));
    backend.route(EMAIL_UPDATE, request -> signedIn(store, request, account -> updateEmail(store, account, request)));
    backend.route(MANAGE_ACCOUNT, request -> signedIn(store, request, account -> manageAccount(store, account)));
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

  private static JsonObject profile(JsonObject store, JsonObject account) {
    JsonObject home = home(store);
    JsonObject update = home.has("update") ? home.getAsJsonObject("update").deepCopy() : new JsonObject();
    if (!update.has("updateType")) {
      update.addProperty("updateType", 0);
    }
    if (!update.has("cacheTimeOutInMilliSec")) {
      update.addProperty("cacheTimeOutInMilliSec", 86_400_000L);
    }
    JsonObject data = new JsonObject();
    data.add("update", update);
    data.addProperty("firstName", text(account, "firstName"));
    data.addProperty("lastName", text(account, "lastName"));
    data.addProperty("msisdn", text(account, "msisdn"));
    data.addProperty("emailID", text(account, "email"));
    data.addProperty("walletType", walletType(account));
    // The profile screen reads the same answer as AccountDataResponse.
    data.addProperty("emailId", text(account, "email"));
    data.addProperty("customerId", text(account, "msisdn"));
    data.addProperty("accountNumber", text(account, "accountNumber"));
    data.addProperty("walletLevel", walletType(account));
    data.addProperty("kycStatus", account.has("kycStatus") ? text(account, "kycStatus") : "FULL");
    return StandInBackend.success(data);
  }

  /**
   * UpdateEmailResponse: { msisdn, token, emailId, customerId } keeps the e-mail on the account when
   * the token is the one that AuthRoutes' verify issued to this number for the OTP (used once).
   */
  private static JsonObject updateEmail(JsonObject store, JsonObject account, StandInBackend.Request request) {
    JsonObject body = request.json();
    JsonObject sessions = store.has("sessions") ? store.getAsJsonObject("sessions") : new JsonObject();
    String token = text(body, "token");
    if (token.isEmpty() || !sessions.has(token)
        || !text(account, "msisdn").equals(text(sessions.getAsJsonObject(token), "msisdn"))) {
      return StandInBackend.failure("401", "Please verify the OTP sent to you again.");
    }
    sessions.remove(token);
    String email = text(body, "emailId").trim();
    JsonObject data = new JsonObject();
    if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
      data.addProperty("status", false);
      data.addProperty("message", "Please enter a valid e-mail address.");
      return StandInBackend.success(data);
    }
    account.addProperty("email", email);
    data.addProperty("status", true);
    data.addProperty("message", "Your e-mail address has been updated to " + email + ".");
    return StandInBackend.success(data);
  }

  /** AccountListResponse: the wallet with its balance, and the count of unread notifications. */
  private static JsonObject accounts(JsonObject account, StandInBackend.Request request) {
    String section = query(request, "appSection");
    if (!section.isEmpty() && !section.equalsIgnoreCase("MONEY")) {
      return StandInBackend.failure("400", "Unknown app section: " + section);
    }
    String name = (text(account, "firstName") + " " + text(account, "lastName")).trim();
    boolean tier3 = walletType(account).equals("TIER3");
    JsonObject upgrade = new JsonObject();
    upgrade.addProperty("showUpgrade", !tier3);
    upgrade.addProperty("userLevel", walletType(account));
    JsonObject header = new JsonObject();
    header.addProperty("title", "Wallet balance");
    header.addProperty("walletTitle", "Wallet " + text(account, "msisdn"));
    header.addProperty("nubanTitle", "Account number " + (account.has("accountNumber")
        ? text(account, "accountNumber") : text(account, "msisdn")));
    header.addProperty("uri", "app://transactionHistory");
    header.add("ctas", new JsonArray());
    header.add("elreLia", upgrade);
    header.addProperty("customerName", name);
    header.addProperty("firstName", text(account, "firstName"));
    JsonObject footer = new JsonObject();
    footer.add("ctas", new JsonArray());

    JsonObject wallet = new JsonObject();
    wallet.addProperty("balance", String.format(Locale.ROOT, "%.2f", account.get("balance").getAsDouble()));
    wallet.addProperty("currency", text(account, "currency"));
    wallet.addProperty("accountType", "WALLET");
    wallet.addProperty("msisdn", text(account, "msisdn"));
    wallet.addProperty("isMPINSet", !text(account, "pin").isEmpty());
    wallet.addProperty("isWalletAccountSet", true);
    wallet.addProperty("userBarred", account.has("barred") && account.get("barred").getAsBoolean());
    wallet.addProperty("showPinPrompt", false);
    wallet.addProperty("lastPinValidatedTime", "");
    wallet.addProperty("isSecurityQuestionSet", securityQuestionSet(account));
    wallet.addProperty("userGrade", walletType(account));
    wallet.add("header", header);
    wallet.add("footer", footer);
    JsonArray list = new JsonArray();
    list.add(wallet);

    int unread = 0;
    if (account.has("notifications")) {
      for (JsonElement element : account.getAsJsonArray("notifications")) {
        JsonObject notification = element.getAsJsonObject();
        if (!notification.has("read") || !notification.get("read").getAsBoolean()) {
          unread++;
        }
      }
    }
    JsonObject data = new JsonObject();
    data.addProperty("unreadCount", unread);
    data.add("accounts", list);
    return StandInBackend.success(data);
  }

  /** QuickActionsListResponse: the store's tiles by qcId, and their categories in order. */
  private static JsonObject quickActions(JsonObject store, JsonObject account) {
    JsonObject cards = new JsonObject();
    JsonArray categories = new JsonArray();
    for (JsonElement element : list(home(store), "quickActions")) {
      JsonObject tile = element.getAsJsonObject();
      String qcId = text(tile, "qcId");
      JsonObject item = new JsonObject();
      item.addProperty("qcId", qcId);
      item.addProperty("title", text(tile, "title"));
      item.addProperty("uri", text(tile, "uri"));
      item.addProperty("iconUri", text(tile, "iconUri"));
      item.addProperty("show", !tile.has("show") || tile.get("show").getAsBoolean());
      item.addProperty("isNew", tile.has("isNew") && tile.get("isNew").getAsBoolean());
      item.addProperty("isAMFeature", tile.has("isAMFeature") && tile.get("isAMFeature").getAsBoolean());
      item.addProperty("isSecurityQuestionSet", securityQuestionSet(account));
      cards.add(qcId, item);
      String title = tile.has("category") ? text(tile, "category") : "Services";
      JsonObject category = null;
      for (JsonElement existing : categories) {
        if (text(existing.getAsJsonObject(), "title").equals(title)) {
          category = existing.getAsJsonObject();
        }
      }
      if (category == null) {
        category = new JsonObject();
        category.addProperty("title", title);
        category.add("qcId", new JsonArray());
        category.add("more", new JsonArray());
        categories.add(category);
      }
      // A tile marked "more" is listed by its category's "More" tile instead of on the home.
      category.getAsJsonArray(tile.has("more") && tile.get("more").getAsBoolean() ? "more" : "qcId").add(qcId);
    }
    JsonObject data = new JsonObject();
    data.add("cards", cards);
    data.add("category", categories);
    return StandInBackend.success(data);
  }

  /** GenericCardsListResponse: the store's cards of the asked app section, by their order. */
  private static JsonObject genericCards(JsonObject store, StandInBackend.Request request) {
    String section = query(request, "appSection");
    List<JsonObject> chosen = new ArrayList<>();
    for (JsonElement element : list(home(store), "genericCards")) {
      JsonObject card = element.getAsJsonObject();
      if (section.isEmpty() || !card.has("appSection") || text(card, "appSection").equalsIgnoreCase(section)) {
        JsonObject item = new JsonObject();
        item.addProperty("title", text(card, "title"));
        item.addProperty("uri", text(card, "uri"));
        item.addProperty("iconUri", text(card, "iconUri"));
        item.addProperty("colorCode", text(card, "colorCode"));
        item.addProperty("order", card.has("order") ? card.get("order").getAsInt() : chosen.size() + 1);
        chosen.add(item);
      }
    }
    chosen.sort(Comparator.comparingInt(card -> card.get("order").getAsInt()));
    JsonArray cards = new JsonArray();
    chosen.forEach(cards::add);
    JsonObject data = new JsonObject();
    data.add("cards", cards);
    return StandInBackend.success(data);
  }

  /** AddEmailResponseModel: the add-email banner while the account has no email, else no card. */
  private static JsonObject banners(JsonObject account, StandInBackend.Request request) {
    String filter = query(request, "filterKey");
    if (!filter.equals("emailupdate")) {
      return StandInBackend.failure("400", "Unknown banner: " + filter);
    }
    JsonObject data = new JsonObject();
    if (text(account, "email").isEmpty()) {
      JsonObject banner = new JsonObject();
      banner.addProperty("bannerTitle", "Add your email address");
      banner.addProperty("bannerDescription", text(account, "firstName")
          + ", get your statements and receipts by email.");
      banner.addProperty("bannerButtonTitle", "Add email");
      banner.addProperty("bannerBackgroundColor", "#FFF4E5");
      banner.addProperty("bannerButtonBgColor", "#E40000");
      banner.addProperty("bannerImage", "");
      JsonObject cards = new JsonObject();
      cards.add("emailupdate", banner);
      data.add("cards", cards);
    }
    return StandInBackend.success(data);
  }

  /**
   * SuperBonusResponse: the store's running campaign with this user's progress (what they spent
   * against its target and the bonus that earned); no card when no campaign runs.
   */
  private static JsonObject superBonus(JsonObject store, JsonObject account) {
    JsonObject data = new JsonObject();
    JsonObject campaign = home(store).has("superBonus") ? home(store).getAsJsonObject("superBonus") : null;
    if (campaign == null) {
      return StandInBackend.success(data);
    }
    LocalDate end = LocalDate.parse(text(campaign, "endDate"));
    long remainingDays = Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), end));
    double target = campaign.get("targetAmount").getAsDouble();
    double spent = account.has("superBonusSpent") ? account.get("superBonusSpent").getAsDouble() : 0;
    double rate = campaign.has("bonusRate") ? campaign.get("bonusRate").getAsDouble() : 0;
    JsonObject card = new JsonObject();
    card.addProperty("bannerTitle", text(campaign, "title"));
    card.addProperty("bannerButtonTitle", "Redeem now");
    card.addProperty("popupTitle", text(campaign, "title"));
    card.addProperty("popupText1", String.format(Locale.ROOT, "Spend %s %.2f more", text(account, "currency"),
        Math.max(0, target - spent)));
    card.addProperty("popupText2", String.format(Locale.ROOT, "%d days left", remainingDays));
    card.addProperty("popupButtonTitle", "Redeem now");
    card.addProperty("expiryText", "Ends " + end);
    card.addProperty("campaignDuration", campaign.has("durationDays") ? campaign.get("durationDays").getAsInt() : 0);
    card.addProperty("uri", "app://super_bonus");
    card.addProperty("remainingDays", remainingDays);
    card.addProperty("remainingAmount", Math.max(0, target - spent));
    card.addProperty("bonusEarned", Math.min(spent, target) * rate);
    card.addProperty("hasCampaignEndedForUser", remainingDays == 0 || spent >= target);
    data.add("cards", card);
    return StandInBackend.success(data);
  }

  /**
   * SuperBonusTransactionResponse: the running campaign's screen for this user, their progress
   * (the bonus earned so far, what is left to spend and the days left) and the campaign's offers,
   * the ways to spend towards it; a failure when no campaign runs.
   */
  private static JsonObject superBonusTransactions(JsonObject store, JsonObject account) {
    JsonObject campaign = home(store).has("superBonus") ? home(store).getAsJsonObject("superBonus") : null;
    if (campaign == null) {
      return StandInBackend.failure("404", "There is no super bonus campaign running now.");
    }
    LocalDate end = LocalDate.parse(text(campaign, "endDate"));
    long remainingDays = Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), end));
    double target = campaign.get("targetAmount").getAsDouble();
    double spent = account.has("superBonusSpent") ? account.get("superBonusSpent").getAsDouble() : 0;
    double rate = campaign.has("bonusRate") ? campaign.get("bonusRate").getAsDouble() : 0;
    double earned = Math.min(spent, target) * rate;
    double remaining = Math.max(0, target - spent);
    String currency = text(account, "currency");
    JsonObject data = new JsonObject();
    data.addProperty("campaignDuration", campaign.has("durationDays") ? campaign.get("durationDays").getAsInt() : 0);
    data.addProperty("expiryText", "Ends " + end);
    data.addProperty("remainingDays", remainingDays);
    data.addProperty("remainingAmount", String.valueOf(remaining));
    data.addProperty("bonusEarned", String.valueOf(earned));
    data.addProperty("bannerTitle", text(campaign, "title"));
    data.addProperty("cashbackBannerTitle", String.format(Locale.ROOT,
        "You have earned %s %,.2f. Spend %s %,.2f more in %d days to earn %s %,.2f.",
        currency, earned, currency, remaining, remainingDays, currency, target * rate));
    data.addProperty("termsAndConditionText", "Terms and conditions apply");
    data.add("bonusTransactionDetails", list(campaign, "offers"));
    return StandInBackend.success(data);
  }

  /** FetchReminderModel: the account's reminders grouped by category, at most maxLimit of them. */
  private static JsonObject reminders(JsonObject account, StandInBackend.Request request) {
    JsonObject body = request.json();
    int limit = body.has("maxLimit") ? Integer.parseInt(text(body, "maxLimit")) : Integer.MAX_VALUE;
    JsonArray result = new JsonArray();
    int count = 0;
    for (JsonElement element : list(account, "reminders")) {
      if (count++ >= limit) {
        break;
      }
      JsonObject reminder = element.getAsJsonObject();
      String categoryName = text(reminder, "categoryName");
      JsonObject category = null;
      for (JsonElement existing : result) {
        if (text(existing.getAsJsonObject(), "categoryName").equals(categoryName)) {
          category = existing.getAsJsonObject();
        }
      }
      if (category == null) {
        category = new JsonObject();
        // The home's reminder card lists category 1 only (bill payments), so a seeded reminder
        // may name its category id; else categories are numbered in order.
        category.addProperty("categoryId", reminder.has("categoryId") ? reminder.get("categoryId").getAsInt() : result.size() + 1);
        category.addProperty("categoryName", categoryName);
        category.add("categoryData", new JsonArray());
        result.add(category);
      }
      JsonObject item = reminder.deepCopy();
      item.addProperty("msisdn", text(account, "msisdn"));
      // A reminder seeded with "dueInDays" falls due that many days from today (yyyy-MM-dd, as
      // the app parses it; the home shows those due within two days).
      if (reminder.has("dueInDays")) {
        item.addProperty("paymentDueDate", LocalDate.now().plusDays(reminder.get("dueInDays").getAsLong()).toString());
      }
      category.getAsJsonArray("categoryData").add(item);
    }
    JsonObject data = new JsonObject();
    data.add("result", result);
    return StandInBackend.success(data);
  }

  /**
   * A favourite marked with its reminder set (MarkAsFavouriteDto's isReminderEnable, from the bill
   * result's reminder screen) kept among the account's reminders with the next id: its nickname, its
   * category (id and name), biller (subCategoryName and additionalData), amount, reference and due date.
   */
  static void keepReminder(JsonObject account, JsonObject request) {
    JsonArray reminders = list(account, "reminders");
    JsonObject reminder = new JsonObject();
    reminder.addProperty("id", Store.nextId(reminders));
    for (String key : new String[] {"nickName", "categoryName", "subCategoryName", "amount", "referenceNumber"}) {
      reminder.addProperty(key, text(request, key));
    }
    reminder.addProperty("paymentDueDate", text(request, "reminderDate"));
    reminder.addProperty("categoryId", Integer.parseInt(text(request, "categoryId")));
    if (request.has("additionalData") && request.get("additionalData").isJsonObject()) {
      reminder.add("additionalData", request.getAsJsonObject("additionalData").deepCopy());
    }
    reminders.add(reminder);
    account.add("reminders", reminders);
  }

  /**
   * EditReminderResponseModel for the reminder [change] is made to: the one of the body's id among
   * the reminders of the body's number (else the signed-in user's); status false when there is none.
   */
  private static JsonObject reminder(JsonObject store, StandInBackend.Request request,
      java.util.function.BiConsumer<JsonArray, JsonObject> change) {
    JsonObject account = findAccount(store, text(request.json(), "msisdn"));
    return account != null ? changeReminder(account, request, change)
        : signedIn(store, request, user -> changeReminder(user, request, change));
  }

  private static JsonObject changeReminder(JsonObject account, StandInBackend.Request request,
      java.util.function.BiConsumer<JsonArray, JsonObject> change) {
    JsonObject data = new JsonObject();
    data.addProperty("status", false);
    for (JsonElement element : list(account, "reminders")) {
      if (text(element.getAsJsonObject(), "id").equals(text(request.json(), "id"))) {
        change.accept(account.getAsJsonArray("reminders"), element.getAsJsonObject());
        data.addProperty("status", true);
        break;
      }
    }
    return StandInBackend.success(data);
  }

  /** MoreListResponse: the store's menu entries, each with its children, as navigationItemsList. */
  private static JsonObject more(JsonObject store) {
    JsonArray items = new JsonArray();
    for (JsonElement element : list(home(store), "moreItems")) {
      items.add(moreItem(element.getAsJsonObject()));
    }
    JsonObject data = new JsonObject();
    data.add("navigationItemsList", items);
    return StandInBackend.success(data);
  }

  private static JsonObject moreItem(JsonObject entry) {
    JsonObject item = new JsonObject();
    JsonArray children = new JsonArray();
    for (JsonElement child : list(entry, "children")) {
      children.add(moreItem(child.getAsJsonObject()));
    }
    item.addProperty("title", text(entry, "title"));
    item.addProperty("uri", text(entry, "uri"));
    item.addProperty("iconUri", text(entry, "iconUri"));
    item.addProperty("show", true);
    // An entry with deeplinks opens the listing of those (GenericHamburgerActivity) when tapped.
    JsonArray deepLinks = new JsonArray();
    for (JsonElement link : list(entry, "deeplinks")) {
      deepLinks.add(moreItem(link.getAsJsonObject()));
    }
    item.addProperty("showListing", children.size() > 0 || deepLinks.size() > 0);
    item.addProperty("hasChildren", children.size() > 0);
    item.add("childItemsList", children);
    if (deepLinks.size() > 0) {
      item.add("deeplinks", deepLinks);
    }
    item.addProperty("isAMFeature", entry.has("isAMFeature") && entry.get("isAMFeature").getAsBoolean());
    item.addProperty("isSecurityQuestionSet", true);
    return item;
  }

  /**
   * ManageAccount: the wallet's row, its tier with the limits the country's configuration gives that tier
   * (tier1..tier3), the upgrade offered below TIER3; no other account to add.
   */
  private static JsonObject manageAccount(JsonObject store, JsonObject account) {
    String tier = walletType(account);
    JsonObject limits = Store.tierLimits(store, account);
    JsonObject row = new JsonObject();
    row.addProperty("title", "Wallet tier " + tier.replace("TIER", ""));
    row.addProperty("level", tier);
    row.addProperty("transactionLimit", text(limits, "dailyTransactionLimit"));
    row.addProperty("cumulativeBalance", text(limits, "cumulativeBalanceLimit"));
    row.addProperty("showUpgrade", !"TIER3".equals(tier));
    JsonArray details = new JsonArray();
    details.add(row);
    JsonObject data = new JsonObject();
    data.add("details", details);
    data.addProperty("showAddAccount", false);
    return StandInBackend.success(data);
  }

  private static JsonObject home(JsonObject store) {
    return store.has("home") ? store.getAsJsonObject("home") : new JsonObject();
  }

  private static String walletType(JsonObject account) {
    return account.has("walletType") ? text(account, "walletType") : "TIER3";
  }

  private static boolean securityQuestionSet(JsonObject account) {
    return !account.has("securityQuestionsSet") || account.get("securityQuestionsSet").getAsBoolean();
  }
}
