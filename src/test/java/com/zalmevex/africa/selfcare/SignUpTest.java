package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;
import app.databinding.BvnNinValidationBinding;
import app.databinding.SCAddressDetailsBinding;
import app.databinding.SCAlleRixBinding;
import app.databinding.SCCameraBinding;
import app.databinding.SCDobValidationBinding;
import app.databinding.NewPinFragmentBinding;
import app.databinding.SCIdDetailsBinding;
import app.databinding.SCIncomeSourceBinding;
import app.databinding.SCUserDetailsBinding;
import app.pin.fragments.NewPinFragment;
import app.wellanor.ui.AlleRixFragment;
import app.wellanor.ui.BvnNinValidationFragment;
import app.wellanor.ui.ChooseWalletFragment;
import app.wellanor.ui.DobValidationFragment;
import app.wellanor.ui.EmailValidationFragment;
import app.wellanor.ui.SCAddressDetailsFragment;
import app.wellanor.ui.SCCameraFragment;
import app.wellanor.ui.SCIdDetailsFragment;
import app.wellanor.ui.SCIncomeSourceFragment;
import app.wellanor.ui.UserDetailsFragment;
import backend.StandInBackend;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mukesh.OtpView;
import com.zalmevex.africa.selfcare.activity.LogoutActivity;
import com.zalmevex.africa.selfcare.presentation.fingerprint.activity.FingerprintActivity;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import com.zalmevex.africa.selfcare.presentation.login.activity.LoginActivity;
import com.zalmevex.africa.selfcare.presentation.pin_management.activity.SetPinActivity;
import com.zalmevex.africa.selfcare.presentation.wellanor.activity.WellaNorCreateActivity;
import com.zalmevex.africa.selfcare.utils.PrefUtils;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import javax.imageio.ImageIO;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-up from the log-in: a number that has no wallet gets an OTP and, once it is verified, the wallet's creation. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

  private static StandInBackend backend;

  @BeforeClass
  public static void startBackend() throws Exception {
    backend = StandInBackend.start();
  }

  private static JsonObject store() {
    try {
      Field field = StandInBackend.class.getDeclaredField("store");
      field.setAccessible(true);
      return (JsonObject) field.get(backend);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The OTP that the stand-in sent to [msisdn]'s pending sign-up (the SMS the user reads), once sent. */
  private static String sentOtp(String msisdn) {
    JsonObject store = store();
    synchronized (store) {
      JsonObject signUps = store.getAsJsonObject("signUps");
      return signUps != null && signUps.has(msisdn) && signUps.getAsJsonObject(msisdn).has("otpId")
          ? signUps.getAsJsonObject(msisdn).get("otp").getAsString() : null;
    }
  }

  /** The account [msisdn] as the stand-in's store holds it, or null. */
  private static JsonObject account(String msisdn) {
    JsonObject store = store();
    synchronized (store) {
      for (JsonElement element : store.getAsJsonArray("accounts")) {
        if (msisdn.equals(element.getAsJsonObject().get("msisdn").getAsString())) return element.getAsJsonObject();
      }
      return null;
    }
  }

  /** A fresh install: the new number typed and sent, the OTP it gets typed; the wallet creation that it starts. */
  private static Intent signUp(String msisdn) throws Exception {
    FragmentActivity activity = LoginTest.enterNumber(msisdn);
    assertTrue(Device.waitFor(() -> sentOtp(msisdn) != null));
    Screen.first(AppStartTest.shown(activity).requireView(), OtpView.class).setText(sentOtp(msisdn));
    return HomeTest.started(activity, WellaNorCreateActivity.class);
  }

  /**
   * Two numbers the operator knows (each SIM's owner and NIN): each one's OTP, the wallet's user-details step filled from
   * the operator's record, the TIER1 wallet created with a zero balance, then the PIN screen, whose PIN the stand-in
   * keeps; the second skips the fingerprint offer and its home greets the new wallet (see greeted); each number's first
   * log-in asks for its first security question (SettingsTest.setFirstQuestion); each then logs in with its PIN as any
   * other and its home shows its own name and a zero balance.
   */
  @Test
  public void newNumbersStartTheirWallets() throws Exception {
    startWallet("8023456789", "23456789012", "Okafor", "Chidi", "Eze", "2468", false);
    startWallet("8045678901", "45678901234", "Nwosu", "Amaka", "Obi", "1357", true);
  }

  private static void startWallet(String msisdn, String nin, String lastName, String firstName, String maidenName,
      String pin, boolean skipOffer) throws Exception {
    Intent create = signUp(msisdn);
    assertTrue(create.getBooleanExtra("isBvnNinValidated", false));
    assertEquals(nin, create.getStringExtra("bvnNinNumber"));
    assertTrue(PrefUtils.getAppBoolean("preference_is_new_user", false));
    assertEquals(msisdn, PrefUtils.getAppString("airtelappregisterednumber", ""));
    FragmentActivity wallet = Robolectric.buildActivity(WellaNorCreateActivity.class, create).setup().get();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(wallet) instanceof UserDetailsFragment));
    AppStartTest.show("wallet", wallet);
    // The operator's record fills the form.
    assertTrue(Device.waitFor(() -> Screen.describe(wallet.getWindow().getDecorView()).contains(lastName)));
    SCUserDetailsBinding form = DataBindingUtil.getBinding(AppStartTest.shown(wallet).requireView());
    // The user adds what the operator doesn't hold: the mother's maiden name.
    Screen.first(form.addressLayout, EditText.class).setText(maidenName);
    assertTrue(Device.waitFor(form.submitButton::isEnabled));
    form.submitButton.performClick();
    // The stand-in keeps the new TIER1 wallet with a zero balance; the app asks for its PIN next.
    Intent setPin = HomeTest.started(wallet, SetPinActivity.class);
    assertTrue(setPin.getBooleanExtra("is_new_user", false));
    JsonObject account = account(msisdn);
    assertEquals(firstName, account.get("firstName").getAsString());
    assertEquals(maidenName, account.get("motherMaidenName").getAsString());
    assertEquals("TIER1", account.get("walletType").getAsString());
    assertEquals(0.0, account.get("balance").getAsDouble(), 0.0);
    // The PIN screen: Continue stays off while the two PINs differ.
    FragmentActivity pinScreen = Robolectric.buildActivity(SetPinActivity.class, setPin).setup().get();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(pinScreen) instanceof NewPinFragment));
    AppStartTest.show("set PIN", pinScreen);
    NewPinFragmentBinding pins = DataBindingUtil.getBinding(AppStartTest.shown(pinScreen).requireView());
    pins.pinEditText.setText(pin);
    pins.confirmPinEditText.setText(new StringBuilder(pin).reverse().toString());
    assertTrue(Device.waitFor(() -> !pins.submitButton.isEnabled()));
    pins.confirmPinEditText.setText(pin);
    assertTrue(Device.waitFor(pins.submitButton::isEnabled));
    // Continue sets the PIN at the stand-in; the app then offers the fingerprint (this device has one), as on its way home.
    WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(Device.app(), new Configuration.Builder().build()));
    pins.submitButton.performClick();
    Intent offered = HomeTest.started(pinScreen, FingerprintActivity.class);
    if (skipOffer) greeted(offered, msisdn, firstName);
    // Its first log-in (the OTP) asks for a security question, which the new wallet has none of yet.
    SettingsTest.setFirstQuestion(LoginTest.enterNumberAndOtp(msisdn, account.get("otp").getAsString()), 2, lastName, pin);
    // The new number then logs in with that PIN; its home shows its own name and a zero balance.
    Intent signedIn = LoginTest.signIn(msisdn, account.get("otp").getAsString(), pin);
    View home = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get().getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(home).contains("XXXXXXXX")));
    assertTrue(Screen.describe(home).contains(firstName));
    Screen.first(Screen.first(home, ViewPager.class), AppCompatImageView.class).performClick();
    assertTrue(Screen.describe(home), Device.waitFor(() -> Screen.describe(home).contains("0.00")));
    logOut();
  }

  /** Logs out (as the home's "Log out" does), so that the next log-in starts at the number. */
  private static void logOut() throws Exception {
    Activity logout = Robolectric.buildActivity(LogoutActivity.class).setup().get();
    assertTrue(Device.waitFor(() -> ShadowDialog.getLatestDialog() != null
        && Screen.describe(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("You have been logged out.")));
    Screen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "YES");
    HomeTest.started(logout, LoginActivity.class);
  }

  /**
   * The fingerprint offer skipped, the new wallet's home greets it by name with the creation sheet (its limits from the app
   * configuration that the phone holds since the first number's log-in); "Upgrade later" closes it and drops the
   * wallet's type, kept until then; the user then logs out.
   */
  private static void greeted(Intent offered, String msisdn, String firstName) throws Exception {
    FragmentActivity offer = Robolectric.buildActivity(FingerprintActivity.class, offered).setup().get();
    assertEquals("TIER1", PrefUtils.getAppString("sc_wallet_type", ""));
    Screen.tap(offer.getWindow().getDecorView(), "Skip this for now");
    Intent greeting = HomeTest.started(offer, NewHomeActivity.class);
    assertTrue(greeting.getBooleanExtra("showUpgradeDialog", false));
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, greeting).setup().get();
    assertTrue(Device.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("WalletCreationSuccessFragment") != null
        && Screen.describe(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Your wallet for " + msisdn + " is ready.")));
    View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    assertTrue(Screen.describe(sheet).contains("50,000") && Screen.describe(sheet).contains("Upgrade to higher limit")
        && Screen.describe(sheet).contains("Congratulations " + firstName + "!"));
    Screen.tap(sheet, "Upgrade later");
    assertTrue(Device.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("WalletCreationSuccessFragment") == null));
    assertEquals("", PrefUtils.getAppString("sc_wallet_type", ""));
    logOut();
  }

  /**
   * An e-mail given on the user-details step is checked before the wallet is made: the e-mail step's OTP, sent to the
   * e-mail (the stand-in keeps it on the sign-up), a wrong one refused with the stand-in's message; the right one goes
   * back to the form, which creates the wallet with the e-mail, and the app asks for the PIN.
   */
  @Test
  public void emailIsCheckedBeforeTheWallet() throws Exception {
    String msisdn = "8056789012";
    String email = "tunde.adeyemi@mail.example";
    FragmentActivity wallet = Robolectric.buildActivity(WellaNorCreateActivity.class, signUp(msisdn)).setup().get();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(wallet) instanceof UserDetailsFragment));
    SCUserDetailsBinding form = DataBindingUtil.getBinding(AppStartTest.shown(wallet).requireView());
    Screen.first(form.addressLayout, EditText.class).setText("Adebayo");
    Screen.first(form.emailLayout, EditText.class).setText(email);
    assertTrue(Device.waitFor(form.submitButton::isEnabled));
    form.submitButton.performClick();
    View screen = wallet.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(wallet) instanceof EmailValidationFragment && emailOtp(msisdn) != null
        && Screen.describe(screen).contains("Please enter the OTP sent to " + email)));
    AppStartTest.show("e-mail", wallet);
    OtpView otp = Screen.first(AppStartTest.shown(wallet).requireView(), OtpView.class);
    otp.setText(emailOtp(msisdn).equals("0000") ? "1111" : "0000");
    Screen.tap(screen, "Continue");
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Invalid OTP. Please enter the OTP sent to your e-mail.")));
    otp.setText(emailOtp(msisdn));
    // The verify button takes one tap a second (ThrottledClickListener), as a person's second try would be.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    Screen.tap(screen, "Continue");
    HomeTest.started(wallet, SetPinActivity.class);
    assertEquals(email, account(msisdn).get("email").getAsString());
  }

  /**
   * A number the operator doesn't know is asked for its BVN or NIN first (the BVN/NIN step): a number the identity
   * register doesn't hold is refused with the stand-in's message; the NIN registered to this line fills the user
   * details with its holder's name.
   */
  @Test
  public void unknownNumberGivesItsNin() throws Exception {
    String msisdn = "8067890123";
    Intent create = signUp(msisdn);
    assertFalse(create.getBooleanExtra("isBvnNinValidated", true));
    FragmentActivity wallet = Robolectric.buildActivity(WellaNorCreateActivity.class, create).setup().get();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(wallet) instanceof BvnNinValidationFragment));
    BvnNinValidationBinding form = DataBindingUtil.getBinding(AppStartTest.shown(wallet).requireView());
    View screen = wallet.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Enter your BVN or NIN")));
    AppStartTest.show("BVN/NIN", wallet);
    form.inputTwo.editText.setText("11111111111");
    assertTrue(Device.waitFor(form.submitButton::isEnabled));
    form.submitButton.performClick();
    String refused = "We could not verify this BVN or NIN. Please check the number and try again.";
    assertTrue(Device.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast())
        || Screen.describe(screen).contains(refused)));
    form.inputTwo.editText.setText("67890123456");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    form.submitButton.performClick();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(wallet) instanceof UserDetailsFragment
        && Screen.describe(screen).contains("Ige")));
    AppStartTest.show("wallet", wallet);
  }

  /**
   * A NIN registered to another line is asked for its holder's date of birth (the last two digits of the year): a
   * wrong one is refused with the stand-in's message; the right one fills the user details with the holder's name.
   */
  @Test
  public void ninOfAnotherLineAsksForTheDateOfBirth() throws Exception {
    FragmentActivity wallet = Robolectric.buildActivity(WellaNorCreateActivity.class, signUp("8078901234")).setup().get();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(wallet) instanceof BvnNinValidationFragment));
    BvnNinValidationBinding nin = DataBindingUtil.getBinding(AppStartTest.shown(wallet).requireView());
    nin.inputTwo.editText.setText("78901234567");
    assertTrue(Device.waitFor(nin.submitButton::isEnabled));
    nin.submitButton.performClick();
    View screen = wallet.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(wallet) instanceof DobValidationFragment
        && Screen.describe(screen).contains("Enter the last 2 digits of your year of birth")));
    AppStartTest.show("date of birth", wallet);
    SCDobValidationBinding dob = DataBindingUtil.getBinding(AppStartTest.shown(wallet).requireView());
    dob.monthPicker.editText.setText("75");
    assertTrue(Device.waitFor(dob.submitButton::isEnabled));
    dob.submitButton.performClick();
    String refused = "The date of birth doesn't match this BVN or NIN.";
    assertTrue(Device.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast())
        || Screen.describe(screen).contains(refused)));
    dob.monthPicker.editText.setText("74");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    assertTrue(Device.waitFor(dob.submitButton::isEnabled));
    dob.submitButton.performClick();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(wallet) instanceof UserDetailsFragment
        && Screen.describe(screen).contains("Alabi")));
  }

  /**
   * A level 2 wallet (a NIN registered to this line) asks for an ID after the user details: its types come from the
   * stand-in's master data; an ID that the register doesn't hold for the NIN is refused with the stand-in's message,
   * the one it holds goes on to its picture, taken with the camera and kept by the stand-in; then the address (a
   * state's LGAs and cities from the stand-in), the source of income and the next of kin, whose continue has the
   * stand-in create the TIER2 wallet with them all; the wallet chooser's level 2 card goes on to the PIN.
   */
  @Test
  public void levelTwoWalletIsCreatedWithItsIdAddressAndKin() throws Exception {
    FragmentActivity wallet = Robolectric.buildActivity(WellaNorCreateActivity.class, signUp("8089012345")).setup().get();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(wallet) instanceof BvnNinValidationFragment));
    BvnNinValidationBinding nin = DataBindingUtil.getBinding(AppStartTest.shown(wallet).requireView());
    nin.inputTwo.editText.setText("89012345678");
    assertTrue(Device.waitFor(nin.submitButton::isEnabled));
    nin.submitButton.performClick();
    View screen = wallet.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(wallet) instanceof UserDetailsFragment
        && Screen.describe(screen).contains("Okon")));
    SCUserDetailsBinding form = DataBindingUtil.getBinding(AppStartTest.shown(wallet).requireView());
    Screen.first(form.addressLayout, EditText.class).setText("Adebayo");
    assertTrue(Device.waitFor(form.submitButton::isEnabled));
    form.submitButton.performClick();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(wallet) instanceof SCIdDetailsFragment));
    SCIdDetailsBinding id = DataBindingUtil.getBinding(AppStartTest.shown(wallet).requireView());
    assertTrue(Device.waitFor(() -> id.firstTextGroup.spinner.getCount() == 5
        && Screen.describe(screen).contains("Choose your ID type and enter its number")));
    AppStartTest.show("ID details", wallet);
    id.firstTextGroup.spinner.setSelection(2);
    id.thirdSection.editText.setText("A00000000");
    assertTrue(Device.waitFor(id.confirmButton::isEnabled));
    id.confirmButton.performClick();
    String refused = "We could not verify this ID. Please check its type and number.";
    assertTrue(Device.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast())
        || Screen.describe(screen).contains(refused)));
    shadowOf(Device.app()).grantPermissions(Manifest.permission.CAMERA);
    id.thirdSection.editText.setText("A08901234");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    assertTrue(Device.waitFor(id.confirmButton::isEnabled));
    id.confirmButton.performClick();
    // The register's passport goes on to its picture: the camera (allowed), pointed at the passport.
    assertTrue(Device.waitFor(() -> AppStartTest.shown(wallet) instanceof SCCameraFragment));
    AppStartTest.show("camera", wallet);
    takePicture(wallet);
    // The picture taken shows; the stand-in keeps its upload on the sign-up, and the flow goes on to the address.
    assertTrue(Device.waitFor(() -> AppStartTest.shown(wallet) instanceof SCAddressDetailsFragment));
    JsonObject store = store();
    synchronized (store) {
      assertEquals(1, store.getAsJsonObject("signUps").getAsJsonObject("8089012345").getAsJsonArray("documents").size());
    }
    AppStartTest.show("address", wallet);
    addressIncomeAndKin(wallet);
    // The stand-in creates the TIER2 wallet with the ID, the address, the income and the kin; the app offers the wallets.
    assertTrue(Screen.describe(screen), Device.waitFor(() -> AppStartTest.shown(wallet) instanceof ChooseWalletFragment));
    System.clearProperty("robolectric.useRealSpinnerSelection");
    AppStartTest.show("choose wallet", wallet);
    JsonObject account = account("8089012345");
    assertEquals("TIER2", account.get("walletType").getAsString());
    assertEquals("89012345678", account.get("nin").getAsString());
    assertEquals("PASSPORT A08901234", account.get("primaryIdType").getAsString() + " " + account.get("primaryIdNumber").getAsString());
    assertEquals("12|Allen Avenue|By the market|LAGOS|SURULERE|IKEJA_GRA", String.join("|", account.get("addressLine1").getAsString(),
        account.get("addressLine2").getAsString(), account.get("addressLine3").getAsString(), account.get("state").getAsString(),
        account.get("lga").getAsString(), account.get("city").getAsString()));
    assertEquals("TRADING BUSINESS", account.get("natureOfBusiness").getAsString() + " " + account.get("sourceOfWealth").getAsString());
    assertEquals("Ngozi Okon 8091234567", account.get("kinFirstName").getAsString() + " " + account.get("kinLastName").getAsString()
        + " " + account.get("kinMsisdn").getAsString());
    assertEquals(1, account.getAsJsonArray("documents").size());
    // The level 2 card goes on to the new wallet's PIN.
    assertTrue(Screen.describe(screen), Screen.describe(screen).contains("Level 2 wallet benefits\nDaily transaction limit \u20a6200,000\n"
        + "Balance limit \u20a6500,000\nNo more documents needed\n[button] Continue to set pin"));
    Screen.tap(screen, "Continue to set pin");
    Intent setPin = HomeTest.started(wallet, SetPinActivity.class);
    assertTrue(setPin.getBooleanExtra("is_new_user", false));
    int[] frames = {0};
    Device.waitFor(() -> ++frames[0] >= 40);
  }

  /** The camera step of [wallet]'s ID (allowed): a picture taken, which shows. */
  static void takePicture(FragmentActivity wallet) throws Exception {
    View screen = wallet.getWindow().getDecorView();
    SCCameraBinding camera = DataBindingUtil.getBinding(AppStartTest.shown(wallet).requireView());
    // Robolectric makes no surface for the preview: the test makes it, as the display would.
    for (SurfaceHolder.Callback callback : shadowOf(camera.cameraPreview.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
      callback.surfaceCreated(camera.cameraPreview.surfaceView.getHolder());
    }
    File passport = File.createTempFile("passport", ".jpg");
    passport.deleteOnExit();
    ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", passport);
    System.setProperty("camera.picture", passport.getPath());
    Screen.tap(screen, "Take photo");
    assertTrue(Device.waitFor(() -> camera.cameraLayout.getVisibility() == View.VISIBLE));
    System.clearProperty("camera.picture");
  }

  /** [wallet]'s address (a state's LGAs and cities from the stand-in), source of income and next of kin, whose continue sends the request. */
  static void addressIncomeAndKin(FragmentActivity wallet) throws Exception {
    View screen = wallet.getWindow().getDecorView();
    SCAddressDetailsBinding address = DataBindingUtil.getBinding(AppStartTest.shown(wallet).requireView());
    Screen.first(address.pincodeLayout, EditText.class).setText("12");
    Screen.first(address.phoneLayout, EditText.class).setText("Allen Avenue");
    Screen.first(address.cityLayout, EditText.class).setText("By the market");
    Spinner state = Screen.first(address.landmarkLayout, Spinner.class);
    Spinner lga = Screen.first(address.addressLayout, Spinner.class);
    Spinner city = Screen.first(address.nameLayout, Spinner.class);
    // A pick is told to the list's listener once, as on a device (Robolectric's spinner would also tell it at once).
    System.setProperty("robolectric.useRealSpinnerSelection", "true");
    assertTrue(Device.waitFor(() -> state.getCount() == 3));
    state.setSelection(1);
    assertTrue(Device.waitFor(() -> lga.getCount() == 3 && city.getCount() == 2));
    lga.setSelection(2);
    int[] picked = {0};
    Device.waitFor(() -> ++picked[0] >= 10);
    city.setSelection(1);
    Device.waitFor(() -> ++picked[0] >= 20);
    assertTrue(Screen.describe(screen), Device.waitFor(address.saveButton::isEnabled));
    AppStartTest.show("address filled", wallet);
    address.saveButton.performClick();
    // The source of income: the nature of business and the source of wealth, from the stand-in's master data.
    assertTrue(Device.waitFor(() -> AppStartTest.shown(wallet) instanceof SCIncomeSourceFragment));
    SCIncomeSourceBinding income = DataBindingUtil.getBinding(AppStartTest.shown(wallet).requireView());
    Spinner business = Screen.first(income.amountInput, Spinner.class);
    Spinner wealth = Screen.first(income.inputLayout, Spinner.class);
    assertTrue(Device.waitFor(() -> business.getCount() == 4 && wealth.getCount() == 4));
    AppStartTest.show("source of income", wallet);
    business.setSelection(1);
    wealth.setSelection(2);
    assertTrue(Screen.describe(screen), Device.waitFor(income.continueButton::isEnabled));
    income.continueButton.performClick();
    // The next of kin: the names and the phone number; continue sends the whole request.
    assertTrue(Device.waitFor(() -> AppStartTest.shown(wallet) instanceof AlleRixFragment));
    SCAlleRixBinding kin = DataBindingUtil.getBinding(AppStartTest.shown(wallet).requireView());
    Screen.first(kin.inputLayout3, EditText.class).setText("Ngozi");
    Screen.first(kin.inputLayout1, EditText.class).setText("Okon");
    Screen.first(kin.inputLayout2, EditText.class).setText("8091234567");
    assertTrue(Screen.describe(screen), Device.waitFor(kin.button::isEnabled));
    AppStartTest.show("next of kin", wallet);
    kin.button.performClick();
  }

  /** The OTP that the stand-in sent to the e-mail of [msisdn]'s sign-up (the mail the user reads), once sent. */
  private static String emailOtp(String msisdn) {
    JsonObject store = store();
    synchronized (store) {
      JsonObject signUps = store.getAsJsonObject("signUps");
      return signUps != null && signUps.has(msisdn) && signUps.getAsJsonObject(msisdn).has("emailOtp")
          ? signUps.getAsJsonObject(msisdn).get("emailOtp").getAsString() : null;
    }
  }

  /** A date of birth under the country's age (its ageRegex) gets the form's refusal, and the form stays. */
  @Test
  public void underAgeIsRefused() throws Exception {
    refusedAsUnderAge("8034567890");
  }

  /** Two days before the 16th birthday the age in whole calendar years is still 15: refused too. */
  @Test
  public void sixteenthBirthdayNotYetReachedIsRefused() throws Exception {
    addSubscriber("8072223344", "Tobi", "Ade", LocalDate.now().minusYears(16).plusDays(2).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")),
        "MALE", "90123456789");
    refusedAsUnderAge("8072223344");
  }

  /** An operator record whose gender is neither "MALE" nor "Female" (here "M") opens the form with no gender chosen. */
  @Test
  public void unknownGenderLeavesTheChoiceOpen() throws Exception {
    addSubscriber("8073334455", "Emeka", "Obi", "09-09-1991", "M", "91234567890");
    FragmentActivity wallet = Robolectric.buildActivity(WellaNorCreateActivity.class, signUp("8073334455")).setup().get();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(wallet) instanceof UserDetailsFragment
        && Screen.describe(wallet.getWindow().getDecorView()).contains("Emeka")));
    SCUserDetailsBinding form = DataBindingUtil.getBinding(AppStartTest.shown(wallet).requireView());
    assertEquals(0, form.countrySpinner.getSelectedItemPosition());
    assertFalse(form.submitButton.isEnabled());
  }

  /** Adds an operator record to the stand-in backend's subscribers. */
  private static void addSubscriber(String msisdn, String firstName, String lastName, String dob, String gender, String nin) {
    JsonObject record = new JsonObject();
    record.addProperty("msisdn", msisdn);
    record.addProperty("firstName", firstName);
    record.addProperty("lastName", lastName);
    record.addProperty("dob", dob);
    record.addProperty("gender", gender);
    record.addProperty("nin", nin);
    JsonObject store = store();
    synchronized (store) {
      store.getAsJsonArray("subscribers").add(record);
    }
  }

  private static void refusedAsUnderAge(String msisdn) throws Exception {
    FragmentActivity wallet = Robolectric.buildActivity(WellaNorCreateActivity.class, signUp(msisdn)).setup().get();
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
