package com.callator.mobile.utils.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.callator.mobile.configuration.ConfigManager;
import com.callator.mobile.model.Ad;
import com.callator.mobile.sdk.CallatorService;
import com.callator.mobile.sdk.RawAdHelper;
import com.callator.mobile.sdk.broadcast.NotificationActionReceiver;
import com.callator.mobile.sdk.dao.SubscriberSettingsDao;
import com.callator.mobile.sdk.exception.SettingsException;
import com.callator.mobile.sdk.service.TrackingService;
import com.callator.mobile.sdk.service.ad.AdTrigger;
import com.callator.mobile.sdk.service.ad.AdTriggerContext;
import com.callator.mobile.sdk.utils.PackageManagerHelper;
import com.callator.mobile.sdk.utils.ResourcesHelper;
import com.callator.mobile.service.AdDeliveryHelper;
import com.callator.mobile.service.AdService;
import com.callator.mobile.utils.log.AppLogger;
import com.callator.sdk.R;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import m.h.b.l;

/**
 * Static helper. init must run before any method that posts, creates a channel or cancels, because
 * only init sets notificationManager.
 */
public class NotificationUiHelper {

	/**
	 * Only throttling sources go through the delay check on Q and later. The other sources always
	 * post.
	 */
	public enum NotificationSource {
		BLOCKED_START_ACTIVITY(true),
		TIME_SCREEN_OFF(true),
		TIME_OF_DAY_SCREEN_OFF(true),
		GEOFENCING_SCREEN_OFF(true),
		MASTER_MASTER(false),
		REMINDER(false);

		private final boolean mIsThrottling;

		NotificationSource(boolean isThrottling) {
			mIsThrottling = isThrottling;
		}

		public boolean isThrottling() {
			return mIsThrottling;
		}
	}

	private static final String TAG = "NotificationUiHelper";
	private static final String ICON_IMAGES_DIR = "images_ICON";
	/**
	 * Ad and intermediate notifications share this id and are told apart by a tag holding the
	 * campaign id.
	 */
	private static final int NOTIFICATION_ID = 4657;

	public static final int LEGACY_NOTIFICATION_ID = 4658;

	private static final String CHANNEL_ID = "callator";

	public static final String CHANNEL_ID_V2 = "callator2";

	private static NotificationManager notificationManager;
	private static SubscriberSettingsDao subscriberSettingsDao;

	public static final String AD_KEY = "ad";
	public static final String STATE_KEY = "state";
	public static final String INTERAD_KEY = "interad";

	public static final String PRESENTATION_ID_KEY = "presid";
	public static final String TRIGGER_CONTEXT_KEY = "tctx";

	/**
	 * Notification type
	 */
	private static final String NOTIFICATION_TYPE = "notification";

	/**
	 * Initializes feature that depend on Context
	 * @param context Context to use
	 */
	public static void init(Context context) {
		// On O and later, a notification is shown only on an existing channel, so the channel is
		// created here before anything is posted.
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannelHelper.createChannel(CHANNEL_ID, notificationManager, context.getResources());
		}
	}

	/**
	 * @param file file to load
	 * @return bitmap
	 */
	private static Bitmap loadBitmap(File file) {
		return BitmapFactory.decodeFile(file.getAbsolutePath());
	}

	/**
	 * Just to create the channel - the rest is done as usual, adding v2 to the
	 * Notification.channelId
	 */
	public static void createChannelV2() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Uses the manager set by init, so init must run first.
			NotificationChannelHelper.createChannel(NotificationUiHelper.CHANNEL_ID_V2, notificationManager);
		}
	}

	/**
	 * @return icon resource id of the application
	 */
	private static int getAppIconResId() throws PackageManagerHelper.ApplicationInfoNotAvailableException {
	    return PackageManagerHelper.getApplicationInfo().icon;
	}

	/**
	 * Generates a time-based value used as request code for PendingIntent
	 *
	 * @return time-based request code, correct to be used in PendingIntent
	 */
	private static int generateNotificationId() {
		// The result is never negative. For example, 1,700,000,000,000 ms % 2,147,483,647 is
		// 1,340,435,223. The value repeats about every 24.8 days, and two calls in the same
		// millisecond return the same code.
		return (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
	}

    public static Notification buildLsfNotification() {

		Intent resultIntent = new Intent(CallatorService.getContext(), NotificationActionReceiver.class);
		resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		resultIntent.setAction(CallatorService.getContext().getPackageName() + ".callator.ACTION_NOTIFICATION_LSF_CLICK");

		// Request code 0 with FLAG_UPDATE_CURRENT keeps one shared PendingIntent, whose extras are
		// replaced on each build.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(
				CallatorService.getContext(),
				0 /* Request code */,
				resultIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		l notificationBuilder = new l(CallatorService.getContext(), null);
		notificationBuilder.c(" ");
		notificationBuilder.d(" ");
		notificationBuilder.u.icon = R.drawable.callator_lsf_icon;
		notificationBuilder.g = pendingIntent;
		notificationBuilder.f(2, true);
		notificationBuilder.j = -2;
		notificationBuilder.p = -1;

		notificationBuilder.u.when = System.currentTimeMillis();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannelHelper.createChannelWithResources(CHANNEL_ID_V2, notificationManager, CallatorService.getContext().getResources());

			notificationBuilder.r = CHANNEL_ID_V2;
		}

		return notificationBuilder.a();
	}

    public static boolean isNotificationType(String type){
    	return NOTIFICATION_TYPE.equalsIgnoreCase(type);
    }

    /**
     * Shows notification for the ad referenced in extras.
     * @param context current context to use
     * @param extras containing local ad id and adTriggerContext.
     */
    public static void showAdNotification(final Context context, final Bundle extras) {
		//get ad from extras
		Ad ad = getAdFromBundle(extras, new AdService(context));

		// The ad is looked up only for a positive local id. extras must be non-null.
		if (ad == null) {
			AppLogger.debug(TAG, "No ad found for extras " + extras.toString());
			return;
		}

		AdTriggerContext triggerContext = getAdTriggerContext(extras);

		if (triggerContext == null) {
			AppLogger.debug(TAG, "No trigger context for extras " + extras.toString());
			return;
		}
		final AdDeliveryHelper adDeliveryHelper = new AdDeliveryHelper(context);
		// Either file may be null or missing, and buildAndPostAdNotification then falls back.
		File imageFile = getLocalFile(ad, adDeliveryHelper, "images_SINGLE");
		File iconFile = getLocalFile(ad, adDeliveryHelper, ICON_IMAGES_DIR);

		try {
			// call notification
			NotificationUiHelper.buildAndPostAdNotification(context, ad, triggerContext, imageFile, iconFile);
		} catch (PackageManagerHelper.ApplicationInfoNotAvailableException e) {
			AppLogger.error(e);
		}
	}

	/**
	 * Builds and shows the ad notification on system top bar
	 * 
	 * @param context
	 *            Context of application to use
	 * @param ad Ad
	 * @param adTriggerContext AdTriggerContext
	 * @param imageFile nullable image file
	 * @param iconFile nullable icon file
	 */
	private static void buildAndPostAdNotification(final Context context,
			final Ad ad,
			final AdTriggerContext adTriggerContext,
			final File imageFile,
			final File iconFile) throws PackageManagerHelper.ApplicationInfoNotAvailableException {

		final l notificationBuilder = new l(context, null);

		int appIconResId = getAppIconResId();
		int notificationIconResId = ResourcesHelper.getDrawable(context, "callator_ic_ad_notification_small");
		// The lookup gives 0 when the drawable is absent, so the app icon is used instead.
		if (notificationIconResId == 0) {
			notificationIconResId = appIconResId;
		}
		//small icon of the notification
		notificationBuilder.u.icon = notificationIconResId;

		//Set notification information:
		notificationBuilder.e(6);
		notificationBuilder.d(ad.getNotificationHeader());
		notificationBuilder.c(ad.getNotificationSubtext());
		notificationBuilder.j(ad.getNotificationHeader());
		notificationBuilder.u.when = System.currentTimeMillis();

		notificationBuilder.j(ad.getNotificationHeader());
		notificationBuilder.f(Notification.FLAG_AUTO_CANCEL, false);
		notificationBuilder.k = false;
		notificationBuilder.f(Notification.FLAG_ONLY_ALERT_ONCE, true);

		Bitmap bigBitmap = null;
		// The big layout is made only when the image decoded, so expandedView is null exactly when
		// there is no big picture.
		if (imageFile != null && imageFile.exists()) {
			bigBitmap = decodeScaledBitmap(imageFile);
		}
		boolean hasBigPicture = bigBitmap != null;

		// custom notification layout
		RemoteViews expandedView = null;
		final RemoteViews smallView = new RemoteViews(context.getPackageName(), R.layout.callator_ad_notification);

		if (hasBigPicture) {
			expandedView = new RemoteViews(context.getPackageName(), R.layout.callator_ad_notification_big);
			notificationBuilder.q = expandedView;
		}

		// initialize image
		Bitmap iconBitmap = null;
		if (iconFile != null && iconFile.exists()){
			iconBitmap = loadBitmap(iconFile);
		}

		if (iconBitmap != null){
			// set image from file
			smallView.setImageViewBitmap(R.id.callator_n_icon, iconBitmap);
			if (expandedView != null) {
				expandedView.setImageViewBitmap(R.id.callator_n_icon, iconBitmap);
			}
		} else {
			// just use app icon
			smallView.setImageViewResource(R.id.callator_n_icon, appIconResId);
			if (expandedView != null) {
				expandedView.setImageViewResource(R.id.callator_n_icon, appIconResId);
			}
		}

		// values
		smallView.setTextViewText(R.id.callator_n_title, ad.getNotificationHeader());
		smallView.setTextViewText(R.id.callator_n_text, ad.getNotificationSubtext());
		if (expandedView != null) {
			expandedView.setTextViewText(R.id.callator_n_title, ad.getNotificationHeader());
			expandedView.setTextViewText(R.id.callator_n_text, ad.getNotificationSubtext());
			expandedView.setImageViewBitmap(R.id.callator_big_picture, bigBitmap);
		}

		notificationBuilder.u.contentView = smallView;

		Bundle adBundle = new Bundle();
		Bundle adState = new Bundle();

		AdTrigger adTrigger = adTriggerContext != null ? adTriggerContext.getAdTrigger() : null;
		//without a trigger, fall back to the show-me-the-offer trigger type
		String triggerType = adTrigger == null ? AdTrigger.SHOW_ME_THE_OFFER.getTriggerTypeValue()
				: adTrigger.getTriggerTypeValue();
		fillAdBundles(context, ad, adBundle, adState, triggerType);
		// The state returned here, not adState, is what both intents carry.
		final Bundle adSate = RawAdHelper.reportAdDisplayed(context, adState, true);

		Intent notificationIntent = new Intent(context, NotificationActionReceiver.class);
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		notificationIntent.setAction(context.getPackageName() + ".callator.ACTION_NOTIFICATION_CLICK");
		// Click and delete intents differ in action, so they stay separate PendingIntents even if
		// both get the same time-based request code.
		notificationBuilder.g = createAdPendingIntent(context, adBundle, adSate, notificationIntent);
		Intent deleteIntent = new Intent(context, NotificationActionReceiver.class);
		deleteIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		deleteIntent.setAction(context.getPackageName() + ".callator.ACTION_NOTIFICATION_REMOVAL");
		notificationBuilder.u.deleteIntent = createAdPendingIntent(context, adBundle, adSate, deleteIntent);

		applyChannel(notificationBuilder);

		Notification notification = notificationBuilder.a();
		// The campaign id tag makes a new post for the same campaign replace the earlier one,
		// while different campaigns coexist.
		notificationManager.notify(String.valueOf(ad.getCampaignId()), NOTIFICATION_ID, notification);

		// The views keep references to these bitmaps until notify sends them, so recycling must
		// come after posting.
		recycleBitmap(iconBitmap);
		recycleBitmap(bigBitmap);
	}

	/**
	 * Applies the CallaTor channel to a notification builder if supported.
	 *
	 * @param notificationBuilder notification builder to apply channel
	 */
	public static void applyChannel(l notificationBuilder) {
		// Before O there are no channels, so the id is set only on O and later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			notificationBuilder.r = CHANNEL_ID;
		}
	}

	public static void postIntermediateNotification(final Context context, final Ad ad,
										  final AdTriggerContext adTriggerContext, NotificationSource source)
			throws PackageManagerHelper.ApplicationInfoNotAvailableException {
		postIntermediateNotificationThrottled(context, ad, adTriggerContext, source, false);
	}

	/**
	 * Posts intermediate notification.
	 * Shows Ad offer text or notification header as a main text.
	 * 
	 * @param context
	 *            Context of application to use
	 * @param ad Ad
	 * @param adTriggerContext AdTriggerContext
	 */
	public static void postIntermediateNotificationThrottled(final Context context, final Ad ad,
										  final AdTriggerContext adTriggerContext, NotificationSource source, boolean isLsfPresent)
												  									throws PackageManagerHelper.ApplicationInfoNotAvailableException {

		// We throttle notifications on Q+
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && source.isThrottling() && !adTriggerContext.isExemptFromThrottling()) {
			// This block runs only when throttling applies. adTriggerContext and source must be
			// non-null on Q and later, because both are dereferenced in the condition.
			boolean canPost = false;
			boolean intermNotifEnabled = context.getResources().getBoolean(R.bool.callator_intermediate_notifications_enabled);
			long lastPosted = -1;
			int delaySecs = -1;
			if (intermNotifEnabled) {
				// Delegate the timestamp logic to a DAO; create new DAO if one hasn't been initialised
				if (subscriberSettingsDao == null) {
					subscriberSettingsDao = new SubscriberSettingsDao();
				}

				// Need to fetch notification delay from the config
				ConfigManager configManager = ConfigManager.getInstance();
				// -1 means no delay is configured, and that blocks posting.
				delaySecs = configManager.getInt("intermediate_notification_delay_secs", -1);
				try {
					lastPosted = subscriberSettingsDao.getLastIntermediateNotificationTimestamp();
				} catch (SettingsException e) {
					AppLogger.error(e);
				}

				// If we have a timestamp and delay, and the delay has elapsed since the last notification...
				if (lastPosted != -1 && delaySecs != -1 && (lastPosted + 1000L * delaySecs < System.currentTimeMillis())) {
					// ...permit the notification.
					canPost = true;
				}
				if (canPost) {
					try {
						// The new timestamp is stored before posting, so the next check measures
						// the delay from this post.
						subscriberSettingsDao.setLastIntermediateNotificationTimestamp();
					} catch (SettingsException e) {
						AppLogger.error(e);
						// Don't post a notification if we failed to persist the new timestamp
						canPost = false;
					}
				}

				AppLogger.debug(TAG, String.format(Locale.US,"postIntermediateNotification: canPost=%b, lastPosted=%s, delaySecs=%d",
						canPost,
						lastPosted == -1 ? "-1" : new Date(lastPosted).toString(),
						delaySecs
				));
			} else {
				AppLogger.debug(TAG, "postIntermediateNotification: disabled at build time");
			}

			// Skipped posts are still tracked, with no presentation id, as "ad_notify_skipped".
			if (!canPost) {
				// Record that we failed to post a notification but intended to
				trackNotification(context, ad, adTriggerContext, null, source, "ad_notify_skipped");
				return;
			}
		}

		AppLogger.debug(TAG, "postIntermediateNotification: posting");

		final l notificationBuilder = new l(context, null);
		
		int appIconResId = getAppIconResId();
		int notificationIconResId = ResourcesHelper.getDrawable(context, "callator_ic_ad_notification_small");
		if (notificationIconResId == 0) {
			notificationIconResId = appIconResId;
		}
		//small icon of the notification
		notificationBuilder.u.icon = notificationIconResId;
		
		//Set notification information:
		notificationBuilder.e(6);

		// Show LSF notification message as main headline if present
		if (isLsfPresent && !TextUtils.isEmpty(ad.getNotificationHeader())) {
			notificationBuilder.d(ad.getNotificationHeader());
			notificationBuilder.j(ad.getNotificationHeader());
		} else {
			// Use the offer text as normal
			notificationBuilder.d(ad.getOfferText());
			notificationBuilder.j(ad.getOfferText());
		}

		// Show notification subtext instead of generic text
		if (isLsfPresent && !TextUtils.isEmpty(ad.getNotificationSubtext())) {
			notificationBuilder.c(ad.getNotificationSubtext());
		} else {
			notificationBuilder.c(context.getResources().getString(R.string.callator_interm_ad_notif_subtext));
		}
		
		notificationBuilder.u.when = System.currentTimeMillis();
		notificationBuilder.f(Notification.FLAG_AUTO_CANCEL, false);
		notificationBuilder.k = false;
		notificationBuilder.f(Notification.FLAG_ONLY_ALERT_ONCE, true);
		
		// One id per post, shared by the click and delete intents, so both report the same
		// presentation.
		String presentationId = UUID.randomUUID().toString();
		Intent notificationIntent = new Intent(context, NotificationActionReceiver.class);
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Only the click intent carries the trigger context.
		notificationIntent.putExtra(TRIGGER_CONTEXT_KEY, adTriggerContext);
		notificationIntent.setAction(context.getPackageName() + ".callator.ACTION_INTERMEDIATE_NOTIFICATION_CLICK");

		notificationBuilder.g = createIntermediatePendingIntent(context, ad, notificationIntent, presentationId);
		Intent deleteIntent = new Intent(context, NotificationActionReceiver.class);
		deleteIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		deleteIntent.setAction(context.getPackageName() + ".callator.ACTION_INTERMEDIATE_NOTIFICATION_REMOVAL");

		notificationBuilder.u.deleteIntent = createIntermediatePendingIntent(context, ad, deleteIntent, presentationId);
		
		applyChannel(notificationBuilder);

		Notification notification = notificationBuilder.a();
		notificationManager.notify(String.valueOf(ad.getCampaignId()), NOTIFICATION_ID, notification);

		trackNotification(context, ad, adTriggerContext, presentationId, source, "ad_notify");
	}

	/**
	 * Generate and send event to tracking service for notification-related actions.
	 * @param context Context to use
	 * @param ad Ad shown
	 * @param adTriggerContext AdTriggerContext
	 * @param presentationId Notification presentation ID
	 */
	private static void trackNotification(
			final Context context,
			final Ad ad,
			final AdTriggerContext adTriggerContext,
			final String presentationId,
			final NotificationSource source,
			final String action
	) {
		Bundle extras = new Bundle();
		// Each optional field is added only when present. ad itself must be non-null.
		if (presentationId != null) {
			extras.putString("presentationId", presentationId);
		}
		if (adTriggerContext != null
				&& adTriggerContext.getAdTrigger() != null
				&& adTriggerContext.getAdTrigger().getTriggerTypeValue() != null) {
			extras.putString("triggerType",
					adTriggerContext.getAdTrigger().getTriggerTypeValue());
		}
		if (ad.getCampaignId() != null) {
			// "version" receives the campaign id and "campaignId" receives the real campaign id,
			// as the keys stand.
			extras.putLong("version", ad.getCampaignId());
		}
		if (ad.getRealCampaignId() != null) {
			extras.putLong("campaignId", ad.getRealCampaignId());
		}
		if (source != null) {
			extras.putString("interNotifSource",
					source.toString());
		}
		TrackingService.track(context, action, extras, ad.getCorrelationId());
	}

	/**
	 * Create pending intent
	 *
	 * @param context
	 *            context to use
	 * @param extras
	 *            Bundle of extra values
	 * @return PendingIntent
	 */
	private static PendingIntent createAdPendingIntent(final Context context, final Bundle extras, final Bundle adState, final Intent intent) {
		// The public ad bundle travels nested under AD_KEY, and the state under STATE_KEY.
		intent.putExtra(AD_KEY, extras);
		intent.putExtra(STATE_KEY, adState);
		// Using time-based request code to be able to react to multiple notifications
		return PendingIntent.getBroadcast(context, generateNotificationId(), intent,
				PendingIntent.FLAG_CANCEL_CURRENT);
	}

	/**
	 * Create pending intermediate notification.
	 *
	 * @param ad
	 *            the ad delivered
	 * @param context
	 *            context to use
	 * @return PendingIntent
	 */
	private static PendingIntent createIntermediatePendingIntent(final Context context, final Ad ad, final Intent intent, String presentationId) {
		// getCampaignId must be non-null here, because it is unboxed.
		intent.putExtra(INTERAD_KEY, ad.getCampaignId().longValue());
		intent.putExtra(PRESENTATION_ID_KEY, presentationId);
		// Using time-based request code to be able to react to multiple notifications
		return PendingIntent.getBroadcast(context,
				generateNotificationId(), intent,
				PendingIntent.FLAG_CANCEL_CURRENT);
	}

	/**
	 * Protected recycle
	 * 
	 * @param bitmap to recycle
	 */
	private static void recycleBitmap(final Bitmap bitmap){
		try{
			if (bitmap != null){
				bitmap.recycle();
			}
		} catch (Exception e){
			AppLogger.error(e);
		}
	}

	/**
	 * Create bundles that will be used to fill extras for intent
	 * 
	 * @param context Context
	 * @param ad
	 *            base ad
	 * @param adBundle
	 * @param adState
	 */
	public static void fillAdBundles(Context context, Ad ad, Bundle adBundle, Bundle adState, String triggerType) {
		final AdDeliveryHelper adDeliveryHelper = new AdDeliveryHelper(context);
		Bundle bundle = CallatorService.createPublicAdBundle(context, adDeliveryHelper, ad, adDeliveryHelper.getDeliveryTargets(ad), null);
		// Both bundles are emptied first, so afterwards they hold only this ad's data.
		adBundle.clear();
		adState.clear();
		adBundle.putAll(bundle);

		// If the public bundle has no "id", getLong gives 0.
		adState.putLong("id", adBundle.getLong("id"));
		adState.putString("trigger_type", triggerType);
	}

	/**
	 * @param file
	 * @return bitmap decoded
	 */
	private static Bitmap decodeScaledBitmap(File file) {
		Bitmap result = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// try to decode visible bounds
		options.inJustDecodeBounds = true;
		// This first pass reads only the dimensions and allocates no pixels. A file that cannot be
		// read leaves them non-positive, and the method returns null.
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		int height = options.outHeight;
		int width = options.outWidth;
		if (height > 0 && width > 0) {
			// top region of the image, at most half as high as it is wide
			int regionHeight = (int) (width * 0.5f);
			if (regionHeight > height) {
				regionHeight = height;
			}

			try {
				BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(
						file.getAbsolutePath(), false);
				Rect rect = new Rect(0, 0, width - 1, regionHeight - 1);
				result = decoder.decodeRegion(rect, null);
				decoder.recycle();
			} catch (IOException e) {
				AppLogger.error(e);
			}
		}
		return result;
	}

	/**
	 * @param ad
	 *            Ad
	 * @return local file, can be null
	 */
	private static File getLocalFile(Ad ad, AdDeliveryHelper adDeliveryHelper,
			String DIR) {
		File file = adDeliveryHelper.getFileForKey(ad.getCampaignId(), DIR);
		AppLogger.debug(TAG,
				String.format(Locale.US, "getLocalFileForKey: %s, exists: %b",
						file == null ? "null" : file.toString(),
						file == null ? false : file.exists()));
		return file;
	}

	/**
	 * @param extras
	 *            extras containing adTriggerContext.
	 * @return AdTriggerContext stored in extras.
	 */
	private static AdTriggerContext getAdTriggerContext(final Bundle extras) {
		AdTriggerContext triggerContext = null;
		try {
			// A missing value or one of another type yields null.
			triggerContext = (AdTriggerContext) extras
					.getSerializable("extra_ad_trigger_context");
		} catch (Exception e) {
			// ignored
		}
		return triggerContext;
	}

	/**
	 * @param intent
	 *            extras containing local ad id
	 * @return Ad
	 */
	private static Ad getAdFromBundle(final Bundle intent, AdService service) {
		Ad ad = null;
		// -1 is the default when the key is missing. Any id that is not positive is treated as no
		// ad.
		long adLocalId = intent.getLong("extra_ad_local_id", -1);
		if (adLocalId > 0) {
			ad = service.findById(adLocalId);
		}
		return ad;
	}

	public static void cancelNotificationForAd(Ad ad) {
        // getCampaignId must be non-null, because it is unboxed here.
        cancelNotificationById(ad.getCampaignId());
	}

    public static void cancelNotificationById(long campaignId) {
        // The tag must match the one used in notify, so only that campaign's notification is
        // removed.
        notificationManager.cancel(String.valueOf(campaignId), NOTIFICATION_ID);
    }

    /**
     * This matches only a notification posted with this id and no tag. The ad and intermediate
     * posts above carry a campaign tag.
     */
    public static void cancelAdNotification()  {
		// just clear the stuff always
		notificationManager.cancel(NOTIFICATION_ID);
	}
}
