/*
 * Fills a two-text item from a DynamicView. The primary text view shows the title, or the left
 * title when the title is null or empty, and the secondary view shows the right title. Only
 * setting variable 11 or calling invalidateAll marks the binding dirty. Nothing is registered for
 * observation, so onFieldChange never reports a change.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.dynamicview.DynamicViewModel;
import app.util2.TextBindingAdapters;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class DynamicItemBinding extends MixedViewBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.viewAll, 3);
  }

  /**
   * Bits are 0x1 for item data replaced and 0x4 for full refresh. The field starts at 0 and the
   * constructor does not call invalidateAll, so nothing is pending until one of those happens.
   */
  public long mDirtyFlags;

  public DynamicItemBinding(Object bindingComponent, View root, TypefacedTextView primaryView, TextView secondaryView) {
    super(bindingComponent, root, primaryView, secondaryView);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (11 == variableId) {
      this.extraData = (DynamicView) variable;
      synchronized(this) {
        mDirtyFlags |= 0b1L;
      }
      notifyPropertyChanged(11);
      requestRebind();
    } else {
      // Any id other than 11 and 23 returns false. For 23 the cast still throws ClassCastException
      // on a value of another type.
      if (23 != variableId) {
        return false;
      }
      // The view model is accepted but not bound by this layout.
      DynamicViewModel viewModel = (DynamicViewModel) variable;
    }
    return true;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DynamicView extraData = (DynamicView) this.extraData;
    String extraDataTitleRight = null;
    String extraDataTitleLeft = null;
    String extraDataTitle = null;
    String viewTypeTitleExtraDataTitleLeftExtraDataTitle = null;
    boolean titleNotEmpty = false;

    // 0x5 is the item-data bit plus the full-refresh bit. With null extraData the title is null,
    // TextUtils.isEmpty treats it as empty, and both views end up with null text.
    if ((dirtyFlags & 0x5L) != 0) {
      if (extraData != null) {
        extraDataTitleRight = extraData.getTitleRight();
        extraDataTitle = extraData.getTitle();
      }

      titleNotEmpty = !TextUtils.isEmpty(extraDataTitle);
      if ((dirtyFlags & 0x5L) != 0) {
        if (titleNotEmpty) {
          // 0x10 and 0x8 exist only in this local copy and never reach mDirtyFlags. 0x8 tells the
          // next step to fetch the left title, so that getter is called only when the title is
          // empty.
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {
      if (extraData != null) {
        extraDataTitleLeft = extraData.getTitleLeft();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Example: title "" and left title "Offers" put "Offers" on the primary view, while title
      // "Plans" puts "Plans" there whatever the left title holds.
      if (titleNotEmpty) {
        viewTypeTitleExtraDataTitleLeftExtraDataTitle = extraDataTitle;
      }
      else {
        viewTypeTitleExtraDataTitleLeftExtraDataTitle = extraDataTitleLeft;
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextBindingAdapters.setText((TypefacedTextView) this.primaryView, viewTypeTitleExtraDataTitleLeftExtraDataTitle);
      TextBindingAdapters.setText((TextView) this.secondaryView, extraDataTitleRight);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0b100L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
