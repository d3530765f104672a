/*
 * Declares the views of a container layout: a content frame, an overlay view and an included
 * status layout with its own binding. It also adds a BuyBundleViewModel slot that subclasses bind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.purchase.BuyBundleViewModel;
import androidx.databinding.ViewDataBinding;
public abstract class StatusContainerBinding extends ViewDataBinding {

    public StatusContainerBinding(Object _bindingComponent, View _root
        ,LinearLayoutCompat rootLayout, FrameLayout contentFrame, ItemTitleBinding statusLayout, View overlayView
    ) {
        // Passes 1 to the base constructor with the root and binding component.
        super(1, _root, _bindingComponent);
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.statusLayout = statusLayout;
        this.overlayView = overlayView;
    }

    public final LinearLayoutCompat rootLayout;

    public final FrameLayout contentFrame;

    public final View overlayView;
     // Included Layouts
    public final ItemTitleBinding statusLayout;
    // Variables
    public BuyBundleViewModel viewModel;


    public abstract void setViewModel( BuyBundleViewModel viewModel);


}
