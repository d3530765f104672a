package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import app.R;
import app.databinding.LockScreenBinding2;
import app.databinding.NewPinFragmentBinding;
import app.databinding.ResetPasswordBinding;
import app.login.ui.ForgotPasswordFragment;
import app.login.ui.ForgotPasswordFragment2;
import app.login.ui.ForgotPinNinBvnFragment;
import app.login.ui.LockScreenFragment;
import app.login.ui.PinOtpFragment;
import app.login.ui.ResetPasswordFragment;
import app.navigation.AppNavigator;
import app.otp.EmailOrPhoneOtpFragment;
import app.pin.fragments.NewPinFragment;
import app.pin.fragments.SuccessFragment;
import app.util2.DeepLinkUris;
import backend.StandInBackend;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mukesh.OtpView;
import com.zalmevex.africa.selfcare.presentation.login.activity.ForgetUsernamePasswordActivity;
import com.zalmevex.africa.selfcare.presentation.login.activity.ForgotUsernamePassOtpActivity;
import java.lang.reflect.Field;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Forgot PIN and forgot password from the lock screen, through to the new value kept by the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ForgotTest {

  private static StandInBackend backend;

  @BeforeClass
  public static void startBackend() throws Exception {
    backend = StandInBackend.start();
  }

  /** The stand-in's store (its records, as the app's requests changed them). */
  private static JsonObject store() {
    try {
      Field field = StandInBackend.class.getDeclaredField("store");
      field.setAccessible(true);
      return (JsonObject) field.get(backend);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The account [msisdn] as the stand-in's store holds it. */
  private static JsonObject account(String msisdn) {
    for (JsonElement element : store().getAsJsonArray("accounts")) {
      if (msisdn.equals(element.getAsJsonObject().get("msisdn").getAsString())) return element.getAsJsonObject();
    }
    return null;
  }

  /** The lock screen's forgot link tapped after [msisdn]'s OTP: the forgot screen that it starts. */
  private static FragmentActivity forgot(String msisdn, String otp) throws Exception {
    FragmentActivity login = LoginTest.enterNumberAndOtp(msisdn, otp);
    assertTrue(Device.waitFor(() -> AppStartTest.shown(login) instanceof LockScreenFragment));
    LockScreenBinding2 lock = DataBindingUtil.getBinding(AppStartTest.shown(login).requireView());
    lock.helpText.performClick();
    return Robolectric.buildActivity(ForgotUsernamePassOtpActivity.class,
        HomeTest.started(login, ForgotUsernamePassOtpActivity.class)).setup().get();
  }

  /** A TIER2 wallet (the new unlock journey on): its NIN, a new PIN twice, the success screen, the PIN kept. */
  @Test
  public void forgotPinCompletes() throws Exception {
    FragmentActivity forgot = forgot("8098765432", "4602");
    assertTrue(Device.waitFor(() -> AppStartTest.shown(forgot) instanceof ForgotPinNinBvnFragment));
    ForgotPinNinBvnFragment ninScreen = (ForgotPinNinBvnFragment) AppStartTest.shown(forgot);
    // The enquiry tells the screen which id the number has: a NIN.
    assertTrue(Device.waitFor(() -> "NIN".equals(ninScreen.getViewModel().getValidationType().get())));
    Screen.first(ninScreen.requireView(), EditText.class).setText("98765432109");
    Button submit = Screen.first(ninScreen.requireView(), Button.class);
    assertTrue(Device.waitFor(submit::isEnabled));
    submit.performClick();

    assertTrue(Device.waitFor(() -> AppStartTest.shown(forgot) instanceof NewPinFragment));
    NewPinFragment pinScreen = (NewPinFragment) AppStartTest.shown(forgot);
    // The reset needs the token the stand-in issued for this journey.
    assertTrue(Device.waitFor(() -> !pinScreen.getViewModel().getSqaTokenValue().get().isEmpty()));
    NewPinFragmentBinding pins = DataBindingUtil.getBinding(pinScreen.requireView());
    pins.pinEditText.setText("5678");
    pins.confirmPinEditText.setText("5678");
    assertTrue(Device.waitFor(pins.submitButton::isEnabled));
    pins.submitButton.performClick();

    assertTrue(Device.waitFor(() -> AppStartTest.shown(forgot) instanceof SuccessFragment
        && Screen.describe(forgot.getWindow().getDecorView()).contains("Your PIN has been reset successfully.")));
    assertEquals("5678", account("8098765432").get("pin").getAsString());
  }

  /** The stand-in's record of [msisdn]'s forgot journey (empty until one begins). */
  private static JsonObject journey(String msisdn) {
    JsonObject store = store();
    synchronized (store) {
      return store.has("forgot") && store.getAsJsonObject("forgot").has(msisdn)
          ? store.getAsJsonObject("forgot").getAsJsonObject(msisdn) : new JsonObject();
    }
  }

  /**
   * A TIER3 wallet: the number and its OTP again, the forgot username/password choice, the PIN checked by the
   * stand-in, then the new password typed twice (the button waits for the two to match) and kept by the stand-in.
   */
  @Test
  public void forgotPasswordCompletes() throws Exception {
    FragmentActivity activity = forgot("8012345678", "5821");
    assertTrue(Device.waitFor(() -> AppStartTest.shown(activity) instanceof EmailOrPhoneOtpFragment));
    Screen.first(AppStartTest.shown(activity).requireView(), EditText.class).setText("8012345678");
    Button send = Screen.first(AppStartTest.shown(activity).requireView(), Button.class);
    assertTrue(Device.waitFor(send::isEnabled));
    send.performClick();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(activity) instanceof PinOtpFragment));
    Screen.first(AppStartTest.shown(activity).requireView(), OtpView.class).setText("5821");
    Intent chooser = HomeTest.started(activity, ForgetUsernamePasswordActivity.class);
    assertEquals("8012345678", chooser.getStringExtra("INTENT_KEY_MSISDN"));
    FragmentActivity forgot = Robolectric.buildActivity(ForgetUsernamePasswordActivity.class, chooser).setup().get();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(forgot) instanceof ForgotPasswordFragment));
    // The first choice is "forgot password": the PIN check of ForgotPasswordFragment2.
    Screen.first(AppStartTest.shown(forgot).requireView(), TextView.class).performClick();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(forgot) instanceof ForgotPasswordFragment2));
    Screen.first(AppStartTest.shown(forgot).requireView(), EditText.class).setText("1234");
    Button check = Screen.first(AppStartTest.shown(forgot).requireView(), Button.class);
    assertTrue(Device.waitFor(check::isEnabled));
    check.performClick();
    assertTrue(Device.waitFor(() -> journey("8012345678").has("pinVerified")));
    // The security question's answer opens the new-password screen so (SetSecurityQuestionClickHandler 8).
    AppNavigator.navigate(forgot, DeepLinkUris.buildTransactUriWithExtras(
        "FragmentResetPassword", R.id.auth_magura_fragment_reset_password, null, true), null);
    assertTrue(Device.waitFor(() -> AppStartTest.shown(forgot) instanceof ResetPasswordFragment));
    ResetPasswordBinding reset = (ResetPasswordBinding) ((ResetPasswordFragment) AppStartTest.shown(forgot)).requireBinding();
    reset.newPasswordField.setText("N3wPassword!");
    reset.confirmPasswordField.setText("N3wPassword!x");
    assertTrue(Device.waitFor(() -> !reset.resetButton.isEnabled()));
    reset.confirmPasswordField.setText("N3wPassword!");
    assertTrue(Device.waitFor(reset.resetButton::isEnabled));
    reset.resetButton.performClick();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(forgot) instanceof SuccessFragment));
    assertEquals("N3wPassword!", account("8012345678").get("password").getAsString());
  }
}
