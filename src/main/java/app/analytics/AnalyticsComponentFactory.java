/*
 * Builds the analytics connector component for the dependency container by passing the container
 * straight to AnalyticsConnectorRegistrar, and exposes one shared stateless instance.
 */
package app.analytics;

import app.di.ComponentFactory;
import app.di.ComponentContainer;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

public final class AnalyticsComponentFactory implements ComponentFactory {
  public static final AnalyticsComponentFactory instance = new AnalyticsComponentFactory();

  @Override
  public final Object create(ComponentContainer container) {
    return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
  }
}
