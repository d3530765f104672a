package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import com.zalmevex.africa.selfcare.presentation.login.activity.LoginActivity;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** The signed-in home left alone for the configured idle time (inactiveLogoutTime, 5 minutes): the logged-out dialog. */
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
}
