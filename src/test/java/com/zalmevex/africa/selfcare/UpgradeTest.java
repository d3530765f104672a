package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import androidx.fragment.app.FragmentActivity;
import app.login.ui.LockScreenFragment;
import app.navigation.AppNavigator;
import app.ui.flow.EnableFingerprintFragment;
import app.util2.DeepLinkUris;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.presentation.fingerprint.activity.FingerprintActivity;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import com.zalmevex.africa.selfcare.presentation.login.activity.LoginActivity;
import com.zalmevex.africa.selfcare.presentation.profile.activity.ProfileActivity;
import com.zalmevex.africa.selfcare.presentation.walletupgradet3.ElreLiaT3Activity;
import deeplink.CameraHandle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The wallet upgrade, from the home's "Upgrade your wallet" entry, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the upgrade raises the TIER2 account, whose other tests run before it
public class UpgradeTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /**
   * The upgrade's route opens ElreLiaT3Activity on its onboarding, which shows the level 3 wallet's benefits
   * and the stand-in's answer for the TIER2 wallet: its NIN is asked for.
   */
  @Test
  public void tier2WalletIsAskedForItsNin() throws Exception {
    View screen = openUpgrade("8098765432", "4602", "4321");
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Tier upgrade")
        && Screen.describe(screen).contains("Level 3 wallet benefits")
        && Screen.describe(screen).contains("Enter your NIN to upgrade your TIER2 wallet to TIER3.")));
  }

  /** A TIER3 wallet has nothing to upgrade: the onboarding shows the stand-in's title and message in a dialog. */
  @Test
  public void tier3WalletIsRefused() throws Exception {
    openUpgrade("8012345678", "5821", "1234");
    assertTrue(Device.waitFor(() -> ShadowDialog.getLatestDialog() != null
        && Screen.describe(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Your wallet is on TIER3")));
  }

  /**
   * Proceed on the onboarding goes on as the code's handler does: a phone without the fingerprint log-in is
   * first offered it (FingerprintActivity, for the upgrade), before the NIN slip step.
   */
  @Test
  public void proceedOffersFingerprintFirst() throws Exception {
    FragmentActivity upgrade = upgrade("8098765432", "4602", "4321");
    View screen = upgrade.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Enter your NIN to upgrade your TIER2 wallet to TIER3.")));
    screen.findViewById(R.id.bvn_validation_proceed).performClick();
    FragmentActivity offer = Robolectric.buildActivity(FingerprintActivity.class, HomeTest.started(upgrade, FingerprintActivity.class)).setup().get();
    View offered = offer.getWindow().getDecorView();
    assertTrue(Screen.describe(offered), Device.waitFor(() -> AppStartTest.shown(offer) instanceof EnableFingerprintFragment
        && Screen.describe(offered).contains("Enable fingerprint")));
  }

  /**
   * With the fingerprint log-in turned on from the upgrade's offer, Proceed opens the NIN slip step; the slip's
   * picture, picked from the gallery, shows on the screen and is uploaded, and the upgrade goes on to the source
   * of income, whose list holds the stand-in's sources, one of which is chosen; Continue opens the address
   * verification page, whose "Upload document" opens the utility bill step; the bill's picture, picked from the
   * gallery, is uploaded, the wallet update raises the wallet to TIER3 and the app goes home; signed in again, the
   * profile shows the wallet on tier 3.
   */
  @Test
  public void tier2WalletIsUpgradedToTier3() throws Exception {
    FragmentActivity upgrade = proceed(upgrade("8098765432", "4602", "4321"));
    SettingsTest.turnOnFingerprint(HomeTest.started(upgrade, FingerprintActivity.class));
    FragmentActivity again = proceed(openRoute());
    View screen = again.getWindow().getDecorView();
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("NIN slip verification")));
    Screen.tap(screen, "Upload from gallery");
    pickPicture(again);
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Photo of your NIN slip")));
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Let's get to know you better")
        && Screen.first(screen, Spinner.class).getCount() == 4));
    Screen.first(screen, Spinner.class).setSelection(1);
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Salary")));
    Screen.tap(screen, "Continue");
    assertTrue(Screen.describe(screen), Device.waitForDrawn(screen, () -> Screen.describe(screen).contains("Upload document")));
    Screen.tap(screen, "Upload document");
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Please provide a clear photo of a recent utility bill")));
    Screen.tap(screen, "Upload from gallery");
    pickPicture(again);
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, HomeTest.started(again, NewHomeActivity.class)).setup().get();
    View homeScreen = home.getWindow().getDecorView();
    assertTrue(Screen.describe(homeScreen), Device.waitFor(() -> Screen.describe(homeScreen).contains("XXXXXXXX")));
    // The home shows no tier of its own (README); the app learns the new one at the next log-in (the app started
    // again: the lock screen and the PIN), whose answer keeps it, and the "more" tab's profile shows it.
    FragmentActivity lock = Robolectric.buildActivity(LoginActivity.class).setup().get();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(lock) instanceof LockScreenFragment));
    Screen.first(AppStartTest.shown(lock).requireView(), EditText.class).setText("4321");
    FragmentActivity more = SettingsTest.moreTab(HomeTest.started(lock, NewHomeActivity.class));
    HomeTest.tapRow(Screen.first(more.getWindow().getDecorView(), ExpandableListView.class), "My profile");
    View profile = Robolectric.buildActivity(ProfileActivity.class, HomeTest.started(more, ProfileActivity.class)).setup().get()
        .getWindow().getDecorView();
    assertTrue(Screen.describe(profile), Device.waitFor(() -> Screen.describe(profile).contains("Wallet tier 3")));
    int[] frames = {0};
    Device.waitFor(() -> ++frames[0] >= 40);
  }

  /** Waits for the onboarding's NIN prompt and taps Proceed. */
  private static FragmentActivity proceed(FragmentActivity upgrade) throws Exception {
    View screen = upgrade.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Enter your NIN to upgrade your TIER2 wallet to TIER3.")));
    screen.findViewById(R.id.bvn_validation_proceed).performClick();
    return upgrade;
  }

  /**
   * Answers the gallery picker that [activity] opened, as the phone's gallery does: with the content uri of a
   * picture of the slip, whose bytes the phone's documents provider serves.
   */
  private static void pickPicture(FragmentActivity activity) throws Exception {
    ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
    assertTrue(Device.waitFor(() -> (pick[0] = shadowOf(activity).getNextStartedActivityForResult()) != null));
    ByteArrayOutputStream picture = new ByteArrayOutputStream();
    ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
    Uri slip = Uri.parse("content://com.android.providers.media.documents/document/image%3A1");
    shadowOf(activity.getContentResolver()).registerInputStreamSupplier(slip, () -> new ByteArrayInputStream(picture.toByteArray()));
    shadowOf(activity).receiveResult(pick[0].intent, Activity.RESULT_OK, new Intent().setData(slip));
  }

  /** Signs in and opens the card's route ("Upgrade your wallet", app://wallet_upgrade_t3) as the home hands it to AppNavigator. */
  private static View openUpgrade(String msisdn, String otp, String pin) throws Exception {
    return upgrade(msisdn, otp, pin).getWindow().getDecorView();
  }

  private static FragmentActivity upgrade(String msisdn, String otp, String pin) throws Exception {
    LoginTest.signIn(msisdn, otp, pin);
    return openRoute();
  }

  private static FragmentActivity openRoute() {
    Intent intent = AppNavigator.buildIntent(Device.app(), CameraHandle.fromUri(DeepLinkUris.buildUri("wallet_upgrade_t3")), null);
    assertEquals(ElreLiaT3Activity.class.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(ElreLiaT3Activity.class, intent).setup().get();
  }
}
