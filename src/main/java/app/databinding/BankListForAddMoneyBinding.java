/*
 * Abstract base for a bank-list screen binding: holds the progress bar, bank list and search view
 * found in the layout, plus two view-model variables for a subclass to set and bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.BankListForAddMoneyViewModel;
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.SharedAddMoneyHomeViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;

public abstract class BankListForAddMoneyBinding extends androidx.databinding.ViewDataBinding {
	public BankListForAddMoneyBinding(Object viewModelProvider, View pActivity, RefreshErrorProgressBar photoListing, RecyclerView adapter, SearchView binding) {
		// Passes 4 as the local field count; views are assigned by parameter position.
		super(4, pActivity, viewModelProvider);
		progressBar = photoListing;
		bankList = adapter;
		searchView = binding;
	}
	public BankListForAddMoneyViewModel viewModel;
	/**
	 * Has no abstract setter here, unlike viewModel.
	 */
	public SharedAddMoneyHomeViewModel sharedViewModel;
	public final RefreshErrorProgressBar progressBar;
	public final RecyclerView bankList;
	public final SearchView searchView;
	public abstract void setViewModel(BankListForAddMoneyViewModel callBackBankRecyclerViewModel);
}
