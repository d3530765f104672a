package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.PayMerchantBinding;
import app.pay.merchant.PayMerchantFragment;
import app.qrcode.ui.ScanAndPayFragment;
import app.qrcode.ui.ScanTransferMoneyFragment;
import app.navigation.AppNavigator;
import app.util2.DeepLinkUris;
import backend.StandInBackend;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalmevex.africa.selfcare.feature.payment.activity.PaymentActivity;
import com.zalmevex.africa.selfcare.feature.thankyou.activity.ThankYouActivity;
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto;
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import com.zalmevex.africa.selfcare.presentation.my_qr.activity.MyQRActivity;
import com.zalmevex.africa.selfcare.presentation.qr_code.activity.ScanQrCodeActivity;
import com.zalmevex.africa.selfcare.utils.PrefUtils;
import deeplink.CameraHandle;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The user's own QR code and paying by code, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class QrTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  @After
  public void takeAwayThePicture() {
    System.clearProperty(QRCodeReaderView.PICTURE_PROPERTY);
  }

  /** Puts a picture of a QR code holding [text] in front of the phone's camera. */
  private static void holdToCamera(String text) throws Exception {
    BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
    BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
    for (int x = 0; x < matrix.getWidth(); x++) {
      for (int y = 0; y < matrix.getHeight(); y++) {
        image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
      }
    }
    File picture = File.createTempFile("scanned-qr", ".png");
    picture.deleteOnExit();
    ImageIO.write(image, "png", picture);
    System.setProperty(QRCodeReaderView.PICTURE_PROPERTY, picture.getPath());
  }

  /** The home's "Scan & Pay" tile, with the camera allowed: the scan screen as it opens. */
  private static FragmentActivity openScanAndPay() throws Exception {
    return openScanAndPay(Robolectric.buildActivity(NewHomeActivity.class, LoginTest.signIn()).setup().get());
  }

  private static FragmentActivity openScanAndPay(FragmentActivity home) throws Exception {
    View screen = home.getWindow().getDecorView();
    assertTrue(Device.waitFor(() -> Screen.describe(screen).contains("Scan & Pay")));
    Screen.tap(screen, "Scan & Pay");
    Intent scan = HomeTest.started(home, ScanQrCodeActivity.class);
    shadowOf(Device.app()).grantPermissions(Manifest.permission.CAMERA);
    return Robolectric.buildActivity(ScanQrCodeActivity.class, scan).setup().get();
  }

  /** The fragment that the scan screen shows. */
  private static Fragment shown(FragmentActivity scan) {
    return scan.getSupportFragmentManager().findFragmentById(((ScanQrCodeActivity) scan).viewBinding.fragmentFrame.getId());
  }

  /**
   * Scan & pay: the camera reads another user's My QR code (its payload as the stand-in makes it),
   * the stand-in names the payee, the transfer form shows them and, with an amount, hands the
   * payment on to the checkout, which pays it with the PIN.
   */
  @Test
  public void scanningAnotherUsersQrPaysThem() throws Exception {
    holdToCamera("SCPAY|WALLET||8098765432|Tunde Bello");
    FragmentActivity scan = openScanAndPay();
    assertTrue(Device.waitFor(() -> shown(scan) instanceof ScanTransferMoneyFragment));
    ScanTransferMoneyFragment form = (ScanTransferMoneyFragment) shown(scan);
    View screen = scan.getWindow().getDecorView();
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("Tunde Bello")));
    form.getBinding().amountInput.setText("500");
    form.getBinding().button.performClick();
    Intent payment = HomeTest.started(scan, PaymentActivity.class);
    PaymentData data = payment.getParcelableExtra("INTENT_KEY_PAYMENT_DATA");
    assertEquals("Tunde Bello", data.getRecipientName());
    assertEquals("8098765432", data.getReceiver().getMsisdn());
    assertEquals(500.0, data.getAmount(), 0.001);
    // The checkout as the wallet transfer goes through it (TransferTest): the PIN, then the result.
    FragmentActivity checkout = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
    Screen.fields(CheckoutTest.pinSheet(checkout, "\u20a6500.00").getView()).get(0).setText("1234");
    SuccessDto success = HomeTest.started(checkout, ThankYouActivity.class).getParcelableExtra("INTENT_SUCCESS");
    assertEquals("You paid NGN 500.00", success.getMessage());
  }

  /**
   * The pay-merchant form that a merchant's code opens (the stand-in's merchant MC4410, its number
   * shown): 500 paid through the checkout with the PIN; the result the thank-you screen shows.
   */
  private static String payTheMerchant(FragmentActivity scan) throws Exception {
    assertTrue(Device.waitFor(() -> shown(scan) instanceof PayMerchantFragment));
    PayMerchantBinding form = (PayMerchantBinding) ((PayMerchantFragment) shown(scan)).getBinding();
    View screen = scan.getWindow().getDecorView();
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("8033344410")));
    form.mobileInput.setText("500");
    form.payButton.performClick();
    Intent payment = HomeTest.started(scan, PaymentActivity.class);
    FragmentActivity checkout = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
    Screen.fields(CheckoutTest.pinSheet(checkout, "\u20a6500.00").getView()).get(0).setText("1234");
    SuccessDto success = HomeTest.started(checkout, ThankYouActivity.class).getParcelableExtra("INTENT_SUCCESS");
    return success.getMessage();
  }

  /** Merchant payment by QR: the camera reads a merchant's QR code, which opens the pay-merchant form. */
  @Test
  public void scanningAMerchantsQrPaysTheMerchant() throws Exception {
    holdToCamera("MC4410");
    assertEquals("You paid NGN 500.00", payTheMerchant(openScanAndPay()));
  }

  /** A country's ceiling for merchant payments (maxPayMerchant, here 400) refuses 500 to a scanned merchant. */
  @Test
  public void merchantPaymentKeepsToTheCountrysCeiling() throws Exception {
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, LoginTest.signIn()).setup().get();
    JsonObject country = JsonParser.parseString(PrefUtils.getDefaultString("ConfigCountryData", "")).getAsJsonObject();
    country.addProperty("maxPayMerchant", 400.0);
    PrefUtils.putDefaultString("ConfigCountryData", country.toString(), true);
    holdToCamera("MC4410");
    FragmentActivity scan = openScanAndPay(home);
    assertTrue(Device.waitFor(() -> shown(scan) instanceof PayMerchantFragment));
    PayMerchantFragment pay = (PayMerchantFragment) shown(scan);
    View screen = scan.getWindow().getDecorView();
    assertTrue(Screen.describe(screen), Device.waitFor(() -> Screen.describe(screen).contains("8033344410")));
    ((PayMerchantBinding) pay.getBinding()).mobileInput.setText("500");
    assertTrue(Device.waitFor(() -> pay.getViewModel().errorAmount.get() != null));
    assertFalse(pay.getViewModel().payEnabled.get());
  }

  /** Merchant payment by code: the merchant's code typed in the scan screen's merchant-number field. */
  @Test
  public void typingAMerchantsCodePaysTheMerchant() throws Exception {
    FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class, LoginTest.signIn()).setup().get();
    FragmentActivity scan = openScanAndPay(home);
    assertTrue(Device.waitFor(() -> shown(scan) instanceof ScanAndPayFragment));
    EditText code = ((ScanAndPayFragment) shown(scan)).getBinding().bottomSheetLayout.inputText;
    code.setText("MC4410");
    code.onEditorAction(EditorInfo.IME_ACTION_DONE);
    assertEquals("You paid NGN 500.00", payTheMerchant(scan));
    // The history then lists the payment first, newest first, above the seed's latest.
    View history = HistoryTest.openHistory(home).getWindow().getDecorView();
    assertTrue(Screen.describe(history), Device.waitFor(() -> Screen.describe(history).contains("MC4410")));
    String shown = String.join("\n", HistoryTest.rows(Screen.first(history, RecyclerView.class)));
    int paid = shown.indexOf("MC4410 8033344410");
    assertTrue(shown, paid >= 0 && shown.indexOf("\u20a6 500.00", paid) < shown.indexOf("Money received from Tunde Bello"));
  }

  /** A code that no account has is refused: the scan screen stays and says the merchant id is invalid. */
  @Test
  public void unknownCodeIsRefused() throws Exception {
    holdToCamera("SCPAY|WALLET||8000000000|Nobody");
    FragmentActivity scan = openScanAndPay();
    assertTrue(Device.waitFor(() -> shown(scan) instanceof ScanAndPayFragment
        && "Invalid merchant id".equals(textOf(((ScanAndPayFragment) shown(scan)).requireViewModel().getErrorMessage().get()))));
    assertTrue(Screen.describe(scan.getWindow().getDecorView()).contains("Invalid merchant id"));
  }

  /** The text that an error value (a string or a string resource) reads as. */
  private static String textOf(Object value) {
    return value instanceof Integer ? Device.app().getString((Integer) value) : String.valueOf(value);
  }

  /** The text of the QR code that [drawable] shows, read with zxing. */
  private static String decode(Drawable drawable) throws Exception {
    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
    int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
    return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
  }

  /** My QR (the "more" menu's "myqr" route) shows a code that, decoded, names the signed-in account. */
  @Test
  public void myQrNamesMyAccount() throws Exception {
    LoginTest.signIn();
    Intent intent = AppNavigator.buildIntent(Device.app(), CameraHandle.fromUri(DeepLinkUris.buildUri("myqr")), null);
    assertEquals(MyQRActivity.class.getName(), intent.getComponent().getClassName());
    MyQRActivity myQr = Robolectric.buildActivity(MyQRActivity.class, intent).setup().get();
    assertTrue(Device.waitFor(() -> myQr.viewBinding.imageView.getDrawable() != null));
    String payload = decode(myQr.viewBinding.imageView.getDrawable());
    assertEquals("SCPAY|WALLET|9012345678|8012345678|Ada Obi", payload);
    assertEquals("9012345678", myQr.viewBinding.spinner.getSelectedItem());
  }
}
