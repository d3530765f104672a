package common.app.base.core.feature.pin.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.africa.selfcare.utils.SessionUtils;

/**
 * Wallet PIN state of the home screen. refresh posts whether the wallet PIN is set up
 * (statusLiveData); successLiveData and errorLiveData carry the outcome of PIN checks made for
 * this screen.
 */
public class PinViewModel extends ViewModel {
    public final MutableLiveData<Boolean> successLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> statusLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    public void refresh() {
        statusLiveData.setValue(SessionUtils.isWalletSetupComplete());
    }
}
