package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import app.databinding.SCUserDetailsBinding;
import app.login.ui.MobileVerificationFragment;
import app.login.ui.PinOtpFragment;
import app.wellanor.ui.UserDetailsFragment;
import backend.StandInBackend;
import com.google.gson.JsonObject;
import com.mukesh.OtpView;
import com.zalmevex.africa.selfcare.presentation.login.activity.LoginActivity;
import com.zalmevex.africa.selfcare.presentation.wellanor.activity.WellaNorCreateActivity;
import com.zalmevex.africa.selfcare.utils.PrefUtils;
import java.lang.reflect.Field;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign-up from the log-in: a number that has no wallet gets an OTP and, once it is verified, the wallet's creation. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

  private static StandInBackend backend;

  @BeforeClass
  public static void startBackend() throws Exception {
    backend = StandInBackend.start();
  }

  /** The OTP that the stand-in sent to [msisdn]'s pending sign-up (the SMS the user reads), once sent. */
  private static String sentOtp(String msisdn) {
    try {
      Field field = StandInBackend.class.getDeclaredField("store");
      field.setAccessible(true);
      JsonObject store = (JsonObject) field.get(backend);
      synchronized (store) {
        JsonObject signUps = store.getAsJsonObject("signUps");
        return signUps != null && signUps.has(msisdn) && signUps.getAsJsonObject(msisdn).has("otpId")
            ? signUps.getAsJsonObject(msisdn).get("otp").getAsString() : null;
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** A fresh install: the new number typed and sent, the OTP it gets typed; the wallet creation that it starts. */
  private static Intent signUp(String msisdn) throws Exception {
    Device.app();
    FragmentActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(activity) instanceof MobileVerificationFragment));
    Screen.first(AppStartTest.shown(activity).requireView(), EditText.class).setText(msisdn);
    Screen.first(AppStartTest.shown(activity).requireView(), Button.class).performClick();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(activity) instanceof PinOtpFragment));
    assertTrue(Device.waitFor(() -> sentOtp(msisdn) != null));
    Screen.first(AppStartTest.shown(activity).requireView(), OtpView.class).setText(sentOtp(msisdn));
    return HomeTest.started(activity, WellaNorCreateActivity.class);
  }

  /** The operator knows the SIM's owner and NIN: the wallet's creation starts with them, and the app keeps the new user. */
  @Test
  public void newNumberStartsItsWallet() throws Exception {
    Intent create = signUp("8023456789");
    assertTrue(create.getBooleanExtra("isBvnNinValidated", false));
    assertEquals("23456789012", create.getStringExtra("bvnNinNumber"));
    assertTrue(PrefUtils.getAppBoolean("preference_is_new_user", false));
    assertEquals("8023456789", PrefUtils.getAppString("airtelappregisterednumber", ""));
    FragmentActivity wallet = Robolectric.buildActivity(WellaNorCreateActivity.class, create).setup().get();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(wallet) instanceof UserDetailsFragment));
    AppStartTest.show("wallet", wallet);
    // The operator's record fills the form.
    assertTrue(Device.waitFor(() -> Screen.describe(wallet.getWindow().getDecorView()).contains("Okafor")));
    SCUserDetailsBinding form = DataBindingUtil.getBinding(AppStartTest.shown(wallet).requireView());
    assertTrue(Device.waitFor(form.submitButton::isEnabled));
    form.submitButton.performClick();
    Thread.sleep(3000);
    AppStartTest.show("after continue", wallet);
    System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
  }

  /** A date of birth under the country's age (its ageRegex) gets the form's refusal, and the form stays. */
  @Test
  public void underAgeIsRefused() throws Exception {
    FragmentActivity wallet = Robolectric.buildActivity(WellaNorCreateActivity.class, signUp("8034567890")).setup().get();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(wallet) instanceof UserDetailsFragment));
    SCUserDetailsBinding form = DataBindingUtil.getBinding(AppStartTest.shown(wallet).requireView());
    assertTrue(Device.waitFor(form.submitButton::isEnabled));
    form.submitButton.performClick();
    String refused = "You should be above 16 to avail this service";
    assertTrue(Device.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast())
        || Screen.describe(wallet.getWindow().getDecorView()).contains(refused)));
    assertTrue(AppStartTest.shown(wallet) instanceof UserDetailsFragment);
  }
}
