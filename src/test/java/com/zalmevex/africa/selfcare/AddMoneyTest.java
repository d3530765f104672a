package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import app.deeplink.PaymentWebFragment;
import app.deeplink.ProcessingFragment;
import app.payment.ui.PaymentResultFragment;
import java.util.List;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import app.hilt.fragments.TransferOwnAccFragment;
import app.addmoney.AddMoneyBankTransferFragment;
import app.addmoney.AddMoneyFragment2;
import app.addmoney.BankListForAddMoneyFragment;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import com.zalmevex.africa.selfcare.feature.payment.activity.PaymentActivity;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import androidx.fragment.app.FragmentActivity;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.feature.thankyou.activity.ThankYouActivity;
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

  /** The add-money screen that [home]'s tile opens, as the home starts it. */
  static FragmentActivity addMoney(FragmentActivity home) throws Exception {
    View screen = home.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Add Money")));
    Screen.tap(screen, "Add Money");
    return Robolectric.buildActivity(AddMoneyHomeActivity.class, HomeTest.started(home, AddMoneyHomeActivity.class)).setup().get();
  }

  static FragmentActivity addMoney() throws Exception {
    return addMoney(Robolectric.buildActivity(NewHomeActivity.class, LoginTest.signIn()).setup().get());
  }

  /**
   * The tile opens the add-money home, which lists the stand-in's ways to add money; the bank
   * transfer lists the banks (seed: addMoney.banks). Each bank chosen in turn shows its own USSD code
   * and the user's wallet account to pay into; "Dial" hands the phone's dialer that code, and going
   * back returns to the bank list.
   */
  @Test
  public void bankTransferShowsEachBanksCodeAndTheWalletToPayInto() throws Exception {
    FragmentActivity addMoney = addMoney();
    View screen = addMoney.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Cash deposit")));
    assertTrue(Screen.describe(screen).contains("Ask a friend"));
    Screen.tap(screen, "Bank transfer");
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Zenith Bank")));
    assertTrue(Screen.describe(screen).contains("First Bank"));

    for (String[] bank : new String[][] {{"Zenith Bank", "*966#"}, {"First Bank", "*894#"}}) {
      Screen.tap(screen, bank[0]);
      View form = opened(addMoney, AddMoneyFragment2.class).requireView();
      assertTrue(Device.waitFor(() -> Screen.describe(form).contains("9012345678")));
      assertTrue(Screen.describe(form).contains("You can transfer money directly from " + bank[0]));
      assertTrue(Screen.describe(form).contains("[button] Dial " + bank[1]));

      // The phone's dialer, which takes the code the app hands it.
      Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(bank[1])));
      ResolveInfo dialer = new ResolveInfo();
      dialer.activityInfo = new ActivityInfo();
      dialer.activityInfo.packageName = "com.android.dialer";
      dialer.activityInfo.name = "com.android.dialer.DialtactsActivity";
      shadowOf(addMoney.getPackageManager()).addResolveInfoForIntent(dial, dialer);
      Screen.tap(form, "Dial " + bank[1]);
      Intent started = shadowOf(addMoney).getNextStartedActivity();
      assertTrue(dial.filterEquals(started));

      addMoney.getOnBackPressedDispatcher().onBackPressed();
      assertTrue(Device.waitFor(() -> shown(addMoney) instanceof BankListForAddMoneyFragment
          && Screen.describe(screen).contains("First Bank") && !Screen.describe(screen).contains(bank[1])));
    }
  }

  /**
   * The cash deposit: the option opens CashDepositFragment, which shows the stand-in's steps for a
   * deposit at an agent, with the user's own wallet number filled in.
   */
  @Test
  public void cashDepositShowsTheStepsForTheUsersWallet() throws Exception {
    FragmentActivity addMoney = addMoney();
    View screen = addMoney.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Cash deposit")));
    Screen.tap(screen, "Cash deposit");
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Deposit cash at any agent into wallet 8012345678")));
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Tell the agent your wallet number 8012345678")));
    assertTrue(Screen.describe(screen).contains("Find nearest agents"));
  }

  /** The fragment that the add-money screen shows in its content frame. */
  private static Fragment shown(FragmentActivity activity) {
    return activity.getSupportFragmentManager().findFragmentById(2131362412);
  }

  /** The fragment of [type] that [activity] shows, once its view is there; waits for it. */
  static <T extends Fragment> T opened(FragmentActivity activity, Class<T> type) throws Exception {
    Object[] out = new Object[1];
    assertTrue(type.getSimpleName(), Device.waitFor(() -> {
      for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
        if (type.isInstance(f) && f.getView() != null) out[0] = f;
      }
      return out[0] != null;
    }));
    return type.cast(out[0]);
  }

  /**
   * The card top-up: the wallet is listed, an amount below the country's minimum (seed: minAddMoney
   * 100) keeps "Proceed" off; 500 goes to the checkout, whose card option opens the card's page,
   * where the OTP sent to the phone (seed: addMoney.cardOtp) pays; the home shows the balance 500 up.
   */
  @Test
  public void cardTopUpRefusesTooSmallAnAmountAndCreditsTheWallet() throws Exception {
    Intent signedIn = LoginTest.signIn();
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    double before = CheckoutTest.balance(home);
    FragmentActivity addMoney = addMoney(home);
    View screen = addMoney.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Debit card")));
    Screen.tap(screen, "Debit card");
    assertTrue(Device.waitFor(() -> shown(addMoney) instanceof TransferOwnAccFragment));
    View form = shown(addMoney).requireView();
    assertTrue(Device.waitFor(() -> Screen.describe(form).contains("WALLET(9012345678)")));
    List<EditText> fields = Screen.fields(form);
    fields.get(1).setText("ada.obi@example.com");
    fields.get(0).setText("50");
    TypefacedButton proceed = Screen.first(form, TypefacedButton.class);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(proceed.isEnabled());
    fields.get(0).setText("500");
    assertTrue(Device.waitFor(proceed::isEnabled));
    proceed.performClick();

    FragmentActivity checkout = Robolectric.buildActivity(PaymentActivity.class, HomeTest.started(addMoney, PaymentActivity.class)).setup().get();
    View options = checkout.getWindow().getDecorView();
    assertTrue(Screen.describe(options), Device.waitFor(() -> Screen.describe(options).contains("Pay with card")));
    Screen.tap(options, "Pay with card");
    PaymentWebFragment card = opened(checkout, PaymentWebFragment.class);
    WebView web = card.viewBinding.webView;
    Device.loadPage(web);
    assertTrue(Device.submitForm(web, "otp=000000").contains("Invalid OTP"));
    assertTrue(Device.submitForm(web, "otp=482913").contains("NGN 500.00 added to your wallet"));
    opened(checkout, PaymentResultFragment.class);

    // The home again, as it opens after the checkout: it asks the stand-in for the balance anew.
    FragmentActivity after = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    assertEquals(before + 500, CheckoutTest.balance(after), 0.001);
  }

  /**
   * The bank-account top-up: continue stays off for an amount below the country's minimum (seed:
   * minAddMoney 100); 300 is paid from the bank account of the user's number: the pending screen
   * shows its countdown and the transaction's rows, going back does nothing there and the wallet is
   * not yet credited; the status request then opens the thank-you screen with the amount and the
   * transaction, and the home, opened again, shows the balance 300 up.
   */
  @Test
  public void bankAccountTopUpRefusesTooSmallAnAmountAndCreditsTheWallet() throws Exception {
    Intent signedIn = LoginTest.signIn();
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    double before = CheckoutTest.balance(home);
    FragmentActivity addMoney = addMoney(home);
    View screen = addMoney.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Bank account")));
    Screen.tap(screen, "Bank account");
    View form = opened(addMoney, AddMoneyBankTransferFragment.class).requireView();
    assertTrue(Device.waitFor(() -> Screen.fields(form).size() == 2 && Screen.describe(form).contains("Continue")));
    List<EditText> fields = Screen.fields(form);
    fields.get(0).setText("8012345678");
    fields.get(1).setText("50");
    TypefacedButton proceed = Screen.first(form, TypefacedButton.class);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(proceed.isEnabled());
    fields.get(1).setText("300");
    assertTrue(Device.waitFor(proceed::isEnabled));
    proceed.performClick();

    View pending = opened(addMoney, ProcessingFragment.class).requireView();
    assertTrue(Screen.describe(pending), Device.waitFor(() -> Screen.describe(pending).contains("Processing payment") && Screen.describe(pending).contains("00:0")
        && Screen.describe(pending).contains("Transaction ID") && Screen.describe(pending).contains("NGN 300.00")));
    addMoney.getOnBackPressedDispatcher().onBackPressed();
    assertTrue(shown(addMoney) instanceof ProcessingFragment);
    assertEquals(before, CheckoutTest.balance(Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get()), 0.001);

    FragmentActivity thanks = Robolectric.buildActivity(ThankYouActivity.class, HomeTest.started(addMoney, ThankYouActivity.class)).setup().get();
    View result = thanks.getWindow().getDecorView();
    assertTrue(Screen.describe(result), Device.waitFor(() -> Screen.describe(result).contains("NGN 300.00 added to your wallet")
        && Screen.describe(result).contains("Transaction ID")));
    assertEquals(before + 300, CheckoutTest.balance(Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get()), 0.001);
  }
}
