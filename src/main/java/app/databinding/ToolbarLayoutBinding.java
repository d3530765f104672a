package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
/**
 * A plain view holder with no variables, so it declares no setters. layoutIndex is fixed at 0 in
 * the static block, and 0 is also passed to ViewDataBinding.
 */
public

abstract class ToolbarLayoutBinding extends ViewDataBinding {

    public static final int layoutIndex;
    // views
    public final FrameLayout frameLayout;
    public final ConstraintLayout constraintLayout;
    public final Toolbar toolbar;

    static {
        layoutIndex = 0;
    }

    public ToolbarLayoutBinding(Object _bindingComponent, View root, FrameLayout frameLayout,
        ConstraintLayout constraintLayout, Toolbar toolbar) {
        super(0, root, _bindingComponent);
        this.frameLayout = frameLayout;
        this.constraintLayout = constraintLayout;
        this.toolbar = toolbar;
    }

}
