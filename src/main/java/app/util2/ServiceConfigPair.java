/*
 * Copies field b as the service and field c as the config from the builder, casting each.
 */
package app.util2;

import com.google.android.gms.internal.measurement.e1_2;

public final class ServiceConfigPair {
  public final ServiceEntry service;
  public final ServiceConfig config;

  public ServiceConfigPair(e1_2 builder) {
    service = (ServiceEntry) builder.b;
    config = (ServiceConfig) builder.c;
  }
}
