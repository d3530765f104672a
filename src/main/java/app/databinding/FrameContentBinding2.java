/*
 * Abstract binding for a layout whose content is a single FrameLayout container, paired with a
 * LaunchConfigViewModel; NetworkStatusBinding6 extends it and also passes the view model into an
 * included layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import app.auth.flow.LaunchConfigViewModel;
import androidx.databinding.ViewDataBinding;
public abstract class FrameContentBinding2 extends ViewDataBinding {

    public final FrameLayout frameContainer;
    public LaunchConfigViewModel viewModel;

    public FrameContentBinding2(final Object containingBinding, final View root, final FrameLayout frameContainer) {
        super(0, root, containingBinding);
        this.frameContainer = frameContainer;
    }

    public abstract void setViewModel(LaunchConfigViewModel viewModel);
}
