package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.feature.favourites.activity.FavouritesActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The bill reminders on the favourites screen's "Reminders" tab (a class of its own: a reminder deleted changes the store). */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /**
   * The home reminders card's "View all" opens the favourites screen; its "Reminders" tab lists the user's bill
   * reminders, and one deleted (its card opened, its delete icon tapped, the question confirmed) leaves the list.
   */
  @Test
  public void remindersTabListsTheRemindersAndDeletesOne() throws Exception {
    View view = remindersTab(favouritesFromTheHome());
    Screen.tap(view, "expandIcon");
    assertTrue(Screen.describe(view), Device.waitForDrawn(view, () -> Screen.tapCompose(view, "deleteImage")));
    assertTrue(Device.waitFor(() -> ShadowDialog.getLatestDialog() != null
        && Screen.describe(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Delete Reminder")));
    Screen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete");
    assertTrue(Screen.describe(view), Device.waitForDrawn(view, () -> !Screen.describe(view).contains("45012345678")
        && Screen.describe(view).contains("Prepaid meter | 45099999999")));
    // The user looks at the list a moment: the screen's last frames run before the test ends.
    int[] frames = {0};
    Device.waitFor(() -> ++frames[0] >= 40);
  }

  /** The home reminders card's "View all" opens the favourites screen (the intent returned). */
  static Intent favouritesFromTheHome() throws Exception {
    FragmentActivity home = AirtimeBillsTest.homeAtTheReminders();
    Screen.tap(home.getWindow().getDecorView(), "View all");
    Intent favourites = HomeTest.started(home, FavouritesActivity.class);
    assertTrue(favourites.getExtras().getBoolean("isReminderTabSelected"));
    return favourites;
  }

  /** The favourites screen opened by [favourites], on its "Reminders" tab once it lists the reminders. */
  static View remindersTab(Intent favourites) throws Exception {
    View view = Robolectric.buildActivity(FavouritesActivity.class, favourites).setup().get().getWindow().getDecorView();
    // The home's "View all" asks for the "Reminders" tab (isReminderTabSelected): the screen opens on it.
    assertEquals(1, Screen.first(view, ViewPager2.class).getCurrentItem());
    Screen.tap(view, "Reminders");
    // The tab's list comes in after its view is laid out, and is measured when a frame draws it.
    assertTrue(Screen.describe(view), Device.waitForDrawn(view, () -> Screen.describe(view).contains("Prepaid meter | 45012345678")
        && Screen.describe(view).contains("Prepaid meter | 45099999999")));
    return view;
  }
}
