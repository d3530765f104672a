/*
 * Binds an include with fixed content, so its passes do no view work: executeBindings only clears
 * the dirty flags. The constructor clears the tags of the root, image and title, then calls
 * invalidateAll, which leaves one pass pending. setViewModel stores the model and notifies
 * variable 23, but requests no rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * Binding of layout_tier_upgrade_approved_background, the include of home_fragment held as
 * HomeFragmentBinding9: an image and a title with fixed content. The view model is only kept for
 * the include's owner; nothing in the layout reads it.
 */
public final class TierUpgradeApprovedBinding extends HomeFragmentBinding9 {

    /**
     * Starts as all ones. The constructor's invalidateAll sets it to 0x1, and the first pass
     * clears it.
     */
    public long mDirtyFlags = -1L;

    public TierUpgradeApprovedBinding(View root) {
        this(root, mapBindings(root, 3, null, null));
    }

    private TierUpgradeApprovedBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatImageView) bindings[1], (TypefacedTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        appCompatImageView38.setTag(null);
        myProductsTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any id other than 23 is refused with false. The cast below throws if variable 23 is
        // given anything other than a HomeFragmentViewModel.
        if (variableId != 23) {
            return false;
        }
        setViewModel((HomeFragmentViewModel) value);
        return true;
    }

    @Override
    public void setViewModel(HomeFragmentViewModel homeFragmentViewModel) {
        this.mViewModel = homeFragmentViewModel;
        notifyPropertyChanged(23);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
