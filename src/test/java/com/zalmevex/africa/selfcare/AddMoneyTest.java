package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import java.util.List;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import app.hilt.fragments.TransferOwnAccFragment;
import com.zalmevex.africa.selfcare.feature.payment.activity.PaymentActivity;
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import androidx.fragment.app.FragmentActivity;
import backend.StandInBackend;
import com.zalmevex.africa.selfcare.presentation.add_money.activity.AddMoneyHomeActivity;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Add money from the home's "Add Money" tile against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AddMoneyTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /** The add-money screen that the home's tile opens, as the home starts it. */
  static FragmentActivity addMoney() throws Exception {
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, LoginTest.signIn()).setup().get();
    View screen = home.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Add Money")));
    Screen.tap(screen, "Add Money");
    return Robolectric.buildActivity(AddMoneyHomeActivity.class, HomeTest.started(home, AddMoneyHomeActivity.class)).setup().get();
  }

  /** The tile opens the add-money home, which lists the stand-in's ways to add money; the bank transfer lists the banks. */
  @Test
  public void tileListsTheWaysToAddMoney() throws Exception {
    FragmentActivity addMoney = addMoney();
    View screen = addMoney.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Cash deposit")));
    assertTrue(Screen.describe(screen).contains("Ask a friend"));
    Screen.tap(screen, "Bank transfer");
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Zenith Bank")));
    assertTrue(Screen.describe(screen).contains("First Bank"));
  }

  /** The fragment that the add-money screen shows in its content frame. */
  private static Fragment shown(FragmentActivity activity) {
    return activity.getSupportFragmentManager().findFragmentById(2131362412);
  }

  /**
   * The card top-up: the wallet is listed, an amount below the country's minimum (seed: minAddMoney
   * 100) keeps "Proceed" off, a valid one hands the payment of that amount to the card payment step.
   */
  @Test
  public void cardTopUpRefusesTooSmallAnAmountAndHandsOnTheCardPayment() throws Exception {
    FragmentActivity addMoney = addMoney();
    View screen = addMoney.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Debit card")));
    Screen.tap(screen, "Debit card");
    assertTrue(Device.waitFor(() -> shown(addMoney) instanceof TransferOwnAccFragment));
    View form = shown(addMoney).requireView();
    assertTrue(Device.waitFor(() -> Screen.describe(form).contains("WALLET(9012345678)")));
    List<EditText> fields = Screen.fields(form);
    fields.get(1).setText("ada.obi@example.com");
    fields.get(0).setText("50");
    TypefacedButton proceed = Screen.first(form, TypefacedButton.class);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(proceed.isEnabled());
    fields.get(0).setText("500");
    assertTrue(Device.waitFor(proceed::isEnabled));
    proceed.performClick();
    Intent payment = HomeTest.started(addMoney, PaymentActivity.class);
    PaymentData data = payment.getParcelableExtra("INTENT_KEY_PAYMENT_DATA");
    assertEquals(500.0, data.getAmount(), 0.001);
    assertEquals("CARD_TO_WALLET", data.getFlowType());
  }
}
