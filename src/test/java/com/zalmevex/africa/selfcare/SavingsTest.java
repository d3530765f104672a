package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.databinding.BaseBvnValidationBinding;
import app.databinding.SCIdDetailsBinding;
import app.databinding.SCUserDetailsBinding;
import app.payment.ui.PaymentResultFragment;
import app.payment.ui.VerifyPinBottomSheet;
import app.wellanor.ui.SCAddressDetailsFragment;
import app.wellanor.ui.SCBvnValidationFragment;
import app.wellanor.ui.SCCameraFragment;
import app.wellanor.ui.SCIdDetailsFragment;
import app.wellanor.ui.UserDetailsFragment;
import app.wellanor.ui.WellaNorUpdateSuccessFragment;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.feature.pridedex.PrideDexActivity;
import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.PrideDexConfigResponse;
import com.zalmevex.africa.selfcare.feature.pridedex.viewmodel.PrideDexViewModel;
import com.zalmevex.africa.selfcare.feature.thankyou.activity.ThankYouActivity;
import com.zalmevex.africa.selfcare.feature.transactionhistory.ui.TransactionDetailAndShareActivity;
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import java.time.Duration;
import java.util.List;
import com.zalmevex.africa.selfcare.presentation.wellanor.activity.WellaNorUpgradeActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The savings account (route "savingsAccount"), reached from the home's "More" tile, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SavingsTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /** The PIN sheet that the amount's Proceed opens over [savings]. */
  private static View pinSheet(FragmentActivity savings) throws Exception {
    VerifyPinBottomSheet[] sheet = new VerifyPinBottomSheet[1];
    assertTrue(Device.waitFor(() -> {
      for (Fragment f : savings.getSupportFragmentManager().getFragments()) {
        if (f instanceof VerifyPinBottomSheet && f.getView() != null) sheet[0] = (VerifyPinBottomSheet) f;
      }
      return sheet[0] != null;
    }));
    return sheet[0].getView();
  }

  /** Whether the Compose button that shows [text] under [v] takes a tap (its node isn't marked disabled). */
  private static boolean enabled(View v, String text) {
    if (v instanceof ViewRootForTest && enabled(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), text)) return true;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        if (enabled(((ViewGroup) v).getChildAt(i), text)) return true;
      }
    }
    return false;
  }

  private static boolean enabled(SemanticsNode node, String text) {
    List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
    if (texts != null && texts.stream().anyMatch(t -> text.equals(t.getText()))) {
      for (SemanticsNode n = node; n != null; n = n.getParent()) {
        if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) return !n.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled());
      }
    }
    return node.getChildren().stream().anyMatch(child -> enabled(child, text));
  }

  /**
   * A user without savings gets the stand-in's terms (how it works) and goes on to the amount to
   * open the account with, which is checked against the wallet's balance from the stand-in; with
   * the PIN the account opens with it, the home's wallet balance that much lower; the balance
   * card's Top Up then saves a second amount.
   */
  @Test
  public void newSaverOpensTheAccountWithAFirstTopUp() throws Exception {
    FragmentActivity signedIn = Robolectric.buildActivity(NewHomeActivity.class, LoginTest.signIn()).setup().get();
    double before = CheckoutTest.balance(signedIn);
    FragmentActivity services = ServicesTest.services(signedIn);
    View list = services.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(list).contains("Smart Saver")));
    Screen.tap(list, "Smart Saver");
    Intent intent = HomeTest.started(services, PrideDexActivity.class);
    FragmentActivity savings = Robolectric.buildActivity(PrideDexActivity.class, intent).setup().get();
    View screen = savings.getWindow().getDecorView();
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Save any amount from your wallet.")
        && Screen.describe(screen).contains("Proceed")));
    Screen.tap(screen, "Proceed");
    // The amount to open the account with: above the wallet's 25,000.00 the screen refuses it.
    assertTrue(Screen.describe(screen), Device.waitFor(() -> !Screen.describe(screen).contains("Save any amount from your wallet.")
        && Screen.typeCompose(screen, "30000")));
    String refusal = "Insufficient funds! Please enter amount equal to or less than your smartcash wallet balance";
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains(refusal)));
    assertTrue(Device.waitFor(() -> !enabled(screen, "Proceed")));
    // Below the opening's minimum: its message, and Proceed stays off too.
    assertTrue(Screen.typeCompose(screen, "500"));
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Please enter amount more than or equal to \u20a6 1000")));
    assertTrue(Device.waitFor(() -> !enabled(screen, "Proceed")));
    assertTrue(Screen.typeCompose(screen, "5000"));
    assertTrue(Screen.describe(screen), Device.waitFor(() -> !Screen.describe(screen).contains(refusal) && enabled(screen, "Proceed")));
    Screen.tap(screen, "Proceed");
    View pin = pinSheet(savings);
    assertTrue(Screen.describe(pin), Device.waitFor(() -> Screen.describe(pin).contains("5,000.00")));
    // The fourth digit hands the PIN to the amount screen, which opens the account; its reply
    // goes to the thank-you screen.
    Screen.first(pin, EditText.class).setText("1234");
    Intent result = HomeTest.started(savings, ThankYouActivity.class);
    SuccessDto success = result.getParcelableExtra("INTENT_SUCCESS");
    assertEquals("You saved NGN 5,000.00. Savings balance: NGN 5,000.00", success.getMessage());
    FragmentActivity thanks = Robolectric.buildActivity(ThankYouActivity.class, result).setup().get();
    View shown = thanks.getWindow().getDecorView();
    assertTrue(Screen.describe(shown), Device.waitFor(() -> Screen.describe(shown).contains(success.getMessage())));

    // The savings screen again: the stand-in's config now has the account and its balance.
    FragmentActivity again = Robolectric.buildActivity(PrideDexActivity.class, intent).setup().get();
    PrideDexViewModel opened = (PrideDexViewModel) ((PrideDexActivity) again).getViewModelLazy().getValue();
    assertTrue(Device.waitFor(() -> opened.getPrideDexConfigStateFlow().getValue().prideDexConfigResponse != null));
    PrideDexConfigResponse config = opened.getPrideDexConfigStateFlow().getValue().prideDexConfigResponse;
    assertEquals(Boolean.FALSE, config.isNewSavingsUser());
    assertEquals(5000, Double.parseDouble(config.getBalance()), 0.001);
    // The home again, as it opens after the top-up: it asks the stand-in for the balance anew.
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, signedIn.getIntent()).setup().get();
    assertEquals(before - 5000, CheckoutTest.balance(home), 0.001);

    // A second amount through the balance card's Top Up, from the wallet into the savings.
    View card = again.getWindow().getDecorView();
    // The last transactions list the opening as a row with the credit's amount.
    assertTrue(Screen.describe(card), Device.waitFor(() -> Screen.describe(card).contains("NGN 5,000.00")
        && Screen.describe(card).contains("Top Up") && Screen.describe(card).contains("+ \u20a6 5000.00")));
    // A tap on the row opens its details: the credit, its amount, its state and its id.
    Screen.tap(card, "+ \u20a6 5000.00");
    Intent details = HomeTest.started(again, TransactionDetailAndShareActivity.class);
    View detail = Robolectric.buildActivity(TransactionDetailAndShareActivity.class, details).setup().get().getWindow().getDecorView();
    String txnId = ((SuccessDto) details.getParcelableExtra("INTENT_SUCCESS")).getTxnId();
    assertTrue(Screen.describe(detail), Device.waitFor(() -> Screen.describe(detail).contains("Credit of \u20a6 5000.00 is Saved")
        && Screen.describe(detail).contains(txnId)));
    Screen.tap(card, "Top Up");
    assertTrue(Screen.describe(card), Device.waitFor(() -> Screen.describe(card).contains("Proceed")
        && Screen.typeCompose(card, "2000")));
    Screen.tap(card, "Proceed");
    Screen.first(pinSheet(again), EditText.class).setText("1234");
    SuccessDto topUp = HomeTest.started(again, ThankYouActivity.class).getParcelableExtra("INTENT_SUCCESS");
    assertEquals("You saved NGN 2,000.00. Savings balance: NGN 7,000.00", topUp.getMessage());
    home = Robolectric.buildActivity(NewHomeActivity.class, signedIn.getIntent()).setup().get();
    assertEquals(before - 7000, CheckoutTest.balance(home), 0.001);
  }

  /**
   * A TIER1 wallet (the seed's 8065554321, NGN 60,000.00) opening its savings with more than its tier's daily limit
   * (NGN 50,000.00, the country's tier1), after an amount above its balance is refused: the stand-in opens no account
   * and moves no money, and the result's FAILED opening offers the upgrade, which opens the smart-cash upgrade
   * (route "sc_wallet_upgrade") for the TIER1 wallet, through to its success screen: the wallet is TIER2.
   */
  @Test
  public void openingAboveTheTierLimitOffersTheUpgrade() throws Exception {
    FragmentActivity signedIn = Robolectric.buildActivity(NewHomeActivity.class, LoginTest.signIn("8065554321", "1357", "2468")).setup().get();
    FragmentActivity services = ServicesTest.services(signedIn);
    View list = services.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(list).contains("Smart Saver")));
    Screen.tap(list, "Smart Saver");
    FragmentActivity savings = Robolectric.buildActivity(PrideDexActivity.class, HomeTest.started(services, PrideDexActivity.class)).setup().get();
    View screen = savings.getWindow().getDecorView();
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Proceed")));
    Screen.tap(screen, "Proceed");
    assertTrue(Screen.describe(screen), Device.waitFor(() -> !Screen.describe(screen).contains("Save any amount from your wallet.")
        && Screen.typeCompose(screen, "70000")));
    String refusal = "Insufficient funds! Please enter amount equal to or less than your smartcash wallet balance";
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains(refusal)));
    assertTrue(Screen.typeCompose(screen, "55000"));
    assertTrue(Screen.describe(screen), Device.waitFor(() -> !Screen.describe(screen).contains(refusal)));
    Screen.tap(screen, "Proceed");
    Screen.first(pinSheet(savings), EditText.class).setText("2468");
    Intent result = HomeTest.started(savings, ThankYouActivity.class);
    assertEquals("FAILED", ((SuccessDto) result.getParcelableExtra("INTENT_SUCCESS")).getAccountCreationStatus());
    FragmentActivity thanks = Robolectric.buildActivity(ThankYouActivity.class, result).setup().get();
    PaymentResultFragment[] shown = new PaymentResultFragment[1];
    assertTrue(Device.waitFor(() -> (shown[0] = ForgotTest.added(thanks, PaymentResultFragment.class)) != null
        && shown[0].getView() != null && shown[0].getViewBinding().secondaryButton.getVisibility() == View.VISIBLE));
    assertEquals("Upgrade wallet", shown[0].getViewBinding().secondaryButton.getText().toString());
    shown[0].getViewBinding().secondaryButton.performClick();
    Intent upgrade = HomeTest.started(thanks, WellaNorUpgradeActivity.class);
    assertFalse(ForgotTest.account("8065554321").has("savings"));
    assertEquals(60000.0, ForgotTest.account("8065554321").get("balance").getAsDouble(), 0.0);

    // The upgrade of the TIER1 wallet: its BVN, checked by the stand-in (one the register doesn't hold is refused).
    assertEquals("TIER1", upgrade.getStringExtra("upgradeFromWalletFlow"));
    FragmentActivity wallet = Robolectric.buildActivity(WellaNorUpgradeActivity.class, upgrade).setup().get();
    View steps = wallet.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(wallet) instanceof SCBvnValidationFragment));
    BaseBvnValidationBinding bvn = DataBindingUtil.getBinding(AppStartTest.shown(wallet).requireView());
    assertTrue(Screen.describe(steps), Device.waitFor(() -> Screen.describe(steps).contains("Enter your 11-digit BVN")));
    bvn.thirdField.editText.setText("22065554300");
    assertTrue(Device.waitFor(bvn.submitButton::isEnabled));
    bvn.submitButton.performClick();
    String refused = "We could not verify this BVN. Please check the number and try again.";
    assertTrue(Screen.describe(steps), Device.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast())));
    bvn.thirdField.editText.setText("22065554321");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    bvn.submitButton.performClick();
    // The BVN registered to this line: its holder's details, then the ID that the register holds for it and its picture,
    // the address, the source of income and the next of kin, whose continue has the stand-in raise the wallet to TIER2.
    assertTrue(Screen.describe(steps), Device.waitFor(() -> AppStartTest.shown(wallet) instanceof UserDetailsFragment
        && Screen.describe(steps).contains("Okafor")));
    SCUserDetailsBinding form = DataBindingUtil.getBinding(AppStartTest.shown(wallet).requireView());
    assertTrue(Screen.describe(steps), Device.waitFor(form.submitButton::isEnabled));
    form.submitButton.performClick();
    assertTrue(Screen.describe(steps), Device.waitFor(() -> AppStartTest.shown(wallet) instanceof SCIdDetailsFragment));
    SCIdDetailsBinding id = DataBindingUtil.getBinding(AppStartTest.shown(wallet).requireView());
    assertTrue(Device.waitFor(() -> id.firstTextGroup.spinner.getCount() == 5));
    id.firstTextGroup.spinner.setSelection(3);
    id.thirdSection.editText.setText("LAG06555432");
    shadowOf(Device.app()).grantPermissions(Manifest.permission.CAMERA);
    assertTrue(Device.waitFor(id.confirmButton::isEnabled));
    id.confirmButton.performClick();
    assertTrue(Screen.describe(steps), Device.waitFor(() -> AppStartTest.shown(wallet) instanceof SCCameraFragment));
    SignUpTest.takePicture(wallet);
    assertTrue(Screen.describe(steps), Device.waitFor(() -> AppStartTest.shown(wallet) instanceof SCAddressDetailsFragment));
    SignUpTest.addressIncomeAndKin(wallet);
    assertTrue(Screen.describe(steps), Device.waitFor(() -> AppStartTest.shown(wallet) instanceof WellaNorUpdateSuccessFragment));
    System.clearProperty("robolectric.useRealSpinnerSelection");
    // The update's success: its message and the new tier's limits; Done goes home.
    assertTrue(Screen.describe(steps), Device.waitFor(() -> Screen.describe(steps).contains("Your wallet 8065554321 is upgraded. Enjoy its higher limits.\n")
        && Screen.describe(steps).contains("Daily transaction limit\n\u20a6200,000.00\n")
        && Screen.describe(steps).contains("Cumulative transaction limit\n\u20a6500,000.00")));
    assertEquals("TIER2", ForgotTest.account("8065554321").get("walletType").getAsString());
    Screen.tap(steps, "Done");
    HomeTest.started(wallet, NewHomeActivity.class);
  }

  /**
   * A saver (the seed's Tunde, NGN 3,000.00 saved) withdraws from the balance card: an amount above
   * the savings balance is refused; with the PIN all 3,000 goes back to the wallet. With nothing
   * left, the screen's Opt Out closes the account after the PIN, and the Smart Saver then opens on
   * its terms again.
   */
  @Test
  public void saverWithdrawsToTheWallet() throws Exception {
    FragmentActivity signedIn = Robolectric.buildActivity(NewHomeActivity.class, LoginTest.signIn("8098765432", "4602", "4321")).setup().get();
    double before = CheckoutTest.balance(signedIn);
    FragmentActivity services = ServicesTest.services(signedIn);
    View list = services.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(list).contains("Smart Saver")));
    Screen.tap(list, "Smart Saver");
    Intent intent = HomeTest.started(services, PrideDexActivity.class);
    FragmentActivity savings = Robolectric.buildActivity(PrideDexActivity.class, intent).setup().get();
    View screen = savings.getWindow().getDecorView();
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("NGN 3,000.00")
        && Screen.describe(screen).contains("Withdraw")));
    Screen.tap(screen, "Withdraw");
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Proceed")
        && Screen.typeCompose(screen, "4000")));
    String refusal = "Insufficient funds! Please enter amount equal to or less than your The Smart Saver balance.";
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains(refusal)));
    assertTrue(Screen.typeCompose(screen, "3000"));
    assertTrue(Screen.describe(screen), Device.waitFor(() -> !Screen.describe(screen).contains(refusal)));
    Screen.tap(screen, "Proceed");
    Screen.first(pinSheet(savings), EditText.class).setText("4321");
    Intent result = HomeTest.started(savings, ThankYouActivity.class);
    SuccessDto success = result.getParcelableExtra("INTENT_SUCCESS");
    assertEquals("You withdrew NGN 3,000.00. Savings balance: NGN 0.00", success.getMessage());
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, signedIn.getIntent()).setup().get();
    assertEquals(before + 3000, CheckoutTest.balance(home), 0.001);

    // The opt-out of the emptied account: the screen asks to confirm, the PIN sheet closes it.
    FragmentActivity closing = Robolectric.buildActivity(PrideDexActivity.class, intent).setup().get();
    View card = closing.getWindow().getDecorView();
    assertTrue(Screen.describe(card), Device.waitForDrawn(card, () -> Screen.describe(card).contains("NGN 0.00")
        && Screen.describe(card).contains("Opt Out from The Smart Saver")));
    Screen.tap(card, "Opt Out from The Smart Saver");
    assertTrue(Device.waitFor(() -> ShadowDialog.getLatestDialog() != null && Screen.describe(ShadowDialog.getLatestDialog()
        .getWindow().getDecorView()).contains("Please Confirm you want to Opt Out of The Smart saver")));
    Screen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm");
    View pin = pinSheet(closing);
    Screen.first(pin, EditText.class).setText("4321");
    // The screen shows nothing once the account is closed: the view model's own flag says the close is answered.
    PrideDexViewModel model = ((PrideDexActivity) closing).getViewModelLazy().getValue();
    assertTrue(Device.waitFor(() -> model.getMiniStatementStateFlow().getValue().isClosingAccountCompleted()));
    View reopened = Robolectric.buildActivity(PrideDexActivity.class, intent).setup().get().getWindow().getDecorView();
    assertTrue(Screen.describe(reopened), Device.waitForDrawn(reopened, () -> Screen.describe(reopened).contains("Save any amount from your wallet.")));
  }
}
