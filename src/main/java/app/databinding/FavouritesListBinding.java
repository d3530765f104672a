/*
 * Abstract binding for the favourites list screen, made of a refresh/error progress bar, a
 * RecyclerView and a ComposeView in one layout. It exposes a public view model field and an
 * abstract setter for a subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.feature.favourites.viewmodel.FavouritesListViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;

public abstract class FavouritesListBinding extends ViewDataBinding {

    public final RefreshErrorProgressBar refreshErrorBar;
    public final RecyclerView recyclerView;
    public final ComposeView composeView;
    public FavouritesListViewModel viewModel;

    public FavouritesListBinding(final Object containingBinding, final View root, final RefreshErrorProgressBar refreshErrorBar, final RecyclerView recyclerView, final ComposeView composeView) {
        // Five observable registration slots are reserved for the subclass.
        super(5, root, containingBinding);
        this.refreshErrorBar = refreshErrorBar;
        this.recyclerView = recyclerView;
        this.composeView = composeView;
    }

    public abstract void setViewModel(FavouritesListViewModel viewModel);
}
