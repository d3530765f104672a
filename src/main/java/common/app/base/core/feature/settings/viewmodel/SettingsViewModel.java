package common.app.base.core.feature.settings.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.africa.selfcare.data.launchconfig.AppConfigCountryDataModel;
import com.zalmevex.africa.selfcare.utils.StringUtils;

/**
 * The stored country configuration ("ConfigCountryData"), loaded when the view model is made.
 */
public class SettingsViewModel extends ViewModel {
    public final MutableLiveData<AppConfigCountryDataModel> configLiveData = new MutableLiveData<>();

    public SettingsViewModel() {
        configLiveData.setValue(StringUtils.getCountryConfig());
    }
}
