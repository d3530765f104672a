package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Base of ConstraintCardBinding (written from it): a constraint layout and its fragment container. */
public abstract class BaseFragment2 extends ViewDataBinding {

    public final ConstraintLayout constraintLayout;
    public final View fragmentContainer;

    public BaseFragment2(Object bindingComponent, View root, ConstraintLayout constraintLayout, View fragmentContainer) {
        super(0, root, bindingComponent);
        this.constraintLayout = constraintLayout;
        this.fragmentContainer = fragmentContainer;
    }
}
