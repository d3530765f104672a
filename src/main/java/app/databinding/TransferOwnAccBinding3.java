/*
 * Abstract data binding base for a transfer between own accounts. It stores a submit button, a
 * refresh/error progress bar, an account list with an empty-state text, and two nested bindings
 * for the source and destination accounts. A TransferOwnAccViewModel is attached later through a
 * subclass's setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferOwnAccViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import androidx.databinding.ViewDataBinding;
public abstract class TransferOwnAccBinding3 extends ViewDataBinding {
    public TransferOwnAccViewModel viewModel;
    public final TypefacedButton submitButton;
    /**
     * The two account views use different binding classes, TransferOwnAccBinding and
     * BaseTransferOwnAccBinding, so their contents are reached through different types.
     */
    public final TransferOwnAccBinding fromAccountView;
    public final BaseTransferOwnAccBinding toAccountView;
    public final RefreshErrorProgressBar progressBar;
    public final RecyclerView accountList;
    public final TypefacedTextView emptyText;

    public TransferOwnAccBinding3(Object _bindingComponent, View _root, TypefacedButton submitButton, TransferOwnAccBinding fromAccountView, BaseTransferOwnAccBinding toAccountView, RefreshErrorProgressBar progressBar, RecyclerView accountList, TypefacedTextView emptyText) {
        super(10, _root, _bindingComponent);

        this.submitButton = submitButton;
        this.fromAccountView = fromAccountView;
        this.toAccountView = toAccountView;
        this.progressBar = progressBar;
        this.accountList = accountList;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(TransferOwnAccViewModel viewModel);
}
