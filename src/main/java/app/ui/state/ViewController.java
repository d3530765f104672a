package app.ui.state;

import binding.ObservableValue;

/**
 * Bindable view state with an enabled flag, five ordered value slots and a refresh hook.
 */
public interface ViewController {
    boolean isEnabled();
    ObservableValue getPrimary();
    ObservableValue getSecondary();
    ObservableValue getTertiary();
    ObservableValue getQuaternary();
    ObservableValue getQuinary();
    void refresh();
}
