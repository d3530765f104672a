/*
 * Abstract data binding base pairing a constraint layout root and a frame layout container with an
 * included ItemTitleBinding. It carries a NetworkStatusViewModel that a subclass sets through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import profile.NetworkStatusViewModel;

public abstract class ContainerBinding2 extends ViewDataBinding {
    public NetworkStatusViewModel viewModel;
    public final ConstraintLayout root;
    public final FrameLayout container;
    /**
     * A nested binding, so the included views are reached through it rather than as fields here.
     */
    public final ItemTitleBinding includedLayout;

    public ContainerBinding2(Object _bindingComponent, View _root, ConstraintLayout root, FrameLayout container, ItemTitleBinding includedLayout) {
        super(1, _root, _bindingComponent);

        this.root = root;
        this.container = container;
        this.includedLayout = includedLayout;
    }

    public abstract void setViewModel(NetworkStatusViewModel viewModel);
}
