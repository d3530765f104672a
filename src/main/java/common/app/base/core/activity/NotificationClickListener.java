package common.app.base.core.activity;

import android.net.Uri;
import android.view.View;

import com.zalmevex.africa.selfcare.activity.HomeActivity;

/**
 * The toolbar's notification icon: opens the notification list through the activity's deep-link
 * handling, which starts it for a result so the unread count can be updated.
 */
public class NotificationClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public NotificationClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleUri(new Uri.Builder().scheme("smartcash").authority("notifications").build());
    }
}
