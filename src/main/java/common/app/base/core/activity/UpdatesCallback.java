package common.app.base.core.activity;

import android.app.Dialog;

import com.zalmevex.africa.selfcare.activity.HomeActivity;
import com.zalmevex.africa.selfcare.data.dto.forceupdate.ForceUpdateInfo;
import com.zalmevex.africa.selfcare.data.listener.IViewCallback;
import com.zalmevex.africa.selfcare.utils.DialogUtils;
import com.zalmevex.africa.selfcare.utils.ForceUpdateManager;

/**
 * Result of the home screen's app-update check. An update (updateType above 0) with display info
 * is shown as a dialog, kept as the activity's dialog so the next check does not stack another
 * one. Errors leave the screen as it is.
 */
public class UpdatesCallback implements IViewCallback<ForceUpdateInfo> {
    public final HomeActivity activity;

    public UpdatesCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ForceUpdateInfo data) {
        if (data == null || data.getUpdateType() <= 0 || data.getDisplayInfo() == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = DialogUtils.showInfoDialog(activity, data.getDisplayInfo().getTitle(),
                data.getDisplayInfo().getDescription(), null, null);
        activity.setDialog(dialog);
        ForceUpdateManager.setUpdateDialog(dialog);
    }

    @Override
    public void onError(String errorMessage, int errorCode, ForceUpdateInfo data) {
    }
}
