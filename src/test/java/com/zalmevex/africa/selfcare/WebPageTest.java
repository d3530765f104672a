package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import app.databinding.MobileVerificationBinding;
import app.login.ui.MobileVerificationFragment;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.activity.WebviewActivity;
import com.zalmevex.africa.selfcare.presentation.login.activity.LoginActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The log-in's terms and privacy links open their pages (the launch configuration's) in the app's web screen. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /** The title that the web screen shows once the page of the log-in's link [text] has loaded. */
  private static String openLink(String text) throws Exception {
    Device.app();
    FragmentActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    assertTrue(Device.waitFor(() -> AppStartTest.shown(login) instanceof MobileVerificationFragment));
    MobileVerificationBinding binding = DataBindingUtil.getBinding(AppStartTest.shown(login).requireView());
    TextView agreement = binding.titleText;
    Spanned shown = (Spanned) agreement.getText();
    // The span lookup is limited to the link text's own range, so the first clickable span found
    // there is that link's.
    int at = shown.toString().indexOf(text);
    shown.getSpans(at, at + text.length(), ClickableSpan.class)[0].onClick(agreement);
    // The web screen is built from the same intent the click started, so it receives the page the
    // link chose.
    AppCompatActivity web = Robolectric.buildActivity(WebviewActivity.class, HomeTest.started(login, WebviewActivity.class)).setup().get();
    WebView page = Screen.first(web.getWindow().getDecorView(), WebView.class);
    Device.loadPage(page);
    return String.valueOf(web.getSupportActionBar().getTitle());
  }

  @Test
  public void termsAndPrivacyLinksOpenTheirPages() throws Exception {
    // Each call builds its own log-in screen, so the second link does not depend on the state left
    // by the first.
    assertEquals("Terms and conditions", openLink("Terms"));
    assertEquals("Privacy policy", openLink("Privacy"));
  }
}
