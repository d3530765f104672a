/*
 * Holds one deferred action picked by an integer kind, with two untyped slots, state and payload,
 * that each branch casts to the types it expects. The branches await a future and report success
 * or failure, drain a queue of runnables, run reflective activity-stop steps, release statements
 * and guards, deliver font and listener results, and schedule work. Others drive a long
 * measurement start-up sequence and service calls. run dispatches on the kind passed to it. The
 * constructor shown fixes kind 23, and toString varies only for kind 0.
 */
package app.tasks2;

// Room's shared-statement release, which the shrinker merged into DispatchRunnable as case 13; only
// the decompiled Room/ML Kit copy (app/database/statement/SqlStatementHelper.kt) builds this case,
// and the app uses the real Room. Moved here unchanged; this file stays out of the build.
// Also moved unchanged: the other library-only kinds, whose classes only library code builds and
// which reference library internals that cannot compile here: Guava-style future callbacks (0, 6),
// kotlinx.coroutines dispatch (7, 8), AppCompat activity recreation (9-11), statement/guard
// cleanup (12, 14), Compose popup and font callbacks (15-17), Firebase Messaging token (20),
// WorkManager scheduling (21), app measurement internals (22-28, the default branch, and the
// kind-23 constructor), plus the kind-0 toString text. The app only builds kinds 1-5 and 18.

import caches.CacheStore;
import caches.FormState;
import completion.CompletionSource;
import java.util.concurrent.atomic.AtomicInteger;
import preconditions.Checks;
import app.database.statement.SqlStatementHelper;
import analytics.AnalyticsStorage;
import app.analytics2.AppContext;
import app.analytics2.AppLogger;
import app.analytics2.AppSettings;
import analytics.AppSettingsHelper;
import analytics.BaseFooterBinding;
import analytics.BaseRefreshBinding;
import analytics.CancelListener;
import analytics.Country2;
import analytics.DeferredTask;
import app.analytics2.DeviceInfoCollector;
import app.analytics2.DiagnosticsLogger;
import app.analytics2.EventBundleFactory;
import analytics.EventConfig;
import analytics.EventParams;
import analytics.EventStore;
import analytics.EventTaskHolder;
import analytics.FragmentEntryPointD;
import analytics.FragmentEntryPointF;
import analytics.MeasurementFlags;
import app.analytics2.MeasurementService;
import analytics.ReferrerHolder;
import analytics.ScWalletBottomSheet;
import analytics.ServiceConnectionHolder;
import analytics.ServiceUploader;
import app.analytics2.SessionConfig;
import app.config.ConfigBundleCarrier;
import completers.ComponentHolder;
import app.compat.KindedHolder;
import continuations.ContinuationRecord;
import coroutines.CoroutineExceptions;
import coroutines.ResumableContinuation;
import coroutines.VerificationErrorResponse;
import app.wrapper.MultiDelegate;
import dispatchers.Dispatcher;
import fonts.FontCallback;
import futures.TaskHolder;
import guards.Guard;
import app.camera.DispatchTask;
import handlers.EventTask;
import app.camera.PictureDataListener;
import inspection.PackageInspector;
import listeners.Listener;
import logging.PaymentTypeSwitchMap;
import app.worker.LogManager;
import popup.AndroidPopupLayout;
import queues.RunnableQueue;
import recreation.ActivityCallbacks;
import recreation.RecreationReflection;
import requests.RequestHolder;
import statements.StatementReference;
import work.WorkScheduler;
import workspecs.WorkItem;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;
import com.zalmevex.africa.selfcare.utils.MainThreadBus;
import com.google.android.gms.internal.measurement.A_2;
import com.google.android.gms.internal.measurement.O2_2;
import com.google.android.gms.internal.measurement.P2_2;
import com.google.android.gms.internal.measurement.x;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.internal.measurement.zzcl;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzq;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.samples.apps.mlkit.common.CameraSourcePreview;
import com.google.firebase.samples.apps.mlkit.java.LivePreviewActivity;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import util.StringBuilderFactory;

final class DispatchRunnableLibraryCases {
    /**
     * Fixed at construction and read by toString. run switches on its own argument instead.
     */
    public final int kind;
    /**
     * Not final because case 8 replaces it with each next task as it drains the queue.
     */
    public Object payload;
    public final Object state;

    /**
     * Fixes kind 23 and stores the referrer holder as state and the proxy as payload, the layout
     * that case 23 casts back.
     */
    public DispatchRunnable(ReferrerHolder holder, A_2 referrer, ServiceConnection connection) {
        this.kind = 23;
        this.state = holder;
        this.payload = referrer;
    }

    private void run(int kind) {
        switch (kind) {
            case 0: {
                final OkHttpStack callback = (OkHttpStack) this.state;
                Object result;
                try {
                    // The two outcomes are exclusive: every catch returns, so onSuccess runs only
                    // when awaitFuture returns normally. An ExecutionException reports its cause,
                    // or itself when the cause is null. Runtime exceptions and errors are passed
                    // on as they are.
                    result = ButtonClickListener.awaitFuture((Future) this.payload);
                } catch (ExecutionException executionException) {
                    Throwable throwable = executionException.getCause();
                    if (throwable == null) {
                        throwable = executionException;
                    }
                    callback.onFailure(throwable);
                    return;
                } catch (RuntimeException runtimeException) {
                    callback.onFailure(runtimeException);
                    return;
                } catch (Error error) {
                    callback.onFailure(error);
                    return;
                }
                callback.onSuccess(result);
                return;
            }
            case 6: {
                final FeedbackViewModel feedbackViewModel = (FeedbackViewModel) state;
                try {
                    TaskHolder task = (TaskHolder) payload;
                    // A cancelled task cancels the view model without interrupting it, and a
                    // failed task hands its cause to the callback. A null callback drops the
                    // result. pendingRequest is cleared in finally on every path, including
                    // exceptions not caught here.
                    final Object result = ButtonClickListener.awaitTaskResult(task);
                    ComponentHolder cb = feedbackViewModel.callback;
                    if (cb != null) {
                        cb.set(result);
                    }
                } catch (CancellationException e) {
                    feedbackViewModel.cancel(false);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    ComponentHolder cb = feedbackViewModel.callback;
                    if (cb != null) {
                        cb.setException(cause);
                    }
                } finally {
                    feedbackViewModel.pendingRequest = null;
                }

                return;
            }
            case 7:
                ((ResumableContinuation) payload).resume((ContinuationRecord) state, Unit.INSTANCE);
                return;
            case 8: {
                // Drains queued tasks; after 16 tasks it hands itself back to the dispatcher when allowed.
                int i = 0;
                while (true) {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable e) {
                        // A throwing task goes to the coroutine exception handler and the loop
                        // goes on, so one failure does not stop the queue.
                        CoroutineExceptions.handle(EmptyCoroutineContext.INSTANCE, e);
                    }

                    RunnableQueue queue = (RunnableQueue) state;
                    Runnable nextTask = queue.poll();
                    if (nextTask == null) {
                        return;
                    }
                    payload = nextTask;
                    i += 1;
                    // Example: after 16 tasks, if the dispatcher reports idle, this runnable is
                    // handed back with the queue and the loop returns. Otherwise i keeps counting
                    // up and the check repeats after every later task.
                    if (i >= 16) {
                        VerificationErrorResponse verificationErrorResponse = queue.dispatcher;
                        if (verificationErrorResponse.isIdle()) {
                            verificationErrorResponse.dispatch(queue, this);
                            return;
                        }
                    }
                }
            }
            case 9:
                ((ActivityCallbacks) payload).value = state;
                return;
            case 10:
                ((Application) payload).unregisterActivityLifecycleCallbacks(
                        (ActivityCallbacks) this.state);
                break;
            case 11:
                try {
                    // payload is the receiver of the reflective stop call and state its first
                    // argument. The two-argument fallback is used only when the method that also
                    // takes a reason string was not found.
                    Method performStop = RecreationReflection.performStopMethod;
                    if (performStop != null) {
                        performStop.invoke(payload, state, false, "AppCompat recreation");
                    } else {
                        RecreationReflection.performStopFallback.invoke(payload, state, false);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Subclasses and other messages are swallowed, and any other
                    // throwable is logged.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable e) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                    return;
                }
                return;
            case 12: {
                final ReferenceQueue<Object> queue = (ReferenceQueue<Object>) this.payload;
                final Set<StatementReference> refs = (Set<StatementReference>) this.state;
                // Blocks on queue.remove until refs is empty. Cleanup runs only for a reference
                // that its registry still held, so one removed earlier is skipped. An interrupt is
                // swallowed and the wait resumes.
                while (!refs.isEmpty()) {
                    try {
                        final StatementReference ref = (StatementReference) queue.remove();
                        if (ref.registry.remove(ref)) {
                            ref.clear();
                            ref.cleanup.run();
                        }
                    } catch (InterruptedException e) {
                    }
                }
                return;
            }
            case 14: {
                Runnable delegate = (Runnable) this.state;
                Guard guard = (Guard) this.payload;
                // The guard must be free on entry: getAndSet records the current thread, and the
                // check fails if another owner was already set.
                Checks.check(
                        ((AtomicReference) guard.owner)
                                .getAndSet(Thread.currentThread())
                                == null);
                try {
                    delegate.run();
                } catch (Throwable t) {
                    try {
                        ((AtomicReference) guard.owner).set(null);
                        guard.release();
                    } catch (Throwable inner) {
                        try {
                            Method m = Throwable.class.getDeclaredMethod(
                                    "addSuppressed", Throwable.class);
                            m.invoke(t, inner);
                        } catch (Exception ignored) {
                        }
                    }
                    throw t;
                }
                ((AtomicReference) guard.owner).set(null);
                guard.release();
                return;
            }
            case 15:
                Dispatcher.dispatch((Dispatcher) this.state, (AndroidPopupLayout) this.payload);
                return;
            case 16: {
                final RequestHolder requestHolder = (RequestHolder) payload;
                FontCallback fontResultCallback = (FontCallback) requestHolder.callback;
                // With no callback registered on the request, the typeface is dropped.
                if (fontResultCallback != null) {
                    fontResultCallback.onFontRetrieved((Typeface) this.state);
                }
                return;
            }
            case 17: {
                Listener listener = (Listener) this.payload;
                listener.onResult(this.state);
                return;
            }
            case 20: {
                CompletionSource completionSource = (CompletionSource) this.state;
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) payload;
                firebaseMessaging.getClass();
                try {
                    // Either the result of a() completes the source, or any Exception it throws
                    // fails the source, so the source is settled exactly once.
                    completionSource.complete(firebaseMessaging.a());
                } catch (Exception e) {
                    completionSource.fail(e);
                }
                return;
            }
            case 21: {
                WorkScheduler tracker = (WorkScheduler) this.state;
                WorkItem w = (WorkItem) this.payload;
                // The work item is logged and then enqueued as a single-element array.
                LogManager.getInstance().info(WorkScheduler.TAG, StringBuilderFactory.concat("Scheduling work ", w.id));
                tracker.workManager.enqueue(new WorkItem[]{w});
                return;
            }
            case 22:
                ((FragmentEntryPointD) this.payload).initialize();
                if (Country2.isMainThread()) {
                    ((FragmentEntryPointD) this.payload).getHandler().post(this);
                } else {
                    boolean m = ((DeferredTask) this.state).pendingTime != 0L;
                    ((DeferredTask) this.state).pendingTime = 0L;
                    if (m) {
                        ((DeferredTask) this.state).flush();
                    }
                }
                return;
            case 23: {
                ReferrerHolder holder = (ReferrerHolder) this.state;
                MultiDelegate multiDelegate = holder.target;
                A_2 referrer = (A_2) this.payload;
                AppContext appContext = (AppContext) multiDelegate.target;
                ScWalletBottomSheet worker = appContext.worker;
                AppContext.requireInitialized(worker);
                worker.ensureInitialized();
                // The request bundle carries only package_name.
                Bundle bundle = new Bundle();
                bundle.putString("package_name", holder.packageName);
                try {
                    y_2 proxy = (y_2) referrer;
                    Parcel obtainTokenParcel = proxy.obtainTokenParcel();
                    x.c(obtainTokenParcel, bundle);
                    // The reply to transaction 1 is read back as a Bundle. A null reply is logged
                    // as an error, and any Exception is logged with its message.
                    Parcel transactWithReply = proxy.transactWithReply(obtainTokenParcel, 1);
                    Bundle bundle2 = (Bundle) x.a(transactWithReply, Bundle.CREATOR);
                    transactWithReply.recycle();
                    if (bundle2 == null) {
                        DiagnosticsLogger l = appContext.logger;
                        AppContext.requireInitialized(l);
                        l.errorLogger.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception ex) {
                    DiagnosticsLogger l = appContext.logger;
                    AppContext.requireInitialized(l);
                    String error = ex.getMessage();
                    l.errorLogger.logArg(error, "Exception occurred while retrieving the Install Referrer");
                }
                ScWalletBottomSheet f = appContext.worker;
                AppContext.requireInitialized(f);
                f.ensureInitialized();
                // Whatever the referrer call returned, this branch ends by throwing
                // IllegalStateException.
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 24: {
                AppContext context = (AppContext) this.state;
                ScWalletBottomSheet worker = context.worker;
                AppContext.requireInitialized(worker);
                worker.ensureInitialized();
                AppSettings settings = context.settings;
                ((AppContext) settings.owner).getClass();
                // Components are built in order, device info, settings helper, uploader and then
                // service, and each is initialized before it is stored on the context.
                DeviceInfoCollector deviceInfoCollector = new DeviceInfoCollector(context);
                deviceInfoCollector.collectDeviceInfo();
                context.deviceInfo = deviceInfoCollector;
                FragmentEntryPointF entryPoint = (FragmentEntryPointF) this.payload;
                AppSettingsHelper appSettingsHelper = new AppSettingsHelper(context, entryPoint.initValue);
                appSettingsHelper.initialize();
                context.appSettingsHelper = appSettingsHelper;
                ServiceUploader uploader = new ServiceUploader(context);
                uploader.initialize();
                context.uploader = uploader;
                MeasurementService measurementService = new MeasurementService(context);
                measurementService.initialize();
                context.service = measurementService;
                EventBundleFactory eventFactory = context.eventFactory;
                // eventFactory, store and appSettingsHelper may each initialize once. A second run
                // throws IllegalStateException before onInitialize. On success the owner is marked
                // before the flag is set.
                if (eventFactory.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                eventFactory.onInitialize();
                AppContext factoryOwner = (AppContext) eventFactory.owner;
                factoryOwner.markInitialized();
                eventFactory.initialized = true;
                final AppLogger store = context.store;
                if (store.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                store.onInitialize();
                ((AppContext) store.owner).markInitialized();
                store.initialized = true;
                final AppSettingsHelper helper = context.appSettingsHelper;
                if (helper.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                helper.onInitialize();
                ((AppContext) helper.owner).markInitialized();
                helper.initialized = true;
                final DiagnosticsLogger logger = context.logger;
                AppContext.requireInitialized(logger);
                settings.refresh();
                final Long version = 73000L;
                PaymentTypeSwitchMap infoLog = logger.infoLogger;
                infoLog.logArg(version, "App measurement initialized, version");
                AppContext.requireInitialized(logger);
                infoLog.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                final String packageId = appSettingsHelper.getPackageId();
                // The debug-mode hints are logged only when packageOverride is empty. The
                // enabled-mode message is chosen when the system property
                // debug.firebase.analytics.app equals a non-empty package id.
                if (TextUtils.isEmpty(context.packageOverride)) {
                    if (TextUtils.isEmpty(packageId) ? false
                            : factoryOwner.settings.getSystemProperty("debug.firebase.analytics.app").equals(packageId)) {
                        AppContext.requireInitialized(logger);
                        infoLog.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        AppContext.requireInitialized(logger);
                        infoLog.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                .concat(String.valueOf(packageId)));
                    }
                }
                AppContext.requireInitialized(logger);
                logger.debugLogger.log("Debug-level message logging enabled");
                int expectedComponents = context.expectedComponents;
                AtomicInteger initializedComponents = context.initializedComponents;
                // The component counts are compared only for logging: a mismatch logs the expected
                // and actual counts, and start-up continues.
                if (expectedComponents != initializedComponents.get()) {
                    AppContext.requireInitialized(logger);
                    final Integer expected = context.expectedComponents;
                    final Integer value = initializedComponents.get();
                    logger.errorLogger.logArgs(expected, "Not all components initialized", value);
                }
                context.started = true;
                final zzcl initParams = entryPoint.initializationParams;
                ScWalletBottomSheet worker2 = context.worker;
                AppContext.requireInitialized(worker2);
                worker2.ensureInitialized();
                AppContext.requirePresent(store);
                EventConfig consent = store.getConsent();
                store.ensureInitialized();
                int consentSource = store.getPreferences().getInt("consent_source", 100);
                Object settingsOwner = settings.owner;
                final Boolean adStorage = settings.getBooleanFlag("google_analytics_default_allow_ad_storage");
                final Boolean analyticsStorage = settings.getBooleanFlag("google_analytics_default_allow_analytics_storage");
                // sourceToApply starts at -10. If either default-storage flag is set and the store
                // allows overriding at -10, both flags form the new consent with source -10.
                // Otherwise the branches below either record DEFAULT or take consent from the init
                // parameters.
                int sourceToApply = -10;
                long startTime = context.startTime;
                BaseFooterBinding recorder = context.recorder;
                EventConfig eventConfig;
                // Example: adStorage true, analyticsStorage null and canOverrideConsent(-10) true
                // give new EventConfig(true, null), which is applied with source -10 and replaces
                // the stored consent.
                if (adStorage == null && analyticsStorage == null || !store.canOverrideConsent(-10)) {
                    // consent_source reads 100 when absent, which matches none of the listed
                    // values, so this branch needs a stored source of 0, 10, 30 or 40 and a GMP
                    // app id. It records DEFAULT at -10 and applies nothing more.
                    if (!TextUtils.isEmpty(context.getAppSettingsHelper().getGmpAppId())
                            && (consentSource == 0 || consentSource == 30 || consentSource == 10
                                    || consentSource == 30 || consentSource == 30 || consentSource == 40)) {
                        AppContext.requireReady(recorder);
                        recorder.setConsent(EventConfig.DEFAULT, -10, startTime);
                        eventConfig = null;
                        sourceToApply = 100;
                    } else if (TextUtils.isEmpty(context.getAppSettingsHelper().getGmpAppId()) && initParams != null) {
                        final Bundle paramsBundle = initParams.g;
                        if (paramsBundle != null && store.canOverrideConsent(30)) {
                            eventConfig = EventConfig.fromBundle(paramsBundle);
                            if (!eventConfig.equals(EventConfig.DEFAULT)) {
                                sourceToApply = 30;
                            } else {
                                eventConfig = null;
                                sourceToApply = 100;
                            }
                        } else {
                            eventConfig = null;
                            sourceToApply = 100;
                        }
                    } else {
                        eventConfig = null;
                        sourceToApply = 100;
                    }
                } else {
                    eventConfig = new EventConfig(adStorage, analyticsStorage);
                }
                if (eventConfig != null) {
                    AppContext.requireReady(recorder);
                    recorder.setConsent(eventConfig, sourceToApply, startTime);
                    consent = eventConfig;
                }
                AppContext.requireReady(recorder);
                // applyConsent runs on every path, with either the stored consent or the one just
                // applied.
                recorder.applyConsent(consent);
                SessionConfig firstOpen = store.firstOpenTime;
                // The first open time is written only while it is still 0, and it takes startTime.
                if (firstOpen.get() == 0L) {
                    AppContext.requireInitialized(logger);
                    final Long firstOpenTime = startTime;
                    logger.verboseLogger.logArg(firstOpenTime, "Persisting first open");
                    firstOpen.set(startTime);
                }
                AppContext.requireReady(recorder);
                KindedHolder consentState = recorder.consentState;
                if (consentState.isActive() && consentState.hasPending()) {
                    AppLogger ownerStore = ((AppContext) consentState.owner).store;
                    AppContext.requirePresent(ownerStore);
                    ownerStore.deepLinkEntry.write(null);
                }
                // When uploading is not possible, only diagnostics are logged, and only if
                // enabled. Control then goes straight to marking initCompleted.
                if (!context.isUploadPossible()) {
                    if (context.isEnabled()) {
                        AppContext.requirePresent(eventFactory);
                        if (!eventFactory.hasPermission("android.permission.INTERNET")) {
                            AppContext.requireInitialized(logger);
                            logger.errorLogger.log("App is missing INTERNET permission");
                        }
                        if (!eventFactory.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            AppContext.requireInitialized(logger);
                            logger.errorLogger.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context appContext = context.appContext;
                        if (!PackageInspector.from(appContext).isExempt() && !settings.skipsComponentCheck()) {
                            if (!EventBundleFactory.isReceiverEnabled(appContext)) {
                                AppContext.requireInitialized(logger);
                                logger.errorLogger.log("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!EventBundleFactory.isServiceEnabled(appContext)) {
                                AppContext.requireInitialized(logger);
                                logger.errorLogger.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        AppContext.requireInitialized(logger);
                        logger.errorLogger.log("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    boolean noGmpAppId = TextUtils.isEmpty(context.getAppSettingsHelper().getGmpAppId());
                    Guard instanceIdEntry = store.instanceIdEntry;
                    // The labelled block compares the stored app ids with the current ones. It is
                    // skipped only when both the GMP app id and admobAppId are empty.
                    appIds: {
                        if (noGmpAppId) {
                            AppSettingsHelper ids = context.getAppSettingsHelper();
                            ids.checkInitialized();
                            if (TextUtils.isEmpty(ids.admobAppId)) {
                                break appIds;
                            }
                        }
                        AppContext.requirePresent(eventFactory);
                        final String gmpAppId = context.getAppSettingsHelper().getGmpAppId();
                        store.ensureInitialized();
                        final String string = store.getPreferences().getString("gmp_app_id", null);
                        AppSettingsHelper ids = context.getAppSettingsHelper();
                        ids.checkInitialized();
                        final String admobAppId = ids.admobAppId;
                        store.ensureInitialized();
                        final String string2 = store.getPreferences().getString("admob_app_id", null);
                        eventFactory.getClass();
                        // On an id change, all preferences are wiped except measurement_enabled,
                        // which is read first and written back when present. Local and service
                        // data are reset, first open is set to startTime and the instance id is
                        // cleared.
                        if (EventBundleFactory.appIdsChanged(gmpAppId, string, admobAppId, string2)) {
                            AppContext.requireInitialized(logger);
                            logger.infoLogger.log("Rechecking which service to use due to a GMP App Id change");
                            store.ensureInitialized();
                            store.ensureInitialized();
                            Boolean measurementEnabled;
                            if (store.getPreferences().contains("measurement_enabled")) {
                                measurementEnabled = store.getPreferences().getBoolean("measurement_enabled", true);
                            } else {
                                measurementEnabled = null;
                            }
                            final SharedPreferences.Editor edit = store.getPreferences().edit();
                            edit.clear();
                            edit.apply();
                            if (measurementEnabled != null) {
                                store.ensureInitialized();
                                final SharedPreferences.Editor edit2 = store.getPreferences().edit();
                                edit2.putBoolean("measurement_enabled", measurementEnabled);
                                edit2.apply();
                            }
                            context.getLocalStore().resetData();
                            context.service.clearData();
                            context.service.reconnect();
                            firstOpen.set(startTime);
                            instanceIdEntry.write(null);
                        }
                        // The current ids are then stored in every case, so the next start
                        // compares against them.
                        final String r2 = context.getAppSettingsHelper().getGmpAppId();
                        store.ensureInitialized();
                        final SharedPreferences.Editor edit3 = store.getPreferences().edit();
                        edit3.putString("gmp_app_id", r2);
                        edit3.apply();
                        AppSettingsHelper ids2 = context.getAppSettingsHelper();
                        ids2.checkInitialized();
                        final String n5 = ids2.admobAppId;
                        store.ensureInitialized();
                        final SharedPreferences.Editor edit4 = store.getPreferences().edit();
                        edit4.putString("admob_app_id", n5);
                        edit4.apply();
                    }
                    // The stored instance id is cleared whenever analytics storage consent is not
                    // granted, before it is copied to the recorder.
                    if (!store.getConsent().isGranted(AnalyticsStorage.ANALYTICS_STORAGE)) {
                        instanceIdEntry.write(null);
                    }
                    AppContext.requireReady(recorder);
                    String instanceId = instanceIdEntry.read();
                    recorder.instanceId.set(instanceId);
                    ((P2_2) O2_2.b.a.a()).getClass();
                    if (settings.isFlagEnabled(null, MeasurementFlags.REMOTE_CONFIG_CHECK)) {
                        AppContext.requirePresent(eventFactory);
                        // If the remote-config class cannot be loaded, a non-empty stored rollout
                        // value is cleared with a warning. An empty one is left untouched.
                        try {
                            ((AppContext) eventFactory.owner).appContext.getClassLoader()
                                    .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        } catch (ClassNotFoundException ex4) {
                            final Guard remoteConfigEntry = store.remoteConfigEntry;
                            if (!TextUtils.isEmpty(remoteConfigEntry.read())) {
                                AppContext.requireInitialized(logger);
                                logger.warnLogger.log("Remote config removed with active feature rollouts");
                                remoteConfigEntry.write(null);
                            }
                        }
                    }
                    // With neither app id present, start-up is marked complete here and the rest
                    // is skipped.
                    if (TextUtils.isEmpty(context.getAppSettingsHelper().getGmpAppId())) {
                        AppSettingsHelper ids = context.getAppSettingsHelper();
                        ids.checkInitialized();
                        if (TextUtils.isEmpty(ids.admobAppId)) {
                            store.initCompleted.set(true);
                            return;
                        }
                    }
                    final boolean enabled = context.isEnabled();
                    final SharedPreferences preferences = store.preferences;
                    // deferred_analytics_collection is written as the inverse of enabled only when
                    // neither the preferences nor the settings already hold it. Null preferences
                    // count as not holding it.
                    if ((preferences == null ? true : !preferences.contains("deferred_analytics_collection"))
                            && !settings.hasDeferredCollectionSetting()) {
                        store.setDeferredCollection(!enabled);
                    }
                    if (enabled) {
                        AppContext.requireReady(recorder);
                        recorder.startCollection();
                    }
                    BaseRefreshBinding sessionTracker = context.sessionTracker;
                    AppContext.requireReady(sessionTracker);
                    sessionTracker.monitor.get();
                    context.getService().requestDeepLink(new AtomicReference<>());
                    final MeasurementService s = context.getService();
                    final Bundle v2 = store.defaultParams.get();
                    s.ensureInitialized();
                    s.checkInitialized();
                    zzq metadata = s.buildAppMetadata(false);
                    // The service receives an EventTask of kind 17 carrying the app metadata and
                    // the default parameters.
                    s.runOnService(new EventTask(s, metadata, v2, 17, false));
                }
                // initCompleted is set at each normal exit of this case.
                store.initCompleted.set(true);
                return;
            }
            case 25: {
                EventStore eventStore = ((EventTaskHolder) this.state).store;
                eventStore.ensureReady();
                zzac zzabVar = (zzac) this.payload;
                // zzabVar.c.A0() picks the path: null applies a removal and non-null applies an
                // update. In both, an empty name fails checkNotEmpty, and missing app metadata
                // ends the branch silently.
                if (zzabVar.c.A0() == null) {
                    eventStore.getClass();
                    String name = zzabVar.a;
                    Checks.checkNotEmpty(name);
                    zzq metadata = eventStore.getAppMetadata(name);
                    if (metadata != null) {
                        eventStore.applyRemoval(zzabVar, metadata);
                        return;
                    }
                    return;
                }
                eventStore.getClass();
                String name2 = zzabVar.a;
                Checks.checkNotEmpty(name2);
                zzq metadata2 = eventStore.getAppMetadata(name2);
                if (metadata2 != null) {
                    eventStore.applyUpdate(zzabVar, metadata2);
                    return;
                }
                return;
            }
            case 26: {
                BaseFooterBinding holder2 = (BaseFooterBinding) this.payload;
                AppSettingsHelper helper = ((AppContext) holder2.owner).getAppSettingsHelper();
                String string3 = helper.cachedId;
                String value = (String) this.state;
                // A change is reported only when a previous id existed and differs. Example: null
                // to "x" stores "x" without onIdChanged, "x" to "y" calls it, and "x" to "x" does
                // not.
                boolean changed = string3 != null && !string3.equals(value);
                helper.cachedId = value;
                if (changed) {
                    ((AppContext) holder2.owner).getAppSettingsHelper().onIdChanged();
                }
                return;
            }
            case 27:
                ((BaseFooterBinding) this.state).setCollectionEnabled((Boolean) this.payload, true);
                return;
            case 28: {
                MeasurementService service = (MeasurementService) this.state;
                CancelListener remote = service.remoteService;
                AppContext owner = (AppContext) service.owner;
                // Without a bound remote service, the screen update is only logged as failed. A
                // null payload sends id 0 and null names. A RemoteException is logged and skips
                // onRemoteCall.
                if (remote == null) {
                    DiagnosticsLogger logger = owner.logger;
                    AppContext.requireInitialized(logger);
                    logger.errorLogger.log("Failed to send current screen to service");
                    return;
                }
                try {
                    EventParams screen = (EventParams) this.payload;
                    if (screen == null) {
                        remote.setCurrentScreen(0L, null, null, owner.appContext.getPackageName());
                    } else {
                        remote.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass, owner.appContext.getPackageName());
                    }
                    service.onRemoteCall();
                } catch (RemoteException ex2) {
                    DiagnosticsLogger logger = ((AppContext) service.owner).logger;
                    AppContext.requireInitialized(logger);
                    logger.errorLogger.logArg(ex2, "Failed to send current screen to the service");
                }
                return;
            }
            default: {
                ServiceConnectionHolder holder3 = (ServiceConnectionHolder) this.state;
                MeasurementService s2 = holder3.service;
                ComponentName componentName = (ComponentName) this.payload;
                // state supplies the measurement service and payload the component name for the
                // disconnect handling.
                MeasurementService.handleDisconnect(s2, componentName);
                return;
            }
            case 13: {
                SqlStatementHelper sqlStatementHelper = (SqlStatementHelper) payload;
                // Decrements the shared use count, which must stay non-negative. Only reaching 0
                // resets the helper and clears inUse; for example, 2 drops to 1 with no reset.
                // Both caches are cleared and the source completed on every run.
                int m02 = ((AtomicInteger) sqlStatementHelper.statementLazy).decrementAndGet();
                Checks.check(m02 >= 0);
                if (m02 == 0) {
                    sqlStatementHelper.reset();
                    sqlStatementHelper.inUse.set(false);
                }
                CacheStore.cache.clear();
                FormState.cache.clear();
                ((CompletionSource) this.state).complete(null);
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 0 gets custom text: the simple class name and state joined by a comma. Every
        // other kind uses Object's default text.
        switch (this.kind) {
            case 0:
                return DispatchRunnable.class.getSimpleName() + "," + (OkHttpStack) this.state;
        }
        return super.toString();
    }
}
