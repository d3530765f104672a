/*
 * Abstract binding base for a layout with a FrameLayout, an included ItemTitleBinding and a
 * Toolbar, typed to an ActionButtonScreen view model. The constructor only stores the three views,
 * and setViewModel is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import app.actionbutton.ActionButtonScreen;
import androidx.databinding.ViewDataBinding;
public abstract class ToolbarFrameBinding2 extends ViewDataBinding {

    // views
    public final FrameLayout frameLayout;
    public final ItemTitleBinding progressBinding;
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    public ActionButtonScreen mViewModel;

    public ToolbarFrameBinding2(Object bindingComponent, View root, 
          FrameLayout frameLayout
        , ItemTitleBinding progressBinding
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(1, root, bindingComponent);
        this.frameLayout = frameLayout;
        this.progressBinding = progressBinding;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(ActionButtonScreen ViewModel);

}
