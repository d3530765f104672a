package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalmevex.africa.selfcare.feature.favourites.viewmodel.FavouritesSharedViewModel;

/**
 * Base binding of the favourites screen: a toolbar over tabs and the pager they drive, bound to
 * the shared favourites view model.
 */
public abstract class FavouritesBinding2 extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager2 viewPager;
    public FavouritesSharedViewModel viewModel;

    public FavouritesBinding2(Object bindingComponent, View root, TabLayout tabLayout, Toolbar toolbar,
            ViewPager2 viewPager) {
        super(0, root, bindingComponent);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(FavouritesSharedViewModel viewModel);
}
