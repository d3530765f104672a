/*
 * Declares Play services Feature descriptors as a name and version (client telemetry 1, module
 * install 7), plus a one-element array of each for calls that take feature lists.
 */
package app.telemetry;

import com.google.android.gms.common.Feature;

public abstract class TelemetryFeatures {
  public static final Feature telemetryFeature = new Feature("CLIENT_TELEMETRY", 1L);
  public static final Feature[] telemetryFeatures = {
    telemetryFeature
  };

  public static final Feature moduleInstallFeature = new Feature("moduleinstall", 7L);
  public static final Feature[] moduleInstallFeatures = {
    moduleInstallFeature
  };
}
