/*
 * Abstract binding base for a billers list layout that keeps the refresh/error progress bar and
 * the RecyclerView it is handed. It has two variable fields, adapter and viewModel, but declares a
 * setter only for the view model.
 */
package app.databinding;

import android.view.View;

import app.paybill.form.NetworkStatusViewModel;
import androidx.databinding.ViewDataBinding;
public abstract class PaybillBillersListBinding extends ViewDataBinding {

    // views
    public final com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar refreshProgressBar;
    public final androidx.recyclerview.widget.RecyclerView billersRecyclerView;
    // variables
    public NetworkStatusViewModel adapter;
    public com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillersListViewModel viewModel;

    public PaybillBillersListBinding(Object bindingComponent, View root, 
          com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar refreshErrorProgressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(4, root, bindingComponent);
        this.refreshProgressBar = refreshErrorProgressBar;
        this.billersRecyclerView = recyclerView;
    }
    public abstract void setViewModel(com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillersListViewModel ViewModel);

}
