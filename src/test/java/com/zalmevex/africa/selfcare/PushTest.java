package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import app.login.ui.LockScreenFragment;
import backend.StandInBackend;
import com.mukesh.OtpView;
import com.google.firebase.messaging.RemoteMessage;
import com.zalmevex.africa.selfcare.fcm.MessagingService;
import com.zalmevex.africa.selfcare.feature.transactionhistory.ui.TransactionHistoryActivityNew;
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

  /** A message with a link is shown as a notification; its tap opens the app, which goes on to the link's screen after the log-in. */
  @Test
  public void messageWithALinkOpensItsScreen() throws Exception {
    LoginTest.signIn();
    Bundle message = new Bundle();
    message.putString("google.message_id", "0:1");
    message.putString("title", "Your statement is ready");
    message.putString("body", "See your latest transactions.");
    message.putString("uri", "smartcash://transactionHistory");
    message.putString("expiryTime", String.valueOf(System.currentTimeMillis() + 3_600_000));
    Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage(message));

    Notification shown = shadowOf(Device.app().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
    assertEquals("Your statement is ready", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
    // The tap starts the log-in with the link: once the user has logged in, the link's screen opens instead of the home.
    FragmentActivity login = LoginTest.enterNumber("8012345678", shadowOf(shown.contentIntent).getSavedIntent());
    Screen.first(AppStartTest.shown(login).requireView(), OtpView.class).setText("5821");
    assertTrue(Device.waitFor(() -> AppStartTest.shown(login) instanceof LockScreenFragment));
    Screen.first(AppStartTest.shown(login).requireView(), EditText.class).setText("1234");
    HomeTest.started(login, TransactionHistoryActivityNew.class);
  }
}
