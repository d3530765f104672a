package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.cashwithdrawal.ui.CashWithdrawalViaAgentFragment;
import app.databinding.CashWithdrawalViaAgentBinding2;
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

  /** The agent screen that the list's "Withdraw at an agent" opens. */
  private static CashWithdrawalViaAgentFragment agentScreen(FragmentActivity home) throws Exception {
    FragmentActivity services = ServicesTest.services(home);
    View list = services.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(list).contains("Cash Withdrawal")));
    Screen.tap(list, "Cash Withdrawal");
    Intent intent = HomeTest.started(services, SCCashWithdrawalActivity.class);
    FragmentActivity withdrawal = Robolectric.buildActivity(SCCashWithdrawalActivity.class, intent).setup().get();
    View screen = withdrawal.getWindow().getDecorView();
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Withdraw at an agent")));
    Screen.tap(screen, "Withdraw at an agent");
    Fragment[] agent = new Fragment[1];
    assertTrue(Screen.describe(screen), Device.waitFor(() -> {
      agent[0] = withdrawal.getSupportFragmentManager().findFragmentById(R.id.transactSelfCareFragment);
      return agent[0] instanceof CashWithdrawalViaAgentFragment && agent[0].getView() != null;
    }));
    return (CashWithdrawalViaAgentFragment) agent[0];
  }

  /**
   * At an agent: the agent's code looked up at the stand-in (an unknown code refused with its
   * message), the amount, Continue to the checkout, the PIN; the result and the home's balance
   * lower by the amount.
   */
  @Test
  public void agentWithdrawalDebitsTheWallet() throws Exception {
    Intent signedIn = LoginTest.signIn();
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    double before = CheckoutTest.balance(home);
    CashWithdrawalViaAgentFragment agent = agentScreen(home);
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
    form.mPhoneInput.setText("1500");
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
}
