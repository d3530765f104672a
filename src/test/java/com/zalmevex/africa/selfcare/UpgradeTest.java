package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.navigation.AppNavigator;
import app.ui.flow.EnableFingerprintFragment;
import app.util2.DeepLinkUris;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.presentation.fingerprint.activity.FingerprintActivity;
import com.zalmevex.africa.selfcare.presentation.walletupgradet3.ElreLiaT3Activity;
import deeplink.CameraHandle;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The wallet upgrade, from the home's "Upgrade your wallet" entry, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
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

  /** Signs in and opens the card's route ("Upgrade your wallet", app://wallet_upgrade_t3) as the home hands it to AppNavigator. */
  private static View openUpgrade(String msisdn, String otp, String pin) throws Exception {
    return upgrade(msisdn, otp, pin).getWindow().getDecorView();
  }

  private static FragmentActivity upgrade(String msisdn, String otp, String pin) throws Exception {
    LoginTest.signIn(msisdn, otp, pin);
    Intent intent = AppNavigator.buildIntent(Device.app(), CameraHandle.fromUri(DeepLinkUris.buildUri("wallet_upgrade_t3")), null);
    assertEquals(ElreLiaT3Activity.class.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(ElreLiaT3Activity.class, intent).setup().get();
  }
}
