package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import backend.StandInBackend;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A bill reminder edited from the favourites screen's "Reminders" tab (a class of its own: the edit changes the store). */
@RunWith(RobolectricTestRunner.class)
public class ReminderEditTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /**
   * A reminder's edit icon opens its edit screen over the tabs; a due date picked in its calendar (today) and saved
   * is sent to the stand-in, and the list, fetched anew, shows the reminder due today.
   */
  @Test
  public void remindersTabEditsADueDate() throws Exception {
    Intent favourites = RemindersTest.favouritesFromTheHome();
    View view = RemindersTest.remindersTab(favourites);
    Screen.tap(view, "expandIcon");
    assertTrue(Screen.describe(view), Device.waitForDrawn(view, () -> Screen.tapCompose(view, "editImage")));
    assertTrue(Screen.describe(view), Device.waitForDrawn(view, () -> Screen.describe(view).contains("Manage Favorites / Reminders")
        && Screen.tapCompose(view, "calender")));
    assertTrue(Device.waitFor(() -> ShadowDialog.getLatestDialog() != null
        && Screen.lines(ShadowDialog.getLatestDialog().getWindow().getDecorView()).stream().anyMatch(l -> l.startsWith("[button] Today"))));
    View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    String today = Screen.lines(picker).stream().filter(l -> l.startsWith("[button] Today")).findFirst().get().substring(9);
    assertTrue(Screen.tapCompose(picker, today));
    Device.waitFor(() -> true);
    assertTrue(Screen.describe(picker), Screen.tapCompose(picker, "\u0920\u0940\u0915 \u0939\u0948"));
    Screen.tap(view, "Save");
    // The user waits a moment for the save, then goes back to the list.
    int[] frames = {0};
    Device.waitForDrawn(view, () -> ++frames[0] >= 40);
    assertTrue(Screen.tapCompose(view, "Back"));
    assertTrue(Screen.describe(view), Device.waitForDrawn(view, () -> !Screen.describe(view).contains("Manage Favorites / Reminders")
        && Screen.describe(view).contains("Due today")));
    // The favourites screen opened again fetches the list from the stand-in: the reminder is due today.
    View again = RemindersTest.remindersTab(favourites);
    assertTrue(Screen.describe(again), Device.waitForDrawn(again, () -> Screen.describe(again).contains("Due today")));
    // The user looks at the list a moment: the screen's last frames run before the test ends.
    frames[0] = 0;
    Device.waitFor(() -> ++frames[0] >= 40);
  }
}
