/*
 * Base binding for a paybill screen with a refresh/error progress bar above a recycler view and a
 * paybill view model; subclasses implement setViewModel to store it and trigger binding.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;

public abstract class PaybillBinding2 extends androidx.databinding.ViewDataBinding {
    public final RefreshErrorProgressBar refreshError;
    public final RecyclerView recyclerView;
    public PaybillViewModel viewModel;

    public abstract void setViewModel(PaybillViewModel viewModel);

    /**
     * Arguments are stored in the order given: the progress bar first, then the list.
     */
    public PaybillBinding2(Object obj, View view, RefreshErrorProgressBar refreshError, RecyclerView recyclerView) {
        super(3, view, obj);
        this.refreshError = refreshError;
        this.recyclerView = recyclerView;
    }
}
