/*
 * Captures the arguments of a deferred session open and replays them once a ConfigSource supplies
 * the target.
 */
package crashlytics.ndk;

import crashdata.CrashData;

import config.ConfigSource;
import config.ConfigTask;

public final class NativeSessionOpener implements ConfigTask {
  public final String sessionId;
  public final String sessionName;
  public final long timestamp;
  public final CrashData crashData;

  public NativeSessionOpener(
      String sessionId, String sessionName, long timestamp, CrashData crashData) {
    this.sessionId = sessionId;
    this.sessionName = sessionName;
    this.timestamp = timestamp;
    this.crashData = crashData;
  }

  @Override
  public final void apply(ConfigSource source) {
    // The source must hold a NativeSessionDeferrer; anything else fails the cast with a
    // ClassCastException.
    NativeSessionDeferrer delegate = (NativeSessionDeferrer) source.get();
    delegate.deferOpenSession(sessionId, sessionName, timestamp, crashData);
  }
}
