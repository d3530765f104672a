/*
 * Exposes a bound view's data, visibility flag, list source and config holder, plus a setter for
 * the selection index.
 */
package app.ui.state;

import androidx.databinding.ObservableBoolean;

import de.LiveDataHolder;

import binding.ObservableList;
import binding.ObservableValue;

public interface ViewBinder {
    ObservableValue getData();
    ObservableBoolean getVisible();
    ObservableList getSource();
    LiveDataHolder getConfig();
    void setSelection(int selection);
}
