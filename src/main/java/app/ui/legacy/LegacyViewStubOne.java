/*
 * Subclass that adds nothing to LazyInitializerLambda and only inherits its behavior.
 */
package app.ui.legacy;

import view.traversal.LazyInitializerLambda;

public final class LegacyViewStubOne extends LazyInitializerLambda {
}
