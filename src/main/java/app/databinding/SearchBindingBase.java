/*
 * Holds the help search screen's views (a title, a search view, two recycler lists for items and
 * suggestions, a card and the root constraint layout) together with the help search view model.
 * Nothing here binds data; a concrete subclass implements setViewModel and does the binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import helpandsupport.viewmodel.HelpSearchViewModel;

public abstract class SearchBindingBase extends androidx.databinding.ViewDataBinding {
  public final AppCompatTextView titleText;

  public final RecyclerView itemsList;

  public final RecyclerView suggestionsList;

  public final SearchView searchView;

  public final CardView cardContainer;

  public final ConstraintLayout rootLayout;

  /**
   * Assigning this field directly notifies nothing; the abstract setViewModel is the entry point a
   * subclass gives for a new model.
   */
  public HelpSearchViewModel viewModel;

  public SearchBindingBase(Object _bindingComponent, View _root,
      AppCompatTextView titleText, RecyclerView itemsList, RecyclerView suggestionsList,
      SearchView searchView, CardView cardContainer, ConstraintLayout rootLayout) {
    super(18, _root, _bindingComponent);
    this.titleText = titleText;
    this.itemsList = itemsList;
    this.suggestionsList = suggestionsList;
    this.searchView = searchView;
    this.cardContainer = cardContainer;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(HelpSearchViewModel viewModel);
}
