/*
 * Pays a merchant by code from end to end: sign in, open the home and read its balance, go through
 * the services list to the merchant screen, have an unknown code refused and a known one verified,
 * then pay 500 on the pay-merchant form and through the checkout's PIN sheet. The steps must run
 * in this order, since each screen is started by the one before it, and the last check rebuilds
 * the home from the same sign-in intent to see the debit.
 */
package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.databinding.MerchantDetailsBinding2;
import app.databinding.PayMerchantBinding;
import app.pay.merchant.PayMerchantFragment;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.feature.payment.activity.PaymentActivity;
import com.zalmevex.africa.selfcare.feature.thankyou.activity.ThankYouActivity;
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import com.zalmevex.africa.selfcare.presentation.merchant_paycode.activity.MerchantPaycodeActivity;
import java.time.Duration;
import merchant.paycode.MerchantDetailsFragment;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Paying a merchant by code (route "merchantPaycode"), reached from the home's "More" tile, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class MerchantPaycodeTest {

  /**
   * Runs once before any test of the class, so the backend is up before the sign-in.
   */
  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /**
   * The merchant's code verified at the stand-in (an unknown code refused with its message), Continue
   * to the pay-merchant form, the amount, the checkout and the PIN; the result and the home's balance
   * lower by the amount.
   */
  @Test
  public void payingAMerchantByCodeDebitsTheWallet() throws Exception {
    Intent signedIn = LoginTest.signIn();
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    // Read before paying; the last assertion compares against it.
    double before = CheckoutTest.balance(home);
    FragmentActivity services = ServicesTest.services(home);
    View list = services.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(list).contains("Pay a Merchant")));
    Screen.tap(list, "Pay a Merchant");
    Intent intent = HomeTest.started(services, MerchantPaycodeActivity.class);
    FragmentActivity paycode = Robolectric.buildActivity(MerchantPaycodeActivity.class, intent).setup().get();
    View screen = paycode.getWindow().getDecorView();
    // A one-element array lets the wait's lambda hand out the fragment it found, because a lambda
    // may only capture effectively final locals.
    Fragment[] shown = new Fragment[1];
    // The screen's description is the failure message, so a timeout shows what was on screen.
    assertTrue(Screen.describe(screen), Device.waitFor(() -> {
      shown[0] = paycode.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
      return shown[0] instanceof MerchantDetailsFragment && Screen.describe(screen).contains("Mama Put Kitchen");
    }));
    MerchantDetailsBinding2 form = (MerchantDetailsBinding2) ((MerchantDetailsFragment) shown[0]).getBinding();
    form.searchInput.setText("MC0000");
    Screen.tap(screen, "Verify");
    // The unknown code must be refused on screen before the known code is tried in the same field.
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("No merchant has this code.")));
    form.searchInput.setText("MC4410");
    // A second tap on the link within a second is dropped (its throttled listener).
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    Screen.tap(screen, "Verify");
    // The button becomes enabled once MC4410 is verified; clicking it is what moves on to the pay
    // form.
    assertTrue(Screen.describe(screen), Device.waitFor(() -> form.backButton.isEnabled()));
    form.backButton.performClick();
    Fragment[] pay = new Fragment[1];
    assertTrue(Screen.describe(screen), Device.waitFor(() -> {
      // The pay form sits in another container than the details screen, and its view must exist
      // before its binding is used.
      pay[0] = paycode.getSupportFragmentManager().findFragmentById(R.id.id_7f0a026c);
      return pay[0] instanceof PayMerchantFragment && pay[0].getView() != null;
    }));
    PayMerchantBinding payForm = (PayMerchantBinding) ((PayMerchantFragment) pay[0]).getBinding();
    // Waiting for the merchant's code on the form makes sure the verified merchant has been handed
    // over before the amount is typed.
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(pay[0].getView()).contains("MC4410")));
    payForm.mobileInput.setText("500");
    payForm.payButton.performClick();
    Intent payment = HomeTest.started(paycode, PaymentActivity.class);
    FragmentActivity checkout = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
    // The sheet is found by the amount it shows, ₦500.00; its first field takes the PIN 1234.
    Screen.fields(CheckoutTest.pinSheet(checkout, "\u20a6500.00").getView()).get(0).setText("1234");
    SuccessDto success = HomeTest.started(checkout, ThankYouActivity.class).getParcelableExtra("INTENT_SUCCESS");
    assertEquals("You paid NGN 500.00", success.getMessage());
    FragmentActivity after = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    // Balances are doubles, so 0.001 is the tolerance; for a balance of 2000.0 before, 1500.0 is
    // expected.
    assertEquals(before - 500, CheckoutTest.balance(after), 0.001);
  }
}
