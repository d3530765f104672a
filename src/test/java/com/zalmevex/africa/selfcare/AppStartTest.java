package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.login.ui.MobileVerificationFragment;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.utils.PrefUtils;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host does: the Application is created, the launcher activity is launched
 * and resumed, and its screens are printed, with the stand-in backend running. `mvn -B test -Dtest=AppStartTest` is the start
 * command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

  /** The app's backend: the stand-in server on this machine, which the hosts file points the app at. */
  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /** A fresh install shows the splash, fetches the launch configuration, then asks for the mobile number. */
  @Test
  public void startsOnTheSplashThenTheLogIn() throws Exception {
    App app = Device.app();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    @SuppressWarnings("unchecked")
    Class<? extends Activity> launcher =
        (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
    FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(launcher, launch).setup().get();
    show(launcher.getSimpleName() + ": splash", activity);
    assertTrue(Device.waitFor(() -> shown(activity) instanceof MobileVerificationFragment));
    show(launcher.getSimpleName() + ": log-in", activity);
  }

  /** A stored config that does not list the device's language, before the country's part is stored: the language resolves. */
  @Test
  public void languageResolvesBeforeTheCountryConfig() {
    Device.app();
    PrefUtils.putDefaultString("AppConfigData", "{\"languageInfo\":[{\"mLangId\":\"fr\"}]}", true);
    assertEquals("en", PrefUtils.resolveAppLanguage());
  }

  /** The fragment in front: the last visible one, or the one in front inside it. */
  static Fragment shown(FragmentActivity activity) {
    return front(activity.getSupportFragmentManager());
  }

  private static Fragment front(FragmentManager manager) {
    Fragment front = null;
    for (Fragment fragment : manager.getFragments()) {
      if (fragment.isVisible()) front = fragment;
    }
    Fragment inside = front == null ? null : front(front.getChildFragmentManager());
    return inside != null ? inside : front;
  }

  static void show(String title, Activity activity) {
    System.out.println("== " + title + " ==\n" + Screen.describe(activity.getWindow().getDecorView()));
  }
}
