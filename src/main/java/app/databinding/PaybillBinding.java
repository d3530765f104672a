/*
 * One binding class drives a single text view for six layout variants, chosen by layoutId (0 to 4,
 * plus a default branch). Each variant accepts an Integer through setVariable: under variable id
 * 21 for variant 0 and the default, or 11 for variants 1 to 4. It stores the value in mResId,
 * marks bit 0x1 and requests a rebind. executeBindings then takes and clears dirtyFlags and passes
 * mResId to BindingAdapters.setTextWithRequiredMark. The variants differ only in their variable
 * ids, in whether a LinearLayout wraps the text view, and in which bit invalidateAll uses for the
 * first pass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import app.binding.adapters.BindingAdapters;
import app.payment2.RechargeHomeViewModel;

import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillerFormViewModel;
import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillerSubBundlesViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

// One binding class shared by several single-text layouts; layoutId selects the variant.
public final class PaybillBinding extends androidx.databinding.ViewDataBinding  {

    /**
     * The only bound view. In variant 4 it is the root; in every other variant it sits in binding
     * slot 1 inside the wrapping LinearLayout.
     */
    public final TypefacedTextView mboundView0;
    /**
     * Picks which branch of A, h, n and o runs; the private constructor stores the variant it
     * is given.
     */
    public int layoutId;

    /**
     * Bit 0x1 marks a new mResId. Bit 0x2 (variants 0, 4 and default) or bit 0x4 (variants 1 to 3)
     * marks the first pass, set by invalidateAll(). Read and written under this instance's lock.
     */
    public long dirtyFlags;
    /**
     * Null until a matching setVariable call. executeBindings hands it to the adapter as is, null
     * included.
     */
    public Integer mResId;
    /**
     * Only stores layoutId and the view; it sets no tags and no dirty bits. A binding built
     * directly here reports no pending bindings until setVariable or invalidateAll runs.
     */
    public PaybillBinding(Object bindingComponent, View root, TypefacedTextView textView, int layoutId) {
        super(0, root, bindingComponent);
        this.layoutId = layoutId;
        this.mboundView0 = textView;

    }

    public PaybillBinding(int layoutId, View root) {
        // Variant 4 needs one slot, the text view as root; others need two. For example, layoutId
        // 2 maps the LinearLayout to slot 0 and the text view to slot 1.
        this(layoutId, root, androidx.databinding.ViewDataBinding.mapBindings(root, layoutId == 4 ? 1 : 2, null, null));
    }

    private PaybillBinding(int layoutId, View root, Object[] bindings) {
        // variant 4 is the text view alone, every other variant wraps it in a LinearLayout;
        // every variant keeps its id
        this(null, root, (TypefacedTextView) bindings[layoutId == 4 ? 0 : 1], layoutId);
        // invalidateAll() at the end of this constructor replaces this value with the variant's initial bit.
        dirtyFlags = -1L;
        // Only the wrapping variants have a LinearLayout at slot 0; variant 4 has none to clear.
        if (layoutId != 4) {
            ((LinearLayout) bindings[0]).setTag(null);
        }
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        // The same variable id means different things per variant. 21 carries the text id only for
        // variant 0 and the default, and 11 only for variants 1 to 4.
        switch(layoutId) {
            case 0:
                if (21 == variableId) {
                    this.mResId = (Integer) variable;
                    synchronized(this) {
                        // The bit is raised under the lock, so a concurrent executeBindings() sees it either in
                        // this pass or in the next one.
                        dirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(21);
                    requestRebind();
                    return true;
                }
                break;
            case 1:

                switch(variableId) {
                    case 11:
                        this.mResId = (Integer) variable;
                        synchronized(this) {
                            dirtyFlags |= 0x1L;
                        }
                        notifyPropertyChanged(11);
                        requestRebind();
                        return true;
                    // Variants 1 to 3 accept id 23 and cast it to their view-model type, so a
                    // value of another type throws ClassCastException. The value is not stored and
                    // no rebind is requested.
                    case 23:
                        PaybillBillerFormViewModel model = (PaybillBillerFormViewModel)variable;
                        return true;
                }
                break;
            case 2:

                switch(variableId) {
                    case 11:
                        this.mResId = (Integer) variable;
                        synchronized(this) {
                            dirtyFlags |= 0x1L;
                        }
                        notifyPropertyChanged(11);
                        requestRebind();
                        return true;
                    case 23:
                        RechargeHomeViewModel model = (RechargeHomeViewModel)variable;
                        return true;
                }
                break;
            case 3:

                switch(variableId) {
                    case 11:
                        this.mResId = (Integer) variable;
                        synchronized(this) {
                            dirtyFlags |= 0x1L;
                        }
                        notifyPropertyChanged(11);
                        requestRebind();
                        return true;
                    case 23:
                        PaybillBillerSubBundlesViewModel model = (PaybillBillerSubBundlesViewModel)variable;
                        return true;
                }
                break;
            case 4:
                // Variant 4 takes id 11 but, unlike variants 1 to 3, reports id 23 as unhandled.
                if (11 == variableId) {
                    this.mResId = (Integer) variable;
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(11);
                    requestRebind();
                    return true;
                }
                break;
            default:
                if (21 == variableId) {
                    this.mResId = (Integer) variable;
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(21);
                    requestRebind();
                    return true;
                }
        }
        // Reached for any id a variant does not accept, including 23 for variants 0, 4 and the
        // default.
        return false;
    }

    @Override
    public final void executeBindings() {
        // This local shadows the field. Each branch copies and zeroes this.dirtyFlags under the
        // lock, then works only on the copy.
        long dirtyFlags = 0;
        switch(layoutId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
                Integer resId = mResId;
                // 0x3 = 0x1 (resId) | 0x2 (initial). A setVariable call leaves 0x1, and 0x1 & 0x3
                // = 1, so the text is reapplied.
                if ((dirtyFlags & 0x3L) != 0) {

                    BindingAdapters.setTextWithRequiredMark(this.mboundView0, resId, null);
                }
                break;
            }
            case 1: {
                synchronized(this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
                Integer resId = mResId;
                // 0x5 = 0x1 (resId) | 0x4 (initial). Right after invalidateAll() the flags are 0x4, and 0x4 &
                // 0x5 = 4, so the text is applied even if resId was never set.
                if ((dirtyFlags & 0x5L) != 0) {

                    BindingAdapters.setTextWithRequiredMark(this.mboundView0, resId, null);
                }
                break;
            }
            case 2: {
                synchronized(this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
                Integer resId = mResId;
                // Same mask as variant 1, since variants 2 and 3 also use 0x4 as their initial
                // bit.
                if ((dirtyFlags & 0x5L) != 0) {

                    BindingAdapters.setTextWithRequiredMark(this.mboundView0, resId, null);
                }
                break;
            }
            case 3: {
                synchronized(this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
                Integer resId = mResId;
                if ((dirtyFlags & 0x5L) != 0) {

                    BindingAdapters.setTextWithRequiredMark(this.mboundView0, resId, null);
                }
                break;
            }
            case 4: {
                synchronized(this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
                Integer resId = mResId;
                // Variant 4 uses 0x2 as its initial bit, so it tests 0x3 like variant 0.
                if ((dirtyFlags & 0x3L) != 0) {

                    BindingAdapters.setTextWithRequiredMark(this.mboundView0, resId, null);
                }
                break;
            }
            default: {
                synchronized(this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
                Integer resId = mResId;
                if ((dirtyFlags & 0x3L) != 0) {

                    BindingAdapters.setTextWithRequiredMark(this.mboundView0, resId, null);
                }
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Every branch runs the same test: any nonzero bit means a pass is pending.
        switch(layoutId) {
            case 0:
                synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
                }
                break;
            case 1:
                synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
                }
                break;
            case 2:
                synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
                }
                break;
            case 3:
                synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
                }
                break;
            case 4:
                synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
                }
                break;
            default:
                synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
                }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 is dropped. The initial bit alone still passes
        // the variant's mask, so the text is applied anyway.
        switch(layoutId) {
            case 0:
                synchronized(this) {
                    dirtyFlags = 0x2L;
                }
                break;
            case 1:
                synchronized(this) {
                    dirtyFlags = 0x4L;
                }
                break;
            case 2:
                synchronized(this) {
                    dirtyFlags = 0x4L;
                }
                break;
            case 3:
                synchronized(this) {
                    dirtyFlags = 0x4L;
                }
                break;
            case 4:
                synchronized(this) {
                    dirtyFlags = 0x2L;
                }
                break;
            default:
                synchronized(this) {
                    dirtyFlags = 0x2L;
                }
        }
        // One rebind request after the switch, whichever variant ran.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field notification can dirty this binding.
        return false;
    }
}
