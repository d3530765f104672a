package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.deeplink.PaymentOptionsFragment;
import app.payment.ui.VerifyPinBottomSheet;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.feature.favourites.activity.FavouritesActivity;
import com.zalmevex.africa.selfcare.feature.thankyou.activity.ThankYouActivity;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** A reminder set from a bill payment's result (a class of its own: the payment and the reminder change the store). */
@RunWith(RobolectricTestRunner.class)
public class ReminderAddTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /**
   * A reminder's bill paid from the home: the result's "Mark Favorite & Set Reminder" opens the new-reminder screen
   * (PaymentReminderFragment in its save journey) over the result; its nickname typed, its switch "Set A Payment
   * Reminder" turned on and today picked in its calendar, Save keeps the favourite (the result's button reads
   * "Added as favourite") and the reminder: back on the home, "View all" lists it on the "Reminders" tab, due today.
   */
  @Test
  public void billResultSetsAReminderListedDueToday() throws Exception {
    FragmentActivity home = AirtimeBillsTest.homeAtTheReminders();
    Screen.tap(home.getWindow().getDecorView(), "Pay now");
    assertTrue(Device.waitFor(() -> AppStartTest.shown(home) instanceof PaymentOptionsFragment));
    VerifyPinBottomSheet sheet = CheckoutTest.pinSheet(home, "\u20a65,000.00");
    Screen.fields(sheet.getView()).get(0).setText("1234");
    FragmentActivity thanks = Robolectric.buildActivity(ThankYouActivity.class, HomeTest.started(home, ThankYouActivity.class)).setup().get();
    View view = thanks.getWindow().getDecorView();
    assertTrue(Screen.describe(view), Device.waitFor(() -> Screen.describe(view).contains("[button] Mark Favorite & Set Reminder")));
    Screen.tap(view, "Mark Favorite & Set Reminder");
    assertTrue(Screen.describe(view), Device.waitForDrawn(view, () -> Screen.describe(view).contains("Set Payment Reminder")
        && Screen.describe(view).contains("Set A Payment Reminder") && Screen.typeCompose(view, "Electricity at home")));
    assertTrue(Screen.describe(view), !Screen.tapCompose(view, "calender") && Screen.toggleCompose(view));
    assertTrue(Screen.describe(view), Device.waitForDrawn(view, () -> Screen.tapCompose(view, "calender")));
    assertTrue(Device.waitFor(() -> ShadowDialog.getLatestDialog() != null
        && Screen.lines(ShadowDialog.getLatestDialog().getWindow().getDecorView()).stream().anyMatch(l -> l.startsWith("[button] Today"))));
    View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    String today = Screen.lines(picker).stream().filter(l -> l.startsWith("[button] Today")).findFirst().get().substring(9);
    assertTrue(Screen.tapCompose(picker, today));
    Device.waitFor(() -> true);
    assertTrue(Screen.describe(picker), Screen.tapCompose(picker, "\u0920\u0940\u0915 \u0939\u0948"));
    // The day shows on the screen a frame later; the user taps Save once it is there.
    String due = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(new Date());
    assertTrue(Screen.describe(view), Device.waitForDrawn(view, () -> Screen.describe(view).contains(due)));
    // The save's spinner turns for as long as the screen stays: its frames follow the clock, as a phone's display does,
    // rather than each frame moving the clock on (Robolectric's default), which ran it past the 5 minutes' log-out.
    ShadowChoreographer.setPaused(true);
    Screen.tap(view, "Save");
    assertTrue(Screen.describe(view), Device.waitForDrawn(view, () -> Screen.describe(view).contains("[button] Added as favourite")));
    // The screen stays, its spinner on (the save's answer goes to the result's observer, the first of the two);
    // the user goes back to the result.
    assertTrue(Screen.tapCompose(view, "Back"));
    assertTrue(Screen.describe(view), Device.waitForDrawn(view, () -> !Screen.describe(view).contains("Set Payment Reminder")));
    // The home's "View all": the "Reminders" tab lists the new reminder, due today.
    Screen.tap(home.getWindow().getDecorView(), "View all");
    View list = RemindersTest.remindersTab(HomeTest.started(home, FavouritesActivity.class));
    assertTrue(Screen.describe(list), Device.waitForDrawn(list, () -> Screen.describe(list).contains("Due today")));
    // The user looks at the list a moment: its last frames run before the test ends.
    int[] frames = {0};
    Device.waitFor(() -> ++frames[0] >= 40);
  }
}
