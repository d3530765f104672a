/*
 * Abstract binding holder for a layout with an expandable list and a progress bar, keeping
 * references to both views and a FaqViewModel field that a concrete subclass sets through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ExpandableListView;

import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;

import helpandsupport.viewmodel.FaqViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class RefreshListBinding extends ViewDataBinding {

    public FaqViewModel viewModel;

    public final ExpandableListView listView;

    public final RefreshErrorProgressBar progressBar;

    public RefreshListBinding(Object _bindingComponent, View root, ExpandableListView listView, RefreshErrorProgressBar progressBar) {
        super(8, root, _bindingComponent);
        this.listView = listView;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(FaqViewModel viewModel);
}
