package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.presentation.add_money.activity.AddMoneyHomeActivity;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Add money from the home's "Add Money" tile against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AddMoneyTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /** The add-money screen that the home's tile opens, as the home starts it. */
  static FragmentActivity addMoney() throws Exception {
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, LoginTest.signIn()).setup().get();
    View screen = home.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Add Money")));
    Screen.tap(screen, "Add Money");
    return Robolectric.buildActivity(AddMoneyHomeActivity.class, HomeTest.started(home, AddMoneyHomeActivity.class)).setup().get();
  }

  /** The tile opens the add-money home, which lists the stand-in's ways to add money. */
  @Test
  public void tileListsTheWaysToAddMoney() throws Exception {
    FragmentActivity addMoney = addMoney();
    View screen = addMoney.getWindow().getDecorView();
    boolean shown = Device.waitFor(() -> Screen.describe(screen).contains("Cash deposit"));
    System.out.println("ADDMONEY SCREEN:\n" + Screen.describe(screen));
    assertTrue(shown);
  }
}
