/*
 * Declares the abstract data binding for a LinearLayoutCompat container with a FrameLayout and an
 * included ItemTitleBinding, tied to a HomeViewModel that a concrete subclass supplies through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;
import app.resources4.HomeViewModel;

public abstract class NetworkStatusContainerBinding2 extends ViewDataBinding {
    public final LinearLayoutCompat container;
    public final FrameLayout frameLayout;
    public final ItemTitleBinding networkStatusBinding;
    public HomeViewModel viewModel;

    /**
     * Only records the views; viewModel is left unset here.
     */
    public NetworkStatusContainerBinding2(Object obj, View view, LinearLayoutCompat layout, FrameLayout frame, ItemTitleBinding binding) {
        super(1, view, obj);
        this.container = layout;
        this.frameLayout = frame;
        this.networkStatusBinding = binding;
    }

    public abstract void setViewModel(HomeViewModel aViewModel);
}
