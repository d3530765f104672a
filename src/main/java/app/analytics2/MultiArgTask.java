/*
 * One Runnable carries three unrelated jobs, selected by kind. Kinds 0 and 2 submit a
 * ClientInitializer to the measurement service. Kind 1 turns an activity's intent data and
 * referrer string into campaign and landing events. Every other kind unwraps a broadcast intent
 * for FirebaseInstanceIdReceiver and finishes its PendingResult. The runtime type of each Object
 * field depends on kind, so the constructors fix both and run casts them back; a mismatched kind
 * and argument set fails with ClassCastException.
 */
package app.analytics2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzq;
import com.google.firebase.iid.FirebaseInstanceIdReceiver;

import java.util.concurrent.atomic.AtomicReference;

import app.compat.KindedHolder;

public final class MultiArgTask implements Runnable {
    /**
     * Values 0 and 2 share one branch, 1 takes the referrer branch, and anything else reaches the
     * broadcast branch.
     */
    public final int kind;
    /**
     * Holds an AtomicReference for kind 0, a J_2 for kind 2, an intent Uri for kind 1 and the
     * FirebaseInstanceIdReceiver for kind 3.
     */
    public final Object payload;
    /**
     * A String in kinds 0 to 2, but the broadcast Intent in kind 3.
     */
    public final Object stringArg;
    /**
     * The referrer string in kind 1, but the receiving Context in kind 3.
     */
    public final Object stringArg2;
    public final boolean flag;
    /**
     * A SessionController for kind 0, an AppMeasurementDynamiteService for kind 2, an
     * ActivityLifecycleTracker for kind 1 and a BroadcastReceiver.PendingResult otherwise.
     */
    public final Object contextObj;

    @Override
    public final void run() {
        int kind = this.kind;
        zzq requestInfo = null;
        switch (kind) {
            case 0:
            case 2:
                
                // Kind 0 reaches the service through the controller's AppContext target, and kind
                // 2 reaches it through the dynamite service's field a.
                MeasurementService measurementService = kind == 0 ?
                        ((AppContext) ((SessionController) contextObj).target).getMeasurementService() :
                        ((AppMeasurementDynamiteService) contextObj).a.getMeasurementService();
                measurementService.ensureReady();
                measurementService.checkMainThread();
                // The readiness and thread checks run before request info is built, so a failed
                // check throws here and no task is submitted.
                requestInfo = measurementService.getRequestInfo(false);
                // The two ClientInitializer constructors take their arguments in different orders;
                // kind 2 passes the J_2 payload last, while kind 0 passes the AtomicReference
                // right after the service.
                if (kind != 0) {
                    measurementService.submitTask(new app.service.ClientInitializer(measurementService, (String) stringArg,
                            (String) stringArg2, requestInfo, flag, (com.google.android.gms.internal.measurement.J_2) payload));
                } else {
                    measurementService.submitTask(new app.service.ClientInitializer(measurementService, (AtomicReference) payload,
                            (String) stringArg, (String) stringArg2, requestInfo, flag));
                }
                
                return;
            case 1: {
                SessionController controller = ((ActivityLifecycleTracker) contextObj).controller;
                controller.ensureReady();

                Bundle bundle;

                try {
                    EventBundleFactory eventBundleFactory = ((AppContext) controller.target).eventBundleFactory;
                    AppContext.ensureInitialized(eventBundleFactory);
                    // First stage: the referrer is parsed only if it contains at least one of the
                    // seven listed keys, so "foo=1" leaves bundle null and logs a message instead.
                    if (TextUtils.isEmpty((String) stringArg2)) {
                        bundle = null;
                    } else if (!((String) stringArg2).contains("gclid") && !((String) stringArg2).contains("utm_campaign") &&
                            !((String) stringArg2).contains("utm_source") && !((String) stringArg2).contains("utm_medium") &&
                            !((String) stringArg2).contains("utm_id") && !((String) stringArg2).contains("dclid") &&
                            !((String) stringArg2).contains("srsltid")) {
                        DiagnosticsLogger logger = ((AppContext) eventBundleFactory.target).diagnosticsLogger;
                        AppContext.checkInitialized(logger);
                        logger.info.logMessage("Activity created with data 'referrer' without required params");
                        bundle = null;
                    } else {
                        bundle = eventBundleFactory.buildBundle(Uri.parse("https://google.com/search?" + (String) stringArg2));
                        if (bundle != null) {
                            // "_cis" records where the parameters came from; the intent bundle
                            // below gets "intent" instead.
                            bundle.putString("_cis", "referrer");
                        }
                    }
                } catch (RuntimeException e) {
                    DiagnosticsLogger diagnostics = ((AppContext) controller.target).diagnosticsLogger;
                    AppContext.checkInitialized(diagnostics);
                    diagnostics.error.log(e, "Throwable caught in handleReferrerForOnActivityCreated");
                    // A parse failure ends the task here, so no campaign or landing event is
                    // logged for this activity creation.
                    return;
                }

                KindedHolder holder = controller.kindedHolder;
                AppContext appContext = (AppContext) controller.target;
                boolean flag = this.flag;
                String str = (String) stringArg;
                try {
                    // The flag gates processing of the intent Uri; without it, only the referrer
                    // is considered.
                    if (flag) {
                        EventBundleFactory eventBundleFactory2 = appContext.eventBundleFactory;
                        AppContext.ensureInitialized(eventBundleFactory2);
                        Bundle intentBundle = eventBundleFactory2.buildBundle((Uri) payload);
                        if (intentBundle != null) {
                            intentBundle.putString("_cis", "intent");
                            // When only the referrer carries gclid, its value is copied into the
                            // intent bundle, so a referrer "gclid=abc" adds "_cer" set to
                            // "gclid=abc".
                            if (!intentBundle.containsKey("gclid") && bundle != null && bundle.containsKey("gclid")) {
                                intentBundle.putString("_cer", "gclid=" + bundle.getString("gclid"));
                            }
                            // The intent campaign event is logged first, and its parameters are
                            // then stored in the holder under the same string argument.
                            controller.logCampaignEvent(str, "_cmp", intentBundle);
                            holder.setCampaignParams(str, intentBundle);
                        }
                    }

                    // Without a referrer, nothing more is logged, even if the intent bundle above
                    // was handled.
                    if (TextUtils.isEmpty((String) stringArg2)) {
                        return;
                    }

                    DiagnosticsLogger logger = appContext.diagnosticsLogger;
                    AppContext.checkInitialized(logger);
                    logger.info.log(stringArg2, "Activity created with referrer");
                    // When this setting is on, the parsed referrer bundle is logged and a "_ldl"
                    // landing event with a null referrer follows in every case. When it is off,
                    // the raw referrer reaches the landing event only if it has gclid plus at
                    // least one of utm_campaign, utm_source, utm_medium, utm_term or utm_content.
                    // For example, "utm_source=a" passes the first stage but is rejected here.
                    if (appContext.appSettings.getBoolean(null, SettingsKey.REFERRER_CAMPAIGN_ENABLED)) {
                        if (bundle != null) {
                            controller.logCampaignEvent(str, "_cmp", bundle);
                            holder.setCampaignParams(str, bundle);
                        } else {
                            DiagnosticsLogger logger2 = appContext.diagnosticsLogger;
                            AppContext.checkInitialized(logger2);
                            logger2.info.log(stringArg2, "Referrer does not contain valid parameters");
                        }
                        controller.logLandingEvent("auto", "_ldl", null, true, System.currentTimeMillis());
                    } else if (!((String) stringArg2).contains("gclid") || (
                            !((String) stringArg2).contains("utm_campaign")
                                    && !((String) stringArg2).contains("utm_source")
                                    && !((String) stringArg2).contains("utm_medium")
                                    && !((String) stringArg2).contains("utm_term")
                                    && !((String) stringArg2).contains("utm_content"))) {
                        DiagnosticsLogger logger3 = appContext.diagnosticsLogger;
                        AppContext.checkInitialized(logger3);
                        logger3.info.logMessage("Activity created with data 'referrer' without required params");
                    } else {
                        if (!TextUtils.isEmpty((String) stringArg2)) {
                            controller.logLandingEvent("auto", "_ldl", (String) stringArg2, true, System.currentTimeMillis());
                        }
                    }
                } catch (RuntimeException e) {
                    DiagnosticsLogger diagnostics = ((AppContext) controller.target).diagnosticsLogger;
                    AppContext.checkInitialized(diagnostics);
                    diagnostics.error.log(e,
                            "Throwable caught in handleReferrerForOnActivityCreated");

                }
                
                return;
            }
            // Reached by the kind 3 constructor or by any general-constructor kind other than 0 to
            // 2.
            default: {
                Intent broadcastIntent = (Intent) stringArg;
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) contextObj;
                try {
                    Parcelable parcelableExtra = broadcastIntent.getParcelableExtra("wrapped_intent");
                    Intent intent = null;
                    // A "wrapped_intent" extra that is an Intent selects
                    // FirebaseInstanceIdReceiver.a on that inner intent; otherwise b runs with the
                    // context and the outer intent.
                    if (parcelableExtra instanceof Intent) {
                        intent = (Intent) parcelableExtra;
                    }
                    Context context = (Context) stringArg2;
                    boolean isOrderedBroadcast = flag;
                    int resultCode = intent != null ? FirebaseInstanceIdReceiver.a(intent) : FirebaseInstanceIdReceiver.b(context, broadcastIntent);
                    // The computed code is returned to the sender only for ordered broadcasts.
                    if (isOrderedBroadcast) {
                        pendingResult.setResultCode(resultCode);
                    }
                } finally {
                    // finish runs even when the work above throws, so the asynchronous broadcast
                    // is always completed.
                    pendingResult.finish();
                }
                return;
            }
        }
    }

    /**
     * General constructor in which the caller supplies kind; it is used for kinds 0 and 2, whose
     * string arguments really are Strings.
     */
    public MultiArgTask(Object contextObj, Object payload,
                        String stringArg, String stringArg2, boolean flag, int kind) {
        this.kind = kind;
        this.contextObj = contextObj;
        this.payload = payload;
        this.stringArg = stringArg;
        this.stringArg2 = stringArg2;
        this.flag = flag;
    }

    /**
     * Fixes kind 1, carrying the tracker, the intent Uri, the intent-handling flag and the
     * referrer.
     */
    public MultiArgTask(ActivityLifecycleTracker contextObj, boolean flag, Uri payload, String stringArg, String stringArg2) {
        this.kind = 1;
        this.contextObj = contextObj;
        this.flag = flag;
        this.payload = payload;
        this.stringArg = stringArg;
        this.stringArg2 = stringArg2;
    }

    /**
     * Fixes kind 3 and stores the Intent and the Context in the fields named stringArg and
     * stringArg2.
     */
    public MultiArgTask(FirebaseInstanceIdReceiver payload, Intent stringArg, Context stringArg2, boolean flag, BroadcastReceiver.PendingResult contextObj) {
        this.kind = 3;
        this.payload = payload;
        this.stringArg = stringArg;
        this.stringArg2 = stringArg2;
        this.flag = flag;
        this.contextObj = contextObj;
    }

}
