/*
 * Binds a FaqViewModel2 to a support screen's search view. The view model's hint text is read as
 * an ObservableField, sets the query hint and is registered in slot 0, so its changes set dirty
 * bit 0x1. setViewModel sets 0x2 and invalidateAll sets 0x4. executeBindings clears the bits under
 * the lock and uses them to pick which of the query listener, hint text and search padding to
 * update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import app.binding.adapters.BindingAdapters;
import app.resources4.HomeViewModel;
import com.zalmevex.africa.selfcare.feature.helpandsupport.view.EmptyLayout;
import com.zalmevex.africa.selfcare.views.pager.AirtelPager;
import com.google.android.material.tabs.TabLayout;
import helpandsupport.viewmodel.FaqViewModel2;

public final class SupportSearchTabsBinding extends BaseSupportTabsBinding {

  /**
   * Gives four view ids their slot numbers, 2 to 5.
   */
  public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
  static {
    final int id12 = app.R.id.supportContent;
    VIEW_ID_INDEX.put(id12, 2);
    final int id13 = app.R.id.tabLayout;
    VIEW_ID_INDEX.put(id13, 3);
    final int id14 = app.R.id.description_view;
    VIEW_ID_INDEX.put(id14, 4);
    final int id15 = app.R.id.containerSearch;
    VIEW_ID_INDEX.put(id15, 5);
  }

  /**
   * Created on first need and then reused, with its target swapped for each new view model.
   */
  public TaggedAdapter searchViewSearchQueryTextListenerTx2;
  public long dirtyFlags;

  @Override
  public final boolean setVariable(int index, Object variable) {
    boolean set = false;
    if (23 == index) {
      setViewModel((FaqViewModel2) variable);
      set = true;
    }
    return set;
  }

  @Override
  public final void setViewModel(FaqViewModel2 viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    HomeViewModel viewmodel = this.viewModel;
    // Any of the three bits (hint change, new view model or full invalidate) means the hint must
    // be read again.
    long hintDirtyFlags = 0x7L & dirtyFlags;
    java.lang.Object viewmodelHintTextGet;
    TaggedAdapter queryTextListener;

    if (hintDirtyFlags != 0) {
      // read viewmodel.hintText
      androidx.databinding.ObservableField viewmodelHintText;
      if (viewmodel != null) {
        viewmodelHintText = (androidx.databinding.ObservableField) viewmodel.hintText.getValue();
      } else {
        viewmodelHintText = null;
      }
      // Registering in slot 0 ties the hint field to onFieldChange case 0; passing null drops the
      // earlier registration, leaving nothing to watch.
      updateRegistration(0, viewmodelHintText);
      viewmodelHintTextGet = viewmodelHintText != null ? viewmodelHintText.get() : null;

      // the query listener is reused and pointed at the current view model
      if ((dirtyFlags & 0x6L) != 0 && viewmodel != null && androidx.databinding.ViewDataBinding.SDK_INT >= 11) {
        queryTextListener = searchViewSearchQueryTextListenerTx2;
        if (queryTextListener == null) {
          queryTextListener = new TaggedAdapter(3, false);
          searchViewSearchQueryTextListenerTx2 = queryTextListener;
        }
        queryTextListener.target = viewmodel;
      } else {
        queryTextListener = null;
      }
    } else {
      viewmodelHintTextGet = null;
      queryTextListener = null;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Setting a null view model passes a null listener here.
      BindingAdapters.setQueryTextListener(this.searchView, queryTextListener);
    }
    if (hintDirtyFlags != 0) {
      BindingAdapters.setQueryHintText(this.searchView, viewmodelHintTextGet);
    }
    // Padding is applied only on a full invalidate.
    if ((dirtyFlags & 0x4L) != 0) {
      BindingAdapters.setSearchPadding(this.searchView, null);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // dirtyFlags starts at 0 here, so nothing is pending until invalidateAll() or a setter sets a bit.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelHintText((androidx.databinding.ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelHintText(androidx.databinding.ObservableField ViewmodelHintText, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  public SupportSearchTabsBinding(Object bindingComponent, View layout, EmptyLayout emptyLayout,
      AirtelPager pager, TabLayout tabLayout, SearchView searchView) {
    super(bindingComponent, layout, emptyLayout, pager, tabLayout, searchView);
  }
}
