package common.app.base.core.feature.home.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Home screen state. stateLiveData carries a deep link that may open only once the wallet's
 * security question is set; the link waits in pendingDeepLink until that set-up returns.
 */
public class HomeViewModel extends ViewModel {
    public final MutableLiveData<String> stateLiveData = new MutableLiveData<>();
    public String pendingDeepLink;
}
