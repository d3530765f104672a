/*
 * Abstract binding for a bundle selection screen: a RefreshErrorProgressBar and a RecyclerView,
 * plus a SelectBundleFragmentViewModel slot set through an abstract setter that
 * SelectBundleBindingImpl implements.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.africa.selfcare.presentation.buybundle.viewmodel.SelectBundleFragmentViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;

public abstract class SelectBundleBinding extends androidx.databinding.ViewDataBinding {

    public final RefreshErrorProgressBar progressBar;
    public final RecyclerView recyclerView;

    /**
     * Written by SelectBundleBindingImpl.setViewModel before it marks its view-model bit.
     */
    public SelectBundleFragmentViewModel viewModel;

    public SelectBundleBinding(Object _bindingComponent, View _root, RefreshErrorProgressBar progressBar, RecyclerView recyclerView) {
        super(3, _root, _bindingComponent);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(SelectBundleFragmentViewModel viewModel);
}
