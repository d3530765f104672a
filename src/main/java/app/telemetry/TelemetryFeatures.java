package app.telemetry;

import com.google.android.gms.common.Feature;

/**
 * Shared Feature constants, each also wrapped in a one-element array.
 */
public abstract class TelemetryFeatures {
  public static final Feature telemetryFeature = new Feature(1L, "CLIENT_TELEMETRY");
  public static final Feature[] telemetryFeatures = {
    telemetryFeature
  };

  public static final Feature moduleInstallFeature = new Feature(7L, "moduleinstall");
  public static final Feature[] moduleInstallFeatures = {
    moduleInstallFeature
  };
}
