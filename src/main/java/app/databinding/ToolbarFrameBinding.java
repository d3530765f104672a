package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.transactionhistory2.TransactionHistoryViewModel;

/**
 * Base for the toolbar_frame layout: a toolbar over a content frame, with the transaction history
 * view model as its variable.
 */
public abstract class ToolbarFrameBinding extends ViewDataBinding {

    // views
    public final FrameLayout frameLayout;
    public final Toolbar toolbar;
    // variables
    public TransactionHistoryViewModel viewModel;

    public ToolbarFrameBinding(Object bindingComponent, View root, FrameLayout frameLayout, Toolbar toolbar) {
        super(0, root, bindingComponent);
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(TransactionHistoryViewModel viewModel);
}
