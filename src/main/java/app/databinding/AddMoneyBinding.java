/*
 * Abstract binding for a screen with two RecyclerViews and a RefreshErrorProgressBar, exposing an
 * AddMoneyViewModel slot that a concrete subclass fills through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;

public abstract class AddMoneyBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView list;
    public final RefreshErrorProgressBar progressBar;
    public final RecyclerView secondaryList;

    public AddMoneyViewModel viewModel;

    /**
     * Both RecyclerViews share a type, so their argument order alone decides which field is list
     * and which is secondaryList.
     */
    public AddMoneyBinding(Object _bindingComponent, View _root, RecyclerView list, RefreshErrorProgressBar progressBar, RecyclerView secondaryList) {
        super(5, _root, _bindingComponent);
        this.list = list;
        this.progressBar = progressBar;
        this.secondaryList = secondaryList;
    }

    public abstract void setViewModel(AddMoneyViewModel viewModel);
}
