package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import android.os.Looper;
import app.login.ui.ResetPasswordFragment;
import java.time.Duration;
import android.widget.Button;
import androidx.appcompat.widget.AppCompatSpinner;
import app.databinding.SetSecurityQuestionBinding;
import app.payment.ui.VerifyPinBottomSheet;
import app.securityquestion.SetSecurityQuestionFragment;
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.SecurityQuestion;
import com.zalmevex.africa.selfcare.presentation.security_question.activity.ChangeSecurityQuestionActivity;
import com.zalmevex.africa.selfcare.presentation.security_question.activity.SetSecurityQuestionActivity;
import com.zalmevex.africa.selfcare.presentation.manage_account.activities.ManageAccountActivity;
import com.zalmevex.africa.selfcare.presentation.walletupgradet3.ElreLiaT3Activity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import app.databinding.CurrentPinFragmentBinding;
import app.databinding.EnableFingerprintBinding;
import app.databinding.LockScreenNewBinding;
import app.databinding.NewPinFragmentBinding;
import app.login.ui.LockScreenFragment;
import app.pin.fragments.CurrentPinFragment;
import app.pin.fragments.NewPinFragment;
import app.ui.flow.EnableFingerprintFragment;
import backend.StandInBackend;
import androidx.recyclerview.widget.RecyclerView;
import com.zalmevex.africa.selfcare.feature.hamburger.activity.GenericHamburgerActivity;
import com.zalmevex.africa.selfcare.presentation.fingerprint.activity.FingerprintActivity;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import com.zalmevex.africa.selfcare.presentation.login.activity.LoginActivity;
import com.zalmevex.africa.selfcare.presentation.pin_management.activity.NewPinManagementActivity;
import com.zalmevex.africa.selfcare.presentation.profile.activity.ProfileActivity;
import com.zalmevex.africa.selfcare.activity.LogoutActivity;
import org.junit.BeforeClass;
import com.mukesh.OtpView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBiometricPrompt;

/**
 * The settings of the "more" menu against the stand-in backend: change PIN (Security > Change PIN), fingerprint,
 * security question (Security > Security question).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /** A tap on the row of [list] that shows [text], as the list hands it on. */
  private static void tapRow(ExpandableListView list, String text) {
    for (int i = 0; i < list.getChildCount(); i++) {
      if (Screen.describe(list.getChildAt(i)).contains(text)) {
        int position = list.getFirstVisiblePosition() + i;
        list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
        return;
      }
    }
    throw new AssertionError(text + " not in\n" + Screen.describe(list));
  }

  /** The home of [signedIn], its "more" tab, then [group]'s entry [entry]: the activity that it starts. */
  private static FragmentActivity fromMoreMenu(Intent signedIn, String group, String entry, Class<? extends FragmentActivity> type)
      throws Exception {
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    home.findViewById(1004).performClick();
    View screen = home.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains(group)));
    ExpandableListView list = Screen.first(screen, ExpandableListView.class);
    tapRow(list, group);
    assertTrue(Device.waitFor(() -> Screen.describe(list).contains(entry)));
    tapRow(list, entry);
    return Robolectric.buildActivity(type, HomeTest.started(home, type)).setup().get();
  }

  /** Security > Change PIN: the current PIN, then the new one twice; the new-PIN screen that took them. */
  private static NewPinFragment changePin(Intent signedIn, String current, String next, String confirm) throws Exception {
    FragmentActivity activity = fromMoreMenu(signedIn, "Security", "Change PIN", NewPinManagementActivity.class);
    assertTrue(Device.waitFor(() -> AppStartTest.shown(activity) instanceof CurrentPinFragment));
    CurrentPinFragmentBinding currentPin = DataBindingUtil.getBinding(AppStartTest.shown(activity).requireView());
    currentPin.pinEditText.setText(current);
    assertTrue(Device.waitFor(currentPin.submitButton::isEnabled));
    currentPin.submitButton.performClick();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(activity) instanceof NewPinFragment));
    NewPinFragment newPin = (NewPinFragment) AppStartTest.shown(activity);
    NewPinFragmentBinding pins = DataBindingUtil.getBinding(newPin.requireView());
    pins.pinEditText.setText(next);
    pins.confirmPinEditText.setText(confirm);
    if (next.equals(confirm)) {
      assertTrue(Device.waitFor(pins.submitButton::isEnabled));
      pins.submitButton.performClick();
    }
    return newPin;
  }

  /** The app started again on the signed-in phone: the lock screen, with [pin] typed into its PIN field. */
  private static FragmentActivity lockScreen(String pin) throws Exception {
    FragmentActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(activity) instanceof LockScreenFragment));
    Screen.first(AppStartTest.shown(activity).requireView(), EditText.class).setText(pin);
    return activity;
  }

  /** The fingerprint screen that [started] opens. */
  private static EnableFingerprintBinding fingerprintScreen(Intent started) throws Exception {
    FragmentActivity activity = Robolectric.buildActivity(FingerprintActivity.class, started).setup().get();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(activity) instanceof EnableFingerprintFragment));
    return DataBindingUtil.getBinding(AppStartTest.shown(activity).requireView());
  }

  /** The fingerprint screen that [offered] starts: its switch turned on and the device's prompt answered. */
  static void turnOnFingerprint(Intent offered) throws Exception {
    turnOnFingerprint(fingerprintScreen(offered));
  }

  private static void turnOnFingerprint(EnableFingerprintBinding screen) throws Exception {
    screen.switchFingerprint.setChecked(true);
    assertTrue(Device.waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null));
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    assertTrue(Device.waitFor(() -> Boolean.TRUE.equals(screen.mViewModel.getEnabledLiveData().get())));
    assertTrue(screen.switchFingerprint.isChecked());
  }

  /** The lock screen refuses [pin] with the stand-in's message. */
  private static void refused(String pin) throws Exception {
    FragmentActivity lock = lockScreen(pin);
    assertTrue(Device.waitFor(() -> Screen.describe(lock.getWindow().getDecorView()).contains("Incorrect PIN. Please try again.")));
  }

  /**
   * The PIN changed twice in a row: after each change the app offers the fingerprint log-in (the device can use
   * one), the next log-in takes the new PIN and refuses the one before. The fingerprint, turned on after the second
   * change, is what the next lock screen then offers: its prompt, answered, signs in.
   */
  @Test
  public void changedPinSignsIn() throws Exception {
    NewPinFragment first = changePin(LoginTest.signIn(), "1234", "5678", "5678");
    HomeTest.started(first.requireActivity(), FingerprintActivity.class);
    refused("1234");
    // Back to the PIN the other tests sign in with.
    NewPinFragment second = changePin(HomeTest.started(lockScreen("5678"), NewHomeActivity.class), "5678", "1234", "1234");
    turnOnFingerprint(HomeTest.started(second.requireActivity(), FingerprintActivity.class));
    refused("5678");
    FragmentActivity lock = lockScreen("");
    LockScreenNewBinding offer = DataBindingUtil.getBinding(AppStartTest.shown(lock).requireView());
    offer.messageText.performClick();
    assertTrue(Device.waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null));
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    HomeTest.started(lock, NewHomeActivity.class);
    HomeTest.started(lockScreen("1234"), NewHomeActivity.class);
  }

  /**
   * A wrong current PIN gets the stand-in's refusal, shown on the new-PIN screen, whose fields are cleared; two new
   * PINs that differ get the mismatch text and the button stays off.
   */
  @Test
  public void wrongCurrentPinAndDifferentPinsAreRefused() throws Exception {
    Intent signedIn = LoginTest.signIn();
    NewPinFragment wrong = changePin(signedIn, "9999", "5678", "5678");
    String refused = "Your current PIN is incorrect. Please try again.";
    assertTrue(Device.waitFor(() -> refused.equals(wrong.getViewModel().getErrorMessage().get())));
    assertEquals("", wrong.getViewModel().pin.get());

    NewPinFragment differ = changePin(signedIn, "1234", "5678", "5679");
    NewPinFragmentBinding pins = DataBindingUtil.getBinding(differ.requireView());
    assertTrue(Device.waitFor(() -> Screen.describe(differ.requireView()).contains("The two entries don't match")));
    assertFalse(pins.submitButton.isEnabled());
  }

  /** Security > Fingerprint: the listing's entry asks for the PIN, then opens the fingerprint setting. */
  private static EnableFingerprintBinding fingerprintSetting(Intent signedIn) throws Exception {
    FragmentActivity listing = fromMoreMenu(signedIn, "Security", "Fingerprint", GenericHamburgerActivity.class);
    View screen = listing.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.first(screen, RecyclerView.class) != null
        && Screen.describe(Screen.first(screen, RecyclerView.class)).contains("Fingerprint")));
    Screen.tap(Screen.first(screen, RecyclerView.class), "Fingerprint");
    Screen.first(pinSheet(listing).requireView(), EditText.class).setText("1234");
    return fingerprintScreen(HomeTest.started(listing, FingerprintActivity.class));
  }

  /**
   * Security > Fingerprint (its PIN checked by the stand-in) turned on: the next lock screen's fingerprint link
   * brings the device's prompt, which signs in; turned off again, the same link asks for the PIN instead.
   */
  @Test
  public void fingerprintSettingTakesEffect() throws Exception {
    EnableFingerprintBinding setting = fingerprintSetting(LoginTest.signIn());
    // Opened from the menu (flow HAMBURGER): titled as the entry, with no "skip" link.
    String shown = Screen.describe(setting.getRoot());
    assertTrue(shown, shown.contains("[ ] Fingerprint") && !shown.contains("Skip this for now"));
    turnOnFingerprint(setting);
    FragmentActivity lock = lockScreen("");
    ((LockScreenNewBinding) DataBindingUtil.getBinding(AppStartTest.shown(lock).requireView())).messageText.performClick();
    assertTrue(Device.waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null));
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();

    EnableFingerprintBinding again = fingerprintSetting(HomeTest.started(lock, NewHomeActivity.class));
    assertTrue(again.switchFingerprint.isChecked());
    again.switchFingerprint.setChecked(false);
    FragmentActivity locked = lockScreen("");
    ((LockScreenNewBinding) DataBindingUtil.getBinding(AppStartTest.shown(locked).requireView())).messageText.performClick();
    pinSheet(locked);
  }

  /** A device without a fingerprint sensor: turning it on gets the code's message, and the switch goes back off. */
  @Test
  public void fingerprintRefusedWithoutOneEnrolled() throws Exception {
    EnableFingerprintBinding setting = fingerprintSetting(LoginTest.signIn());
    ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class)))
        .setCanAuthenticate(false);
    setting.switchFingerprint.setChecked(true);
    assertTrue(Device.waitFor(() -> ShadowDialog.getLatestDialog() != null && Screen.describe(ShadowDialog.getLatestDialog()
        .getWindow().getDecorView()).contains("Your device does not support fingerprint")));
    assertFalse(setting.switchFingerprint.isChecked());
  }

  /** The PIN sheet that [activity] shows, once its view is up. */
  static VerifyPinBottomSheet pinSheet(FragmentActivity activity) throws Exception {
    VerifyPinBottomSheet[] sheet = new VerifyPinBottomSheet[1];
    assertTrue(Device.waitFor(() -> {
      for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
        if (f instanceof VerifyPinBottomSheet && f.getView() != null) sheet[0] = (VerifyPinBottomSheet) f;
      }
      return sheet[0] != null;
    }));
    return sheet[0];
  }

  /**
   * Security > Security question opens the menu's listing of its entry (GenericHamburgerActivity with
   * SecurityQuestionFragment), titled as the menu names it. Its entry asks for the PIN: a wrong one gets the
   * stand-in's refusal on the sheet; the right one fetches the user's question, which
   * ChangeSecurityQuestionActivity gets to change. The new question, saved with the PIN, is the one that forgot
   * password then asks.
   */
  @Test
  public void securityQuestionChangedIsAskedByForgotPassword() throws Exception {
    FragmentActivity listing = fromMoreMenu(LoginTest.signIn(), "Security", "Security question", GenericHamburgerActivity.class);
    assertEquals("Security question", ((GenericHamburgerActivity) listing).getSupportActionBar().getTitle().toString());
    View screen = listing.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.first(screen, RecyclerView.class) != null
        && Screen.describe(Screen.first(screen, RecyclerView.class)).contains("Security question")));
    Screen.tap(Screen.first(screen, RecyclerView.class), "Security question");
    VerifyPinBottomSheet sheet = pinSheet(listing);
    Screen.first(sheet.requireView(), EditText.class).setText("9999");
    assertTrue(Device.waitFor(() -> "Incorrect PIN. Please try again.".equals(ShadowToast.getTextOfLatestToast())));
    assertNull(shadowOf(listing).peekNextStartedActivity());
    Screen.first(sheet.requireView(), EditText.class).setText("1234");
    Intent change = HomeTest.started(listing, ChangeSecurityQuestionActivity.class);
    SecurityQuestion own = change.getParcelableExtra("SecurityQues");
    assertEquals("SQ2", own.getQuestionId());
    assertEquals("In which city were you born?", own.getQuestion());
    FragmentActivity changing = Robolectric.buildActivity(ChangeSecurityQuestionActivity.class, change).setup().get();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(changing) instanceof SetSecurityQuestionFragment));

    // A new question (the stand-in's third) and its answer, saved once the PIN sheet has the PIN.
    SetSecurityQuestionFragment question = (SetSecurityQuestionFragment) AppStartTest.shown(changing);
    AppCompatSpinner spinner = Screen.first(question.requireView(), AppCompatSpinner.class);
    assertTrue(Device.waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 4));
    assertEquals("What is your mother's maiden name?", spinner.getAdapter().getItem(3));
    spinner.setSelection(3);
    if (!Device.waitFor(() -> question.getViewModel().getSelectedQuestionIndex() == 3)) {
      // Robolectric doesn't hand this selection to the binding: the call that a user's choice makes.
      ((SetSecurityQuestionBinding) question.getBinding()).handle(3, 3);
    }
    Screen.first(question.requireView(), EditText.class).setText("Adebayo");
    Button save = question.getBinding().submitButton;
    assertTrue(Device.waitFor(save::isEnabled));
    save.performClick();
    VerifyPinBottomSheet savePin = pinSheet(changing);
    Screen.first(savePin.requireView(), EditText.class).setText("1234");
    View changed = changing.getWindow().getDecorView();
    assertTrue(Screen.describe(changed), Device.waitFor(() -> Screen.describe(changed).contains("Your security question has been updated.")));

    // Forgot password (the lock screen's forgot link) now asks the new question: the old answer is refused.
    FragmentActivity forgot = ForgotTest.securityQuestion(ForgotTest.forgot(lockScreen("")));
    SetSecurityQuestionFragment asked = (SetSecurityQuestionFragment) AppStartTest.shown(forgot);
    ForgotTest.answer(asked, 2, "Ibadan");
    ForgotTest.answerRefused(forgot);
    // A person takes a moment to choose again: the button ignores a tap within a second of the last.
    Thread.sleep(1100);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    ForgotTest.answer(asked, 3, "adebayo");
    // The new answer is accepted: the new password is asked for next.
    assertTrue(Device.waitFor(() -> ForgotTest.added(forgot, ResetPasswordFragment.class) != null));
  }

  /**
   * The first security question that [login] asks for once the OTP has signed in an account with none on record
   * (route "set_security_question", SetSecurityQuestionActivity): an answer typed before a question is chosen keeps
   * Save off; the stand-in's question at [index] with [answer], saved once the PIN sheet has [pin].
   */
  static void setFirstQuestion(FragmentActivity login, int index, String answer, String pin) throws Exception {
    FragmentActivity setting = Robolectric.buildActivity(SetSecurityQuestionActivity.class,
        HomeTest.started(login, SetSecurityQuestionActivity.class)).setup().get();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(setting) instanceof SetSecurityQuestionFragment));
    SetSecurityQuestionFragment question = (SetSecurityQuestionFragment) AppStartTest.shown(setting);
    AppCompatSpinner spinner = Screen.first(question.requireView(), AppCompatSpinner.class);
    assertTrue(Device.waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 4));
    Button save = question.getBinding().submitButton;
    Screen.first(question.requireView(), EditText.class).setText(answer);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(save.isEnabled());
    ForgotTest.choose(question, index);
    Screen.first(question.requireView(), EditText.class).setText(answer);
    assertTrue(Device.waitFor(save::isEnabled));
    save.performClick();
    Screen.first(pinSheet(setting).requireView(), EditText.class).setText(pin);
    View set = setting.getWindow().getDecorView();
    assertTrue(Screen.describe(set), Device.waitFor(() -> Screen.describe(set).contains("Your security question has been updated.")));
  }

  /**
   * A wallet with no security question on record (8087654321) sets its first one where the log-in asks for it; its
   * next log-in asks for the PIN, and forgot password asks that question.
   */
  @Test
  public void firstSecurityQuestionIsSetAtLogInAndAskedByForgotPassword() throws Exception {
    setFirstQuestion(LoginTest.enterNumberAndOtp("8087654321", "2580"), 1, "Unity School", "1470");
    // The next log-in asks for the PIN (the lock screen), whose forgot link leads to forgot password.
    FragmentActivity forgot = ForgotTest.securityQuestion(ForgotTest.forgot(LoginTest.enterNumberAndOtp("8087654321", "2580")),
        "8087654321", "2580", "1470");
    SetSecurityQuestionFragment asked = (SetSecurityQuestionFragment) AppStartTest.shown(forgot);
    ForgotTest.answer(asked, 1, "unity school");
    assertTrue(Device.waitFor(() -> ForgotTest.added(forgot, ResetPasswordFragment.class) != null));
  }

  /**
   * The "more" menu's "Manage account" (the stand-in's entry app://manageAccount): ManageAccountActivity lists the
   * TIER2 wallet's account, its tier and its tier's limits (the country's configuration); its upgrade link opens the
   * tier 3 upgrade as an upgrade of an existing wallet.
   */
  @Test
  public void manageAccountShowsTheTierAndOpensItsUpgrade() throws Exception {
    FragmentActivity home = moreTab(LoginTest.signIn("8098765432", "4602", "4321"));
    // The menu's last entry, below the fold: the list scrolled to it.
    ExpandableListView menu = Screen.first(home.getWindow().getDecorView(), ExpandableListView.class);
    menu.setSelection(menu.getCount() - 1);
    assertTrue(Device.waitFor(() -> Screen.describe(menu).contains("Manage account")));
    tapRow(menu, "Manage account");
    FragmentActivity manage = Robolectric.buildActivity(ManageAccountActivity.class,
        HomeTest.started(home, ManageAccountActivity.class)).setup().get();
    View screen = manage.getWindow().getDecorView();
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Wallet tier 2")));
    assertTrue(Screen.describe(screen).contains("500,000.00") && Screen.describe(screen).contains("200,000.00"));
    // Each limit under its label; the row of the answer's add-account flag shows nothing.
    assertTrue(Screen.describe(screen).contains("Cumulative transaction limit") && Screen.describe(screen).contains("Daily transaction limit"));
    assertFalse(Screen.describe(screen), Screen.describe(screen).contains("null"));
    Screen.tap(screen, "Upgrade wallet");
    assertTrue(HomeTest.started(manage, ElreLiaT3Activity.class).getBooleanExtra("isUpgradeFromProfile", false));
  }

  /** The "more" tab of the home that [signedIn] starts. */
  static FragmentActivity moreTab(Intent signedIn) throws Exception {
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    home.findViewById(1004).performClick();
    assertTrue(Device.waitFor(() -> Screen.describe(home.getWindow().getDecorView()).contains("My profile")));
    return home;
  }

  /** The "more" tab's "My profile": the profile screen (ProfileActivity). */
  private static View profile(FragmentActivity home) throws Exception {
    tapRow(Screen.first(home.getWindow().getDecorView(), ExpandableListView.class), "My profile");
    Intent started = HomeTest.started(home, ProfileActivity.class);
    return Robolectric.buildActivity(ProfileActivity.class, started).setup().get().getWindow().getDecorView();
  }

  /** Each account's profile shows its own name, number and e-mail (or the add-e-mail text where it has none); an e-mail edited through the OTP is kept. */
  @Test
  public void profileShowsEachAccountsOwnDetails() throws Exception {
    FragmentActivity home = moreTab(LoginTest.signIn());
    View ada = profile(home);
    assertTrue(Device.waitFor(() -> Screen.describe(ada).contains("Ada Obi")));
    assertTrue(Screen.describe(ada).contains("ada.obi@example.com"));
    // The e-mail's edit: an address that isn't one, or the one on record, keeps Continue off.
    Screen.tap(ada, "ada.obi@example.com");
    assertTrue(Device.waitFor(() -> Screen.first(ada, EditText.class) != null));
    Button send = Screen.first(ada, Button.class);
    assertFalse(send.isEnabled());
    Screen.first(ada, EditText.class).setText("ada.new@example.com");
    assertTrue(Device.waitFor(send::isEnabled));
    Screen.first(ada, EditText.class).setText("ada.new@");
    assertTrue(Device.waitFor(() -> !send.isEnabled()));
    // A valid address goes through the OTP sent for the number; the profile opened again shows it.
    Screen.first(ada, EditText.class).setText("ada.new@example.com");
    assertTrue(Device.waitFor(send::isEnabled));
    send.performClick();
    assertTrue(Device.waitFor(() -> Screen.first(ada, OtpView.class) != null));
    Screen.first(ada, OtpView.class).setText("5821");
    assertTrue(Device.waitFor(() -> Screen.describe(ada).contains("has been updated")));
    View again = profile(home);
    assertTrue(Device.waitFor(() -> Screen.describe(again).contains("ada.new@example.com")));
    tapRow(Screen.first(home.getWindow().getDecorView(), ExpandableListView.class), "Log out");
    FragmentActivity logout = Robolectric.buildActivity(LogoutActivity.class, HomeTest.started(home, LogoutActivity.class)).setup().get();
    assertTrue(Device.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
    Screen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "YES");
    HomeTest.started(logout, LoginActivity.class);
    View tunde = profile(moreTab(LoginTest.signIn("8098765432", "4602", "4321")));
    assertTrue(Device.waitFor(() -> Screen.describe(tunde).contains("Tunde Bello")));
    assertTrue(Screen.describe(tunde).contains("8098765432"));
    assertTrue(Screen.describe(tunde).contains("Enter email Id"));
  }
}
