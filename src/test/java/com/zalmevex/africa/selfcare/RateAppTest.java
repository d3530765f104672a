package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.activity.RateAppActivity;
import com.zalmevex.africa.selfcare.utils.PrefUtils;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Rating the app (route "rate_us"), reached from the home's "More" tile. */
@RunWith(RobolectricTestRunner.class)
public class RateAppTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /** Five stars (the dialog's default) are sent to the store's page of the app and the rating counts as sent. */
  @Test
  public void fiveStarsGoToTheStore() throws Exception {
    FragmentActivity services = ServicesTest.services();
    View list = services.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(list).contains("Rate the app")));
    Screen.tap(list, "Rate the app");
    Intent intent = HomeTest.started(services, RateAppActivity.class);
    FragmentActivity rate = Robolectric.buildActivity(RateAppActivity.class, intent).setup().get();
    assertTrue(Device.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
    Dialog dialog = ShadowDialog.getLatestDialog();
    View sheet = dialog.getWindow().getDecorView();
    assertTrue(Screen.describe(sheet), Device.waitFor(() -> Screen.describe(sheet).contains("Rate us 5 star")
        && Screen.describe(sheet).contains("Later")));
    Screen.tap(sheet, "Rate us 5 star");
    Intent[] store = new Intent[1];
    assertTrue(Device.waitFor(() -> (store[0] = shadowOf(rate).getNextStartedActivity()) != null));
    assertEquals("market://details?id=" + rate.getPackageName(), store[0].getDataString());
    assertTrue(PrefUtils.getAppBoolean("rating_sent", false));
  }
}
