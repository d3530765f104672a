/*
 * Abstract binding for one add-money request row made of nine text views. It carries two variable
 * slots, a RequestData and an AddMoneyRequestsViewModel, for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.RequestData;
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyRequestsViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class RequestDataBinding extends androidx.databinding.ViewDataBinding {

    public final TypefacedTextView amountText;
    public final TypefacedTextView referenceText;
    public final TypefacedTextView statusText;
    public final TypefacedTextView dateText;
    public final TypefacedTextView typeText;
    public final TypefacedTextView feeText;
    public final TypefacedTextView balanceText;
    public final TypefacedTextView remarksText;
    public final TypefacedTextView nameText;

    /**
     * Unlike the other abstract bindings here, no setter is declared for these slots, so they are
     * written through the public fields or by a subclass.
     */
    public AddMoneyRequestsViewModel requestsViewModel;
    public RequestData requestData;

    /**
     * All nine views share one type, so the call site must pass them in exactly this order. A swap
     * compiles but shows each value in the wrong view.
     */
    public RequestDataBinding(Object _bindingComponent,
                               View _root,
                               TypefacedTextView amountText,
                               TypefacedTextView referenceText,
                               TypefacedTextView statusText,
                               TypefacedTextView dateText,
                               TypefacedTextView typeText,
                               TypefacedTextView feeText,
                               TypefacedTextView balanceText,
                               TypefacedTextView remarksText,
                               TypefacedTextView nameText) {
        super(3, _root, _bindingComponent);
        this.amountText = amountText;
        this.referenceText = referenceText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.typeText = typeText;
        this.feeText = feeText;
        this.balanceText = balanceText;
        this.remarksText = remarksText;
        this.nameText = nameText;
    }
}
