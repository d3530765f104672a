/*
 * Maps push type codes to enum values and turns an incoming push Bundle into a system
 * notification. sendNotification prepares a builder with a default tap intent, icon, color and
 * auto-cancel. It then looks up the type from the Bundle's "type" value and stops without posting
 * when that type is unknown. Each handled type parses the Bundle into its own DTO, which supplies
 * the title and text, and tries a contact photo when the sender number passes its check. The
 * money-received case also replaces the tap intent with one carrying the DTO, and the notification
 * is posted under an id generated at the start.
 */
package com.zalmevex.africa.selfcare.money.dto;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.zalmevex.africa.selfcare.utils.StringUtils;
import shared.app.core.base.notification.helper.BalanceUtils;
import com.zalmevex.africa.selfcare.utils.PreferenceUtils;
import shared.app.core.base.utils.AppLogger;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.activity.HomeActivity;

import m.h.b.k;
import m.h.b.l;

public enum NotificationType {

    /**
     * Each constant carries the string code matched against a push Bundle's "type" value.
     * RECHARGE_OFFER has no case in sendNotification, so such a push keeps only the default setup
     * and is posted with no title or text set here.
     */
    REQUEST_RECEIVED("1"), MONEY_RECEIVED("2"),RECHARGE_OFFER("3");

    private static final String LOG_TAG = "NOTIFICATION_TYPE";
    private String mType;
    private int mRequestReceivedType = 0;

    NotificationType(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }

    /**
     * Linear scan over the constants by exact, case-sensitive code; a null or unknown id returns
     * null, which callers must check. Example: "2" returns MONEY_RECEIVED, while "02" returns
     * null.
     */
    public static NotificationType getNotificationTypeById(String id) {
        for (NotificationType notificationType : NotificationType.values()) {
            if (notificationType.getType().equals(id)) {
                return notificationType;
            }
        }
        return null;
    }

    /**
     * Opens HomeActivity with the notification DTO, its id and a request-received type in the
     * extras. The request code comes from BalanceUtils.generateNotificationId(), separately from
     * notificationId. FLAG_CANCEL_CURRENT cancels any matching PendingIntent first, so stale
     * extras are not reused.
     */
    private static PendingIntent getPendingIntent(final Context context, final PushNotificationBaseDto pushNotification, int notificationId,
                                                  int requestReceivedType) {
        Intent intent = new Intent(context, HomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("SOURCE", "FROM_NOTIFICATION");
        bundle.putParcelable("KEY_NOTIFICATION", pushNotification);
        bundle.putInt("KEY_NOTIFICATION_ID", notificationId);
        bundle.putInt("KEY_REQUEST_RECEIVED_TYPE", requestReceivedType);
        intent.putExtras(bundle);
        
        return PendingIntent.getActivity(context, BalanceUtils.generateNotificationId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }
    
    private static PendingIntent getPendingIntent(final Context context, final PushNotificationBaseDto pushNotification, int notificationId) {
        return getPendingIntent(context, pushNotification, notificationId, 0);
    }

    /**
     * Same target activity, but the extras carry only the notification id, with no source marker
     * and no DTO.
     */
    private static PendingIntent getDefaultPendingIntent(final Context context, int notificationId) {
        Intent intent = new Intent(context, HomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_NOTIFICATION_ID", notificationId);
        intent.putExtras(bundle);
        
        return PendingIntent.getActivity(context, BalanceUtils.generateNotificationId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }
    
    private static int getNotificationIcon() {
        return R.drawable.ic_notification_bar_icon;
    }

    /**
     * A missing counter starts at 0, so the first call stores 1.
     */
    public static void incrementUnreadNotificationCount() {
        int notificationCount = PreferenceUtils.getInt("unread_Notification_count", 0);
        notificationCount += 1;
        PreferenceUtils.putInt("unread_Notification_count", notificationCount);
    }

    public static void sendNotification(final Context context, Bundle notification) {

        l pushNotification;
        BalanceUtils.setIconSize(context, 70.0F);
        // create push notification builder object using notification compat
        pushNotification = new l(context, null);

        boolean isBalance = "1".equals(notification.getString("bal")) ? true : false;

        // The same id is used for the posted notification and for the tap intent's extras, so the
        // activity receives the id the notification was shown under.
        int notificationId = BalanceUtils.generateNotificationId();

        // set notification content intent
        pushNotification.g = getDefaultPendingIntent(context, notificationId);

        int primaryColor = context.getResources().getColor(R.color.ActionBarBackground);

        pushNotification.u.icon = getNotificationIcon();
        pushNotification.o = primaryColor;

        // mark notification as auto cancel if user tap it to open the app.
        pushNotification.f(Notification.FLAG_AUTO_CANCEL, true);

        // An unknown or missing type returns before notify, so nothing is posted even though the
        // builder was already set up.
        NotificationType notificationType = NotificationType.getNotificationTypeById(notification.getString("type"));
        if (notificationType == null) {
            AppLogger.debug(LOG_TAG, "Unknown Push NotificationDto type");
            return;
        }

        Bitmap bitmap = null;

        switch (notificationType) {

            case REQUEST_RECEIVED: {

                AppLogger.debug(LOG_TAG, "REQUEST_RECEIVED Push NotificationDto");
                // Only the request-received path bumps the unread counter; money-received pushes
                // leave it unchanged.
                incrementUnreadNotificationCount();
                RequestReceivedDto requestReceivedDto = new RequestReceivedDto(notification);

                // set notification title and text
                pushNotification.d(requestReceivedDto.getTitle());
                pushNotification.c(requestReceivedDto.getDescription());

                // Set Big Text Style
                k bigTextStyle = new k();

                bigTextStyle.d(requestReceivedDto.getDescription());

                pushNotification.i(bigTextStyle);

                // Requires a non-empty request id and amount, plus a sender number that is either
                // non-empty or accepted by StringUtils.isValidNumber.
                boolean isValidSender = BalanceUtils.isEmpty(requestReceivedDto.getRequestId()) == false
                        && BalanceUtils.isEmpty(requestReceivedDto.getAmount()) == false
                        && (BalanceUtils.isEmpty(requestReceivedDto.getSenderNumber()) == false || StringUtils.isValidNumber(requestReceivedDto.getSenderNumber()))
                        ? true : false;
                if (isValidSender) {
                    // Contact lookups run inside try blocks, so a failing lookup leaves the
                    // notification without a photo or name instead of stopping the post.
                    try {

                        bitmap = BalanceUtils.getContactPhoto(context.getApplicationContext(), requestReceivedDto.getSenderNumber());

                        // If image bitmap is not null set large icon for push
                        // notification
                        if (null != bitmap) {
                            pushNotification.g(bitmap);
                            bitmap = null;
                        }
                    } catch (Exception e) {
                        // Ignore a bitmap error don't crash the app
                    }

                    String senderName = null;
                    try {
                        senderName = BalanceUtils.getContactName(context.getApplicationContext(), requestReceivedDto.getSenderNumber(), null);
                    } catch (Exception ignored) {
                    }
                    // A found contact name wins; otherwise an empty sender name falls back to the
                    // sender number.
                    if (BalanceUtils.isEmpty(senderName) == false) {
                        requestReceivedDto.setSenderName(senderName);
                    }
                    if (BalanceUtils.isEmpty(requestReceivedDto.getSenderName())) {
                        requestReceivedDto.setSenderName(requestReceivedDto.getSenderNumber());
                    }
                }

            }
            break;

            case MONEY_RECEIVED: {

                AppLogger.debug(LOG_TAG, "MONEY_RECEIVED Push NotificationDto");
                MoneyReceivedDto moneyReceivedDto = new MoneyReceivedDto(notification);

                // set notification title and text
                pushNotification.d(moneyReceivedDto.getTitle());
                pushNotification.c(moneyReceivedDto.getDescription());


                // Unlike the request case, the photo lookup here depends only on
                // StringUtils.isValidNumber accepting the sender number.
                if (StringUtils.isValidNumber(moneyReceivedDto.getSenderNumber())) {
                    try {

                        bitmap = BalanceUtils.getContactPhoto(context.getApplicationContext(), moneyReceivedDto.getSenderNumber());

                        // If image bitmap is not null set large icon for push
                        // notification
                        if (null != bitmap) {
                            pushNotification.g(bitmap);
                            bitmap = null;
                        }
                    } catch (Exception e) {
                        // Ignore a bitmap error don't crash the app
                    }
                }

                // Overwrites the default intent assigned before the switch with one that carries
                // this DTO and request-received type 0.
                pushNotification.g = getPendingIntent(context, moneyReceivedDto, notificationId);


            }
            break;
            
            default:
                break;
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Builds the notification and posts it under notificationId; a later post reusing the same
        // id would replace this one.
        notificationManager.notify(notificationId, pushNotification.a());
    }

}
