package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.databinding.TransferOtherAccBinding;
import app.databinding.TransferScToScBinding2;
import app.hilt.fragments.ComposeTransferFragment;
import app.hilt.fragments.TransferOtherAccFragment;
import app.hilt.fragments.TransferScToScFragment;
import app.hilt.fragments.WalletListFragment;
import app.payment.ui.VerifyPinBottomSheet;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.activity.LogoutActivity;
import com.zalmevex.africa.selfcare.feature.favourites.activity.FavouritesActivity;
import com.zalmevex.africa.selfcare.feature.payment.activity.PaymentActivity;
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData;
import com.zalmevex.africa.selfcare.feature.thankyou.activity.ThankYouActivity;
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import com.zalmevex.africa.selfcare.presentation.home.activity.TransferMoneyHomeActivity;
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferScToScViewModel;
import com.zalmevex.africa.selfcare.presentation.login.activity.LoginActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Send money from the home's Transfer tile against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /** The signed-in home's Transfer tile: the transfer screen with the stand-in's options. */
  private static FragmentActivity openTransfer() throws Exception {
    return openTransfer(Robolectric.buildActivity(NewHomeActivity.class, LoginTest.signIn()).setup().get());
  }

  private static FragmentActivity openTransfer(FragmentActivity home) throws Exception {
    View screen = home.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Transfer")));
    Screen.tap(screen, "Transfer");
    FragmentActivity transfer = Robolectric.buildActivity(TransferMoneyHomeActivity.class,
        HomeTest.started(home, TransferMoneyHomeActivity.class)).setup().get();
    View options = transfer.getWindow().getDecorView();
    assertTrue(Screen.describe(options), Device.waitFor(() -> Screen.describe(options).contains("To a SmartCash wallet")));
    return transfer;
  }

  /**
   * The Transfer tile opens the transfer screen: its title, the stand-in's three ways to send money
   * and the user's seeded favourite (a row names its recipient and number).
   */
  @Test
  public void transferTileListsTheOptions() throws Exception {
    FragmentActivity transfer = openTransfer();
    View screen = transfer.getWindow().getDecorView();
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Transfer money")));
    String shown = Screen.describe(screen);
    assertTrue(shown, shown.contains("To a bank account") && shown.contains("To my own account"));
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Tunde Bello")));
    assertTrue(Screen.describe(screen), Screen.describe(screen).contains("8098765432"));
  }

  /** The wallet screen, opened from the transfer options. */
  private static TransferScToScFragment walletScreen(FragmentActivity transfer) throws Exception {
    Screen.tap(transfer.getWindow().getDecorView(), "To a SmartCash wallet");
    TransferScToScFragment[] shown = new TransferScToScFragment[1];
    assertTrue(Device.waitFor(() -> {
      for (Fragment f : transfer.getSupportFragmentManager().getFragments()) {
        if (f instanceof TransferScToScFragment && f.getView() != null) shown[0] = (TransferScToScFragment) f;
      }
      return shown[0] != null;
    }));
    return shown[0];
  }

  /** The wallet screen checks the recipient's number with the stand-in, which names its holder. */
  @Test
  public void walletNumberNamesTheRecipient() throws Exception {
    TransferScToScFragment wallet = walletScreen(openTransfer());
    TransferScToScBinding2 form = (TransferScToScBinding2) wallet.getBinding();
    form.phoneField.setText("8098765432");
    form.actionText.performClick();
    View screen = wallet.requireView();
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("[field] Tunde Bello")));
  }

  /** The wallet screen with Tunde Bello's number and [amount]: the checkout that Continue starts. */
  private static Intent toTheCheckout(FragmentActivity transfer, String amount) throws Exception {
    return toTheCheckout(transfer, "8098765432", "Tunde Bello", amount);
  }

  private static Intent toTheCheckout(FragmentActivity transfer, String number, String holder, String amount) throws Exception {
    TransferScToScFragment wallet = walletScreen(transfer);
    TransferScToScBinding2 form = (TransferScToScBinding2) wallet.getBinding();
    View screen = wallet.requireView();
    form.phoneField.setText(number);
    form.actionText.performClick();
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("[field] " + holder)));
    form.amountInput.setText(amount);
    assertTrue(Device.waitFor(() -> form.submitButton.isEnabled()));
    form.submitButton.performClick();
    return HomeTest.started(transfer, PaymentActivity.class);
  }

  /**
   * A known number and an amount: Continue hands the looked-up recipient and the amount to the
   * checkout (PaymentActivity, deep link "payment"), which sends them with the PIN: the result
   * screen shows the transfer, the home the balance 1200 lower, and the recipient's home his 1200 higher.
   */
  @Test
  public void continueHandsTheTransferToTheCheckout() throws Exception {
    Intent signedIn = LoginTest.signIn();
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    double before = CheckoutTest.balance(home);
    FragmentActivity transfer = openTransfer(home);
    Intent payment = toTheCheckout(transfer, "1200");
    PaymentData data = payment.getParcelableExtra("INTENT_KEY_PAYMENT_DATA");
    assertEquals("Tunde Bello", data.getReceiver().getName());
    assertEquals("8098765432", data.getReceiver().getAccountNo());
    assertEquals(1200.0, data.getAmount(), 0.001);
    assertEquals("SC_2_SC", data.getTransferType());

    FragmentActivity checkout = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
    VerifyPinBottomSheet sheet = CheckoutTest.pinSheet(checkout, "\u20a61,200.00");
    Screen.fields(sheet.getView()).get(0).setText("1234");
    Intent result = HomeTest.started(checkout, ThankYouActivity.class);
    SuccessDto success = result.getParcelableExtra("INTENT_SUCCESS");
    assertNotNull(success);
    FragmentActivity thanks = Robolectric.buildActivity(ThankYouActivity.class, result).setup().get();
    View shown = thanks.getWindow().getDecorView();
    assertTrue(Screen.describe(shown), Device.waitFor(() -> Screen.describe(shown).contains(success.getMessage())));
    assertTrue(success.getMessage(), success.getMessage().contains("NGN 1,200.00"));
    // The result's "Amount" row reads the stand-in's amount, 1,000 or more as well.
    assertTrue(Screen.describe(shown), Screen.describe(shown).contains("Amount\n\u20a61,200.00"));

    FragmentActivity after = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    assertEquals(before - 1200, CheckoutTest.balance(after), 0.001);
    // Log out (LogoutActivity, as the home's "Log out" starts it); the recipient (seed: 1500) signs in and sees the money.
    Activity logout = Robolectric.buildActivity(LogoutActivity.class).setup().get();
    assertTrue(Device.waitFor(() -> ShadowDialog.getLatestDialog() != null
        && Screen.describe(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("You have been logged out.")));
    Screen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "YES");
    HomeTest.started(logout, LoginActivity.class);
    FragmentActivity his = Robolectric.buildActivity(NewHomeActivity.class,
        LoginTest.signIn("8098765432", "4602", "4321")).setup().get();
    assertEquals(1500 + 1200, CheckoutTest.balance(his), 0.001);
  }

  /**
   * An amount above the balance (seed: 25000), which the transfer's limits let through: once the
   * wallet's balance is in, the checkout says so instead of asking for the PIN, and the balance stays.
   */
  @Test
  public void amountAboveTheBalanceIsRefused() throws Exception {
    Intent signedIn = LoginTest.signIn();
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    double before = CheckoutTest.balance(home);
    FragmentActivity checkout = Robolectric.buildActivity(PaymentActivity.class,
        toTheCheckout(openTransfer(home), "30000")).setup().get();
    assertTrue(Device.waitFor(() -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast())));
    for (Fragment f : checkout.getSupportFragmentManager().getFragments()) {
      assertFalse(f instanceof VerifyPinBottomSheet);
    }

    FragmentActivity after = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    assertEquals(before, CheckoutTest.balance(after), 0.001);
  }

  /** The favourite's "Send money": its recipient is looked up and the checkout opens for it. */
  @Test
  public void pickedFavouriteFillsTheRecipient() throws Exception {
    FragmentActivity transfer = openTransfer();
    View screen = transfer.getWindow().getDecorView();
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Tunde Bello")));
    Screen.tap(screen, "Send money");
    PaymentData data = HomeTest.started(transfer, PaymentActivity.class).getParcelableExtra("INTENT_KEY_PAYMENT_DATA");
    assertEquals("Tunde Bello", data.getReceiver().getName());
    assertEquals("8098765432", data.getReceiver().getAccountNo());
    assertEquals("SC_2_SC", data.getFlowType());
    assertTrue(data.getReferenceNumber(), data.getReferenceNumber().startsWith("LK"));
  }

  /**
   * A transfer to a wallet that is none of the user's favourites: its result offers "Mark as
   * favourite", whose nickname dialog saves him (the country shows favourites, so the result then
   * says so); the home then shows the balance 300 lower, the transfer screen lists him, and his row's
   * "Send money" opens the checkout for him.
   */
  @Test
  public void markedFavouriteIsListedAndPicked() throws Exception {
    Intent signedIn = LoginTest.signIn();
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    double before = CheckoutTest.balance(home);
    FragmentActivity checkout = Robolectric.buildActivity(PaymentActivity.class,
        toTheCheckout(openTransfer(home), "8076543210", "Chidi Eze", "300")).setup().get();
    Screen.fields(CheckoutTest.pinSheet(checkout, "\u20a6300.00").getView()).get(0).setText("1234");
    FragmentActivity thanks = Robolectric.buildActivity(ThankYouActivity.class,
        HomeTest.started(checkout, ThankYouActivity.class)).setup().get();
    View shown = thanks.getWindow().getDecorView();
    assertTrue(Screen.describe(shown), Device.waitFor(() -> Screen.describe(shown).contains("Mark as favourite")));
    Screen.tap(shown, "Mark as favourite");
    assertTrue(Device.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
    View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    Screen.fields(dialog).get(0).setText("Chidi");
    Screen.tap(dialog, "Save");
    assertTrue(Screen.describe(shown), Device.waitFor(() -> Screen.describe(shown).contains("Added as favourite")));

    FragmentActivity again = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    assertEquals(before - 300, CheckoutTest.balance(again), 0.001);
    FragmentActivity transfer = openTransfer(again);
    View screen = transfer.getWindow().getDecorView();
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Chidi Eze")));
    Screen.tap(rowOf(screen, "Chidi Eze"), "Send money");
    PaymentData data = HomeTest.started(transfer, PaymentActivity.class).getParcelableExtra("INTENT_KEY_PAYMENT_DATA");
    assertEquals("Chidi Eze", data.getReceiver().getName());
    assertEquals("8076543210", data.getReceiver().getAccountNo());
  }

  /**
   * The home's "View all" opens the favourites screen; the seeded airtime favourite (no operator's
   * tenantId) offers to be deleted or opened, and its "Delete" removes it: it is no longer listed,
   * nor when the screen is opened again.
   */
  @Test
  public void deletedFavouriteIsNoLongerListed() throws Exception {
    FragmentActivity home = AirtimeBillsTest.homeAtTheReminders();
    Screen.tap(home.getWindow().getDecorView(), "View all");
    Intent opened = HomeTest.started(home, FavouritesActivity.class);
    View screen = Robolectric.buildActivity(FavouritesActivity.class, opened).setup().get().getWindow().getDecorView();
    // "View all" opens the screen on its "Reminders" tab; the favourites are on the first.
    Screen.tap(screen, "Favorites");
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Mum | 7061234567")));
    Screen.tap(screen, "Mum | 7061234567");
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Buy bundle")));
    Screen.tap(screen, "Buy bundle");
    assertTrue(Device.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
    Screen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete");
    assertTrue(Screen.describe(screen), Device.waitFor(() -> !Screen.describe(screen).contains("Mum | 7061234567")));

    View again = Robolectric.buildActivity(FavouritesActivity.class, opened).setup().get().getWindow().getDecorView();
    Screen.tap(again, "Favorites");
    assertTrue(Screen.describe(again), Device.waitFor(() -> Screen.describe(again).contains("Tunde Bello")));
    assertFalse(Screen.describe(again), Screen.describe(again).contains("Mum | 7061234567"));
  }

  /** The list row (a RecyclerView's child) that shows [text]. */
  private static View rowOf(View v, String text) {
    if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
      while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
      return v;
    }
    if (v instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
        View row = rowOf(((android.view.ViewGroup) v).getChildAt(i), text);
        if (row != null) return row;
      }
    }
    return null;
  }

  /**
   * "To a bank account": the account number's Continue opens the bank list (route
   * "SelectWalletFragment"), whose picked bank looks the account up; the expense category row
   * ("Miscellaneous") opens the stand-in's categories (route "SelectExpenseCategoryFragment") and
   * shows the one picked; an amount below the minimum gets the screen's message, and the transfer
   * button hands the account's holder and the category's code to the checkout, whose PIN sends it:
   * the result shows the payment, and the home the balance 2000 lower.
   */
  @Test
  public void bankTransferReachesTheReceipt() throws Exception {
    Intent signedIn = LoginTest.signIn();
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    double before = CheckoutTest.balance(home);
    FragmentActivity transfer = openTransfer(home);
    Screen.tap(transfer.getWindow().getDecorView(), "To a bank account");
    TransferOtherAccFragment other = AddMoneyTest.opened(transfer, TransferOtherAccFragment.class);
    TransferOtherAccBinding form = (TransferOtherAccBinding) other.getBinding();
    // A message left on the form (as a refused look-up leaves it) goes once the number typed holds two characters or more.
    other.getViewModel().getErrorMessage().set("Something went wrong");
    form.mobileEditText.setText("1012345678");
    assertEquals("", other.getViewModel().getErrorMessage().get());
    form.nextTextView.performClick();
    View banks = AddMoneyTest.opened(transfer, WalletListFragment.class).requireView();
    assertTrue(Screen.describe(banks), Device.waitFor(() -> Screen.describe(banks).contains("Zenith Bank")));
    Screen.tap(banks, "Zenith Bank");
    // Back on the form (its view made anew), the picked bank's look-up of the account: its holder, which this layout doesn't show.
    View screen = AddMoneyTest.opened(transfer, TransferOtherAccFragment.class).requireView();
    assertTrue(Device.waitFor(() -> "Ngozi Okafor".equals(other.getViewModel().getAccountName().get())));
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Miscellaneous")));
    Screen.tap(screen, "Miscellaneous");
    View categories = AddMoneyTest.opened(transfer, ComposeTransferFragment.class).requireView();
    assertTrue(Screen.describe(categories), Device.waitForDrawn(categories, () -> Screen.describe(categories).contains("Rent")));
    Screen.tap(categories, "Rent");
    View filed = AddMoneyTest.opened(transfer, TransferOtherAccFragment.class).requireView();
    assertTrue(Screen.describe(filed), Device.waitFor(() -> Screen.describe(filed).contains("Rent")));
    TransferOtherAccBinding filled = (TransferOtherAccBinding) other.getBinding();
    filled.nubanEditText.setText("10");
    assertTrue(Screen.describe(filed), Device.waitFor(() -> Screen.describe(filed).contains("Amount should be greator than 50.0")));
    filled.nubanEditText.setText("2000");
    assertTrue(Device.waitFor(() -> filled.actionButton.isEnabled()));
    filled.actionButton.performClick();
    Intent payment = HomeTest.started(transfer, PaymentActivity.class);
    PaymentData data = payment.getParcelableExtra("INTENT_KEY_PAYMENT_DATA");
    assertEquals("Ngozi Okafor", data.getReceiver().getName());
    assertEquals("1012345678", data.getReceiver().getAccountNo());
    assertEquals("057", data.getBankCode());
    assertEquals("SC_2_ACCOUNT", data.getTransferType());
    assertEquals("rent", data.getExpenseCategoryCode());

    FragmentActivity checkout = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
    Screen.fields(CheckoutTest.pinSheet(checkout, "\u20a62,000.00").getView()).get(0).setText("1234");
    FragmentActivity thanks = Robolectric.buildActivity(ThankYouActivity.class,
        HomeTest.started(checkout, ThankYouActivity.class)).setup().get();
    View shown = thanks.getWindow().getDecorView();
    assertTrue(Screen.describe(shown), Device.waitFor(() -> Screen.describe(shown).contains("You paid NGN 2,000.00")));
    FragmentActivity after = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    assertEquals(before - 2000, CheckoutTest.balance(after), 0.001);
  }

  /**
   * Refusals the wallet screen shows: a number no wallet has, which keeps Continue off, and an amount
   * below the country's minimum (seed: minP2P 50); then a known number's holder turns it on.
   */
  @Test
  public void unknownNumberAndSmallAmountAreRefused() throws Exception {
    TransferScToScFragment wallet = walletScreen(openTransfer());
    TransferScToScBinding2 form = (TransferScToScBinding2) wallet.getBinding();
    View screen = wallet.requireView();
    form.phoneField.setText("8011111111");
    form.actionText.performClick();
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("No wallet was found for this number.")));
    // The amount's message is the view model's min-amount label, whose words come with the language pack.
    TransferScToScViewModel model = wallet.getViewModel();
    form.amountInput.setText("10");
    assertTrue(Device.waitFor(() -> form.valueText.isShown() && form.valueText.getText().length() > 0));
    assertEquals(model.getMinAmountMessage().getValue().get(), model.getAmountError().get());
    assertEquals("50.00", model.getAmountLimitText().get());
    form.amountInput.setText("100");
    assertTrue(Device.waitFor(() -> model.getAmountError().get() == null));
    // With no holder found, Continue stays off: nothing is paid to no one.
    assertFalse(form.submitButton.isEnabled());
    // A known number typed after the amount (the number is no amount): once its holder is found, Continue is on.
    form.phoneField.setText("8098765432");
    assertTrue(Device.waitFor(() -> { form.actionText.performClick(); return form.submitButton.isEnabled(); }));
  }
}
