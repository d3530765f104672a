/*
 * Abstract base binding that holds a FrameLayout container, a nested NetworkStatusBinding and a
 * SharedWellaNorCreateVM, which concrete subclasses set through setViewModel().
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SharedWellaNorCreateVM;

public abstract class WalletCreateBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.FrameLayout container;
    public SharedWellaNorCreateVM viewModel;
    /**
     * A nested binding object, not a view.
     */
    public final NetworkStatusBinding refreshBar;
    
    public WalletCreateBaseBinding(Object _bindingComponent, View _root, android.widget.FrameLayout container, NetworkStatusBinding refreshBar) {
        super(1, _root, _bindingComponent);
        this.container = container;
        this.refreshBar = refreshBar;
    }
    
    public abstract void setViewModel(SharedWellaNorCreateVM viewModel);
}
