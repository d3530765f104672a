package app.di2;

/**
 * The injector of App, implemented by the singleton component ServiceComponent. App has no
 * injected fields, so there is nothing to inject and BaseApplication only checks the component.
 */
public interface BaseViewModelFragment {
}
