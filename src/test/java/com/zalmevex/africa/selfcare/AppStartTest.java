package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import backend.StandInBackend;
import java.time.Duration;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as its host does: the Application is created, the launcher activity is launched
 * and resumed, and its first screen is printed, with the stand-in backend running. `mvn -B test -Dtest=AppStartTest` is the start
 * command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

  /** The app's backend: the stand-in server on this machine, which the hosts file points the app at. */
  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  @Test
  public void startsOnTheFirstScreen() throws Exception {
    App app = (App) RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    @SuppressWarnings("unchecked")
    Class<? extends Activity> launcher =
        (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a few frames: bindings apply
    Activity activity = controller.get();
    List<String> screen = Screen.lines(activity.getWindow().getDecorView());
    System.out.println("== " + launcher.getSimpleName() + " ==\n" + String.join("\n", screen));
    assertTrue(activity.hasWindowFocus() || !activity.isFinishing());
    assertFalse(screen.isEmpty());
  }
}
