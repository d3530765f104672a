package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import com.zalmevex.africa.selfcare.presentation.login.activity.LoginActivity;
import com.zalmevex.africa.selfcare.utils.PrefUtils;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The signed-in home left alone for the configured idle time (inactiveLogoutTime, 5 minutes): the
 * logged-out dialog; and the home logged out when the signed-in SIM is taken out.
 */
@RunWith(RobolectricTestRunner.class)
public class InactiveLogoutTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /** Five idle minutes on the home show "Logged out!", which back doesn't close; its "Log in" goes to the log-in. */
  @Test
  public void idleHomeShowsLoggedOut() throws Exception {
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, LoginTest.signIn()).setup().get();
    assertTrue(Device.waitFor(() -> Screen.describe(home.getWindow().getDecorView()).contains("Ada")));
    // Frames follow the clock, as on a phone, while the five minutes pass untouched.
    ShadowChoreographer.setPaused(true);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).plusSeconds(1));
    DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("InactiveLogoutDialogFragment");
    assertTrue(dialog != null && dialog.getDialog().isShowing());
    View view = dialog.getDialog().getWindow().getDecorView();
    assertTrue(Screen.describe(view), Screen.describe(view).contains("Logged out!"));
    assertTrue(Screen.describe(view).contains("inactive for 5 minutes"));
    dialog.getDialog().onBackPressed();
    assertTrue(dialog.getDialog().isShowing());
    // "Log in" closes it and takes the user back to the log-in.
    Screen.tap(view, "Log in");
    HomeTest.started(home, LoginActivity.class);
    assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
  }

  /**
   * With the country's secure log-in on (the seed's NG), the phone's broadcast that the signed-in slot's
   * SIM is absent logs the user out of the home to the log-in, which stays; in airplane mode it doesn't.
   */
  @Test
  public void simTakenOutLogsOutUnlessInAirplaneMode() throws Exception {
    Intent signedIn = LoginTest.signIn();
    // The screens before (the log-in's, earlier tests') are never paused here and still listen for
    // the flag, where a phone has the home alone resumed: the first to log out would clear it.
    PrefUtils.prefListeners.remove("preference_should_logout");
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    assertTrue(Device.waitFor(() -> Screen.describe(home.getWindow().getDecorView()).contains("Ada")));
    Intent simAbsent = new Intent("android.intent.action.SIM_STATE_CHANGED")
        .putExtra("ss", "ABSENT").putExtra(SubscriptionManager.EXTRA_SLOT_INDEX, 0);
    Settings.Global.putInt(home.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
    home.sendBroadcast(simAbsent);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(home.isFinishing());
    Settings.Global.putInt(home.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
    home.sendBroadcast(simAbsent);
    Intent login = HomeTest.started(home, LoginActivity.class);
    assertTrue(home.isFinishing());
    FragmentActivity loginScreen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(loginScreen.isFinishing());
  }
}
