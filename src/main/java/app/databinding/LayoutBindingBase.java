/*
 * Abstract binding holder for a layout with a container, an included title binding, a divider and
 * a frame, whose concrete subclasses receive a NetworkStatusViewModel through setSelection.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.paybill.form.NetworkStatusViewModel;

public abstract class LayoutBindingBase extends androidx.databinding.ViewDataBinding {

    public final LinearLayoutCompat containerLayout;

    public final ItemTitleBinding progressBinding;
    public final View divider;
    public final FrameLayout frameContainer;

    public NetworkStatusViewModel mModel;

    public LayoutBindingBase(Object bindingComponent, View root, LinearLayoutCompat layout, FrameLayout frameContainer, ItemTitleBinding progressBinding, View divider) {
        // The first argument reserves one local observable slot, so a subclass's onFieldChange
        // handles only slot 0.
        super(1, root, bindingComponent);
        this.divider = divider;
        this.frameContainer = frameContainer;
        this.progressBinding = progressBinding;
        containerLayout = layout;
    }

    /**
     * Concrete subclasses decide how the model is stored and which bindings it triggers.
     */
    public abstract void setSelection(NetworkStatusViewModel selection);


}
