package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.widget.Button;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;
import app.databinding.PinOtpValidationBinding;
import app.login.ui.LockScreenFragment;
import app.login.ui.MobileVerificationFragment;
import app.login.ui.PinOtpFragment;
import app.session.LoginPreferences;
import backend.StandInBackend;
import com.mukesh.OtpView;
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import com.zalmevex.africa.selfcare.presentation.login.activity.LoginActivity;
import com.zalmevex.africa.selfcare.utils.PrefUtils;
import java.util.Arrays;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log-in from the first screen against the stand-in backend: the number, its OTP, then the PIN screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /** A fresh install: the splash, the number typed and sent, then the OTP typed. */
  static FragmentActivity enterNumberAndOtp(String msisdn, String otp) throws Exception {
    FragmentActivity activity = enterNumber(msisdn);
    Screen.first(AppStartTest.shown(activity).requireView(), OtpView.class).setText(otp);
    return activity;
  }

  /** A fresh install: the splash, the number typed and sent; the OTP screen then waits for its code. */
  static FragmentActivity enterNumber(String msisdn) throws Exception {
    Device.app();
    FragmentActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(activity) instanceof MobileVerificationFragment));
    Screen.first(AppStartTest.shown(activity).requireView(), EditText.class).setText(msisdn);
    Screen.first(AppStartTest.shown(activity).requireView(), Button.class).performClick();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(activity) instanceof PinOtpFragment));
    return activity;
  }

  /** The stand-in accepts the number and its OTP: the session is kept and the lock screen asks for the PIN. */
  @Test
  public void knownUserGetsThePinScreen() throws Exception {
    FragmentActivity activity = enterNumberAndOtp("8012345678", "5821");
    assertTrue(Device.waitFor(() -> AppStartTest.shown(activity) instanceof LockScreenFragment));
    AppStartTest.show("PIN", activity);
    assertEquals("Welcome back, Ada", ShadowToast.getTextOfLatestToast());
    assertTrue(PrefUtils.getDefaultBoolean("preference_is_user_logged_in", false));
    assertTrue(Screen.describe(activity.getWindow().getDecorView()).contains("80XXXXXX78"));
    assertTrue(Screen.describe(activity.getWindow().getDecorView()).matches("(?s).*Good (morning|afternoon|evening), Ada.*"));
  }

  /** The OTP screen of a log-in says where the code was sent. */
  @Test
  public void otpScreenNamesTheNumber() throws Exception {
    FragmentActivity activity = enterNumber("8012345678");
    assertTrue(Screen.describe(AppStartTest.shown(activity).requireView()).contains("OTP sent to 8012345678"));
  }

  /** A wrong OTP gets the stand-in's refusal, shown by the OTP screen, which stays. */
  @Test
  public void wrongOtpIsRefused() throws Exception {
    FragmentActivity activity = enterNumberAndOtp("8012345678", "1111");
    assertTrue(Device.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
    assertEquals("Invalid OTP. Please enter the correct OTP.", ShadowToast.getTextOfLatestToast());
    assertTrue(AppStartTest.shown(activity) instanceof PinOtpFragment);
  }

  /** The OTP screen's resend button gets a new code sent for the number; the OTP then signs in as before. */
  @Test
  public void resendSendsANewOtp() throws Exception {
    FragmentActivity activity = enterNumber("8012345678");
    String sent = ForgotTest.account("8012345678").get("otpId").getAsString();
    PinOtpValidationBinding otp = DataBindingUtil.getBinding(AppStartTest.shown(activity).requireView());
    assertTrue(otp.submitButton.isEnabled());
    otp.submitButton.performClick();
    // A new code is issued, and the screen has taken its answer before the OTP is typed.
    assertTrue(Device.waitFor(() -> {
      String issued = ForgotTest.account("8012345678").get("otpId").getAsString();
      return !issued.equals(sent) && issued.equals(otp.viewModel.getOtpId());
    }));
    Screen.first(AppStartTest.shown(activity).requireView(), OtpView.class).setText("5821");
    assertTrue(Device.waitFor(() -> AppStartTest.shown(activity) instanceof LockScreenFragment));
  }

  /** The lock screen after the number and its OTP, with [pin] typed into its PIN field. */
  private static FragmentActivity enterPin(String pin) throws Exception {
    return enterPin("8012345678", "5821", pin);
  }

  private static FragmentActivity enterPin(String msisdn, String otp, String pin) throws Exception {
    FragmentActivity activity = enterNumberAndOtp(msisdn, otp);
    assertTrue(Device.waitFor(() -> AppStartTest.shown(activity) instanceof LockScreenFragment));
    Screen.first(AppStartTest.shown(activity).requireView(), EditText.class).setText(pin);
    return activity;
  }

  /** A known user's whole log-in (number, OTP, PIN): the intent of the home screen that it starts. */
  static Intent signIn() throws Exception {
    return signIn("8012345678", "5821", "1234");
  }

  /** The whole log-in of the seed's user [msisdn], with its OTP and PIN. */
  static Intent signIn(String msisdn, String otp, String pin) throws Exception {
    // What the manifest's start-up provider does at each start of the app; Robolectric runs no providers.
    WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(Device.app(), new Configuration.Builder().build()));
    FragmentActivity activity = enterPin(msisdn, otp, pin);
    Intent home = HomeTest.started(activity, NewHomeActivity.class);
    assertTrue(activity.isFinishing());
    return home;
  }

  /**
   * The right PIN signs in, the country's app config is stored, and the home screen is started; the translations'
   * worker that the log-in queues keeps the stand-in's translated texts.
   */
  @Test
  public void knownUserReachesTheHome() throws Exception {
    // None kept from an earlier log-in of this run (the app's database outlives a test).
    AppDatabase.getInstance(Device.app()).getOpenHelper().getWritableDatabase().execSQL("DELETE FROM translated_data");
    signIn();
    assertTrue(PrefUtils.getDefaultString("AppConfigData", "").contains("NGA"));
    assertTrue(Device.waitFor(() -> "Proceed".equals(translation("proceed"))));
  }

  /** The translated text that the app keeps under [key]; null when there is none. */
  private static String translation(String key) {
    try (Cursor row = AppDatabase.getInstance(Device.app()).getOpenHelper().getReadableDatabase()
        .query("SELECT value FROM translated_data WHERE key = ?", new Object[] {key})) {
      return row.moveToFirst() ? row.getString(0) : null;
    }
  }

  /** A wrong PIN gets the stand-in's refusal, shown on the lock screen, which stays. */
  @Test
  public void wrongPinIsRefused() throws Exception {
    FragmentActivity activity = enterPin("9999");
    assertTrue(Device.waitFor(() -> Screen.describe(activity.getWindow().getDecorView()).contains("Incorrect PIN. Please try again.")));
    assertTrue(AppStartTest.shown(activity) instanceof LockScreenFragment);
  }

  /** A log-in that lists two currencies keeps both, and the user's wallet is a multi-wallet. */
  @Test
  public void twoCurrenciesMakeAMultiWallet() {
    Device.app();
    LoginPreferences.INSTANCE.saveCurrencies(Arrays.asList("NGN", "USD"));
    assertEquals("USD", PrefUtils.getAppString("wallet_second_currency", ""));
    assertTrue(PrefUtils.getAppBoolean("is_multi_wallet", false));
  }
}
