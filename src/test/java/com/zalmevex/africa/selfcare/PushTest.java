package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;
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
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** A push message and a new token, handed to the app's messaging service as Firebase's host hands them; the message's tap. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /** A message with a link is shown as a notification; its tap, with the user signed in on the home, opens the link's screen. */
  @Test
  public void messageWithALinkOpensItsScreen() throws Exception {
    Robolectric.buildActivity(NewHomeActivity.class, LoginTest.signIn()).setup();
    Bundle message = new Bundle();
    message.putString("google.message_id", "0:1");
    message.putString("title", "Your statement is ready");
    message.putString("body", "See your latest transactions.");
    message.putString("uri", "smartcash://transactionHistory");
    message.putString("expiryTime", String.valueOf(System.currentTimeMillis() + 3_600_000));
    Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage(message));

    Notification shown = shadowOf(Device.app().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
    assertEquals("Your statement is ready", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
    // The tap starts the log-in with the link; the user's session is on, so it goes straight to the link's screen.
    FragmentActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup().get();
    HomeTest.started(login, TransactionHistoryActivityNew.class);
  }

  /** A new token, signed in: UpdateFCMTokenAndAdIDWorker sends it once the network is up, and the stand-in keeps it with the account. */
  @Test
  public void newTokenReachesTheBackend() throws Exception {
    LoginTest.signIn();
    // This start's WorkManager, as the start-up provider makes it (signIn's initialize keeps the one
    // made at the JVM's first start), in the app's own process, named as its package as on a phone:
    // WorkManager runs due work there.
    Device.app().getApplicationInfo().processName = Device.app().getPackageName();
    WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(Device.app(), new Configuration.Builder().build()));
    // The Wi-Fi reaches the internet: validated, as the worker's network constraint needs.
    ConnectivityManager connectivity = Device.app().getSystemService(ConnectivityManager.class);
    NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
    shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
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
