package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import com.zalmevex.africa.selfcare.presentation.home.activity.TransferMoneyHomeActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Send money from the home's Transfer tile against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /** The signed-in home's Transfer tile: the transfer screen with the stand-in's options. */
  private static FragmentActivity openTransfer() throws Exception {
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, LoginTest.signIn()).setup().get();
    View screen = home.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Transfer")));
    Screen.tap(screen, "Transfer");
    FragmentActivity transfer = Robolectric.buildActivity(TransferMoneyHomeActivity.class,
        HomeTest.started(home, TransferMoneyHomeActivity.class)).setup().get();
    View options = transfer.getWindow().getDecorView();
    assertTrue(Screen.describe(options), Device.waitFor(() -> Screen.describe(options).contains("To a SmartCash wallet")));
    return transfer;
  }

  /** The Transfer tile opens the transfer screen: its title and the stand-in's three ways to send money. */
  @Test
  public void transferTileListsTheOptions() throws Exception {
    FragmentActivity transfer = openTransfer();
    String shown = Screen.describe(transfer.getWindow().getDecorView());
    assertTrue(shown, shown.contains("Transfer money"));
    assertTrue(shown, shown.contains("To a bank account") && shown.contains("To my own account"));
  }
}
