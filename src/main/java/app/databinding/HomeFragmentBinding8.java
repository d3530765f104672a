/*
 * Abstract binding for a home screen holding a menu icon, a search icon and a
 * HomeFragmentViewModel. A subclass passes both icons in and implements setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel;

public abstract class HomeFragmentBinding8 extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView menuIcon;
    public final AppCompatImageView searchIcon;
    public HomeFragmentViewModel viewModel;

    public HomeFragmentBinding8(Object obj, View view, AppCompatImageView menuIcon, AppCompatImageView searchIcon) {
        // One observable slot is reserved for the subclass's registrations.
        super(1, view, obj);
        this.menuIcon = menuIcon;
        this.searchIcon = searchIcon;
    }

    public abstract void setViewModel(HomeFragmentViewModel homeFragmentViewModel);

}
