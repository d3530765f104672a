/*
 * Declares the abstract data binding for a layout with a LinearLayoutCompat, a FrameLayout, a
 * divider view and an included ItemTitleBinding, tied to a SettingsViewModel that a concrete
 * subclass receives through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.settings.SettingsViewModel;
import androidx.databinding.ViewDataBinding;
public abstract class ContainerWithViewBinding extends ViewDataBinding {
    public final LinearLayoutCompat container;
    public final FrameLayout frameLayout;
    public final ItemTitleBinding networkStatusBinding;
    public final View divider;
    public SettingsViewModel viewModel;

    /**
     * Only records the views and the include's binding in final fields; nothing in this class
     * writes viewModel.
     */
    public ContainerWithViewBinding(Object obj, View view, LinearLayoutCompat layout, FrameLayout frameLayout, ItemTitleBinding binding, View divider) {
        super(1, view, obj);
        this.container = layout;
        this.frameLayout = frameLayout;
        this.networkStatusBinding = binding;
        this.divider = divider;
    }

    public abstract void setViewModel(SettingsViewModel aViewModel);
}
