/*
 * Runs one of several deferred jobs, chosen by the integer kind, and reads that job's inputs back
 * from four untyped Object fields whose roles change from kind to kind. Kinds 0 to 3 fill a
 * builder with the app id, app version, component name, label, system language tags and SDK
 * version, attach it to an envelope and pass the envelope to the owner's sink. Each owner class
 * computes its language tags once and caches them in a static field guarded by that class's lock.
 * Kind 4 works on menu objects, kind 5 starts an insets animation, and kinds 6 to 8 and the
 * default call into a measurement service client, with kind 7 scheduling a kind 8 instance of this
 * class. The casts in run only succeed when a task is built with the constructor and kind that
 * match its case.
 */
package app.common;

import app.notify.NotifyClient;
import app.notify.LocaleSetBase;
import app.notify.LocaleSetHolder;
import app.notify.LocaleSet;
import app.notify.NotifyBuilder;
import app.notify.NotifyDefaults;
import app.notify.NotifyInfo;
import app.notify.NotifyMode;
import app.notify.NotifyText;

import app.binding.recycler.FirebaseLogger;
import app.binding.recycler.RecyclerState;
import app.binding.recycler.RecyclerDefaults;
import app.binding.recycler.RecyclerLocales;
import app.binding.recycler.RecyclerLocalesBase;
import app.binding.recycler.RecyclerLocalesHolder;
import app.binding.recycler.RecyclerMode;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.os.LocaleList;
import android.os.RemoteException;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.f_2;
import androidx.appcompat.view.menu.g_2;
import androidx.appcompat.view.menu.m_2;

import com.google.android.gms.internal.measurement.J_2;
import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzq;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.analytics2.AppContext;
import app.analytics2.BundleService;
import app.analytics2.DiagnosticsLogger;
import app.analytics2.EventBundleFactory;
import app.analytics2.MeasurementService;
import app.analytics2.SessionController;
import app.availability.ServiceAvailability;
import app.check.Checks;
import app.config.LocaleConfig;
import app.details.EventDetails;
import app.envelope.RecordEnvelope;
import app.event.EventEnvelope;
import app.insets.InsetsAnimation;
import app.insets.InsetsAnimationDispatcher;
import app.locale.LocaleAccessor;
import app.locale.LocaleCompat;
import app.locale.LocaleListAdapter;
import app.menu.MenuCloseAction;
import app.payloads.PayloadDetails;
import app.records.RecordDetails;
import app.tasks.LocaleDefaults;
import app.tasks.ServiceCallTask;
import app.util2.UtilClient;
import app.util2.UtilInfo;
import app.util2.UtilLocales;
import app.util2.UtilLocalesBase;
import app.util2.UtilLocalesHolder;
import app.util2.UtilMode;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run: values 0 to 8 have their own case, and any other value falls
     * through to the default branch.
     */
    public final int kind;
    /**
     * Together with subject, payload and extra, this holds a different argument for each kind, as
     * laid out by the constructor that built the task.
     */
    public final Object owner;
    public final Object subject;
    public final Object payload;
    public final Object extra;

    /**
     * Stores the arguments exactly as given, so the caller must place each one in the field that
     * the case for kind i reads.
     */
    public TaskRunnable(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        kind = i;
        owner = obj;
        subject = obj2;
        payload = obj3;
        extra = obj4;
    }

    /**
     * Builds a kind 1 task with its mode fixed to INPUT_IMAGE_CONSTRUCTION, stored in owner, which
     * is where case 1 reads the mode back.
     */
    public TaskRunnable(NotifyClient client, RecordEnvelope envelope, String label) {
        kind = 1;
        NotifyMode mode = NotifyMode.INPUT_IMAGE_CONSTRUCTION;
        subject = client;
        payload = envelope;
        owner = mode;
        extra = label;
    }

    /**
     * Builds a kind 2 task, keeping the mode in owner and the envelope in payload to match what
     * case 2 reads.
     */
    public TaskRunnable(FirebaseLogger logger, EventEnvelope envelope, RecyclerMode mode, String label) {
        kind = 2;
        subject = logger;
        payload = envelope;
        owner = mode;
        extra = label;
    }

    /**
     * The kind comes from the caller. This layout (logger or client in subject, envelope in owner,
     * mode in payload) is the one cases 0 and 3 read.
     */
    public TaskRunnable(Object obj, Object obj2, Enum mode, String str, int i) {
        kind = i;
        subject = obj;
        owner = obj2;
        payload = mode;
        extra = str;
    }

    /**
     * This layout matches case 8 as it is scheduled from case 7: client in owner, event in
     * subject, name in extra and receiver in payload.
     */
    public TaskRunnable(Object obj, Object obj2, String str, Object obj3, int i) {
        kind = i;
        owner = obj;
        subject = obj2;
        extra = str;
        payload = obj3;
    }

    /**
     * Builds a kind 5 task, keeping the animator in owner so case 5 can start it after dispatching
     * the start callback.
     */
    public TaskRunnable(View view, InsetsAnimation animation, e1_2 bounds, ValueAnimator valueAnimator) {
        kind = 5;
        subject = view;
        payload = animation;
        extra = bounds;
        owner = valueAnimator;
    }

    @Override
    public final void run() {
        // Each case returns on its own, so exactly one branch runs per call and none falls through
        // into the next.
        switch (this.kind) {
            case 0: {
                EventLogger logger = (EventLogger) subject;
                EventEnvelope envelope = (EventEnvelope) owner;
                EventMode mode = (EventMode) payload;
                String label = (String) extra;
                // The mode is written onto the envelope's details before the builder is made, so
                // the details carry it even though the builder does not.
                EventDetails details = (EventDetails) envelope.details;
                details.mode = mode;
                EventInfo info = (EventInfo) details.info;
                String componentName;
                // A missing info object, a null name and an empty name all lead to "NA", so the
                // builder never gets a null or empty component name; for example info.name equal
                // to "" becomes "NA".
                if (info != null) {
                    int level = EventDefaults.level;
                    componentName = info.name;
                    if (componentName == null || componentName.isEmpty()) {
                        componentName = "NA";
                    }
                } else {
                    componentName = "NA";
                }
                EventBuilder builder = new EventBuilder();
                builder.appId = logger.appId;
                builder.appVersion = logger.appVersion;
                LocaleTags languages;
                // Locking on the logger class lets the first run read the system locales and store
                // the tags. Concurrent runs wait, then find the stored value, so the configuration
                // is read at most once while the cache stays set.
                synchronized (EventLogger.class) {
                    languages = EventLogger.cachedLanguages;
                    if (languages == null) {
                        LocaleList list = LocaleAccessor.getLocales(Resources.getSystem().getConfiguration());
                        LocaleCompat locales = new LocaleCompat(new LocaleListAdapter(list));
                        LocaleTagsBuilder tags = new LocaleTagsBuilder();
                        // Tags are added in the order of the system locale list, so the first tag
                        // is the user's preferred language.
                        for (int index = 0; index < locales.size(); index++) {
                            Locale locale = locales.get(index);
                            LocaleConfig config = LocaleDefaults.config;
                            tags.add(locale.toLanguageTag());
                        }
                        languages = tags.build();
                        EventLogger.cachedLanguages = languages;
                    }
                }
                builder.languages = languages;
                builder.enabled = Boolean.TRUE;
                builder.componentName = componentName;
                builder.label = label;
                // Uses the looked-up version once the lookup reports ready, and otherwise asks the
                // version provider, so a run never waits for the lookup.
                builder.sdkVersion = logger.versionLookup.isReady() ? (String) logger.versionLookup.result() : logger.versionProvider.version();
                // Code is always 10 in the four builder cases.
                builder.code = 10;
                // The builder is attached before sending, so the sink only ever sees an envelope
                // that is fully filled.
                envelope.builder = builder;
                logger.sink.send(envelope);
                return;
            }
            case 1: {
                NotifyClient client = (NotifyClient) subject;
                RecordEnvelope envelope = (RecordEnvelope) payload;
                NotifyMode mode = (NotifyMode) owner;
                String label = (String) extra;
                RecordDetails details = (RecordDetails) envelope.details;
                // Same order as case 0: the mode goes onto the details first, then the component
                // name falls back to "NA" when the info or its name is null or empty.
                details.mode = mode;
                NotifyInfo info = (NotifyInfo) details.info;
                String componentName;
                if (info != null) {
                    int level = NotifyDefaults.level;
                    componentName = info.name;
                    if (componentName == null || componentName.isEmpty()) {
                        componentName = "NA";
                    }
                } else {
                    componentName = "NA";
                }
                NotifyBuilder builder = new NotifyBuilder();
                builder.appId = client.appId;
                builder.appVersion = client.appVersion;
                LocaleSet languages;
                // This cache belongs to NotifyClient and is separate from the caches of the other
                // owner classes, even though the tags are built the same way.
                synchronized (NotifyClient.class) {
                    languages = NotifyClient.cachedLanguages;
                    if (languages == null) {
                        LocaleList list = LocaleAccessor.getLocales(Resources.getSystem().getConfiguration());
                        LocaleCompat locales = new LocaleCompat(new LocaleListAdapter(list));
                        // The array starts with four slots. count is the number of tags stored so
                        // far, and index walks the locale list.
                        Object[] tags = new Object[4];
                        int count = 0;
                        int index = 0;
                        while (index < locales.size()) {
                            Locale locale = locales.get(index);
                            LocaleConfig config = LocaleDefaults.config;
                            String tag = locale.toLanguageTag();
                            // A null tag throws here, which ends the run before the cache is
                            // assigned, so the next run tries again.
                            Objects.requireNonNull(tag);
                            int next = count + 1;
                            int capacity = tags.length;
                            // grow the backing array by half when it is full
                            if (capacity < next) {
                                // Worked example: four tags fit in the first array, and the fifth
                                // gives next 5 against capacity 4, so grown is 4 + 2 + 1 = 7 and
                                // the array is copied to length 7. Storing the eighth tag then
                                // grows 7 to 7 + 3 + 1 = 11.
                                int grown = capacity + (capacity >> 1) + 1;
                                // If the growth step still falls short of next, the size becomes
                                // twice the highest one bit of count. A negative result from int
                                // overflow is then clamped to Integer.MAX_VALUE.
                                if (grown < next) {
                                    int highestOneBit = Integer.highestOneBit(count);
                                    grown = highestOneBit + highestOneBit;
                                }
                                if (grown < 0) {
                                    grown = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, grown);
                            }
                            tags[count] = tag;
                            index++;
                            count = next;
                        }
                        LocaleSetBase base = LocaleSetHolder.base;
                        // With no locales the shared empty instance is used. Otherwise the array
                        // is wrapped together with count, because the slots after count were never
                        // filled.
                        if (count == 0) {
                            languages = LocaleSet.empty;
                        } else {
                            languages = new LocaleSet(tags, count);
                        }
                        NotifyClient.cachedLanguages = languages;
                    }
                }
                builder.languages = languages;
                builder.enabled = Boolean.TRUE;
                builder.componentName = componentName;
                builder.label = label;
                builder.sdkVersion = client.versionLookup.isReady() ? (String) client.versionLookup.result() : client.versionProvider.version();
                builder.code = 10;
                // Unlike cases 0 and 3, the builder here also copies the owner's options.
                builder.options = client.options;
                envelope.builder = builder;
                client.sink.send(envelope);
                return;
            }
            case 2: {
                FirebaseLogger logger = (FirebaseLogger) subject;
                EventEnvelope envelope = (EventEnvelope) payload;
                RecyclerMode mode = (RecyclerMode) owner;
                String label = (String) extra;
                EventDetails details = (EventDetails) envelope.details;
                // Case 2 repeats the case 1 steps but reads RecyclerState info, locks and caches
                // on FirebaseLogger, and copies the logger's options into a NotifyBuilder.
                details.mode = mode;
                RecyclerState info = (RecyclerState) details.info;
                String componentName;
                if (info != null) {
                    int level = RecyclerDefaults.level;
                    componentName = info.name;
                    if (componentName == null || componentName.isEmpty()) {
                        componentName = "NA";
                    }
                } else {
                    componentName = "NA";
                }
                NotifyBuilder builder = new NotifyBuilder();
                builder.appId = logger.appId;
                builder.appVersion = logger.appVersion;
                RecyclerLocales languages;
                // A separate lock and cache field, so the FirebaseLogger tags are built once for
                // that class, independently of NotifyClient's.
                synchronized (FirebaseLogger.class) {
                    languages = FirebaseLogger.cachedLanguages;
                    if (languages == null) {
                        LocaleList list = LocaleAccessor.getLocales(Resources.getSystem().getConfiguration());
                        LocaleCompat locales = new LocaleCompat(new LocaleListAdapter(list));
                        Object[] tags = new Object[4];
                        int count = 0;
                        int index = 0;
                        while (index < locales.size()) {
                            Locale locale = locales.get(index);
                            LocaleConfig config = LocaleDefaults.config;
                            String tag = locale.toLanguageTag();
                            Objects.requireNonNull(tag);
                            int next = count + 1;
                            int capacity = tags.length;
                            // grow the backing array by half when it is full
                            if (capacity < next) {
                                // Same growth rule as case 1: capacity 4 becomes 7, then 11, and
                                // an overflow is clamped to Integer.MAX_VALUE.
                                int grown = capacity + (capacity >> 1) + 1;
                                if (grown < next) {
                                    int highestOneBit = Integer.highestOneBit(count);
                                    grown = highestOneBit + highestOneBit;
                                }
                                if (grown < 0) {
                                    grown = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, grown);
                            }
                            tags[count] = tag;
                            index++;
                            count = next;
                        }
                        RecyclerLocalesBase base = RecyclerLocalesHolder.base;
                        // An empty locale list again maps to the shared empty instance rather than
                        // a new zero-length wrapper.
                        if (count == 0) {
                            languages = RecyclerLocales.empty;
                        } else {
                            languages = new RecyclerLocales(tags, count);
                        }
                        FirebaseLogger.cachedLanguages = languages;
                    }
                }
                builder.languages = languages;
                builder.enabled = Boolean.TRUE;
                builder.componentName = componentName;
                builder.label = label;
                builder.sdkVersion = logger.versionLookup.isReady() ? (String) logger.versionLookup.result() : logger.versionProvider.version();
                builder.code = 10;
                builder.options = logger.options;
                envelope.builder = builder;
                logger.sink.send(envelope);
                return;
            }
            case 3: {
                UtilClient client = (UtilClient) subject;
                EventEnvelope envelope = (EventEnvelope) owner;
                UtilMode mode = (UtilMode) payload;
                String label = (String) extra;
                PayloadDetails details = (PayloadDetails) envelope.details;
                // The details are stored as PayloadDetails, and the mode is written before the
                // component name is resolved.
                details.mode = mode;
                UtilInfo info = (UtilInfo) details.info;
                String componentName;
                // The assignment inside the condition captures info.name for the test, and the
                // name is kept only when isNullOrEmpty rejects it. A null info, a null name or an
                // empty name all lead to "NA".
                if (info != null && !NotifyText.isNullOrEmpty(componentName = info.name)) {
                    Checks.notNull(componentName);
                } else {
                    componentName = "NA";
                }
                EventBuilder builder = new EventBuilder();
                builder.appId = client.appId;
                builder.appVersion = client.appVersion;
                UtilLocales languages;
                // This cache is guarded by the UtilClient class lock and filled once, the same way
                // as in the other builder cases.
                synchronized (UtilClient.class) {
                    languages = UtilClient.cachedLanguages;
                    if (languages == null) {
                        LocaleList list = LocaleAccessor.getLocales(Resources.getSystem().getConfiguration());
                        LocaleCompat locales = new LocaleCompat(new LocaleListAdapter(list));
                        Object[] tags = new Object[4];
                        int count = 0;
                        int index = 0;
                        while (index < locales.size()) {
                            Locale locale = locales.get(index);
                            LocaleConfig config = LocaleDefaults.config;
                            String tag = locale.toLanguageTag();
                            Objects.requireNonNull(tag);
                            int next = count + 1;
                            int capacity = tags.length;
                            // grow the backing array by half when it is full
                            if (capacity < next) {
                                // Same half-again growth: the fifth tag copies the array from
                                // length 4 to 7.
                                int grown = capacity + (capacity >> 1) + 1;
                                if (grown < next) {
                                    int highestOneBit = Integer.highestOneBit(count);
                                    grown = highestOneBit + highestOneBit;
                                }
                                if (grown < 0) {
                                    grown = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, grown);
                            }
                            tags[count] = tag;
                            index++;
                            count = next;
                        }
                        UtilLocalesBase base = UtilLocalesHolder.base;
                        // Zero tags give the shared empty value. Otherwise the array and count are
                        // wrapped and stored in the static cache.
                        languages = count == 0 ? UtilLocales.empty : new UtilLocales(tags, count);
                        UtilClient.cachedLanguages = languages;
                    }
                }
                builder.languages = languages;
                builder.enabled = Boolean.TRUE;
                builder.componentName = componentName;
                builder.label = label;
                // No options are copied here, matching case 0.
                builder.sdkVersion = client.versionLookup.isReady() ? (String) client.versionLookup.result() : client.versionProvider.version();
                builder.code = 10;
                envelope.builder = builder;
                client.sink.send(envelope);
                return;
            }
            case 4: {
                f_2 nextInfo = (f_2) subject;
                // When subject is null the whole block is skipped, but the menu item below is
                // still checked.
                if (nextInfo != null) {
                    // The popup's A flag is set only around the call below and cleared right after
                    // it, so the flag is true just while that call runs.
                    MenuCloseAction action = (MenuCloseAction) owner;
                    ((g_2) action.popup).A = true;
                    nextInfo.b.c(false);
                    ((g_2) action.popup).A = false;
                }
                // Only an item that is both enabled and has a submenu is passed on, with null and
                // 4, to the object held in extra.
                MenuItem menuItem = (MenuItem) payload;
                if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                    ((m_2) extra).q(menuItem, null, 4);
                }
                return;
            }
            case 5: {
                InsetsAnimation animation = (InsetsAnimation) payload;
                e1_2 bounds = (e1_2) extra;
                // The start callback is dispatched before the animator starts, so listeners get
                // the start notice before any running frame.
                InsetsAnimationDispatcher.dispatchStart((View) subject, animation, bounds);
                ((ValueAnimator) owner).start();
                return;
            }
            case 6: {
                // The service client is reached through the session controller's app. The worker
                // thread and initialization checks run before the metadata is built.
                MeasurementService client = ((AppContext) ((SessionController) owner).app).serviceClient();
                client.checkOnWorkerThread();
                client.checkInitialized();
                zzq metadata = client.buildAppMetadata(false);
                String first = (String) extra;
                String second = (String) payload;
                AtomicReference reference = (AtomicReference) subject;
                // The reference, both strings and the metadata are passed to runOrQueue in a
                // ServiceCallTask tagged 1. The strings come from extra and payload in that order.
                client.runOrQueue(new ServiceCallTask(client, reference, first, second, metadata, 1));
                return;
            }
            case 7: {
                MeasurementService client = ((AppMeasurementDynamiteService) owner).a.serviceClient();
                client.checkOnWorkerThread();
                client.checkInitialized();
                AppContext app = (AppContext) client.app;
                EventBundleFactory bundleFactory = app.bundleFactory;
                AppContext.checkComponent(bundleFactory);
                // Any status other than 0 counts as unavailable and leads to the warning branch.
                int status = ServiceAvailability.INSTANCE.check(((AppContext) bundleFactory.app).context, 12451000);
                J_2 receiver = (J_2) subject;
                // When the service is unavailable the receiver still gets an answer: an empty byte
                // array rather than null.
                if (status != 0) {
                    DiagnosticsLogger logger = app.logger;
                    AppContext.checkLogger(logger);
                    logger.warn.log("Not bundling data. Service unavailable or out of date");
                    EventBundleFactory factory = app.bundleFactory;
                    AppContext.checkComponent(factory);
                    factory.sendBytes(receiver, new byte[0]);
                } else {
                    zzaw event = (zzaw) payload;
                    String name = (String) extra;
                    // Schedules a kind 8 task through the five-argument constructor, whose layout
                    // places the client in owner and the receiver in payload, as case 8 expects.
                    client.runOrQueue(new TaskRunnable(client, event, name, receiver, 8));
                }
                return;
            }
            case 8: {
                J_2 receiver = (J_2) payload;
                MeasurementService client = (MeasurementService) owner;
                // Starts as null so that a missing service or a failed call leaves nothing to
                // send.
                byte[] bundle = null;
                try {
                    BundleService service = client.service;
                    AppContext app = (AppContext) client.app;
                    // The return inside try still runs the finally block, so the receiver gets
                    // null in this case as well.
                    if (service == null) {
                        DiagnosticsLogger logger = app.logger;
                        AppContext.checkLogger(logger);
                        logger.error.log("Discarding data. Failed to send event to service to bundle");
                        return;
                    }
                    bundle = service.bundleEvent((zzaw) subject, (String) extra);
                    // Success is reported only after bundleEvent returns without throwing.
                    client.onServiceCallSucceeded();
                } catch (RemoteException e) {
                    DiagnosticsLogger logger = ((AppContext) client.app).logger;
                    AppContext.checkLogger(logger);
                    logger.error.logWithCause(e, "Failed to send event to the service to bundle");
                } finally {
                    // the receiver always gets an answer, null when nothing was bundled
                    EventBundleFactory factory = ((AppContext) client.app).bundleFactory;
                    AppContext.checkComponent(factory);
                    factory.sendBytes(receiver, bundle);
                }
                return;
            }
            default: {
                // Handles every kind outside 0 to 8. It mirrors case 6, but reaches the client
                // through AppMeasurementDynamiteService and passes a receiver in a ServiceCallTask
                // tagged 2.
                MeasurementService client = ((AppMeasurementDynamiteService) owner).a.serviceClient();
                client.checkOnWorkerThread();
                client.checkInitialized();
                zzq metadata = client.buildAppMetadata(false);
                String first = (String) extra;
                String second = (String) payload;
                J_2 receiver = (J_2) subject;
                client.runOrQueue(new ServiceCallTask(client, first, second, metadata, receiver, 2));
                return;
            }
        }
    }
}
