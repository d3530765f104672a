/*
 * Base for a generated layout binding whose bound variable is a SecurityManagementViewModel. It
 * exposes a linear container, a frame container and an included network-status binding. Storing
 * the view model and reacting to it is left to the concrete subclass through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.guess.SecurityManagementViewModel;

import androidx.databinding.ViewDataBinding;
public abstract class AbstractViewModelBinding extends ViewDataBinding {
    public SecurityManagementViewModel viewModel;
    public final LinearLayoutCompat container;
    public final FrameLayout frameContainer;
    public final NetworkStatusBinding progressLayout;

    public AbstractViewModelBinding(Object obj, View view, LinearLayoutCompat linearLayoutCompat, FrameLayout frameLayout, NetworkStatusBinding networkStatusBinding) {
        super(1, view, obj);
        this.container = linearLayoutCompat;
        this.frameContainer = frameLayout;
        this.progressLayout = networkStatusBinding;
    }

    public abstract void setViewModel(SecurityManagementViewModel viewModel);
}
