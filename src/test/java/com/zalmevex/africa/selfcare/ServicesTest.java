package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.activity.RateAppActivity;
import com.zalmevex.africa.selfcare.presentation.home.activity.MoreQuickActionServicesActivity;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The home's "More" tile and the services it lists, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /** The "More" tile's list of services, opened from the home after the log-in. */
  static FragmentActivity services() throws Exception {
    return services(Robolectric.buildActivity(NewHomeActivity.class, LoginTest.signIn()).setup().get());
  }

  /** The services list from the given home. */
  static FragmentActivity services(FragmentActivity home) throws Exception {
    View screen = home.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Scan & Pay") && Screen.describe(screen).contains("Add Money")));
    assertTrue(!Screen.describe(screen).contains("Smart Saver"));
    // The tile, not the bottom bar's "More" tab: the tiles are in the home's list, the services'
    // section below the screen's fold.
    RecyclerView cards = Screen.first(screen, RecyclerView.class);
    assertTrue(Screen.describe(screen), Device.waitFor(() -> {
      cards.scrollBy(0, 300);
      return Screen.lines(cards).contains("More");
    }));
    Screen.tap(cards, "More");
    Intent intent = HomeTest.started(home, MoreQuickActionServicesActivity.class);
    return Robolectric.buildActivity(MoreQuickActionServicesActivity.class, intent).setup().get();
  }

  /** The "More" tile (route "moreservices") lists the services of its category that the home doesn't show. */
  @Test
  public void moreTileListsTheServices() throws Exception {
    FragmentActivity services = services();
    View list = services.getWindow().getDecorView();
    assertTrue(Screen.describe(list), Device.waitFor(() -> Screen.describe(list).contains("Smart Saver")
        && Screen.describe(list).contains("Rate the app")));
  }

  /** "Rate the app" (route "rate_us") asks for a rating; five stars open the app's store page. */
  @Test
  public void rateTheAppOpensTheStorePage() throws Exception {
    FragmentActivity services = services();
    View list = services.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(list).contains("Rate the app")));
    Screen.tap(list, "Rate the app");
    FragmentActivity rate = Robolectric.buildActivity(RateAppActivity.class, HomeTest.started(services, RateAppActivity.class)).setup().get();
    View[] dialog = new View[1];
    assertTrue(Device.waitFor(() -> {
      androidx.fragment.app.Fragment f = rate.getSupportFragmentManager().findFragmentByTag("RateUsNewFragment");
      dialog[0] = f == null ? null : f.getView();
      return dialog[0] != null && Screen.describe(dialog[0]).contains("Rate us 5 star");
    }));
    Screen.tap(dialog[0], "Rate us 5 star");
    Intent[] store = new Intent[1];
    assertTrue(Device.waitFor(() -> (store[0] = Shadows.shadowOf(rate).getNextStartedActivity()) != null));
    assertTrue(store[0].getDataString(), store[0].getDataString().equals("market://details?id=" + rate.getPackageName()));
  }
}
