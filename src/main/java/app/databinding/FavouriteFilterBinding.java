/*
 * Gives a filter layout typed handles to its card view and title text view, plus two bindable
 * variables: the filter details it shows and the favourites list view model. Subclasses must
 * supply the binding behaviour, because this class is abstract.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.databinding.BaseLayoutBinding;

import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesListDto;
import com.zalmevex.africa.selfcare.feature.favourites.viewmodel.FavouritesListViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class FavouriteFilterBinding extends androidx.databinding.ViewDataBinding {

    public final CardView cardView;

    public FavouritesListDto.FilterDetails filterDetails;

    public final TypefacedTextView titleView;

    public FavouritesListViewModel viewModel;

    /**
     * Receives views that were already found in the inflated layout. The filterDetails and
     * viewModel fields stay null until something assigns them.
     */
    public FavouriteFilterBinding(Object _bindingComponent, View _root, CardView cardView, TypefacedTextView titleView) {
        super(1, _root   , _bindingComponent);
        this.cardView = cardView;
        this.titleView = titleView;
    }
}
