package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import androidx.fragment.app.FragmentActivity;
import app.payment.ui.VerifyPinBottomSheet;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.activity.LogoutActivity;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import com.zalmevex.africa.selfcare.presentation.login.activity.LoginActivity;
import com.zalmevex.africa.selfcare.presentation.updatekindetails.activity.UpdateKinDetailActivity;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Next of kin, from the home's "more" menu (the stand-in's entry for route "allerix"), against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class KinTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /** The home of [signedIn], its "more" tab, "Next of kin": the kin screen, once the PIN sheet has taken [pin]. */
  private static FragmentActivity kinOf(Intent signedIn, String pin) throws Exception {
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, signedIn).setup().get();
    home.findViewById(1004).performClick();
    View menu = home.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(menu).contains("Next of kin")));
    HomeTest.tapRow(Screen.first(menu, ExpandableListView.class), "Next of kin");
    FragmentActivity kin = Robolectric.buildActivity(UpdateKinDetailActivity.class,
        HomeTest.started(home, UpdateKinDetailActivity.class)).setup().get();
    Screen.first(SettingsTest.pinSheet(kin).requireView(), EditText.class).setText(pin);
    return kin;
  }

  /**
   * The TIER3 account's kin form asks for the PIN (a wrong one refused on the sheet), has no kin yet, saves the
   * one typed behind a second PIN sheet and shows it the next time; the TIER2 account sees its own.
   */
  @Test
  public void kinSavedForTwoAccountsShowsEachOnesOwn() throws Exception {
    Intent ada = LoginTest.signIn();
    kinOf(ada, "9999");
    assertTrue(Device.waitFor(() -> "Incorrect PIN. Please try again.".equals(ShadowToast.getTextOfLatestToast())));

    FragmentActivity saving = kinOf(ada, "1234");
    View form = saving.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(form).contains("Next of kin details")));
    // No kin yet: the form is open for typing (no "Edit" action).
    assertTrue(Device.waitFor(() -> !Screen.describe(form).contains("Edit")));
    List<EditText> fields = Screen.fields(form);
    fields.get(0).setText("Chinedu");
    fields.get(1).setText("Obi");
    fields.get(2).setText("8035550000");
    Screen.tap(form, "Continue");
    VerifyPinBottomSheet savePin = SettingsTest.pinSheet(saving);
    Screen.first(savePin.requireView(), EditText.class).setText("1234");
    assertTrue(Screen.describe(form), Device.waitFor(() -> Screen.describe(form).contains("Your next of kin Chinedu Obi is saved.")));

    View again = kinOf(ada, "1234").getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(again).contains("Chinedu") && Screen.describe(again).contains("8035550000")));

    // Log out (as the home's "Log out" does); the TIER2 account signs in and sees its own kin.
    Activity logout = Robolectric.buildActivity(LogoutActivity.class).setup().get();
    assertTrue(Device.waitFor(() -> ShadowDialog.getLatestDialog() != null
        && Screen.describe(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("You have been logged out.")));
    Screen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "YES");
    HomeTest.started(logout, LoginActivity.class);
    View other = kinOf(LoginTest.signIn("8098765432", "4602", "4321"), "4321").getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(other).contains("Kemi") && !Screen.describe(other).contains("Chinedu")));
  }
}
