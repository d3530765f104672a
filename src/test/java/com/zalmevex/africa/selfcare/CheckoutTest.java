package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import app.payment.ui.VerifyPinBottomSheet;
import app.selectnumber.SelectNumberFragment;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.feature.payment.activity.PaymentActivity;
import com.zalmevex.africa.selfcare.feature.thankyou.activity.ThankYouActivity;
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto;
import com.zalmevex.africa.selfcare.presentation.buybundle.activity.MobileBillPaymentsActivity;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
    // The user's only wallet is taken; once its fee and balance are in, the PIN sheet asks for the PIN.
    VerifyPinBottomSheet[] sheet = new VerifyPinBottomSheet[1];
    assertTrue(Screen.describe(checkout[0].getWindow().getDecorView()), Device.waitFor(() -> {
      for (Fragment f : checkout[0].getSupportFragmentManager().getFragments()) {
        if (f instanceof VerifyPinBottomSheet && f.getView() != null) sheet[0] = (VerifyPinBottomSheet) f;
      }
      return sheet[0] != null;
    }));
    View pin = sheet[0].getView();
    assertTrue(Screen.describe(pin), Device.waitFor(() -> Screen.describe(pin).contains("\u20a6500.00")));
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
