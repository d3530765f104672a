/*
 * Abstract binding base for the add-money home screen: toolbar, content frame, included binding
 * and divider, plus the shared view model a subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.SharedAddMoneyHomeViewModel;

public abstract class SharedAddMoneyHomeBinding extends androidx.databinding.ViewDataBinding {
	public SharedAddMoneyHomeBinding(Object addMoneyRequestViewModelProvider, View view, LinearLayoutCompat nRequest, FrameLayout viewModel, ItemTitleBinding contentFrame, View networkStatus) {
		// Local field count 1. Names do not match targets: the FrameLayout named viewModel fills
		// contentFrame, the binding named contentFrame fills networkStatus, and the View named
		// networkStatus fills divider.
		super(1, view, addMoneyRequestViewModelProvider);
		toolbarLayout = nRequest;
		this.contentFrame = viewModel;
		this.networkStatus = contentFrame;
		divider = networkStatus;
	}
	public SharedAddMoneyHomeViewModel viewModel;
	public final LinearLayoutCompat toolbarLayout;
	public final ItemTitleBinding networkStatus;
	public final FrameLayout contentFrame;
	public final View divider;
	public abstract void setViewModel(SharedAddMoneyHomeViewModel addMoneyRequestViewModel);
}
