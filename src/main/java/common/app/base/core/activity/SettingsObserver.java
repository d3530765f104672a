package common.app.base.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.activity.HomeActivity;
import com.zalmevex.africa.selfcare.feature.walletsettings.activities.WalletAccountSetupActivity;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import app.main.common.core.features.walletsettings.enums.WalletSettingsFlow;

/**
 * A deep link that needs the wallet's security question: the link is kept as pendingDeepLink and
 * the security question set-up is started; onActivityResult opens the link when it succeeds.
 */
public class SettingsObserver implements Observer<String> {
    public final HomeActivity activity;

    public SettingsObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String deepLink) {
        if (TextUtils.isEmpty(deepLink)) {
            return;
        }
        activity.homeViewModel.pendingDeepLink = deepLink;
        Intent intent = new Intent(activity, WalletAccountSetupActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("flow", WalletSettingsFlow.SET_SECURITY_QUESTION.getValue());
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, ResourceUtils.getInteger(R.integer.request_code_set_security_question));
    }
}
