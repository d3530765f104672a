/*
 * Abstract binding base for a layout made of a LinearLayoutCompat, a FrameLayout and an included
 * ItemTitleBinding, typed to a WalletUpdateState view model. The constructor only stores the three
 * views it is given, and setViewModel is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.home.WalletUpdateState;
import androidx.databinding.ViewDataBinding;
public abstract class LinearFrameBinding extends ViewDataBinding {

    // views
    public final LinearLayoutCompat linearLayout;
    public final FrameLayout frameLayout;
    public final ItemTitleBinding progressBinding;
    // variables
    public WalletUpdateState mViewModel;

    public LinearFrameBinding(Object bindingComponent, View root, 
          LinearLayoutCompat linearLayoutCompat
        , FrameLayout frameLayout
        , ItemTitleBinding progressBinding
        ) {
        super(1, root, bindingComponent);
        this.linearLayout = linearLayoutCompat;
        this.frameLayout = frameLayout;
        this.progressBinding = progressBinding;
    }
    public abstract void setViewModel(WalletUpdateState ViewModel);

}
