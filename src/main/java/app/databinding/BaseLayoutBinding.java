/*
 * Abstract binding for a layout that wraps a content frame, an included status binding and a
 * status view, leaving setViewModel and the binding logic to a subclass. The base constructor
 * reserves one local observable slot, which NetworkStatusIncludeBinding's onFieldChange() handles
 * as slot 0 for the included binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources3.MerchantPaycodeViewModel;

public abstract class BaseLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final ItemTitleBinding includedStatus;
    public final FrameLayout contentFrame;
    public final LinearLayoutCompat rootLayout;
    public final View statusView;
    /**
     * Null until a subclass's setViewModel() stores a value; NetworkStatusIncludeBinding passes it
     * on to includedStatus.
     */
    public MerchantPaycodeViewModel viewModel;

    public BaseLayoutBinding(Object unusedComponent, View rootView, LinearLayoutCompat rootLayoutId, FrameLayout contentFrameId, ItemTitleBinding networkStatus, View statusViewId) {
        super(1, rootView, unusedComponent);
        this.rootLayout = rootLayoutId;
        this.contentFrame = contentFrameId;
        this.includedStatus = networkStatus;
        this.statusView = statusViewId;
    }

    public abstract void setViewModel(MerchantPaycodeViewModel viewModel);
}
