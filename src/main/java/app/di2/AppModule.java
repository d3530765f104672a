package app.di2;

/**
 * The app's singleton module, held by ServiceComponent. Its provisions (database, Retrofit, the
 * APIs and repositories) are written out in ServiceProvider, so the instance carries no state.
 */
public final class AppModule {
}
