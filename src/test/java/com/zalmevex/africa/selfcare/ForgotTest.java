package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.databinding.LockScreenBinding2;
import app.databinding.NewPinFragmentBinding;
import app.databinding.ResetPasswordBinding;
import app.databinding.SetSecurityQuestionBinding;
import app.login.ui.ForgotPasswordFragment;
import app.login.ui.ForgotPasswordFragment2;
import app.login.ui.ForgotPinNinBvnFragment;
import app.login.ui.LockScreenFragment;
import app.login.ui.PinOtpFragment;
import app.login.ui.ResetPasswordFragment;
import app.otp.EmailOrPhoneOtpFragment;
import app.pin.fragments.NewPinFragment;
import app.pin.fragments.SuccessFragment;
import app.securityquestion.SetSecurityQuestionFragment;
import backend.StandInBackend;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mukesh.OtpView;
import com.zalmevex.africa.selfcare.presentation.login.activity.ForgetUsernamePasswordActivity;
import com.zalmevex.africa.selfcare.presentation.login.activity.ForgotUsernamePassOtpActivity;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Forgot PIN and forgot password from the lock screen, through to the new value kept by the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ForgotTest {

  private static StandInBackend backend;

  @BeforeClass
  public static void startBackend() throws Exception {
    backend = StandInBackend.start();
  }

  /** The stand-in's store (its records, as the app's requests changed them), whichever test class started it. */
  static JsonObject store() {
    try {
      Field running = StandInBackend.class.getDeclaredField("running");
      running.setAccessible(true);
      Field field = StandInBackend.class.getDeclaredField("store");
      field.setAccessible(true);
      return (JsonObject) field.get(running.get(null));
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The account [msisdn] as the stand-in's store holds it. */
  static JsonObject account(String msisdn) {
    for (JsonElement element : store().getAsJsonArray("accounts")) {
      if (msisdn.equals(element.getAsJsonObject().get("msisdn").getAsString())) return element.getAsJsonObject();
    }
    return null;
  }

  /** The fragment of [type] that [activity] holds (its screens are laid over one another), or null. */
  static <T extends Fragment> T added(FragmentActivity activity, Class<T> type) {
    return added(activity.getSupportFragmentManager(), type);
  }

  private static <T extends Fragment> T added(FragmentManager manager, Class<T> type) {
    for (Fragment fragment : manager.getFragments()) {
      if (type.isInstance(fragment)) return type.cast(fragment);
      T child = added(fragment.getChildFragmentManager(), type);
      if (child != null) return child;
    }
    return null;
  }

  /** The lock screen's forgot link tapped after [msisdn]'s OTP: the forgot screen that it starts. */
  private static FragmentActivity forgot(String msisdn, String otp) throws Exception {
    return forgot(LoginTest.enterNumberAndOtp(msisdn, otp));
  }

  /** The forgot link of [login]'s lock screen tapped: the forgot screen that it starts. */
  static FragmentActivity forgot(FragmentActivity login) throws Exception {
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
    // The header that the view model assigns for this journey.
    assertTrue(Device.waitFor(() -> Screen.describe(pinScreen.requireView()).contains("Reset PIN")));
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
    FragmentActivity forgot = securityQuestion(forgot("8012345678", "5821"));
    // The security question: the stand-in's questions, a blank entry first; 8012345678's is the second.
    SetSecurityQuestionFragment question = (SetSecurityQuestionFragment) AppStartTest.shown(forgot);
    AppCompatSpinner spinner = Screen.first(question.requireView(), AppCompatSpinner.class);
    assertEquals("In which city were you born?", spinner.getAdapter().getItem(2));
    choose(question, 2);
    Button submit = question.getBinding().submitButton;
    // A wrong answer is refused and gets no reset token.
    Screen.first(question.requireView(), EditText.class).setText("Lagos");
    assertTrue(Device.waitFor(submit::isEnabled));
    submit.performClick();
    answerRefused(forgot);
    // A person takes a moment to type the answer again: the button ignores a tap within a second of the last.
    Thread.sleep(1100);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    Screen.first(question.requireView(), EditText.class).setText("ibadan");
    assertTrue(Device.waitFor(submit::isEnabled));
    submit.performClick();
    assertTrue(Device.waitFor(() -> added(forgot, ResetPasswordFragment.class) != null));
    ResetPasswordBinding reset = (ResetPasswordBinding) added(forgot, ResetPasswordFragment.class).requireBinding();
    reset.newPasswordField.setText("N3wPassword!");
    reset.confirmPasswordField.setText("N3wPassword!x");
    assertTrue(Device.waitFor(() -> !reset.resetButton.isEnabled()));
    reset.confirmPasswordField.setText("N3wPassword!");
    assertTrue(Device.waitFor(reset.resetButton::isEnabled));
    reset.resetButton.performClick();
    assertTrue(Device.waitFor(() -> added(forgot, SuccessFragment.class) != null));
    assertTrue(Device.waitFor(() -> Screen.describe(forgot.getWindow().getDecorView()).contains("Your password has been reset successfully.")));
    assertEquals("N3wPassword!", account("8012345678").get("password").getAsString());
  }

  /** The security question's refusal of a wrong answer, shown on [forgot]; no reset token is issued. */
  static void answerRefused(FragmentActivity forgot) throws Exception {
    String refused = "The answer does not match your security question.";
    assertTrue(Device.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast())
        || Screen.describe(forgot.getWindow().getDecorView()).contains(refused)));
    assertFalse(journey("8012345678").has("sqaToken"));
  }

  /** [question]'s question at [index] chosen and [answer] sent as its answer. */
  static void answer(SetSecurityQuestionFragment question, int index, String answer) throws Exception {
    choose(question, index);
    Screen.first(question.requireView(), EditText.class).setText(answer);
    Button submit = question.getBinding().submitButton;
    assertTrue(Device.waitFor(submit::isEnabled));
    submit.performClick();
  }

  /** [question]'s spinner set to the question at [index], as a user's choice sets it. */
  static void choose(SetSecurityQuestionFragment question, int index) throws Exception {
    AppCompatSpinner spinner = Screen.first(question.requireView(), AppCompatSpinner.class);
    spinner.setSelection(index);
    if (!Device.waitFor(() -> question.getViewModel().getSelectedQuestionIndex() == index)) {
      // Robolectric doesn't hand this selection to the binding: the call that a user's choice makes.
      ((SetSecurityQuestionBinding) question.getBinding()).handle(index, index);
    }
  }

  /**
   * Forgot password for 8012345678 from the forgot screen [activity]: the number and its OTP again, the forgot
   * username/password choice, the PIN checked by the stand-in; the screen that then asks the security question.
   */
  static FragmentActivity securityQuestion(FragmentActivity activity) throws Exception {
    return securityQuestion(activity, "8012345678", "5821", "1234");
  }

  /** As securityQuestion(activity), for [msisdn] with its OTP and PIN. */
  static FragmentActivity securityQuestion(FragmentActivity activity, String msisdn, String otp, String pin) throws Exception {
    assertTrue(Device.waitFor(() -> AppStartTest.shown(activity) instanceof EmailOrPhoneOtpFragment));
    Screen.first(AppStartTest.shown(activity).requireView(), EditText.class).setText(msisdn);
    Button send = Screen.first(AppStartTest.shown(activity).requireView(), Button.class);
    assertTrue(Device.waitFor(send::isEnabled));
    send.performClick();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(activity) instanceof PinOtpFragment));
    Screen.first(AppStartTest.shown(activity).requireView(), OtpView.class).setText(otp);
    Intent chooser = HomeTest.started(activity, ForgetUsernamePasswordActivity.class);
    assertEquals(msisdn, chooser.getStringExtra("INTENT_KEY_MSISDN"));
    FragmentActivity forgot = Robolectric.buildActivity(ForgetUsernamePasswordActivity.class, chooser).setup().get();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(forgot) instanceof ForgotPasswordFragment));
    // The first choice is "forgot password": the PIN check of ForgotPasswordFragment2.
    Screen.first(AppStartTest.shown(forgot).requireView(), TextView.class).performClick();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(forgot) instanceof ForgotPasswordFragment2));
    // A wrong PIN is refused under the PIN field; the right one, a second later, passes.
    Screen.first(AppStartTest.shown(forgot).requireView(), EditText.class).setText("0000");
    Button check = Screen.first(AppStartTest.shown(forgot).requireView(), Button.class);
    assertTrue(Device.waitFor(check::isEnabled));
    check.performClick();
    assertTrue(Device.waitFor(() -> Screen.describe(forgot.getWindow().getDecorView()).contains("Incorrect PIN. Please try again.")));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    Screen.first(AppStartTest.shown(forgot).requireView(), EditText.class).setText(pin);
    check.performClick();
    assertTrue(Device.waitFor(() -> journey(msisdn).has("pinVerified")));
    // The stand-in's questions, a blank entry first.
    assertTrue(Device.waitFor(() -> AppStartTest.shown(forgot) instanceof SetSecurityQuestionFragment));
    AppCompatSpinner spinner = Screen.first(AppStartTest.shown(forgot).requireView(), AppCompatSpinner.class);
    assertTrue(Device.waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 4));
    return forgot;
  }
}
