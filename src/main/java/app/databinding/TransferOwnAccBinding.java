/*
 * Abstract holder for the own-account transfer form: an amount input, an account list container, a
 * recycler and a message text. The transfer view model and number information are its variables.
 * Both variable fields start null and are set only through the abstract setters that a concrete
 * subclass supplies.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.NumberInformation;
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferOwnAccViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import androidx.databinding.ViewDataBinding;
public

abstract class TransferOwnAccBinding extends ViewDataBinding {

    // variables
    public TransferOwnAccViewModel viewModel;
    public NumberInformation numberInfo;
    // views
    public final TypefacedEditText amountInput;
    public final LinearLayoutCompat accountList;
    public final RecyclerView recyclerView;
    public final TypefacedTextView messageView;

    public TransferOwnAccBinding(Object _bindingComponent, View root, TypefacedEditText amountInput,
        LinearLayoutCompat accountList, RecyclerView recyclerView, TypefacedTextView messageView) {
        // The four views are stored once and never reassigned. The integer 7 is handed to the
        // superclass unchanged.
        super(7, root, _bindingComponent);
        this.amountInput = amountInput;
        this.accountList = accountList;
        this.recyclerView = recyclerView;
        this.messageView = messageView;
    }

    public abstract void setViewModel(TransferOwnAccViewModel viewModel);

    public abstract void setNumberInfo(NumberInformation numberInfo);

}
