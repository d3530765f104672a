package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import app.databinding.SearchResultsBinding;
import app.helpsupport.ui.SearchFragment;
import app.helpsupport.ui.SupportFragment;
import app.navigation.AppNavigator;
import app.util2.DeepLinkUris;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.feature.helpandsupport.activity.HelpAndSupportActivity;
import com.zalmevex.africa.selfcare.feature.thankyou.activity.ThankYouActivity;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Help & support, opened from the signed-in home as the "more" menu opens it, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /** The help screen that the "more" menu's route "help-support" starts from the home. */
  static FragmentActivity help() throws Exception {
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, LoginTest.signIn()).setup().get();
    AppNavigator.navigate(home, DeepLinkUris.buildUri("help-support"), null);
    return Robolectric.buildActivity(HelpAndSupportActivity.class, HomeTest.started(home, HelpAndSupportActivity.class)).setup().get();
  }

  /** The help home lists the stand-in's help categories. */
  @Test
  public void helpListsTheCategories() throws Exception {
    FragmentActivity help = help();
    View screen = help.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Transfers")));
    assertTrue(Screen.describe(screen).contains("Account and PIN"));
  }

  /** The help search that a tap on the category "Account and PIN" opens. */
  private static SearchResultsBinding searchFromCategory(FragmentActivity help) throws Exception {
    View screen = help.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Account and PIN")));
    Screen.tap(screen, "Account and PIN");
    assertTrue(Device.waitFor(() -> AppStartTest.shown(help) instanceof SearchFragment));
    return DataBindingUtil.getBinding(AppStartTest.shown(help).requireView());
  }

  /** The sub-category card tapped open: what its list then shows. */
  private static String openedSubCategories(SearchResultsBinding search) throws Exception {
    assertTrue(Device.waitFor(() -> search.cardContainer.isShown()));
    search.cardContainer.performClick();
    assertTrue(Device.waitFor(() -> search.getRecyclerView().isShown()));
    return Screen.describe(search.getRecyclerView());
  }

  /**
   * A category opens the help search with that category chosen: its card shows the category's sub-categories
   * (the stand-in's). A search then narrows them to the stand-in's matches.
   */
  @Test
  public void categoryOpensItsSubCategoriesAndTheSearchNarrowsThem() throws Exception {
    SearchResultsBinding search = searchFromCategory(help());
    String shown = openedSubCategories(search);
    assertTrue(shown, shown.contains("Forgot PIN") && shown.contains("Account blocked"));
    search.searchView.setQuery("blocked", true);
    assertTrue(Device.waitFor(() -> !search.getRecyclerView().isShown()));
    String found = openedSubCategories(search);
    assertTrue(found, found.contains("Account blocked") && !found.contains("Forgot PIN"));
  }

  /** A search that matches nothing leaves no sub-category to choose: the card goes. */
  @Test
  public void searchWithNoMatchHidesTheSubCategories() throws Exception {
    SearchResultsBinding search = searchFromCategory(help());
    assertTrue(Device.waitFor(() -> search.cardContainer.isShown()));
    search.searchView.setQuery("lottery", true);
    assertTrue(Device.waitFor(() -> !search.cardContainer.isShown()));
  }

  /**
   * A sub-category opens the support request form with its mandatory field; Proceed refuses it empty (the field's own
   * message, gone once it is filled) and sends the request with what was typed, which the stand-in keeps, and the
   * thank-you screen shows the request's number, date and status under their labels.
   */
  @Test
  public void subCategorySendsASupportRequest() throws Exception {
    FragmentActivity help = help();
    SearchResultsBinding search = searchFromCategory(help);
    openedSubCategories(search);
    Screen.tap(search.getRecyclerView(), "Forgot PIN");
    assertTrue(Device.waitFor(() -> AppStartTest.shown(help) instanceof SupportFragment));
    View form = AppStartTest.shown(help).requireView();
    assertTrue(Device.waitFor(() -> Screen.describe(form).contains("When did you last log in?")));
    // The field is mandatory: left empty, Proceed is refused on the form with the field's own message.
    Screen.tap(form, "Proceed");
    assertTrue(Screen.describe(form), Device.waitFor(() -> Screen.describe(form).contains("Please tell us when you last logged in.")));
    Screen.fields(form).get(0).setText("Yesterday");
    // A second tap on Proceed within a second is dropped (its throttled listener).
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    assertTrue(Screen.describe(form), !Screen.describe(form).contains("Please tell us when you last logged in."));
    Screen.tap(form, "Proceed");
    FragmentActivity thanks = Robolectric.buildActivity(ThankYouActivity.class, HomeTest.started(help, ThankYouActivity.class)).setup().get();
    View shown = thanks.getWindow().getDecorView();
    assertTrue(Screen.describe(shown), Device.waitFor(() -> Screen.describe(shown).contains("5001")));
    assertTrue(Screen.describe(shown), Screen.describe(shown).matches("(?s).*Request number\\s+5001.*Date created\\s+\\d\\d \\w{3} \\d{4}, .*Status\\s+Open.*"));
    assertTrue(ForgotTest.store().toString().contains("\"fieldValue\":\"Yesterday\""));
  }
}
