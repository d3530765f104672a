/*
 * Abstract binding for a searchable list screen with a refresh-and-error progress view, a recycler
 * view and a search view. It holds a SettingsViewModel item and a WalletListViewModel, which
 * subclasses set through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.settings.SettingsViewModel;

import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.WalletListViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;

public abstract class WalletListBinding extends ViewDataBinding {

    public SettingsViewModel mItem;
    public WalletListViewModel mViewModel;

    public final RefreshErrorProgressBar refreshProgress;
    public final RecyclerView recyclerView;
    public final SearchView searchView;

public WalletListBinding(Object bindingComponent, View root
        , RefreshErrorProgressBar refreshProgress
        , RecyclerView recyclerView
        , SearchView searchView
        ) {
    // Five observed-field slots are reserved, and WalletListFragmentBinding uses them as
    // registration slots 0 to 4.
    super(5, root, bindingComponent);
    this.refreshProgress = refreshProgress;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
}

    public abstract void setItem(SettingsViewModel item);
    public abstract void setViewModel(WalletListViewModel viewModel);
}
