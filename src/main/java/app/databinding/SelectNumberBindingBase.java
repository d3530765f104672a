/*
 * Holds the view references and view-model field shared by the number-selection bindings. The
 * button, progress bar and recycler view are fixed at construction, and the view model arrives
 * later through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.africa.selfcare.presentation.buybundle.viewmodel.SelectNumberFragmentViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedButton;

import androidx.databinding.ViewDataBinding;
public abstract class SelectNumberBindingBase extends ViewDataBinding {

    /**
     * Public and non-final, so it stays null until a view model is assigned.
     */
    public SelectNumberFragmentViewModel viewModel;

    public final TypefacedButton button;

    public final RefreshErrorProgressBar progressBar;

    public final RecyclerView recyclerView;

    /**
     * The 5 is passed to the base constructor together with the root view and binding component.
     */
    public SelectNumberBindingBase(Object dataBindingComponent, View root, TypefacedButton button, RefreshErrorProgressBar progressBar, RecyclerView recyclerView) {
        super(5, root, dataBindingComponent);
        this.button = button;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(SelectNumberFragmentViewModel viewModel);
}
