package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.deeplink.PaymentOptionsFragment;
import app.payment.ui.VerifyPinBottomSheet;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.feature.thankyou.activity.ThankYouActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The new-reminder screen that a bill payment's result opens (a class of its own: the payment changes the store). */
@RunWith(RobolectricTestRunner.class)
public class ReminderAddTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /**
   * A reminder's bill paid from the home: the result's "Mark Favorite & Set Reminder" opens the new-reminder screen
   * (PaymentReminderFragment in its save journey) over the result; its nickname is typed and its switch "Set A Payment
   * Reminder" turned on shows the due date's calendar, which opens the date picker.
   */
  @Test
  public void billResultOpensTheNewReminderScreen() throws Exception {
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
    // The user looks at the screen a moment: its last frames run before the test ends.
    int[] frames = {0};
    Device.waitFor(() -> ++frames[0] >= 40);
  }
}
