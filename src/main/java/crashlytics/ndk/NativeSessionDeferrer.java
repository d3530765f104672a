/*
 * Routes native-session queries to a delegate held in an atomic reference, and answers with
 * fallbacks while that delegate is unset. Opening a session is not done directly: the request is
 * logged and handed to the DismissListener as a NativeSessionOpener to run later.
 */
package crashlytics.ndk;

import crashdata.CrashData;

import app.di.DismissListener;

import app.tasks.CallbackAdapter;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import util.StringBuilderFactory;

public final class NativeSessionDeferrer {
  public static final CrashlyticsLogger NO_OP_LOGGER = new CrashlyticsLogger();

  public final AtomicReference<NativeSessionDeferrer> delegate =
      new AtomicReference<>(null);
  public final DismissListener deferredProbe;

  public NativeSessionDeferrer(DismissListener deferredProbe) {
    this.deferredProbe = deferredProbe;
    // Registers itself at construction, so the listener holds this instance from the start.
    deferredProbe.register(
        new CallbackAdapter(
            this,
            18));
  }

  public final CrashlyticsLogger getSessionLogger(String sessionId) {
    // Reads the delegate once, so a concurrent change cannot slip in between the null check and
    // the call.
    NativeSessionDeferrer d = delegate.get();
    return d == null ? NO_OP_LOGGER : d.getSessionLogger(sessionId);
  }

  public final boolean hasNativeSession(String sessionId) {
    NativeSessionDeferrer d = delegate.get();
    // With no delegate, every session counts as absent.
    return d != null && d.hasNativeSession(sessionId);
  }

  public final void deferOpenSession(
      String sessionId, String sessionName, long timestamp, CrashData sessionData) {
    String logMessage = StringBuilderFactory.concat("Deferring native open session: ", sessionId);
    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
      Log.v("FirebaseCrashlytics", logMessage, null);
    }
    NativeSessionOpener action =
        new NativeSessionOpener(
            sessionId, sessionName, timestamp, sessionData);
    deferredProbe.register(action);
  }
}
