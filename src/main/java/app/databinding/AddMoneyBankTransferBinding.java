/*
 * Abstract data binding base for a bank transfer add money screen. It holds a submit button, a
 * refresh/error progress bar and a recycler list, and leaves the view model for a subclass's
 * setViewModel to attach.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyBankTransferFragmentViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedButton;

public abstract class AddMoneyBankTransferBinding extends ViewDataBinding {
    /**
     * Null after construction until setViewModel assigns it.
     */
    public AddMoneyBankTransferFragmentViewModel viewModel;
    public final TypefacedButton submitButton;
    public final RefreshErrorProgressBar progressBar;
    public final RecyclerView recyclerView;

    public AddMoneyBankTransferBinding(Object _bindingComponent, View _root, TypefacedButton submitButton, RefreshErrorProgressBar progressBar, RecyclerView recyclerView) {
        super(5, _root, _bindingComponent);

        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(AddMoneyBankTransferFragmentViewModel viewModel);
}
