/*
 * Declares an empty interface that adds no methods or constants.
 */
package app.di.fragment;

public interface PaybillBillerFormFragmentInjector {
}
