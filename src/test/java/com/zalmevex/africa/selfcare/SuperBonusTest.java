package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import com.zalmevex.africa.selfcare.presentation.home.activity.SuperBonusActivity;
import com.zalmevex.africa.selfcare.presentation.paybill.activity.PaybillActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home's super bonus card (route "super_bonus"), against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SuperBonusTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /**
   * The card (the campaign's banner) opens the super bonus screen with the user's progress (NGN 12,000.00
   * spent of the campaign's 50,000.00 at 2%) and the campaign's offers; an offer opens its payment.
   */
  @Test
  public void redeemShowsTheProgressAndOffers() throws Exception {
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, LoginTest.signIn()).setup().get();
    View screen = home.getWindow().getDecorView();
    // The card is the campaign's banner (view_super_bonus, an image) among the home's cards: the
    // list is scrolled on, a card at a time, until it shows.
    int[] position = {0};
    View[] banner = new View[1];
    assertTrue(Screen.describe(screen), Device.waitFor(() -> {
      RecyclerView cards = Screen.first(screen, RecyclerView.class);
      if (cards == null || cards.getAdapter() == null || cards.getAdapter().getItemCount() == 0) return false;
      cards.scrollToPosition(position[0]++ % cards.getAdapter().getItemCount());
      for (int i = 0; i < cards.getChildCount(); i++) {
        if (cards.getChildAt(i) instanceof AppCompatImageView && cards.getChildAt(i).isClickable()) banner[0] = cards.getChildAt(i);
      }
      return banner[0] != null;
    }));
    banner[0].performClick();
    Intent intent = HomeTest.started(home, SuperBonusActivity.class);
    FragmentActivity bonus = Robolectric.buildActivity(SuperBonusActivity.class, intent).setup().get();
    View shown = bonus.getWindow().getDecorView();
    assertTrue(Screen.describe(shown), Device.waitFor(() -> Screen.describe(shown)
        .contains("You have earned NGN 240.00. Spend NGN 38,000.00 more")
        && Screen.describe(shown).contains("Pay your bills")));
    Screen.tap(shown, "Pay your bills");
    Intent paybills = HomeTest.started(bonus, PaybillActivity.class);
    assertTrue(paybills.getBooleanExtra("superBonus", false));
  }
}
