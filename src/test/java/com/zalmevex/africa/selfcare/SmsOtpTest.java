package com.zalmevex.africa.selfcare;

import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;
import app.login.ui.LockScreenFragment;
import backend.StandInBackend;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.squareup.otto.Bus;
import com.zalmevex.africa.selfcare.data.dto.RegistrationInfo;
import com.zalmevex.africa.selfcare.utils.BusProvider;
import java.lang.reflect.Field;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The OTP SMS, as the SMS retriever that the OTP screen starts delivers it, fills the log-in's OTP screen. */
@RunWith(RobolectricTestRunner.class)
public class SmsOtpTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    StandInBackend.start();
  }

  /** The OTP read from the SMS is typed in for the user, and the stand-in accepts it: the lock screen asks for the PIN. */
  @Test
  public void otpSmsFillsTheOtpScreen() throws Exception {
    FragmentActivity activity = otpScreen();
    receiveOtpSms(activity);
  }

  /** The user leaves for another app and comes back before the SMS arrives: the OTP screen listens again, and the SMS still fills it. */
  @Test
  public void otpSmsFillsTheOtpScreenAfterTheUserCameBack() throws Exception {
    FragmentActivity activity = otpScreen();
    Instrumentation device = InstrumentationRegistry.getInstrumentation();
    device.callActivityOnPause(activity);
    device.callActivityOnStop(activity);
    device.callActivityOnRestart(activity);
    device.callActivityOnStart(activity);
    device.callActivityOnResume(activity);
    receiveOtpSms(activity);
  }

  private static FragmentActivity otpScreen() throws Exception {
    // Earlier test classes' OTP screens are never stopped in this JVM and still listen on the app's
    // bus (a phone shows one): they would take the SMS's OTP first and use it up at the stand-in.
    Field handlers = Bus.class.getDeclaredField("handlersByType");
    handlers.setAccessible(true);
    ((Map<?, ?>) handlers.get(BusProvider.mainBus.bus)).remove(RegistrationInfo.class);
    return LoginTest.enterNumber("8012345678");
  }

  private static void receiveOtpSms(FragmentActivity activity) throws Exception {
    // The retriever's broadcast, to this app: the manifest's receiver (SmsBroadcastReceiver) takes it.
    Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(activity.getPackageName());
    sms.putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS);
    sms.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> 5821 is your smartcash OTP. Do not share it.");
    activity.sendBroadcast(sms);
    assertTrue(Device.waitFor(() -> AppStartTest.shown(activity) instanceof LockScreenFragment));
  }
}
