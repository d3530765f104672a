package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.navigation.AppNavigator;
import app.util2.DeepLinkUris;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.presentation.walletupgradet3.ElreLiaT3Activity;
import deeplink.CameraHandle;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wallet upgrade, from the home's "Upgrade your wallet" entry, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /** The upgrade's route opens ElreLiaT3Activity on its onboarding, which shows the level 3 wallet's benefits. */
  @Test
  public void upgradeOpensOnItsOnboarding() throws Exception {
    // The card's route ("Upgrade your wallet", app://wallet_upgrade_t3), as the home hands it to AppNavigator.
    LoginTest.signIn();
    Intent intent = AppNavigator.buildIntent(Device.app(), CameraHandle.fromUri(DeepLinkUris.buildUri("wallet_upgrade_t3")), null);
    assertEquals(ElreLiaT3Activity.class.getName(), intent.getComponent().getClassName());
    FragmentActivity upgrade = Robolectric.buildActivity(ElreLiaT3Activity.class, intent).setup().get();
    View first = upgrade.getWindow().getDecorView();
    assertTrue(Screen.describe(first), Device.waitFor(() -> Screen.describe(first).contains("Tier upgrade")
        && Screen.describe(first).contains("Level 3 wallet benefits")));
  }
}
