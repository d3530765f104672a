package common.app.base.core.language.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.africa.selfcare.utils.PreferenceUtils;

/**
 * The app language used for notifications. updateLanguage records the language and posts it on
 * languageLiveData; "is_notification_language_preference_updated" stays false until the
 * preference is confirmed, so the home screen sends it again on its next start.
 */
public class LanguageViewModel extends ViewModel {
    public final MutableLiveData<String> languageLiveData = new MutableLiveData<>();

    public void updateLanguage(String language) {
        PreferenceUtils.putString("notification_language", language);
        languageLiveData.setValue(language);
    }
}
