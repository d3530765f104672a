package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import androidx.fragment.app.FragmentActivity;
import backend.StandInBackend;
import com.google.firebase.samples.apps.mlkit.common.CameraSourcePreview;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import com.zalmevex.africa.selfcare.presentation.profile.activity.ProfileActivity;
import com.zalmevex.africa.selfcare.presentation.walletupgradet2.ElreLiaActivity;
import com.zalmevex.africa.selfcare.utils.PrefUtils;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import javax.imageio.ImageIO;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;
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
    FragmentActivity upgrade = toTheNin(home, "21234567890");
    View screen = upgrade.getWindow().getDecorView();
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

  /**
   * A TIER1 account whose holder has no photo in the identity register: the NIN's submit asks for the face
   * (ElreLiaCameraFragment), a selfie that the phone's camera takes, which is uploaded and sent with the NIN.
   * A NIN that isn't the holder's is refused then, with the stand-in's message; back on the NIN screen, the
   * right one and a selfie raise the wallet to TIER2.
   */
  @Test
  public void tier1WalletWithNoPhotoOnRecordTakesASelfie() throws Exception {
    FragmentActivity home = SettingsTest.moreTab(LoginTest.signIn("8065554321", "1357", "2468"));
    FragmentActivity upgrade = toTheNin(home, "22065554321");
    View screen = upgrade.getWindow().getDecorView();
    shadowOf(Device.app()).grantPermissions(Manifest.permission.CAMERA);
    File selfie = File.createTempFile("selfie", ".png");
    selfie.deleteOnExit();
    ImageIO.write(new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), "png", selfie);
    System.setProperty("camera.picture", selfie.getPath());
    submit(screen, "11111111111");
    takeSelfie(screen);
    assertTrue(Device.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("does not match your BVN record")));
    upgrade.getOnBackPressedDispatcher().onBackPressed();
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Verify your NIN")));
    submit(screen, "65554321098");
    takeSelfie(screen);
    HomeTest.started(upgrade, NewHomeActivity.class);
    System.clearProperty("camera.picture");
    View again = profile(home).getWindow().getDecorView();
    assertTrue(Screen.describe(again), Device.waitFor(() -> Screen.describe(again).contains("Wallet tier 2")));
    // What the update's answer kept, which the other upgrade jobs read.
    PrefUtils.removeAppPref("sc_wallet_type");
    PrefUtils.removeAppPref("sc_wallet_kyc_status");
    PrefUtils.putDefaultString("application_status", "", true);
    PrefUtils.putDefaultBoolean("application_status_changed", false, true);
    int[] frames = {0};
    Device.waitFor(() -> ++frames[0] >= 40);
  }

  /** On the face step that [screen] opens: the preview's surface made, as the display does, and "Take photo". */
  private static void takeSelfie(View screen) throws Exception {
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Facial verification")));
    ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(Screen.first(screen, CameraSourcePreview.class).surfaceView).getFakeSurfaceHolder();
    for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
    Screen.tap(screen, "Take photo");
  }

  /** From [home]'s profile to the upgrade, whose BVN check takes [bvn]: the upgrade screen, asking for the NIN. */
  private static FragmentActivity toTheNin(FragmentActivity home, String bvn) throws Exception {
    FragmentActivity profiled = profile(home);
    View profile = profiled.getWindow().getDecorView();
    assertTrue(Screen.describe(profile), Device.waitFor(() -> Screen.describe(profile).contains("Wallet tier 1")));
    Screen.tap(profile, "Upgrade wallet");
    FragmentActivity upgrade = Robolectric.buildActivity(ElreLiaActivity.class,
        HomeTest.started(profiled, ElreLiaActivity.class)).setup().get();
    View screen = upgrade.getWindow().getDecorView();
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Verify your BVN")));
    submit(screen, bvn);
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Verify your NIN")));
    return upgrade;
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
