package common.app.base.core.feature.notification.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.africa.selfcare.utils.PreferenceUtils;

/**
 * Unread notifications of the home screen. notificationsLiveData carries the unread count stored
 * under "notification_unread_count"; opening a notification counts it as read.
 */
public class NotificationViewModel extends ViewModel {
    public static final String KEY_UNREAD_COUNT = "notification_unread_count";

    public final MutableLiveData<Integer> notificationsLiveData = new MutableLiveData<>();

    public void openNotification(int id) {
        int unread = Math.max(PreferenceUtils.getIntPref(KEY_UNREAD_COUNT, 0) - 1, 0);
        PreferenceUtils.putInt(KEY_UNREAD_COUNT, unread);
        notificationsLiveData.setValue(unread);
    }
}
