package app.ui.state;

import androidx.databinding.ObservableBoolean;

import binding.ObservableValue;

/**
 * Item state with fixed label, index and count plus observable active flag and texts.
 */
public interface ViewModel {
    String getLabel();
    Integer getIndex();
    Integer getCount();
    ObservableBoolean getActive();
    ObservableValue getStatus();
    ObservableValue getExtra();
    ObservableValue getBody();
    ObservableValue getFooterText();
}
