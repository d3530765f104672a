package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import app.navigation.AppNavigator;
import app.util2.DeepLinkUris;
import backend.StandInBackend;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zalmevex.africa.selfcare.presentation.my_qr.activity.MyQRActivity;
import deeplink.CameraHandle;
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
