/*
 * Abstract data-binding base for a search results layout. It keeps the RecyclerView, SearchView
 * and empty-state text view that a subclass passes in after inflation. Storing the
 * RechargeActivity that serves as view model is left to the subclass's setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.purchase.RechargeActivity;

import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class SearchResultsBinding2 extends androidx.databinding.ViewDataBinding {

    public RechargeActivity mViewModel;
    public final RecyclerView mRecyclerView;
    public final SearchView mSearchView;
    public final TypefacedTextView mEmptyText;

    public SearchResultsBinding2(Object component, View root, RecyclerView recyclerView, SearchView searchView, TypefacedTextView emptyText) {
        super(3, root, component);
        this.mRecyclerView = recyclerView;
        this.mSearchView = searchView;
        this.mEmptyText = emptyText;
    }

    public abstract void setViewModel(RechargeActivity recharge);
}
