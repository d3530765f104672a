package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.feature.transactionhistory.ui.TransactionDetailAndShareActivity;
import com.zalmevex.africa.selfcare.feature.transactionhistory.ui.TransactionHistoryActivityNew;
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto;
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.TransactionDetail;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The transaction history of the signed-in user, opened from the home's "more" menu, against the stand-in's store. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /** The history screen as the "more" menu's entry starts it. */
  static FragmentActivity openHistory() throws Exception {
    return openHistory(Robolectric.buildActivity(NewHomeActivity.class, LoginTest.signIn()).setup().get());
  }

  /** The "more" tab's Transaction history, from the signed-in [home]. */
  static FragmentActivity openHistory(FragmentActivity home) throws Exception {
    home.findViewById(1004).performClick();
    View screen = home.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Transaction history")));
    HomeTest.tapRow(Screen.first(screen, ExpandableListView.class), "Transaction history");
    return Robolectric.buildActivity(TransactionHistoryActivityNew.class,
        HomeTest.started(home, TransactionHistoryActivityNew.class)).setup().get();
  }

  /** What each row of [list] shows, in order, as a person sees it scrolling down through the list. */
  static List<String> rows(RecyclerView list) throws Exception {
    List<String> out = new ArrayList<>();
    list.scrollToPosition(0);
    Device.waitFor(() -> true);
    for (int step = 0; step < 50; step++) {
      for (int i = 0; i < list.getChildCount(); i++) {
        int position = list.getChildAdapterPosition(list.getChildAt(i));
        while (out.size() <= position) out.add(null);
        if (position >= 0) out.set(position, Screen.describe(list.getChildAt(i)));
      }
      if (!list.canScrollVertically(1)) break;
      list.scrollBy(0, list.getHeight() / 2);
      Device.waitFor(() -> true);
    }
    return out;
  }

  /** The row of [list] that shows [text], scrolled into view. */
  static View row(RecyclerView list, String text) throws Exception {
    list.scrollToPosition(0);
    Device.waitFor(() -> true);
    for (int step = 0; step < 50; step++) {
      for (int i = 0; i < list.getChildCount(); i++) {
        View child = list.getChildAt(i);
        if (Screen.describe(child).contains(text) && child.getBottom() <= list.getHeight()) return child;
      }
      list.scrollBy(0, list.getHeight() / 4);
      Device.waitFor(() -> true);
    }
    throw new AssertionError(text + " not in " + rows(list));
  }

  /** The value of the details row [key] of [details]. */
  private static String value(SuccessDto details, String key) {
    for (TransactionDetail row : details.getTransactionDetail()) {
      if (key.equals(row.getKey())) return row.getValue();
    }
    throw new AssertionError(key + " not in " + details.getTransactionDetail());
  }

  /**
   * The latest transactions (today's and yesterday's) are listed newest first, older ones are not;
   * a tap on a transaction opens its details with its own amount and id.
   */
  @Test
  public void historyListsTheLatestTransactionsAndOpensTheirDetails() throws Exception {
    FragmentActivity history = openHistory();
    View screen = history.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Money received from Tunde Bello")));
    RecyclerView list = Screen.first(screen, RecyclerView.class);
    String shown = String.join("\n", rows(list));
    assertTrue(shown, shown.indexOf("Money received from Tunde Bello") < shown.indexOf("Airtime for 8012345678"));
    assertTrue(shown, shown.contains("₦ 2,000.00") && shown.contains("₦ 1,500.00"));
    assertFalse(shown, shown.contains("Electricity: Home meter"));

    String[][] expected = {{"Money received from Tunde Bello", "TXN10001", "₦ 2,000.00", "Credit of ₦2,000.00", "30"},
        {"Airtime for 8012345678", "TXN10002", "₦ 1,500.00", "Debit of ₦1,500.00", "1200"}};
    for (String[] transaction : expected) {
      row(list, transaction[0]).performClick();
      Intent details = HomeTest.started(history, TransactionDetailAndShareActivity.class);
      SuccessDto success = details.getParcelableExtra("INTENT_SUCCESS");
      assertEquals(transaction[1], success.getTxnId());
      assertEquals(transaction[1], value(success, "Transaction ID"));

      // The details screen, started with that intent, shows the transaction's type, amount, date and id.
      FragmentActivity detailScreen = Robolectric.buildActivity(TransactionDetailAndShareActivity.class, details).setup().get();
      View detailRoot = detailScreen.getWindow().getDecorView();
      assertTrue(Device.waitFor(() -> Screen.describe(detailRoot).contains(transaction[1])));
      String text = Screen.describe(detailRoot);
      String date = DateFormat.format("dd MMM yyyy", System.currentTimeMillis() - Long.parseLong(transaction[4]) * 60_000L).toString();
      assertTrue(text, text.contains("Transaction details") && text.contains(transaction[3]));
      assertTrue(text, text.contains("Transaction ID") && text.contains(transaction[2]) && text.contains(date));
      detailScreen.finish();
    }
  }

  /** The view under [root] that shows [text]. */
  private static View findText(View root, String text) {
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        View found = findText(((ViewGroup) root).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Picks the day [daysAgo] days back in the date picker that a tap on [field] opens. */
  private static void pickDate(View field, int daysAgo) throws Exception {
    Dialog before = ShadowDialog.getLatestDialog();
    field.performClick();
    assertTrue(Device.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof DatePickerDialog));
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    Calendar day = Calendar.getInstance();
    day.add(Calendar.DAY_OF_MONTH, -daysAgo);
    picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Device.waitFor(() -> true);
  }

  /**
   * The filter's own dates, from the day of the seed's bill (ten days back) to the day of its latest
   * credit (today), narrow the history to that range with its first and last day; the filter can't
   * be applied with a start date alone.
   */
  @Test
  public void filterByDatesNarrowsTheHistory() throws Exception {
    FragmentActivity history = openHistory();
    View screen = history.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Money received from Tunde Bello")));
    assertTrue(Screen.describe(screen), findText(screen, "All transactions") != null);
    Screen.tap(screen, "Filter");
    assertTrue(Device.waitFor(() -> ShadowDialog.getLatestDialog() != null
        && Screen.describe(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Or choose the dates")));
    View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    List<EditText> dates = Screen.fields(sheet);
    pickDate(dates.get(0), daysAgo(14400));
    assertFalse(Screen.describe(sheet), findText(sheet, "Done").isEnabled());
    pickDate(dates.get(1), daysAgo(30));
    assertTrue(findText(sheet, "Done").isEnabled());
    Screen.tap(sheet, "Done");
    // The range's oldest transaction comes last in the list, the first day's bill.
    RecyclerView list = Screen.first(screen, RecyclerView.class);
    assertTrue(Device.waitFor(() -> {
      list.scrollToPosition(list.getAdapter().getItemCount() - 1);
      return Screen.describe(screen).contains("Electricity: Home meter");
    }));
    String shown = String.join("\n", rows(list));
    assertTrue(shown, shown.contains("Money received from Tunde Bello"));
    assertFalse(shown, shown.contains("Money sent to Tunde Bello"));
    // The header above the list names the range by its last and first day, newest first as the list is.
    assertTrue(Screen.describe(screen), Screen.describe(screen).contains("All transactions: " + LocalDate.now().minusDays(daysAgo(30)).format(DateTimeFormatter.ofPattern("dd MMM yyyy")) + " - " + LocalDate.now().minusDays(daysAgo(14400)).format(DateTimeFormatter.ofPattern("dd MMM yyyy"))));
  }

  /** How many days back (calendar days) a seed transaction made [minutes] ago falls. */
  private static int daysAgo(long minutes) {
    return (int) ChronoUnit.DAYS.between(Instant.now().minusSeconds(minutes * 60).atZone(ZoneId.systemDefault()).toLocalDate(), LocalDate.now());
  }

  /**
   * The history's graph card opens the expense manager, which shows this month's spending by
   * category: the seed's debits made this month, each under its category with its amount.
   */
  @Test
  public void expenseManagerShowsTheMonthsTotalsByCategory() throws Exception {
    FragmentActivity history = openHistory();
    View screen = history.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Money received from Tunde Bello")));
    ((View) history.findViewById(R.id.graphFrame).getParent()).performClick();
    // The seed's debits: category, amount, minutes ago.
    String[][] seeded = {{"Airtime", "1,500.00", "1200"}, {"Bills", "5,000.00", "14400"}};
    List<String> expected = new ArrayList<>();
    for (String[] debit : seeded) {
      Instant made = Instant.now().minusSeconds(Long.parseLong(debit[2]) * 60);
      if (YearMonth.from(made.atZone(ZoneId.systemDefault())).equals(YearMonth.now())) {
        expected.add(debit[0] + "\n₦ " + debit[1]);
      }
    }
    String month = YearMonth.now().format(DateTimeFormatter.ofPattern("MMM,yy"));
    Device.waitFor(() -> Screen.describe(screen).contains(month) && expected.stream().allMatch(Screen.describe(screen)::contains));
    String shown = Screen.describe(screen);
    assertTrue(shown, shown.contains(month) && expected.stream().allMatch(shown::contains));
  }
}
