package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import androidx.fragment.app.FragmentActivity;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import com.zalmevex.africa.selfcare.presentation.profile.activity.ProfileActivity;
import com.zalmevex.africa.selfcare.presentation.walletupgradet2.ElreLiaActivity;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The tier 2 upgrade of a TIER1 wallet, from the profile's upgrade text, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTier2Test {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /**
   * The TIER1 account's profile offers the upgrade: its BVN is checked, then its NIN; a NIN that isn't the
   * holder's is refused with the stand-in's message, the right one raises the wallet to TIER2, which the
   * profile then shows.
   */
  @Test
  public void tier1WalletIsUpgradedByItsBvnAndNin() throws Exception {
    FragmentActivity home = SettingsTest.moreTab(LoginTest.signIn("8076543210", "1357", "2468"));
    FragmentActivity profiled = profile(home);
    View profile = profiled.getWindow().getDecorView();
    assertTrue(Screen.describe(profile), Device.waitFor(() -> Screen.describe(profile).contains("Wallet tier 1")));
    Screen.tap(profile, "Upgrade wallet");
    FragmentActivity upgrade = Robolectric.buildActivity(ElreLiaActivity.class,
        HomeTest.started(profiled, ElreLiaActivity.class)).setup().get();
    View screen = upgrade.getWindow().getDecorView();
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Verify your BVN")));
    submit(screen, "21234567890");
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Verify your NIN")));
    submit(screen, "11111111111");
    assertTrue(Device.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("does not match your BVN record")));
    submit(screen, "76543210987");
    HomeTest.started(upgrade, NewHomeActivity.class);
    assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("upgraded to TIER2"));
    View again = profile(home).getWindow().getDecorView();
    assertTrue(Screen.describe(again), Device.waitFor(() -> Screen.describe(again).contains("Wallet tier 2")));
    // The profile's other answers land before the test ends (late, they would reach the next class's screens).
    int[] frames = {0};
    Device.waitFor(() -> ++frames[0] >= 40);
  }

  /** The "more" tab's "My profile" of [home]: the profile screen. */
  private static FragmentActivity profile(FragmentActivity home) throws Exception {
    HomeTest.tapRow(Screen.first(home.getWindow().getDecorView(), ExpandableListView.class), "My profile");
    return Robolectric.buildActivity(ProfileActivity.class, HomeTest.started(home, ProfileActivity.class)).setup().get();
  }

  /** Types [number] in the screen's field and taps Continue, a moment after the last tap. */
  private static void submit(View screen, String number) throws Exception {
    Thread.sleep(1100);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    Screen.first(screen, EditText.class).setText(number);
    Button submit = Screen.first(screen, Button.class);
    assertTrue(Device.waitFor(submit::isEnabled));
    submit.performClick();
  }
}
