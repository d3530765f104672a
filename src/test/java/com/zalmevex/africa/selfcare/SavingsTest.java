package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.feature.pridedex.PrideDexActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The savings account (route "savingsAccount"), reached from the home's "More" tile, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SavingsTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /**
   * A user without savings gets the stand-in's terms (how it works) and goes on to the amount to
   * open the account with, which is checked against the wallet's balance from the stand-in.
   */
  @Test
  public void newSaverSeesHowItWorksAndProceeds() throws Exception {
    FragmentActivity services = ServicesTest.services();
    View list = services.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(list).contains("Smart Saver")));
    Screen.tap(list, "Smart Saver");
    Intent intent = HomeTest.started(services, PrideDexActivity.class);
    FragmentActivity savings = Robolectric.buildActivity(PrideDexActivity.class, intent).setup().get();
    View screen = savings.getWindow().getDecorView();
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Save any amount from your wallet.")
        && Screen.describe(screen).contains("Proceed")));
    Screen.tap(screen, "Proceed");
    // The amount to open the account with: above the wallet's 25,000.00 the screen refuses it.
    assertTrue(Screen.describe(screen), Device.waitFor(() -> !Screen.describe(screen).contains("Save any amount from your wallet.")
        && Screen.typeCompose(screen, "30000")));
    String refusal = "Insufficient funds! Please enter amount equal to or less than your smartcash wallet balance";
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains(refusal)));
    assertTrue(Screen.typeCompose(screen, "5000"));
    assertTrue(Screen.describe(screen), Device.waitFor(() -> !Screen.describe(screen).contains(refusal)));
  }
}
