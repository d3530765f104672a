/*
 * Writes messages under the FirebaseCrashlytics tag, skipping those whose priority is filtered
 * out.
 */
package crashlytics.ndk;

import android.util.Log;

public final class CrashlyticsLogger {

  public static final CrashlyticsLogger instance = new CrashlyticsLogger();

  public boolean isLoggable(int priority) {
    // Priorities 4 and up, such as WARN, always pass; lower ones such as DEBUG and VERBOSE need
    // the tag enabled for that level.
    return 4 <= priority || Log.isLoggable("FirebaseCrashlytics", priority);
  }

  public void logDebug(String message) {
    if (isLoggable(Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", message, null);
    }
  }

  public void logVerbose(String message) {
    if (isLoggable(Log.VERBOSE)) {
      Log.v("FirebaseCrashlytics", message, null);
    }
  }

  public void logWarning(String message, Exception error) {
    if (isLoggable(Log.WARN)) {
      Log.w("FirebaseCrashlytics", message, error);
    }
  }
}
