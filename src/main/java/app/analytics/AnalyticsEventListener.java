/*
 * Forwards analytics events as Bundles to an ActionDispatcher, with the constructor's type
 * choosing both the forwarding rule and how target is cast. Type 0 forwards only event names found
 * in the dispatcher's primary set, sending the name, sanitized when possible, to the secondary
 * dispatcher with code 2. Every other type forwards events whose names are not in
 * EventFilters.DEFAULT_EVENTS, with name, timestamp and params, under code 3.
 */
package app.analytics;

import app.analytics2.EventListener;
import app.analytics2.ParamSanitizer;
import app.config.ConfigBundleCarrier;
import app.core.ActionDispatcher;

import android.os.Bundle;

import java.util.HashSet;

public final class AnalyticsEventListener implements EventListener {
  /**
   * With 0, target must be an ActionDispatcher; with any other value, a ConfigBundleCarrier. A
   * mismatch throws ClassCastException on the first event.
   */
  public final int type;
  public final Object target;

  public AnalyticsEventListener(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onEvent(long timestamp, Bundle params, String origin, String name) {
    Object target = this.target;
    switch (this.type) {
      case 0: {
        ActionDispatcher dispatcher = (ActionDispatcher) target;
        if (((HashSet) dispatcher.primary).contains(name)) {
          Bundle message = new Bundle();
          HashSet defaultEvents = EventFilters.DEFAULT_EVENTS;
          String sanitized;
          String sanitized2 = ParamSanitizer.sanitize(name, ParamSanitizer.SOURCE_NAMES, ParamSanitizer.TARGET_NAMES);
          // When sanitize returns null, the raw event name is sent unchanged.
          if (sanitized2 != null) {
            sanitized = sanitized2;
          } else {
            sanitized = name;
          }
          message.putString("events", sanitized);
          ((ActionDispatcher) dispatcher.secondary).onAnalyticsMessage(2, message);
        }
        break;
      }
      default:
        ConfigBundleCarrier carrier = (ConfigBundleCarrier) target;
        // Ignore events from crash reporting
        if ((origin != null) && (origin.equals("crash") != true)) {
          // Skip all default events
          HashSet defaultEvents = EventFilters.DEFAULT_EVENTS;
          if (defaultEvents.contains(name) != true) {
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putLong("timestampInMillis", timestamp);
            bundle.putBundle("params", params);
            ((ActionDispatcher)carrier.dispatcher).onAnalyticsMessage(3, bundle);
          }
        }
        break;
    }
  }
}
