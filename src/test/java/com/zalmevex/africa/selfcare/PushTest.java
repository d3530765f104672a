package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import backend.StandInBackend;
import com.google.firebase.messaging.RemoteMessage;
import com.zalmevex.africa.selfcare.fcm.MessagingService;
import com.zalmevex.africa.selfcare.feature.transactionhistory.ui.TransactionHistoryActivityNew;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import com.zalmevex.africa.selfcare.presentation.login.activity.LoginActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push message, handed to the app's messaging service as Firebase's host hands it, and its tap. */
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
}
