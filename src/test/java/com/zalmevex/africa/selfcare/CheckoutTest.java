package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import app.databinding.ForgotPinFragmentBinding;
import app.databinding.ForgotPinFragmentBinding2;
import app.databinding.NewPinFragmentBinding;
import app.payment.ui.VerifyPinBottomSheet;
import app.pin.fragments.ForgotPinFragment;
import app.pin.fragments.NewPinFragment;
import app.selectnumber.SelectNumberFragment;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.feature.payment.activity.PaymentActivity;
import com.zalmevex.africa.selfcare.feature.thankyou.activity.ThankYouActivity;
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto;
import com.zalmevex.africa.selfcare.presentation.buybundle.activity.MobileBillPaymentsActivity;
import com.zalmevex.africa.selfcare.presentation.fingerprint.activity.FingerprintActivity;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import com.zalmevex.africa.selfcare.presentation.pin_management.activity.NewPinManagementActivity;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The checkout (PaymentActivity) that airtime goes through: the wallet, the PIN sheet, the debit and the result. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

  private static final Pattern AMOUNT = Pattern.compile("\\d{1,3}(,\\d{3})*\\.\\d\\d");

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /** The balance that the home's account card shows once its eye is tapped. */
  static double balance(FragmentActivity home) throws Exception {
    View screen = home.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("XXXXXXXX")));
    ViewPager card = Screen.first(screen, ViewPager.class);
    Screen.first(card, AppCompatImageView.class).performClick();
    String[] shown = new String[1];
    assertTrue(Screen.describe(card), Device.waitFor(() -> {
      Matcher m = AMOUNT.matcher(Screen.describe(card));
      if (m.find()) shown[0] = m.group();
      return shown[0] != null;
    }));
    return Double.parseDouble(shown[0].replace(",", ""));
  }

  /** From the home's "Airtime & Data" tile, 500 of airtime for 8021234567 to the checkout's PIN sheet. */
  private static VerifyPinBottomSheet airtimeToThePinSheet(FragmentActivity home, FragmentActivity[] checkout) throws Exception {
    View homeScreen = home.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(homeScreen).contains("Airtime & Data")));
    Screen.tap(homeScreen, "Airtime & Data");
    FragmentActivity airtime = Robolectric.buildActivity(MobileBillPaymentsActivity.class,
        HomeTest.started(home, MobileBillPaymentsActivity.class)).setup().get();
    View screen = airtime.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(airtime) instanceof SelectNumberFragment && Screen.fields(screen).size() == 2));
    // The operators' list, when it comes in after the number, sets the operator back: the number is typed again.
    assertTrue(Screen.describe(screen), Device.waitFor(() -> {
      if (Screen.describe(screen).contains("Zalmevex Mobile")) return true;
      Screen.fields(screen).get(0).setText("");
      Screen.fields(screen).get(0).setText("8021234567");
      return false;
    }));
    Screen.fields(screen).get(1).setText("500");
    Screen.tap(screen, "Continue");
    checkout[0] = Robolectric.buildActivity(PaymentActivity.class, HomeTest.started(airtime, PaymentActivity.class)).setup().get();
    return pinSheet(checkout[0], "\u20a6500.00");
  }

  /** The user's only wallet is taken; once its fee and balance are in, the PIN sheet asks for the PIN of [amount]. */
  static VerifyPinBottomSheet pinSheet(FragmentActivity checkout, String amount) throws Exception {
    VerifyPinBottomSheet[] sheet = new VerifyPinBottomSheet[1];
    assertTrue(Screen.describe(checkout.getWindow().getDecorView()), Device.waitFor(() -> {
      for (Fragment f : checkout.getSupportFragmentManager().getFragments()) {
        if (f instanceof VerifyPinBottomSheet && f.getView() != null) sheet[0] = (VerifyPinBottomSheet) f;
      }
      return sheet[0] != null;
    }));
    View pin = sheet[0].getView();
    assertTrue(Screen.describe(pin), Device.waitFor(() -> Screen.describe(pin).contains(amount)));
    return sheet[0];
  }

  /** Airtime paid from the wallet with the PIN: the result screen shows the payment, and the home the balance 500 lower. */
  @Test
  public void airtimePaidWithThePinDebitsTheWallet() throws Exception {
    Intent signedIn = LoginTest.signIn();
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    double before = balance(home);
    FragmentActivity[] checkout = new FragmentActivity[1];
    VerifyPinBottomSheet sheet = airtimeToThePinSheet(home, checkout);
    Screen.fields(sheet.getView()).get(0).setText("1234");
    Intent result = HomeTest.started(checkout[0], ThankYouActivity.class);
    SuccessDto success = result.getParcelableExtra("INTENT_SUCCESS");
    assertNotNull(success);
    assertEquals("You paid NGN 500.00", success.getMessage());
    FragmentActivity thanks = Robolectric.buildActivity(ThankYouActivity.class, result).setup().get();
    View shown = thanks.getWindow().getDecorView();
    assertTrue(Screen.describe(shown), Device.waitFor(() -> Screen.describe(shown).contains("You paid NGN 500.00")));

    // The home again, as it opens after the checkout: it asks the stand-in for the balance anew.
    FragmentActivity after = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    assertEquals(before - 500, balance(after), 0.001);
  }

  /** The result's amount row keeps its naira sign when the screen is made anew, as on a rotation. */
  @Test
  public void resultAmountKeepsItsNairaSignWhenRecreated() throws Exception {
    FragmentActivity[] checkout = new FragmentActivity[1];
    VerifyPinBottomSheet sheet = airtimeToThePinSheet(Robolectric.buildActivity(NewHomeActivity.class, LoginTest.signIn()).setup().get(), checkout);
    Screen.fields(sheet.getView()).get(0).setText("1234");
    ActivityController<ThankYouActivity> thanks = Robolectric.buildActivity(ThankYouActivity.class, HomeTest.started(checkout[0], ThankYouActivity.class)).setup();
    View shown = thanks.get().getWindow().getDecorView();
    assertTrue(Screen.describe(shown), Device.waitFor(() -> Screen.describe(shown).contains("\u20a6500.00")));
    View again = thanks.recreate().get().getWindow().getDecorView();
    assertTrue(Screen.describe(again), Device.waitFor(() -> Screen.describe(again).contains("\u20a6500.00")));
  }

  /**
   * Forgot PIN from the PIN sheet of a TIER3 wallet: the security question of the forgot-PIN screen (a wrong answer
   * refused with the stand-in's message), the new PIN twice; back on the sheet the old PIN is refused and the new one
   * pays.
   */
  @Test
  public void forgotPinFromThePinSheetSetsANewPin() throws Exception {
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, LoginTest.signIn()).setup().get();
    FragmentActivity[] checkout = new FragmentActivity[1];
    VerifyPinBottomSheet sheet = airtimeToThePinSheet(home, checkout);
    try {
      sheet.viewBinding.taxText.performClick();
      FragmentActivity forgot = Robolectric.buildActivity(NewPinManagementActivity.class,
          HomeTest.started(checkout[0], NewPinManagementActivity.class)).setup().get();
      assertTrue(Device.waitFor(() -> AppStartTest.shown(forgot) instanceof ForgotPinFragment));
      ForgotPinFragment question = (ForgotPinFragment) AppStartTest.shown(forgot);
      ForgotPinFragmentBinding screen = question.getBinding();
      // The stand-in's questions, a blank entry first; 8012345678's is the second.
      assertTrue(Device.waitFor(() -> screen.pinSpinner.getAdapter() != null && screen.pinSpinner.getAdapter().getCount() == 4));
      assertEquals("In which city were you born?", screen.pinSpinner.getAdapter().getItem(2));
      screen.pinSpinner.setSelection(2);
      if (!Device.waitFor(() -> question.getViewModel().getAttemptCount() == 2)) {
        // Robolectric doesn't hand this selection to the binding: the call that a user's choice makes.
        ((ForgotPinFragmentBinding2) screen).handle(2, 2);
      }
      screen.pinInput.setText("Lagos");
      assertTrue(Device.waitFor(screen.submitButton::isEnabled));
      screen.submitButton.performClick();
      String refused = "The answer does not match your security question.";
      assertTrue(Device.waitFor(() -> refused.equals(question.getViewModel().getErrorMessage().get())));
      assertTrue(AppStartTest.shown(forgot) instanceof ForgotPinFragment);
      // A person takes a moment to type the answer again: the button ignores a tap within a second of the last.
      Thread.sleep(1100);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
      screen.pinInput.setText("ibadan");
      screen.submitButton.performClick();

      assertTrue(Device.waitFor(() -> AppStartTest.shown(forgot) instanceof NewPinFragment));
      NewPinFragment pinScreen = (NewPinFragment) AppStartTest.shown(forgot);
      NewPinFragmentBinding pins = DataBindingUtil.getBinding(pinScreen.requireView());
      pins.pinEditText.setText("5678");
      pins.confirmPinEditText.setText("5678");
      assertTrue(Device.waitFor(pins.submitButton::isEnabled));
      pins.submitButton.performClick();
      // Once the PIN is reset the app offers the fingerprint log-in (the device can use one).
      HomeTest.started(forgot, FingerprintActivity.class);

      Screen.fields(sheet.getView()).get(0).setText("1234");
      assertTrue(Device.waitFor(() -> "Incorrect PIN. Please try again.".equals(ShadowToast.getTextOfLatestToast())));
      Screen.fields(sheet.getView()).get(0).setText("5678");
      SuccessDto success = HomeTest.started(checkout[0], ThankYouActivity.class).getParcelableExtra("INTENT_SUCCESS");
      assertEquals("You paid NGN 500.00", success.getMessage());
    } finally {
      // Back to the PIN the other tests sign in with.
      ForgotTest.account("8012345678").addProperty("pin", "1234");
    }
  }

  /** A wrong PIN gets the stand-in's refusal on the sheet, and the balance stays. */
  @Test
  public void wrongPinIsRefused() throws Exception {
    Intent signedIn = LoginTest.signIn();
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    double before = balance(home);
    FragmentActivity[] checkout = new FragmentActivity[1];
    VerifyPinBottomSheet sheet = airtimeToThePinSheet(home, checkout);
    Screen.fields(sheet.getView()).get(0).setText("9999");
    assertTrue(Device.waitFor(() -> "Incorrect PIN. Please try again.".equals(ShadowToast.getTextOfLatestToast())));

    // The home again, as it opens after the checkout: it asks the stand-in for the balance anew.
    FragmentActivity after = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    assertEquals(before, balance(after), 0.001);
  }
}
