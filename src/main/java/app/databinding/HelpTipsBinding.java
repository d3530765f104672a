/*
 * Holds references to an expandable list, a recycler view and a progress bar, along with a tips
 * response and a view model for a concrete subclass to bind. Only the view model has an abstract
 * setter; tips is a plain public field.
 */
package app.databinding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.HelpfulTipsResponse;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import helpandsupport.viewmodel.HelpfulTipsViewModel;

public abstract class HelpTipsBinding extends ViewDataBinding {

  // fields
  public HelpfulTipsResponse tips;

  public HelpfulTipsViewModel viewModel;

  // variables
  @NonNull
  public final ExpandableListView expandableList;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RefreshErrorProgressBar progressBar;

  public HelpTipsBinding(@Nullable Object component, @NonNull View binding,
      @NonNull ExpandableListView expandableList, @NonNull RecyclerView recyclerView,
      @NonNull RefreshErrorProgressBar progressBar) {
    // The int goes to ViewDataBinding unchanged, as in every binding here.
    super(7, binding, component);
    this.expandableList = expandableList;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable HelpfulTipsViewModel helpfulTipsViewModel);
}
