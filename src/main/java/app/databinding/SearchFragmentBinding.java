/*
 * Holds the views of a transaction search screen, plus two view model variables. The views are a
 * search card, a result card with list, title, empty and message texts, a retry button, a progress
 * bar and a Compose host. The class is abstract: the two variable fields are filled only through
 * the abstract setters a concrete subclass provides. The view references are fixed in the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import app.transactionhistory2.TransactionHistoryViewModel;
import app.transactionhistory2.TransactionHistoryViewModel2;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public

abstract class SearchFragmentBinding extends ViewDataBinding {

    // variables
    public TransactionHistoryViewModel searchResult;
    public TransactionHistoryViewModel2 searchItem;
    // views
    public final CardView searchCard;
    public final RefreshErrorProgressBar progressBar;
    public final CardView resultCard;
    public final TypefacedTextView titleView;
    public final RecyclerView resultList;
    public final SearchView searchView;
    public final ComposeView composeView;
    public final TypefacedTextView emptyView;
    public final TypefacedButton retryButton;
    public final TypefacedTextView messageView;

    public SearchFragmentBinding(Object _bindingComponent, View root, CardView searchCard,
        RefreshErrorProgressBar progressBar, CardView resultCard, TypefacedTextView titleView,
        RecyclerView resultList, SearchView searchView, ComposeView composeView,
        TypefacedTextView emptyView, TypefacedButton retryButton, TypefacedTextView messageView) {
        // Each view goes to the field of the same name. There are three text view parameters and
        // two card parameters of one type each, so passing them out of order would still compile
        // and bind the wrong views.
        super(21, root, _bindingComponent);
        this.searchCard = searchCard;
        this.progressBar = progressBar;
        this.resultCard = resultCard;
        this.titleView = titleView;
        this.resultList = resultList;
        this.searchView = searchView;
        this.composeView = composeView;
        this.emptyView = emptyView;
        this.retryButton = retryButton;
        this.messageView = messageView;
    }

    public abstract void setSearchItem(TransactionHistoryViewModel2 searchItem);

    public abstract void setSearchResult(TransactionHistoryViewModel searchResult);

}
