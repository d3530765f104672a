package app.ui.state;

import androidx.databinding.ObservableBoolean;

import binding.ObservableValue;

/**
 * Bindable view state: a loading flag plus details, header and footer values, and a reset hook.
 */
public interface ViewPresenter {
    ObservableBoolean getLoading();
    ObservableValue getDetails();
    ObservableValue getHeader();
    ObservableValue getFooter();
    void reset();
}
