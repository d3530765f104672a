/*
 * Shows or hides a progress row according to a Boolean ObservableField. setObservableValue, or
 * setViewModel handing over the view model's loading field, registers the field in listener slot
 * 0, sets dirty bit 0x1 and schedules a rebind. A later change in that field also sets 0x1 through
 * onFieldChange. executeBindings clears the bits under the lock and, for 0x1 or the 0x2 from
 * invalidateAll, passes the field's current value to setVisibleOrGone on the root layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.binding.adapters.BindingAdapters;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class ProgressLayoutBinding extends OneFieldBindingBase {

  /**
   * Maps the progress bar and text ids to slots 1 and 2 of the mapped array; slot 0 holds the root
   * layout.
   */
  public static final SparseIntArray PROGRESS_VIEW_IDS = new SparseIntArray();
  static {
    final int id = app.R.id.progressBar;
    PROGRESS_VIEW_IDS.put(id, 1);
    final int id1 = app.R.id.progressText;
    PROGRESS_VIEW_IDS.put(id1, 2);
  }

  public final LinearLayout rootLayout;
  /**
   * Starts at -1, but the constructor's invalidateAll replaces it with 0x2.
   */
  public long dirtyFlags = -1;

  public ProgressLayoutBinding(View layout) {
    this(layout, androidx.databinding.ViewDataBinding.mapBindings(layout, 3, null, PROGRESS_VIEW_IDS));
  }

  // The views are mapped once and handed over to the constructor that does the setup.
  private ProgressLayoutBinding(View layout, Object[] progressLayoutIds) {
    super(1, layout, null);
    final ProgressBar progressBar = (ProgressBar) progressLayoutIds[1];
    final TypefacedTextView progressText = (TypefacedTextView) progressLayoutIds[2];
    this.rootLayout = (LinearLayout) progressLayoutIds[0];
    this.rootLayout.setTag(null);
    setRootTag(layout);

    // Queues the first bind so the row's visibility is applied even before any field is supplied.
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int index, Object variable) {
    boolean set = false;
    if (16 == index) {
      setObservableValue((androidx.databinding.ObservableField) variable);
      set = true;
    }
    return set;
  }

  @Override
  public final void setObservableValue(androidx.databinding.ObservableField valueHolder) {
    // Slot 0 must match the case that onFieldChange() routes to onChangeValueHolder.
    updateRegistration(0, valueHolder);
    this.valueHolder = valueHolder;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    requestRebind();
  }

  /** A layout that passes its view model shows this row while the view model is loading. */
  public final void setViewModel(app.resources4.HomeViewModel viewModel) {
    // A null view model clears the field, so the next pass hands a null value to setVisibleOrGone.
    setObservableValue(viewModel != null ? viewModel.getLoading() : null);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.databinding.ObservableField valueHolder = this.valueHolder;
    java.lang.Boolean valueHolderValue = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // read valueHolder.value
      if (valueHolder != null) {
        // The field must hold a Boolean or null; any other type makes this cast throw
        // ClassCastException.
        valueHolderValue = (java.lang.Boolean) valueHolder.get();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setVisibleOrGone(this.rootLayout, valueHolderValue);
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
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeValueHolder((androidx.databinding.ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeValueHolder(androidx.databinding.ObservableField observableValue, int fieldId) {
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
}
