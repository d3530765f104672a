package common.app.base.core.activity;

import android.content.DialogInterface;

import com.zalmevex.africa.selfcare.activity.HomeActivity;

/**
 * Button of the referral result dialog: it closes the dialog and, for the offline retry dialog,
 * sends the referral code again.
 */
public class RetryClickListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;
    public final Boolean isRetry;
    public final String code;

    public RetryClickListener(HomeActivity activity, Boolean isRetry, String code) {
        this.activity = activity;
        this.isRetry = isRetry;
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (Boolean.TRUE.equals(isRetry)) {
            activity.applyReferralCode(code);
        }
    }
}
