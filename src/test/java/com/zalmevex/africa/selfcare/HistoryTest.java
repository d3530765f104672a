package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import androidx.fragment.app.FragmentActivity;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.feature.transactionhistory.ui.TransactionHistoryActivityNew;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The transaction history of the signed-in user, opened from the home's "more" menu, against the stand-in's store. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /** The history screen as the "more" menu's entry starts it. */
  static FragmentActivity openHistory() throws Exception {
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, LoginTest.signIn()).setup().get();
    home.findViewById(1004).performClick();
    View screen = home.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Transaction history")));
    HomeTest.tapRow(Screen.first(screen, ExpandableListView.class), "Transaction history");
    return Robolectric.buildActivity(TransactionHistoryActivityNew.class,
        HomeTest.started(home, TransactionHistoryActivityNew.class)).setup().get();
  }

  /** The latest transactions (today's and yesterday's) are listed newest first. */
  @Test
  public void historyListsTheLatestTransactionsNewestFirst() throws Exception {
    FragmentActivity history = openHistory();
    View screen = history.getWindow().getDecorView();
    boolean listed = Device.waitFor(() -> Screen.describe(screen).contains("Airtime for 8012345678"));
    String shown = Screen.describe(screen);
    System.out.println("HISTORY SCREEN\n" + shown);
    assertTrue(shown, listed);
    assertTrue(shown, shown.indexOf("Money received from Tunde Bello") < shown.indexOf("Airtime for 8012345678"));
    assertFalse(shown, shown.contains("Electricity: Home meter"));
  }
}
