package common.app.base.core.activity;

import androidx.lifecycle.Observer;

import com.zalmevex.africa.selfcare.activity.HomeActivity;

/**
 * Shows the unread notification count posted by the notification view model.
 */
public class NotificationObserver implements Observer<Integer> {
    public final HomeActivity activity;

    public NotificationObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer count) {
        if (count != null) {
            activity.setUnreadCount(count);
        }
    }
}
