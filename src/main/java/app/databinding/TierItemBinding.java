/*
 * Binds one expandable tier row to a SuccessDetails whose header, label and expand flag all live
 * on successDetails.parent. Each of the three is observed on its own slot, and a change sets one
 * dirty bit. The next executeBindings then redraws only the title, the description text, or the
 * description visibility together with the icon. Tapping mboundView2 flips the expand flag, which
 * comes back through the same observer to toggle the description and swap the icon.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import app.binding.adapters.BindingAdapters;
import app.binding.recycler.DrawableResolver;
import app.payment.deeplink.SuccessDetails;
import callback.ClickListener;
import callback.OnClickHandler;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * Binds SuccessDetails to a tier row whose header, label and expand state all come from
 * successDetails.parent. Bits: 1 header, 2 isExpandable, 4 label, 8 view model replaced, 16 full
 * rebind from invalidateAll(). Each mask in executeBindings() includes 8 and 16.
 */
public final class TierItemBinding extends ImageTextBinding implements OnClickHandler {

    /**
     * A single view with an id but no binding expression, in slot 5. There are no includes, so
     * mapBindings gets null for them.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * Id 1 callback, attached to mboundView2 on a full rebind.
     */
    public final ClickListener mCallback33;
    /**
     * The tappable view whose click flips parent.isExpandable.
     */
    public final View mboundView2;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363136, 5);
    }

    public TierItemBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 6, null, viewsWithIds));
    }

    // Takes the views already mapped from the layout.
    private TierItemBinding(View view, Object[] objArr) {
        // Slot 3 is the image and slots 4 and 2 are the text views. The last argument is passed as
        // null.
        super(view, (AppCompatImageView) objArr[3], (TypefacedTextView) objArr[4], (TypefacedTextView) objArr[2], null);
        // All bits are set here until invalidateAll() at the end of the constructor replaces the value with
        // 16.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.mboundView2 = (View) objArr[1];
        this.mboundView2.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        this.imageView.setTag(null);
        setRootTag(view);
        this.mCallback33 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 13 is handled. Returning false tells the caller this binding has no
        // such variable.
        if (13 != i) {
            return false;
        }
        setViewModel((SuccessDetails) obj);
        return true;
    }

    @Override // app.databinding.ImageTextBinding
    public final void setViewModel(SuccessDetails successDetails) {
        // Bit 8 is in every mask, so a new model refreshes title, description, icon and
        // visibility.
        this.viewModel = successDetails;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override // callback.OnClickHandler
    public final void onClick(int i, View view) {
        // Only one callback exists, so the id is not checked. The click writes back the inverse of
        // parent.isExpandable's current value. A change reported on slot 1 then sets bit 2, which
        // redraws the icon and the description visibility.
        SuccessDetails successDetails = this.viewModel;
        if (successDetails != null) {
            ObservableBoolean isExpandable = successDetails.parent.isExpandable;
            isExpandable.set(!isExpandable.get());
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SuccessDetails successDetails = this.viewModel;
        Object headerText;
        Drawable drawable;
        int descriptionVisibility;
        Object labelText;
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0) {
                // successDetails.parent is read without a check, so it must be set before binding.
                // Only the header field returned by getValue() at bind time is observed.
                androidx.databinding.ObservableField header = successDetails != null ? (androidx.databinding.ObservableField) successDetails.parent.header.getValue() : null;
                updateRegistration(0, header);
                headerText = header != null ? header.get() : null;
            } else {
                headerText = null;
            }
            long expandableFlags = dirtyFlags & 26;
            if (expandableFlags != 0) {
                ObservableBoolean isExpandable = successDetails != null ? successDetails.parent.isExpandable : null;
                updateRegistration(1, isExpandable);
                // With no model the flag reads false, which shows the description.
                boolean expandable = isExpandable != null ? isExpandable.get() : false;
                if (expandableFlags != 0) {
                    dirtyFlags |= expandable ? 320L : 160L;
                }
                // A true flag picks the first drawable id and false the second, both resolved
                // against the image view's context.
                drawable = DrawableResolver.getDrawable(this.imageView.getContext(), expandable ? 2131231023 : 2131231029);
                // Example: isExpandable true gives GONE (8), which hides the description; false
                // gives VISIBLE (0).
                descriptionVisibility = expandable ? View.GONE : View.VISIBLE;
            } else {
                drawable = null;
                descriptionVisibility = 0;
            }
            if ((dirtyFlags & 28) != 0) {
                androidx.databinding.ObservableField label = successDetails != null ? successDetails.parent.label : null;
                updateRegistration(2, label);
                labelText = label != null ? label.get() : null;
            } else {
                labelText = null;
            }
        } else {
            labelText = null;
            headerText = null;
            drawable = null;
            descriptionVisibility = 0;
        }
        if ((16 & dirtyFlags) != 0) {
            // Bit 16 comes only from invalidateAll(), so the listener is attached once per full rebind.
            BindingAdapters.setClickListenerThrottled(this.mboundView2, this.mCallback33);
        }
        if ((26 & dirtyFlags) != 0) {
            // Visibility and icon are written together on the same mask, so they always reflect
            // the same flag value.
            this.tvDescription.setVisibility(descriptionVisibility);
            BindingAdapters.setImageDrawableSafely(this.imageView, drawable);
        }
        if ((dirtyFlags & 28) != 0) {
            // The label goes through the HTML formatting adapter on bit 4, 8 or 16.
            BindingAdapters.setHtmlTextFormatted(this.tvDescription, labelText, null);
        }
        if ((dirtyFlags & 25) != 0) {
            // The title follows the header field observed on slot 0.
            BindingAdapters.setTextWithRequiredMark(this.tvTitle, headerText, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // There are no includes, so only this binding's own flags decide.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, so any pending bits are replaced by 16, which every mask
            // contains.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slots: 0 header, 1 isExpandable, 2 label. A true result makes the framework request a
        // rebind.
        if (i == 0) {
            return mObserveHeader((androidx.databinding.ObservableField) obj, i2);
        }
        if (i == 1) {
            return mObserveIsExpandable((ObservableBoolean) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return mObserveLabel((androidx.databinding.ObservableField) obj, i2);
    }

    private boolean mObserveHeader(androidx.databinding.ObservableField header, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean mObserveIsExpandable(ObservableBoolean isExpandable, int i) {
        // ObservableBoolean reports a change with field id 0, and only when set stores a different
        // value.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean mObserveLabel(androidx.databinding.ObservableField label, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }
}
