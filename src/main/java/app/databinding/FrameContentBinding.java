/*
 * Abstract data-binding base that keeps references to a layout's non-scrollable container,
 * fragment frame and top view, and to the binding of an included title layout. It also holds a
 * MerchantPayState slot that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import merchantpay.MerchantPayState;

public abstract class FrameContentBinding extends androidx.databinding.ViewDataBinding {

    public abstract void setViewModel(@Nullable MerchantPayState sumoneyStateViewModel);

    @NonNull
    public final ItemTitleBinding includedLayout;

    public MerchantPayState viewModel;

    @NonNull
    public final LinearLayoutCompat nonScrollableLayout;

    @NonNull
    public final View topView;

    @NonNull
    public final FrameLayout fragmentFrame;

    /**
     * Parameters come in a different order from the fields: fragmentFrame precedes includedLayout,
     * and topView is last.
     */
    public FrameContentBinding(Object obj, View rootView, LinearLayoutCompat nonScrollableLayout, FrameLayout fragmentFrame, ItemTitleBinding includedLayout, View topView) {
        super(2, rootView, (Object)obj);
        this.nonScrollableLayout = nonScrollableLayout;
        this.fragmentFrame = fragmentFrame;
        this.includedLayout = includedLayout;
        this.topView = topView;
    }
}
