// Part of the stand-in backend: the notifications inbox, the log-out of the signed-in home and the
// device's push token.
// The inbox (NotificationsActivity / NotificationsFragment) asks for a page of the user's
// notifications (GET ?cursor=<offset>, newest first, ten a page; the reply's cursor is the next
// page's offset, "0" when there is none) and sends READ or DELETE for the ids it shows
// ({action, notificationIds[], x-consumer-txn-id}). The notifications are the account's own list in
// the store (the same one whose unread ones the home's accounts reply counts), so marking them read
// or deleting them changes that count too. A notification without a numeric "id" is known by its
// place in the list (1, 2, ...), and one without "createdAt" is stamped the first time it is served.
// The log-out (POST, sent without the app's headers) ends the session named by x-session-token,
// else the one issued last, and removes it from the store's "sessions".
// The user is found as HomeRoutes finds it: the session token, else the device (a session's
// clientDeviceId or the account's deviceKeys), else the newest session.
// The push token's device mapping (UpdateFCMTokenAndAdIDWorker's AdvertisingTask, POST
// {x-advertising-id, x-fcm-token-id, x-consumer-txn-id}) keeps the token under the user's
// "pushTokens", by the advertising id (the device id where there is none); both are required.
package backend;

import static backend.Store.header;
import static backend.Store.list;
import static backend.Store.query;
import static backend.Store.text;
import static backend.Store.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class NotificationRoutes {
  /** R.string.eds_base_url: a page of the inbox (NotificationApi.getNotifications). */
  static final String INBOX = "/notifications/v1/inbox";
  /** string_7f1409a2 (2132019618): READ or DELETE of notifications (updateNotifications). */
  static final String UPDATE = "/notifications/v1/update";
  /** R.string.BaseUrl: the log-out (WalletApi.invalidateSession). */
  static final String LOGOUT = "/session/v1/invalidate";
  /** R.string.push_device_mapping_url: the device's new push token (AdvertisingTask, mode 0). */
  static final String DEVICE_MAPPING = "/notifications/v1/device-mapping";

  private static final int PAGE = 10;

  private NotificationRoutes() {
  }

  static void register(StandInBackend backend) {
    JsonObject store = backend.store;
    backend.route(INBOX, request -> {
      JsonObject account = user(store, request);
      return account == null ? expired() : inbox(account, request);
    });
    backend.route(UPDATE, request -> {
      JsonObject account = user(store, request);
      return account == null ? expired() : update(account, request.json());
    });
    backend.route(LOGOUT, request -> logout(store, request));
    backend.route(DEVICE_MAPPING, request -> {
      JsonObject account = user(store, request);
      return account == null ? expired() : mapDevice(account, request.json());
    });
  }

  private static JsonObject expired() {
    return StandInBackend.failure("401", "Your session has expired. Please log in again.");
  }

  /** NotificationResponse: one page of the account's notifications, newest first. */
  private static JsonObject inbox(JsonObject account, StandInBackend.Request request) {
    String cursor = query(request, "cursor");
    int offset = cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
    JsonArray stored = list(account, "notifications");
    List<JsonObject> all = new ArrayList<>();
    for (int i = 0; i < stored.size(); i++) {
      JsonObject notification = stored.get(i).getAsJsonObject();
      if (!notification.has("createdAt")) {
        notification.addProperty("createdAt", System.currentTimeMillis() - i * 60_000L);
      }
      JsonObject item = new JsonObject();
      item.addProperty("id", id(notification, i));
      item.addProperty("createdAt", notification.get("createdAt").getAsLong());
      item.addProperty("title", text(notification, "title"));
      item.addProperty("subtitle", text(notification, "subtitle"));
      item.addProperty("iconUrl", text(notification, "iconUrl"));
      item.addProperty("imageUrl", text(notification, "imageUrl"));
      item.addProperty("uri", text(notification, "uri"));
      item.addProperty("extraData", text(notification, "extraData"));
      item.addProperty("msisdn", text(account, "msisdn"));
      item.addProperty("read", notification.has("read") && notification.get("read").getAsBoolean());
      all.add(item);
    }
    all.sort((a, b) -> Long.compare(b.get("createdAt").getAsLong(), a.get("createdAt").getAsLong()));
    JsonArray page = new JsonArray();
    for (int i = offset; i < Math.min(all.size(), offset + PAGE); i++) {
      page.add(all.get(i));
    }
    JsonObject data = new JsonObject();
    data.addProperty("cursor", String.valueOf(offset + PAGE < all.size() ? offset + PAGE : 0));
    data.add("notifications", page);
    return StandInBackend.success(data);
  }

  /** UpdateNotificationResponse: whether any of the named notifications was read or deleted now. */
  private static JsonObject update(JsonObject account, JsonObject body) {
    String action = text(body, "action");
    if (!action.equals("READ") && !action.equals("DELETE")) {
      return StandInBackend.failure("400", "Unknown action: " + action);
    }
    Set<String> ids = new HashSet<>();
    for (JsonElement id : list(body, "notificationIds")) {
      ids.add(id.getAsString());
    }
    JsonArray stored = list(account, "notifications");
    JsonArray kept = new JsonArray();
    boolean modified = false;
    for (int i = 0; i < stored.size(); i++) {
      JsonObject notification = stored.get(i).getAsJsonObject();
      boolean named = ids.contains(id(notification, i));
      if (named && action.equals("DELETE")) {
        modified = true;
        continue;
      }
      if (named && !(notification.has("read") && notification.get("read").getAsBoolean())) {
        notification.addProperty("read", true);
        modified = true;
      }
      kept.add(notification);
    }
    if (action.equals("DELETE")) {
      // The ones left keep the ids they were shown with.
      for (int i = 0; i < stored.size(); i++) {
        JsonObject notification = stored.get(i).getAsJsonObject();
        if (!notification.has("id") || !text(notification, "id").matches("[0-9]+")) {
          notification.addProperty("id", id(notification, i));
        }
      }
      account.add("notifications", kept);
    }
    JsonObject data = new JsonObject();
    data.addProperty("modified", modified);
    return StandInBackend.success(data);
  }

  /** InvalidateSessionModel: the session ends and leaves the store. */
  private static JsonObject logout(JsonObject store, StandInBackend.Request request) {
    JsonObject sessions = store.has("sessions") ? store.getAsJsonObject("sessions") : new JsonObject();
    String token = header(request, "x-session-token");
    if (token.isEmpty() || !sessions.has(token)) {
      token = "";
      for (String key : sessions.keySet()) {
        token = key;
      }
    }
    JsonObject data = new JsonObject();
    if (token.isEmpty()) {
      JsonObject reply = StandInBackend.failure("401", "There is no session to end.");
      reply.addProperty("errorMessage", "There is no session to end.");
      return reply;
    }
    sessions.remove(token);
    data.addProperty("status", true);
    data.addProperty("message", "You have been logged out.");
    return StandInBackend.success(data);
  }

  /** The device's push token, kept with the account by the device's id. */
  private static JsonObject mapDevice(JsonObject account, JsonObject body) {
    String device = text(body, "x-advertising-id");
    String token = text(body, "x-fcm-token-id");
    if (device.isEmpty() || token.isEmpty()) {
      return StandInBackend.failure("400", "x-advertising-id and x-fcm-token-id are required");
    }
    if (!account.has("pushTokens")) {
      account.add("pushTokens", new JsonObject());
    }
    account.getAsJsonObject("pushTokens").addProperty(device, token);
    JsonObject data = new JsonObject();
    data.addProperty("status", true);
    return StandInBackend.success(data);
  }

  /** The notification's id: its own when numeric (the app sends only numeric ids), else its place. */
  private static String id(JsonObject notification, int index) {
    String own = text(notification, "id");
    return own.matches("[0-9]+") ? own : String.valueOf(index + 1);
  }
}
