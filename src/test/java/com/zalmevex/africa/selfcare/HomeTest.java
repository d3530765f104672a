package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import app.inbox.NotificationsFragment;
import app.login.ui.MobileVerificationFragment;
import app.navigation.AppNavigator;
import app.util2.DeepLinkUris;
import backend.StandInBackend;
import com.google.gson.JsonObject;
import com.zalmevex.africa.selfcare.activity.LogoutActivity;
import com.zalmevex.africa.selfcare.feature.notifications_inbox.activity.NotificationsActivity;
import com.zalmevex.africa.selfcare.feature.transactionhistory.ui.TransactionHistoryActivityNew;
import com.zalmevex.africa.selfcare.presentation.add_money.activity.AddMoneyHomeActivity;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import com.zalmevex.africa.selfcare.presentation.login.activity.LoginActivity;
import com.zalmevex.africa.selfcare.presentation.pin_management.activity.NewPinManagementActivity;
import com.zalmevex.africa.selfcare.utils.AppUtils;
import com.zalmevex.africa.selfcare.utils.PrefUtils;
import deeplink.CameraHandle;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The signed-in home against the stand-in backend: account and balance, tiles, the "more" menu, log-out, the inbox. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /** The next activity of [type] that [from] starts; waits for it. */
  static Intent started(Activity from, Class<?> type) throws Exception {
    // One-element array so the polling lambda can hand back the matched intent; a plain local
    // would have to be effectively final.
    Intent[] out = new Intent[1];
    assertTrue(type.getSimpleName(), Device.waitFor(() -> {
      Intent next = shadowOf(from).getNextStartedActivity();
      // getNextStartedActivity removes each intent it returns, so intents of other classes, or
      // implicit ones with no component, are consumed and dropped while waiting. A later call will
      // not see them.
      if (next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) out[0] = next;
      return out[0] != null;
    }));
    return out[0];
  }

  private static FragmentActivity home() throws Exception {
    return Robolectric.buildActivity(NewHomeActivity.class, LoginTest.signIn()).setup().get();
  }

  /** The account card shows the signed-in user and, once its eye is tapped, the balance; a tile opens its screen. */
  @Test
  public void homeShowsTheBalanceAndOpensATile() throws Exception {
    // Every test builds a fresh home from a new sign-in, so state from earlier tests in the class
    // does not carry over into the screen.
    FragmentActivity home = home();
    View screen = home.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("XXXXXXXX")));
    assertTrue(Screen.describe(screen).contains("Ada"));
    // Clicks the first image view inside the account card's pager, the eye that reveals the
    // balance checked next.
    Screen.first(Screen.first(screen, ViewPager.class), AppCompatImageView.class).performClick();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("25,000.00")));
    Screen.tap(screen, "Add Money");
    started(home, AddMoneyHomeActivity.class);
  }

  /** Home, recreated as on a rotation, keeps its one home and one "more" fragment, the home one shown; the "more" tab still opens. */
  @Test
  public void recreatedHomeKeepsOneFragmentPerTab() throws Exception {
    // recreate() destroys the activity and builds it again, as a rotation does. The check below
    // catches a tab fragment being added a second time on restore.
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, LoginTest.signIn()).setup().recreate().get();
    // Flushes queued fragment transactions so getFragments reflects the restored state before
    // counting.
    home.getSupportFragmentManager().executePendingTransactions();
    java.util.List<Fragment> tabs = home.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f.getId() == R.id.home_container).collect(java.util.stream.Collectors.toList());
    // Exactly two fragments sit in home_container, the home tab and the "more" tab. A third would
    // mean a duplicate was added on recreate.
    assertEquals(tabs.toString(), 2, tabs.size());
    assertEquals(tabs.toString(), 1, tabs.stream().filter(f -> !f.isHidden()).count());
    // The view with id 1004 opens the "more" tab; the wait for "Help & support" confirms the tab
    // still responds after recreation.
    home.findViewById(1004).performClick();
    assertTrue(Device.waitFor(() -> Screen.describe(home.getWindow().getDecorView()).contains("Help & support")));
  }

  /** A tap on the row of [list] that shows [text], as the list hands it on. */
  static void tapRow(ExpandableListView list, String text) {
    for (int i = 0; i < list.getChildCount(); i++) {
      if (Screen.describe(list.getChildAt(i)).contains(text)) {
        // getChildAt indexes only the rows on screen, so the first visible position is added to
        // get the list's flat position. For example, with rows from 3 on visible, child 2 is
        // position 5.
        int position = list.getFirstVisiblePosition() + i;
        // performItemClick goes through the list's click handling, so group rows expand and child
        // rows reach the listener as a real tap would.
        list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
        return;
      }
    }
    throw new AssertionError(text + " not in\n" + Screen.describe(list));
  }

  /** The "more" tab lists the stand-in's menu; its entries open their screens; "Log out" ends the session and goes to the log-in. */
  @Test
  public void moreTabOpensEntriesAndLogsOut() throws Exception {
    FragmentActivity home = home();
    home.findViewById(1004).performClick();
    View screen = home.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Help & support")));
    ExpandableListView list = Screen.first(screen, ExpandableListView.class);
    tapRow(list, "Transaction history");
    started(home, TransactionHistoryActivityNew.class);
    tapRow(list, "Security");
    // "Change PIN" appears only after the "Security" group has expanded, so the wait must pass
    // before it can be tapped.
    assertTrue(Device.waitFor(() -> Screen.describe(list).contains("Change PIN")));
    tapRow(list, "Change PIN");
    started(home, NewPinManagementActivity.class);
    tapRow(list, "Log out");
    // The logout activity is built from the very intent the home started, so it runs with the
    // extras the menu entry passed.
    Activity logout = Robolectric.buildActivity(LogoutActivity.class, started(home, LogoutActivity.class)).setup().get();
    assertTrue(Device.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(Screen.describe(dialog.getWindow().getDecorView()).contains("You have been logged out."));
    Screen.tap(dialog.getWindow().getDecorView(), "YES");
    Intent login = started(logout, LoginActivity.class);
    // Logging out clears the stored registered number to empty and turns the lock-screen flag off.
    assertEquals("", AppUtils.getRegisteredNumber());
    assertFalse(PrefUtils.getLockScreenBoolean("preference_lock_screen_show"));
    FragmentActivity again = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    // The log-in that follows starts at mobile-number entry, not at a PIN step for the old
    // session.
    assertTrue(Device.waitFor(() -> AppStartTest.shown(again) instanceof MobileVerificationFragment));
  }

  /** The inbox, opened by the home's deep link, lists the stand-in's notifications; "Mark all as read" reaches it. */
  @Test
  public void inboxListsAndMarksTheNotifications() throws Exception {
    LoginTest.signIn();
    // Builds the intent the way the app resolves the "NotificationsInbox" deep link. The assertion
    // checks that this route leads to the inbox activity.
    Intent intent = AppNavigator.buildIntent(Device.app(), CameraHandle.fromUri(DeepLinkUris.buildUri("NotificationsInbox")), null);
    assertEquals(NotificationsActivity.class.getName(), intent.getComponent().getClassName());
    FragmentActivity inbox = Robolectric.buildActivity(NotificationsActivity.class, intent).setup().get();
    View screen = inbox.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("You received NGN 2,000.00")
        && Screen.describe(screen).contains("Your wallet is upgraded")));
    Screen.tap(screen, "Mark all as read");
    // Success is the "Mark all as read" action disappearing while the notification itself stays
    // listed.
    assertTrue(Device.waitFor(() -> !Screen.describe(screen).contains("Mark all as read")
        && Screen.describe(screen).contains("You received NGN 2,000.00")));
  }

  /** The inbox's next page, whose first notification has the date of the last one shown, adds no second date header. */
  @Test
  public void inboxNextPageKeepsItsDateGroup() throws Exception {
    LoginTest.signIn();
    for (int i = 0; i < 12; i++) {
      JsonObject notice = new JsonObject();
      notice.addProperty("title", "Notice " + i);
      // The twelve notices are 1000 ms apart, newest first. Notice 0 is at the base time and
      // notice 11 is 11000 ms earlier, which keeps them together in one date group across the page
      // break.
      notice.addProperty("createdAt", 1704889800000L - i * 1000L);
      notice.addProperty("read", true);
      ForgotTest.account("8012345678").getAsJsonArray("notifications").add(notice);
    }
    Intent intent = AppNavigator.buildIntent(Device.app(), CameraHandle.fromUri(DeepLinkUris.buildUri("NotificationsInbox")), null);
    FragmentActivity inbox = Robolectric.buildActivity(NotificationsActivity.class, intent).setup().get();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(inbox) instanceof NotificationsFragment));
    java.util.List<Object> cache = ((NotificationsFragment) AppStartTest.shown(inbox)).getViewModel().getNotificationCache();
    // Waits for the first page to be cached before asking for the next page, so the second load
    // appends to it rather than racing it.
    assertTrue(cache.toString(), Device.waitFor(() -> cache.size() >= 12));
    ((NotificationsFragment) AppStartTest.shown(inbox)).getViewModel().loadNotifications();
    // Headers are the String entries in the cache. Fourteen notifications means two more beyond
    // the twelve added here, i.e. both pages have merged.
    assertTrue(Device.waitFor(() -> cache.stream().filter(x -> !(x instanceof String)).count() == 14));
    java.util.List<Object> headers = cache.stream().filter(x -> x instanceof String).collect(java.util.stream.Collectors.toList());
    // A date header repeated at the page boundary would make the set smaller than the list, so
    // equal sizes mean no header appears twice.
    assertEquals(cache.toString(), new java.util.HashSet<>(headers).size(), headers.size());
  }
}
