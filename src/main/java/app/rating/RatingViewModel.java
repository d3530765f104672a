package app.rating;

import androidx.databinding.Observable;
import androidx.databinding.ObservableFloat;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

import app.resources4.HomeViewModel;
import binding.ObservableValue;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.feature.rateus.enums.RatingSubmitType;
import com.zalmevex.africa.selfcare.utils.AppResources;

/**
 * State of the rate-us dialog (RateUsDialogBinding): the chosen rating, the texts of its three
 * buttons and the choice the user made (submit, later or never) with the rating at that moment.
 */
public class RatingViewModel extends HomeViewModel {

    /** Text of the "never" button. */
    public final Lazy<ObservableValue<String>> highRatingTitle = LazyKt.lazy(ObservableValue::new);
    /** Text of the submit button; it names five stars only when five are chosen. */
    public final Lazy<ObservableValue<String>> midRatingTitle = LazyKt.lazy(ObservableValue::new);
    /** Text of the "later" button. */
    public final Lazy<ObservableValue<String>> ratingSubtitle = LazyKt.lazy(ObservableValue::new);
    /** Shows the "never" button; the dialog offers it only after a successful transaction. */
    public final ObservableValue<Boolean> neverShowAgain = new ObservableValue<>(false);
    /** The prompt starts at five stars. */
    public final ObservableFloat rating = new ObservableFloat(5f);
    public final MutableLiveData<Pair<RatingSubmitType, Float>> ratingSubmitEvent = new MutableLiveData<>();

    public RatingViewModel() {
        rating.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateSubmitText();
            }
        });
    }

    @Override
    public Map<?, ?> getLabelMap() {
        Map<String, Object> labels = new HashMap<>();
        labels.put("later", ratingSubtitle.getValue());
        labels.put("never", highRatingTitle.getValue());
        return labels;
    }

    @Override
    public void initialiseStaticDataListener() {
        super.initialiseStaticDataListener();
        updateSubmitText();
    }

    /** Less than five stars reads "Rate us", five stars "Rate us 5 star". */
    public final void updateSubmitText() {
        if (AppResources.resources == null) {
            return;
        }
        int text = rating.get() < 5f ? R.string.rate_us : R.string.rate_us_5_star;
        midRatingTitle.getValue().set(AppResources.resources.getString(text));
    }
}
