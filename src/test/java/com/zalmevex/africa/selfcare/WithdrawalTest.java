package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.cashwithdrawal.ui.CashWithdrawalViaAgentFragment;
import app.cashwithdrawal.ui.CashWithdrawalViaPaycodeFragment;
import app.databinding.CashWithdrawalViaAgentBinding2;
import app.databinding.SCCashWithdrawalViaPaycodeBinding;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.feature.payment.activity.PaymentActivity;
import com.zalmevex.africa.selfcare.feature.thankyou.activity.ThankYouActivity;
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto;
import com.zalmevex.africa.selfcare.presentation.cash_withdrawl.activity.SCCashWithdrawalActivity;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Cash withdrawal (route "cashwithdraw"), reached from the home's "More" tile, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /** The screen that the list's option [option] opens in the withdrawal's frame. */
  private static Fragment optionScreen(FragmentActivity home, String option, Class<?> type) throws Exception {
    FragmentActivity services = ServicesTest.services(home);
    View list = services.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(list).contains("Cash Withdrawal")));
    Screen.tap(list, "Cash Withdrawal");
    Intent intent = HomeTest.started(services, SCCashWithdrawalActivity.class);
    FragmentActivity withdrawal = Robolectric.buildActivity(SCCashWithdrawalActivity.class, intent).setup().get();
    View screen = withdrawal.getWindow().getDecorView();
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains(option)));
    Screen.tap(screen, option);
    Fragment[] shown = new Fragment[1];
    assertTrue(Screen.describe(screen), Device.waitFor(() -> {
      shown[0] = withdrawal.getSupportFragmentManager().findFragmentById(R.id.transactSelfCareFragment);
      return type.isInstance(shown[0]) && shown[0].getView() != null;
    }));
    return shown[0];
  }

  /**
   * At an agent: the agent's code looked up at the stand-in (an unknown code refused with its
   * message), the amount (one under the minimum gets its message with the limit), Continue to the
   * checkout, the PIN; the result and the home's balance lower by the amount.
   */
  @Test
  public void agentWithdrawalDebitsTheWallet() throws Exception {
    Intent signedIn = LoginTest.signIn();
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    double before = CheckoutTest.balance(home);
    CashWithdrawalViaAgentFragment agent = (CashWithdrawalViaAgentFragment) optionScreen(home, "Withdraw at an agent", CashWithdrawalViaAgentFragment.class);
    CashWithdrawalViaAgentBinding2 form = (CashWithdrawalViaAgentBinding2) agent.getBinding();
    View screen = agent.getView();
    form.amountInput.setText("AG99999");
    Screen.tap(screen, "Verify");
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("No agent has this code.")));
    form.amountInput.setText("AG20011");
    // A second tap on the same link within a second is dropped (its throttled listener).
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    Screen.tap(screen, "Verify");
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Bola Cash Point")));
    form.mPhoneInput.setText("50");
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("The amount should be at least \u20a6100.00")));
    form.mPhoneInput.setText("1500");
    // Verify looks the agent up again: Continue waits for the answer (it pays the lookup's agent).
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    Screen.tap(screen, "Verify");
    assertFalse(agent.getViewModel().isContinueEnabled().get());
    assertTrue(Screen.describe(screen), Device.waitFor(() -> form.submitButton.isEnabled()));
    Screen.tap(screen, "Continue");
    Intent payment = HomeTest.started(agent.requireActivity(), PaymentActivity.class);
    FragmentActivity checkout = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
    Screen.fields(CheckoutTest.pinSheet(checkout, "\u20a61,500.00").getView()).get(0).setText("1234");
    SuccessDto success = HomeTest.started(checkout, ThankYouActivity.class).getParcelableExtra("INTENT_SUCCESS");
    assertEquals("You paid NGN 1,500.00", success.getMessage());
    FragmentActivity after = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    assertEquals(before - 1500, CheckoutTest.balance(after), 0.001);
  }

  /**
   * With a paycode: the amount, Continue to the checkout, the PIN; the result shows the paycode
   * that the stand-in issued for the amount, and the home the balance lower by it.
   */
  @Test
  public void paycodeWithdrawalShowsThePaycode() throws Exception {
    Intent signedIn = LoginTest.signIn();
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    double before = CheckoutTest.balance(home);
    Fragment paycode = optionScreen(home, "Withdraw with a paycode", CashWithdrawalViaPaycodeFragment.class);
    View screen = paycode.getView();
    SCCashWithdrawalViaPaycodeBinding form = (SCCashWithdrawalViaPaycodeBinding) ((CashWithdrawalViaPaycodeFragment) paycode).getBinding();
    form.selectOperatorLayout.amountInput.setText("2000");
    assertTrue(Screen.describe(screen), Device.waitFor(() -> form.submitButton.isEnabled()));
    Screen.tap(screen, "Continue");
    FragmentActivity checkout = Robolectric.buildActivity(PaymentActivity.class,
        HomeTest.started(paycode.requireActivity(), PaymentActivity.class)).setup().get();
    Screen.fields(CheckoutTest.pinSheet(checkout, "\u20a62,000.00").getView()).get(0).setText("1234");
    Intent result = HomeTest.started(checkout, ThankYouActivity.class);
    String code = ((SuccessDto) result.getParcelableExtra("INTENT_SUCCESS")).getSecretCode();
    assertTrue(code, code.matches("\\d{10}"));
    View shown = Robolectric.buildActivity(ThankYouActivity.class, result).setup().get().getWindow().getDecorView();
    assertTrue(Screen.describe(shown), Device.waitFor(() -> Screen.describe(shown).contains("Your paycode for NGN 2,000.00 is " + code)));
    FragmentActivity after = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    assertEquals(before - 2000, CheckoutTest.balance(after), 0.001);
  }
}
