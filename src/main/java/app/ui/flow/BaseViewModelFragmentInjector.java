package app.ui.flow;

/**
 * Hilt injector of BaseViewModelFragment, implemented by app.di2.ComponentWrapper. The fragment has no
 * injected members, so the interface declares none.
 */
public interface BaseViewModelFragmentInjector {
}
