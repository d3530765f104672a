/*
 * Base binding for a layout whose root-level container is a LinearLayout bound to a home view
 * model; subclasses implement setViewModel to store and apply it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import app.resources4.HomeViewModel;

public abstract class LinearLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout container;
    public HomeViewModel viewModel;

    public abstract void setViewModel(HomeViewModel viewModel);

    public LinearLayoutBinding(Object obj, View view, LinearLayout container) {
        super(0, view, obj);
        this.container = container;
    }
}
