package app.newuserprofile;

/**
 * Hilt injector of one fragment, implemented by app.di2.ComponentWrapper. The fragment has no injected
 * members, so the interface declares none.
 */
public interface EnterOtpInjector {
}
