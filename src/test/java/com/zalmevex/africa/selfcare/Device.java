package com.zalmevex.africa.selfcare;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.compose.ui.platform.ViewRootForTest;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPackageManager;

/** The phone the app runs on: its install-time permissions, a Wi-Fi network, and time passing. */
final class Device {
  private Device() {}

  /** The app that the phone was last set up for. */
  private static App started;

  /**
   * The app as installed: normal permissions granted, notifications allowed, on Wi-Fi with internet; an activity the
   * manifest doesn't declare is refused, as a phone refuses it.
   */
  static App app() {
    App app = (App) RuntimeEnvironment.getApplication();
    if (app != started) {
      // A new start of the app, a new process on a phone: Material's snackbar queue is static here, and the
      // last start's snackbar would stay current, its time-out dropped with that start's main looper.
      try {
        Field queue = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        queue.setAccessible(true);
        queue.set(null, null);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
      started = app;
    }
    // Its own process, named by its package as a phone names it (WorkManager runs work at once only there).
    app.getApplicationInfo().processName = app.getPackageName();
    ShadowApplication.setProcessName(app.getPackageName());
    shadowOf(app).checkActivities(true);
    // The phone's own apps that the app's links open: the system's chooser (the gallery pickers) and the store.
    phoneApp(app, new ComponentName("android", "com.android.internal.app.ChooserActivity"), new IntentFilter(Intent.ACTION_CHOOSER));
    IntentFilter store = new IntentFilter(Intent.ACTION_VIEW);
    store.addDataScheme("market");
    phoneApp(app, new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity"), store);
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.POST_NOTIFICATIONS);
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
    shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    // Its internet connection checked, as a phone checks it (WorkManager's CONNECTED constraint waits for that).
    shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    return app;
  }

  /** An activity of another app on the phone that opens the intents [filter] takes. */
  private static void phoneApp(App app, ComponentName activity, IntentFilter filter) {
    ShadowPackageManager apps = shadowOf(app.getPackageManager());
    apps.addActivityIfNotPresent(activity);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    if (apps.getIntentFiltersForActivity(activity).isEmpty()) apps.addIntentFilterForActivity(activity, filter);
  }

  /** Lets frames and the backend's replies run until [done] holds; false when it doesn't within 15 s. */
  static boolean waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 300; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      if (done.getAsBoolean()) return true;
      Thread.sleep(50);
    }
    return false;
  }

  /** As waitFor, with [screen]'s frames drawn: its Compose views measured and placed after each frame's messages (see drawn). */
  static boolean waitForDrawn(View screen, BooleanSupplier done) throws InterruptedException {
    return waitFor(() -> {
      drawn(screen);
      return done.getAsBoolean();
    });
  }

  /**
   * A frame's draw, which Robolectric doesn't run: a Compose view whose content changed within its
   * size is only invalidated, and measures and places that content as it draws
   * (AndroidComposeView.dispatchDraw); here [v]'s Compose views do that.
   */
  private static void drawn(View v) {
    if (v instanceof ViewRootForTest) ((ViewRootForTest) v).measureAndLayoutForTest();
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) drawn(((ViewGroup) v).getChildAt(i));
    }
  }

  /**
   * The device's browser engine, which Robolectric doesn't have: fetches the page that [web] was
   * last told to load and hands its title and its end to the clients the app set on it.
   */
  static void loadPage(WebView web) throws Exception {
    String url = shadowOf(web).getLastLoadedUrl();
    String page;
    try (InputStream in = new URL(url).openStream()) {
      page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    Matcher title = Pattern.compile("<title>(.*?)</title>").matcher(page);
    if (title.find()) shadowOf(web).getWebChromeClient().onReceivedTitle(web, title.group(1));
    shadowOf(web).getWebViewClient().onPageFinished(web, url);
  }

  /**
   * The browser's side of a page's form that posts [fields] back to the page that [web] shows: sends
   * them, and runs the answer's script calls of the app's bridges (Name.method('text')) on the
   * objects the app added to [web]; the answer's text.
   */
  static String submitForm(WebView web, String fields) throws Exception {
    HttpURLConnection post = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
    post.setDoOutput(true);
    post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    post.getOutputStream().write(fields.getBytes(StandardCharsets.UTF_8));
    String page;
    try (InputStream in = post.getInputStream()) {
      page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    Matcher call = Pattern.compile("(\\w+)\\.(\\w+)\\('(.*?)'\\);").matcher(page);
    while (call.find()) {
      Object bridge = shadowOf(web).getJavascriptInterface(call.group(1));
      bridge.getClass().getMethod(call.group(2), String.class).invoke(bridge, call.group(3));
    }
    return page;
  }
}
