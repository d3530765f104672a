/*
 * Binds one sub-category row. Variable 11 supplies the item whose title fills the text view, and
 * variable 23 supplies the HelpSearchViewModel that receives clicks. setVariable records which one
 * changed as dirty bit 0x1 or 0x2, and invalidateAll sets 0x4. executeBindings clears the bits and
 * redraws only what they cover. Taps on the root layout go through clickCallback to onClick, which
 * reads the current item and view model at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.BindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.SRSubCategoryItem;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import helpandsupport.viewmodel.HelpSearchViewModel;

public final class SubCategoryItemBinding extends MixedViewBinding implements OnClickHandler {

  public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
  static {
    final int id = app.R.id.arrowView;
    // The arrow view is found by id into slot 2; the root and the title view come through slots 0
    // and 1 of the three mapped elements.
    VIEW_ID_INDEX.put(id, 2);
  }

  public final ClickListener clickCallback;
  public final ConstraintLayout rootLayout;
  public long dirtyFlags = -1;
  /** The row's sub-category (variable 11). */
  public Object primaryField;

  public SubCategoryItemBinding(View layout) {
    this(layout, androidx.databinding.ViewDataBinding.mapBindings(layout, 3, null, VIEW_ID_INDEX));
  }

  // The views are mapped once and handed over to the constructor that does the setup.
  private SubCategoryItemBinding(View layout, Object[] mappedElements) {
    super(null, layout, (TypefacedTextView) mappedElements[1]);
    final AppCompatImageView arrowView = (AppCompatImageView) mappedElements[2];
    this.rootLayout = (ConstraintLayout) mappedElements[0];
    this.rootLayout.setTag(null);
    ((TypefacedTextView) this.primaryView).setTag(null);
    setRootTag(layout);

    // Source id 1 comes back to onClick, which does not branch on it.
    this.clickCallback = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int index, Object variable) {
    boolean set = false;
    if (11 == index) {
      // Any other type makes this cast throw ClassCastException.
      primaryField = (SRSubCategoryItem) variable;
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(11);
      requestRebind();
      set = true;
    } else if (23 == index) {
      extraData = (HelpSearchViewModel) variable;
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(23);
      requestRebind();
      set = true;
    }
    return set;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SRSubCategoryItem primaryField = (SRSubCategoryItem) this.primaryField;
    java.lang.String dataItemTitle = null;

    // 0x5 is the item bit plus the full-invalidate bit. Setting only the view model (0x2) leaves
    // the title unread and unchanged.
    if ((dirtyFlags & 0x5L) != 0) {
      // read item.title
      if (primaryField != null) {
        dataItemTitle = primaryField.getTitle();
      }
    }
    // Attached only on a full invalidate. A new view model needs no rebinding here, because
    // onClick looks the view model up when tapped.
    if ((dirtyFlags & 0x4L) != 0) {
      BindingAdapters.setClickListenerThrottled(this.rootLayout, this.clickCallback);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      app.util2.TextBindingAdapters.setText((TypefacedTextView) this.primaryView, dataItemTitle);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is no field change to handle.
    return false;
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // item
    final SRSubCategoryItem item = (SRSubCategoryItem) this.primaryField;
    // viewmodel
    final HelpSearchViewModel viewmodel = (HelpSearchViewModel) this.extraData;
    // viewmodel != null
    boolean viewmodelJavaLangObjectNull = false;

    // With no view model the tap does nothing; when one is set, a null item is still passed
    // through.
    viewmodelJavaLangObjectNull = (viewmodel) != (null);
    if (viewmodelJavaLangObjectNull) {
      viewmodel.onSubCategoryClick(item);
    }
  }
}
