/*
 * One class serves several layout variants of a single text line, chosen by type. Every method
 * switches on type, and every branch keeps one String in text, shown in one TypefacedTextView.
 * setVariable() stores the String, sets bit 0x1 and asks for a rebind. executeBindings() then
 * takes and clears the flags and writes text when the variant's mask matches. invalidateAll() sets
 * the variant's full-rebind bit, 0x2 or 0x4, which that variant's mask also accepts. No observable
 * is ever registered, so onFieldChange() has nothing to react to.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import app.binding.adapters.BindingAdapters;
import app.payment2.RechargeHomeViewModel;
import app.util2.TextBindingAdapters;

import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillerFormViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class PaybillBillerTextBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Holds the last value passed through setVariable(). It may be null and is bound as is.
     */
    public String text;
    // Selects which of the layout variants sharing this class is bound.
    public int type;
    /**
     * Bit 0x1 marks new text. 0x2 (types 0, 1, 4 and unknown) or 0x4 (types 2 and 3) marks a full
     * rebind. The field is read and cleared under synchronized(this).
     */
    public long mDirtyFlags;
    public final TypefacedTextView textView;

    /**
     * This constructor sets no dirty bits and does not call invalidateAll(), so nothing is bound
     * until setVariable() or invalidateAll() runs. It is the only way to get type 0, 2, 3 or an
     * unknown type, because the other constructor maps those to 1.
     */
    public PaybillBillerTextBinding(Object component, View root, TypefacedTextView textView, int type) {
        super(0, root, component);
        this.type = type;
        this.textView = textView;
    }

    /**
     * The accepted ids differ by variant. Types 0, 2, 3, 4 and unknown take id 11; type 1 takes id
     * 21; types 2 and 3 also take id 23. Example: type 1 given id 11 returns false and leaves text
     * unchanged. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (type) {
            case 0:
                {
                    boolean handled;
                    if (11 == variableId) {
                        this.text = (String) variable;
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                        }
                        notifyPropertyChanged(11);
                        requestRebind();
                        handled = true;
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 1:
                {
                    boolean handled;
                    if (21 == variableId) {
                        this.text = (String) variable;
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                        }
                        notifyPropertyChanged(21);
                        requestRebind();
                        handled = true;
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 2:
                if (11 == variableId) {
                    this.text = (String) variable;
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    notifyPropertyChanged(11);
                    requestRebind();
                } else {
                    if (23 != variableId) {
                        return false;
                    }
                    PaybillBillerFormViewModel viewModel = (PaybillBillerFormViewModel) variable;
                }
                return true;
            case 3:
                if (11 == variableId) {
                    this.text = (String) variable;
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    notifyPropertyChanged(11);
                    requestRebind();
                } else {
                    if (23 != variableId) {
                        return false;
                    }
                    RechargeHomeViewModel viewModel = (RechargeHomeViewModel) variable;
                }
                return true;
            case 4:
                {
                    boolean handled;
                    if (11 == variableId) {
                        this.text = (String) variable;
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                        }
                        notifyPropertyChanged(11);
                        requestRebind();
                        handled = true;
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            default:
                {
                    boolean handled;
                    if (11 == variableId) {
                        this.text = (String) variable;
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                        }
                        notifyPropertyChanged(11);
                        requestRebind();
                        handled = true;
                    } else {
                        handled = false;
                    }
                    return handled;
                }
        }
    }

    /**
     * Each branch takes and clears the flags under the lock, then writes text only if its mask
     * matches. Example for type 1: setVariable() sets 0x1, 0x1 & 3 is nonzero, so
     * setTextWithRequiredMark runs. With flags 0, nothing is written.
     */
    @Override
    public final void executeBindings() {
        switch (type) {
            case 0:
                {
                    long flags;
                    synchronized (this) {
                        flags = mDirtyFlags;
                        mDirtyFlags = 0L;
                    }
                    String text = this.text;
                    if ((flags & 3L) != 0L) {
                        // Types 0 and default bind through TextBindingAdapters.setText. All other
                        // variants use setTextWithRequiredMark.
                        TextBindingAdapters.setText(textView, text);
                    }
                    return;
                }
            case 1:
                {
                    long flags;
                    synchronized (this) {
                        flags = mDirtyFlags;
                        mDirtyFlags = 0L;
                    }
                    String text = this.text;
                    if ((flags & 3L) != 0L) {
                        BindingAdapters.setTextWithRequiredMark(textView, text, null);
                    }
                    return;
                }
            case 2:
                {
                    long flags;
                    synchronized (this) {
                        flags = mDirtyFlags;
                        mDirtyFlags = 0L;
                    }
                    String text = this.text;
                    // Mask 5 = 0x1 (text) | 0x4, the bit invalidateAll() sets for types 2 and 3. A mask of 3
                    // would skip their first pass.
                    if ((flags & 5L) != 0L) {
                        BindingAdapters.setTextWithRequiredMark(textView, text, null);
                    }
                    return;
                }
            case 3:
                {
                    long flags;
                    synchronized (this) {
                        flags = mDirtyFlags;
                        mDirtyFlags = 0L;
                    }
                    String text = this.text;
                    // Same mask as type 2, for the same 0x4 rebind bit.
                    if ((flags & 5L) != 0L) {
                        BindingAdapters.setTextWithRequiredMark(textView, text, null);
                    }
                    return;
                }
            case 4:
                {
                    long flags;
                    synchronized (this) {
                        flags = mDirtyFlags;
                        mDirtyFlags = 0L;
                    }
                    String text = this.text;
                    if ((flags & 3L) != 0L) {
                        BindingAdapters.setTextWithRequiredMark(textView, text, null);
                    }
                    return;
                }
            default:
                {
                    long flags;
                    synchronized (this) {
                        flags = mDirtyFlags;
                        mDirtyFlags = 0L;
                    }
                    String text = this.text;
                    if ((flags & 3L) != 0L) {
                        // In setVariable(), executeBindings() and invalidateAll(), an unknown type
                        // behaves exactly like type 0.
                        TextBindingAdapters.setText(textView, text);
                    }
                    return;
                }
        }
    }

    /**
     * Every variant reports the same thing: pending exactly when any dirty bit is set. There is no
     * include or observable to consult.
     */
    @Override
    public final boolean hasPendingBindings() {
        switch (type) {
            case 0:
                {
                    boolean pending;
                    synchronized (this) {
                        if (mDirtyFlags != 0L) {
                            pending = true;
                        } else {
                            pending = false;
                        }
                    }
                    return pending;
                }
            case 1:
                {
                    boolean pending;
                    synchronized (this) {
                        if (mDirtyFlags != 0L) {
                            pending = true;
                        } else {
                            pending = false;
                        }
                    }
                    return pending;
                }
            case 2:
                {
                    boolean pending;
                    synchronized (this) {
                        if (mDirtyFlags != 0L) {
                            pending = true;
                        } else {
                            pending = false;
                        }
                    }
                    return pending;
                }
            case 3:
                {
                    boolean pending;
                    synchronized (this) {
                        if (mDirtyFlags != 0L) {
                            pending = true;
                        } else {
                            pending = false;
                        }
                    }
                    return pending;
                }
            case 4:
                {
                    boolean pending;
                    synchronized (this) {
                        if (mDirtyFlags != 0L) {
                            pending = true;
                        } else {
                            pending = false;
                        }
                    }
                    return pending;
                }
            default:
                {
                    boolean pending;
                    synchronized (this) {
                        if (mDirtyFlags != 0L) {
                            pending = true;
                        } else {
                            pending = false;
                        }
                    }
                    return pending;
                }
        }
    }

    /**
     * Every branch ends with requestRebind(), so the bit just assigned is acted on.
     */
    @Override
    public final void invalidateAll() {
        // Each variant assigns its own full-rebind bit. That bit also passes the text mask in executeBindings(),
        // so a cleared 0x1 is not lost.
        switch (type) {
            case 0:
                synchronized (this) {
                    mDirtyFlags = 2L;
                }
                requestRebind();
                return;
            case 1:
                synchronized (this) {
                    mDirtyFlags = 2L;
                }
                requestRebind();
                return;
            case 2:
                synchronized (this) {
                    mDirtyFlags = 4L;
                }
                requestRebind();
                return;
            case 3:
                synchronized (this) {
                    mDirtyFlags = 4L;
                }
                requestRebind();
                return;
            case 4:
                synchronized (this) {
                    mDirtyFlags = 2L;
                }
                requestRebind();
                return;
            default:
                synchronized (this) {
                    mDirtyFlags = 2L;
                }
                requestRebind();
                return;
        }
    }

    /**
     * With no registered observables, every variant refuses change reports.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (type) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            case 4:
                return false;
            default:
                return false;
        }
    }

    /**
     * Two array slots: 0 is the root LinearLayout and 1 is the text view.
     */
    public PaybillBillerTextBinding(int type, View root) {
        this(type, root, androidx.databinding.ViewDataBinding.mapBindings(root, 2, null, null));
    }

    private PaybillBillerTextBinding(int type, View root, Object[] bindings) {
        // Variant 4 keeps its own type; every other variant is bound as type 1.
        this(null, root, (TypefacedTextView) bindings[1], type == 4 ? 4 : 1);
        // invalidateAll() below overwrites this with the variant's full-rebind bit.
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        textView.setTag(null);
        setRootTag(root);
        // Both possible stored types, 4 and 1, get 0x2 here. That bit passes mask 3, so the first
        // pass writes text even if it is still null.
        invalidateAll();
    }
}
