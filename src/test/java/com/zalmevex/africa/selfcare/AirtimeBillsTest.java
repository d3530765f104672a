package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.selectnumber.SelectNumberFragment;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.feature.payment.activity.PaymentActivity;
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData;
import com.zalmevex.africa.selfcare.presentation.buybundle.activity.MobileBillPaymentsActivity;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import com.zalmevex.africa.selfcare.presentation.paybill.activity.PaybillActivity;
import app.deeplink.PaymentOptionsFragment;
import app.di.fragment.PaybillBillerFormFragment;
import app.di.fragment.PaybillBillerSubBundlesFragment;
import app.di.fragment.PaybillBillersListFragment;
import app.payment.ui.VerifyPinBottomSheet;
import com.zalmevex.africa.selfcare.feature.thankyou.activity.ThankYouActivity;
import com.zalmevex.africa.selfcare.feature.velmedor.activity.VelmeDorActivity;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Airtime, bundles and bills from the home's tiles against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AirtimeBillsTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /** The airtime screen that the home's "Airtime & Data" tile opens, with its number screen in front. */
  private static FragmentActivity airtime() throws Exception {
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, LoginTest.signIn()).setup().get();
    View screen = home.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Airtime & Data")));
    Screen.tap(screen, "Airtime & Data");
    Intent intent = HomeTest.started(home, MobileBillPaymentsActivity.class);
    FragmentActivity activity = Robolectric.buildActivity(MobileBillPaymentsActivity.class, intent).setup().get();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(activity) instanceof SelectNumberFragment));
    return activity;
  }

  /** The number screen with [number] and [amount] typed in, once the number's prefix has picked [operator]. */
  private static View enter(FragmentActivity activity, String number, String operator, String amount) throws Exception {
    View screen = activity.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.fields(screen).size() == 2));
    // As a user does: the number field is cleared, then the new number typed in; the operators' list, when it
    // comes in after the number, sets the operator back, and the number is typed again.
    assertTrue(Screen.describe(screen), Device.waitFor(() -> {
      if (Screen.describe(screen).contains(operator)) return true;
      Screen.fields(screen).get(0).setText("");
      Screen.fields(screen).get(0).setText(number);
      return false;
    }));
    Screen.fields(screen).get(1).setText(amount);
    return screen;
  }

  /** Airtime for a number: its prefix picks the operator, and the checkout gets the number, operator and amount. */
  @Test
  public void airtimeForANumberGoesToTheCheckout() throws Exception {
    FragmentActivity activity = airtime();
    View screen = enter(activity, "8021234567", "Zalmevex Mobile", "500");
    Screen.tap(screen, "Continue");
    Intent payment = HomeTest.started(activity, PaymentActivity.class);
    PaymentData data = payment.getParcelableExtra("INTENT_KEY_PAYMENT_DATA");
    assertEquals("8021234567", data.getSiNumber());
    assertEquals("OP1", data.getBillerCode());
    assertEquals(500.0, data.getAmount(), 0.001);
  }

  /** The checkout that airtime hands to opens its payment options screen with the payment and the wallet's fee. */
  @Test
  public void airtimeCheckoutOpensItsPaymentOptions() throws Exception {
    FragmentActivity activity = airtime();
    View screen = enter(activity, "8021234567", "Zalmevex Mobile", "500");
    Screen.tap(screen, "Continue");
    FragmentActivity checkout = Robolectric.buildActivity(PaymentActivity.class, HomeTest.started(activity, PaymentActivity.class)).setup().get();
    View pay = checkout.getWindow().getDecorView();
    assertTrue(Screen.describe(pay), Device.waitFor(() -> AppStartTest.shown(checkout) instanceof PaymentOptionsFragment));
    // The options reply fills the payment's rows: the operator and the amount.
    assertTrue(Screen.describe(pay), Device.waitFor(() -> Screen.describe(pay).contains("Zalmevex Mobile")
        && Screen.describe(pay).contains("\u20a6500.00")));
    // The user's only wallet is taken without a choice, which asks for its fee: none for airtime.
    assertTrue(Screen.describe(pay), Device.waitFor(() -> Screen.describe(pay).contains("+NGN 0.00")));
  }

  /**
   * An amount past the country's limit for the number's operator gets the number screen's message,
   * and Continue stays off until the amount is within it.
   */
  @Test
  public void amountPastTheLimitIsRefused() throws Exception {
    FragmentActivity activity = airtime();
    View screen = enter(activity, "8031234567", "Nova Mobile", "30000");
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("The amount should be at most \u20a620,000.00")));
    View continueButton = ((SelectNumberFragment) AppStartTest.shown(activity)).getBinding().button;
    assertFalse(continueButton.isEnabled());
    Screen.fields(screen).get(1).setText("500");
    assertTrue(Device.waitFor(continueButton::isEnabled));
  }

  /** A bundle: the home's "Data Bundles" tile, the number, the operator's plans, a pack, the PIN; the home's balance is lower. */
  @Test
  public void bundleBoughtThroughTheCheckout() throws Exception {
    Intent signedIn = LoginTest.signIn();
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    double before = CheckoutTest.balance(home);
    Screen.tap(home.getWindow().getDecorView(), "Data Bundles");
    FragmentActivity bundles = Robolectric.buildActivity(MobileBillPaymentsActivity.class,
        HomeTest.started(home, MobileBillPaymentsActivity.class)).setup().get();
    View screen = bundles.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(bundles) instanceof SelectNumberFragment && !Screen.fields(screen).isEmpty()));
    assertTrue(Screen.describe(screen), Device.waitFor(() -> {
      if (Screen.describe(screen).contains("Zalmevex Mobile")) return true;
      Screen.fields(screen).get(0).setText("");
      Screen.fields(screen).get(0).setText("8021234567");
      return false;
    }));
    Screen.tap(screen, "Continue");
    FragmentActivity plans = Robolectric.buildActivity(VelmeDorActivity.class, HomeTest.started(bundles, VelmeDorActivity.class)).setup().get();
    View planScreen = plans.getWindow().getDecorView();
    assertTrue(Screen.describe(planScreen), Device.waitFor(() -> Screen.describe(planScreen).contains("Daily 1GB")));
    Screen.tap(planScreen, "Daily 1GB");
    FragmentActivity checkout = Robolectric.buildActivity(PaymentActivity.class, HomeTest.started(plans, PaymentActivity.class)).setup().get();
    VerifyPinBottomSheet sheet = CheckoutTest.pinSheet(checkout, "\u20a6300.00");
    Screen.fields(sheet.getView()).get(0).setText("1234");
    FragmentActivity thanks = Robolectric.buildActivity(ThankYouActivity.class, HomeTest.started(checkout, ThankYouActivity.class)).setup().get();
    View shown = thanks.getWindow().getDecorView();
    assertTrue(Screen.describe(shown), Device.waitFor(() -> Screen.describe(shown).contains("You paid NGN 300.00")));
    FragmentActivity after = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    assertEquals(before - 300, CheckoutTest.balance(after), 0.001);
  }

  /** The signed-in home's "Pay Bills" tile: the bills screen. */
  private static FragmentActivity openBills() throws Exception {
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, LoginTest.signIn()).setup().get();
    View homeScreen = home.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(homeScreen).contains("Pay Bills")));
    Screen.tap(homeScreen, "Pay Bills");
    FragmentActivity bills = Robolectric.buildActivity(PaybillActivity.class, HomeTest.started(home, PaybillActivity.class)).setup().get();
    return bills;
  }

  /** The home's "Pay Bills" tile opens the bills screen with the stand-in's categories; a category opens its billers. */
  @Test
  public void billsListCategoriesAndTheirBillers() throws Exception {
    FragmentActivity bills = openBills();
    View screen = bills.getWindow().getDecorView();
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Electricity") && Screen.describe(screen).contains("TV")));
    Screen.tap(screen, "Electricity");
    assertTrue(Screen.describe(screen), Device.waitFor(() -> AppStartTest.shown(bills) instanceof PaybillBillersListFragment
        && Screen.describe(screen).contains("City Power Prepaid")));
    assertTrue(!Screen.describe(screen).contains("StarView TV"));
  }

  /** From the home's "Pay Bills" tile, a biller's form (TV, "StarView TV") with [reference] typed in and sent on. */
  private static FragmentActivity billerFormSent(String reference) throws Exception {
    return billerFormSent("StarView TV", "Smartcard number", reference);
  }

  /** From the home's "Pay Bills" tile, the form of the TV biller [biller] (its field [label]) with [reference] typed in and sent on. */
  private static FragmentActivity billerFormSent(String biller, String label, String reference) throws Exception {
    FragmentActivity bills = openBills();
    View screen = bills.getWindow().getDecorView();
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("TV")));
    Screen.tap(screen, "TV");
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains(biller)));
    Screen.tap(screen, biller);
    // The biller's form asks the stand-in for its fields: the reference.
    assertTrue(Screen.describe(screen), Device.waitFor(() -> AppStartTest.shown(bills) instanceof PaybillBillerFormFragment
        && Screen.describe(screen).contains(label) && Screen.fields(screen).size() == 1));
    Screen.fields(screen).get(0).setText(reference);
    Screen.tap(screen, "Proceed");
    return bills;
  }

  /** A bill paid: the smartcard number looked up, a bouquet picked, and the checkout's PIN debits the wallet. */
  @Test
  public void billPaidThroughTheCheckout() throws Exception {
    FragmentActivity bills = billerFormSent("7023456789");
    View screen = bills.getWindow().getDecorView();
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Basic bouquet")));
    Screen.tap(screen, "Basic bouquet");
    FragmentActivity checkout = Robolectric.buildActivity(PaymentActivity.class, HomeTest.started(bills, PaymentActivity.class)).setup().get();
    VerifyPinBottomSheet sheet = CheckoutTest.pinSheet(checkout, "\u20a61,500.00");
    Screen.fields(sheet.getView()).get(0).setText("1234");
    FragmentActivity thanks = Robolectric.buildActivity(ThankYouActivity.class, HomeTest.started(checkout, ThankYouActivity.class)).setup().get();
    View shown = thanks.getWindow().getDecorView();
    assertTrue(Screen.describe(shown), Device.waitFor(() -> Screen.describe(shown).contains("You paid NGN 1,500.00")));
  }

  /**
   * A smartcard number that the biller doesn't know is refused with the stand-in's message; corrected on the same
   * form, it is looked up and its bouquets follow.
   */
  @Test
  public void unknownReferenceIsRefused() throws Exception {
    FragmentActivity bills = billerFormSent("7000000000");
    View screen = bills.getWindow().getDecorView();
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("No customer with smartcard number 7000000000")));
    Screen.fields(screen).get(0).setText("7023456789");
    // A second tap on Proceed within a second is dropped (its throttled listener), as a person takes longer.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    Screen.tap(screen, "Proceed");
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Basic bouquet")));
  }

  /**
   * A biller whose plans have sub-bundles ("Nova Cable"): a decoder number it doesn't know is refused, the
   * right one lists its plans, a plan opens its sub-bundles under their heading, and the PIN pays the one picked.
   */
  @Test
  public void subBundleOfAPlanPaidThroughTheCheckout() throws Exception {
    FragmentActivity bills = billerFormSent("Nova Cable", "Decoder number", "6000000000");
    View screen = bills.getWindow().getDecorView();
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("No customer with decoder number 6000000000")));
    Screen.fields(screen).get(0).setText("6012345678");
    // Proceed takes one tap a second (ThrottledClickListener), as a person's second try would be.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    Screen.tap(screen, "Proceed");
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Monthly plans")
        && Screen.describe(screen).contains("Weekly plans")));
    Screen.tap(screen, "Monthly plans");
    assertTrue(Screen.describe(screen), Device.waitFor(() -> AppStartTest.shown(bills) instanceof PaybillBillerSubBundlesFragment
        && Screen.describe(screen).contains("Buy bundles") && Screen.describe(screen).contains("Max monthly")));
    assertTrue(!Screen.describe(screen).contains("Lite weekly"));
    Screen.tap(screen, "Max monthly");
    FragmentActivity checkout = Robolectric.buildActivity(PaymentActivity.class, HomeTest.started(bills, PaymentActivity.class)).setup().get();
    VerifyPinBottomSheet sheet = CheckoutTest.pinSheet(checkout, "\u20a64,500.00");
    Screen.fields(sheet.getView()).get(0).setText("1234");
    FragmentActivity thanks = Robolectric.buildActivity(ThankYouActivity.class, HomeTest.started(checkout, ThankYouActivity.class)).setup().get();
    View shown = thanks.getWindow().getDecorView();
    assertTrue(Screen.describe(shown), Device.waitFor(() -> Screen.describe(shown).contains("You paid NGN 4,500.00")));
  }

  /** The signed-in home, scrolled on to its reminders card: the bill reminder due soon is listed. */
  static FragmentActivity homeAtTheReminders() throws Exception {
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, LoginTest.signIn()).setup().get();
    View screen = home.getWindow().getDecorView();
    // The card follows the tiles: the home's list is scrolled on, a card at a time, as a user does.
    int[] position = {0};
    assertTrue(Screen.describe(screen), Device.waitFor(() -> {
      RecyclerView cards = Screen.first(screen, RecyclerView.class);
      if (cards != null && cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0) {
        cards.scrollToPosition(position[0]++ % cards.getAdapter().getItemCount());
      }
      return Screen.describe(screen).contains("Prepaid meter | 45012345678");
    }));
    return home;
  }

  /** The home's reminders card lists the bill reminder that falls due within two days, with its amount. */
  @Test
  public void homeShowsTheReminderDueSoon() throws Exception {
    View screen = homeAtTheReminders().getWindow().getDecorView();
    assertTrue(Screen.describe(screen), Screen.describe(screen).contains("\u20a65,000.00"));
    assertTrue(!Screen.describe(screen).contains("7023456789"));
  }

  /**
   * A reminder's "Pay now": its meter number is looked up, its payment opens on the home, and the PIN
   * pays it; the result names the meter.
   */
  @Test
  public void reminderPaidFromTheHome() throws Exception {
    FragmentActivity home = homeAtTheReminders();
    Screen.tap(home.getWindow().getDecorView(), "Pay now");
    assertTrue(Device.waitFor(() -> AppStartTest.shown(home) instanceof PaymentOptionsFragment));
    VerifyPinBottomSheet sheet = CheckoutTest.pinSheet(home, "\u20a65,000.00");
    Screen.fields(sheet.getView()).get(0).setText("1234");
    FragmentActivity thanks = Robolectric.buildActivity(ThankYouActivity.class, HomeTest.started(home, ThankYouActivity.class)).setup().get();
    View shown = thanks.getWindow().getDecorView();
    assertTrue(Screen.describe(shown), Device.waitFor(() -> Screen.describe(shown).contains("You paid NGN 5,000.00")));
    assertTrue(Screen.describe(shown), Screen.describe(shown).contains("Number\n45012345678"));
  }

  /** The home's reminder card of [reference] (the first view in [v] that shows it and holds a "Pay now"). */
  private static View reminderRow(View v, String reference) {
    if (v instanceof CardView && Screen.describe(v).contains(reference)) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View row = reminderRow(((ViewGroup) v).getChildAt(i), reference);
        if (row != null) return row;
      }
    }
    return null;
  }

  /** A reminder whose meter number the biller no longer knows: its "Pay now" gets the biller's refusal. */
  @Test
  public void reminderOfAnUnknownMeterIsRefused() throws Exception {
    FragmentActivity home = homeAtTheReminders();
    View screen = home.getWindow().getDecorView();
    assertTrue(Screen.describe(screen), Device.waitFor(() -> reminderRow(screen, "45099999999") != null));
    Screen.tap(reminderRow(screen, "45099999999"), "Pay now");
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("No customer with meter number 45099999999")));
  }
}
