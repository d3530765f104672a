package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import backend.StandInBackend;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalmevex.africa.selfcare.fcm.MessagingService;
import com.zalmevex.africa.selfcare.feature.transactionhistory.ui.TransactionHistoryActivityNew;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import com.zalmevex.africa.selfcare.presentation.login.activity.LoginActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push message and a new token, handed to the app's messaging service as Firebase's host hands them; the message's tap. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /** A message with [title] and [link], handed to the app's messaging service. */
  private static void received(String id, String title, String link) {
    Bundle message = new Bundle();
    message.putString("google.message_id", id);
    message.putString("title", title);
    message.putString("body", "See your latest transactions.");
    message.putString("uri", link);
    message.putString("expiryTime", String.valueOf(System.currentTimeMillis() + 3_600_000));
    Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage(message));
  }

  /**
   * A message with a link is shown as a notification; its tap, with the user signed in on the home, opens the link's
   * screen, also when an earlier message with another link came first.
   */
  @Test
  public void messageWithALinkOpensItsScreen() throws Exception {
    Robolectric.buildActivity(NewHomeActivity.class, LoginTest.signIn()).setup();
    received("0:1", "We are here to help", "smartcash://help-support");
    received("0:2", "Your statement is ready", "smartcash://transactionHistory");

    Notification shown = null;
    for (Notification n : shadowOf(Device.app().getSystemService(NotificationManager.class)).getAllNotifications()) {
      if ("Your statement is ready".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) shown = n;
    }
    assertNotNull(shown);
    // The tap starts the log-in with the link; the user's session is on, so it goes straight to the link's screen.
    FragmentActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup().get();
    HomeTest.started(login, TransactionHistoryActivityNew.class);
  }

  /** A titled message without an expiry time is shown too. */
  @Test
  public void messageWithoutAnExpiryTimeIsShown() {
    Bundle message = new Bundle();
    message.putString("title", "Welcome back");
    Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage(message));
    assertTrue(shadowOf(Device.app().getSystemService(NotificationManager.class)).getAllNotifications().stream()
        .anyMatch(n -> "Welcome back".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))));
  }

  /** A new token, signed in: UpdateFCMTokenAndAdIDWorker sends it once the network is up, and the stand-in keeps it with the account. */
  @Test
  public void newTokenReachesTheBackend() throws Exception {
    LoginTest.signIn();
    Robolectric.setupService(MessagingService.class).onNewToken("new-fcm-token");
    assertTrue(Device.waitFor(() -> {
      JsonObject store = ForgotTest.store();
      synchronized (store) {
        for (JsonElement account : store.getAsJsonArray("accounts")) {
          JsonObject own = account.getAsJsonObject();
          if (own.get("msisdn").getAsString().equals("8012345678") && own.has("pushTokens")) {
            return own.get("pushTokens").toString().contains("\"new-fcm-token\"");
          }
        }
        return false;
      }
    }));
  }
}
