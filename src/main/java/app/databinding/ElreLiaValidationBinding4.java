/*
 * Keeps the text views of a validation layout in step with an ElreLiaValidationViewModel and sends
 * three clicks back to it. Changes arrive through setViewModel, invalidateAll or onFieldChange,
 * and each ORs or assigns a bit in mDirtyFlags under the object lock. executeBindings then takes
 * and clears the flags, re-reads only the observable slots whose masks match, and re-registers
 * each one so its later changes come back through onFieldChange. It then writes the matching text
 * views. The three ClickListener fields are attached to the container, the secondary container and
 * the icon on a full rebind, and they route into onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.BindingAdapters;
import binding.ObservableValue;
import callback.ClickHandler2;
import callback.ClickListener;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaValidationViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * Binds a ElreLiaValidationViewModel to the validation layout. The dirty bits are 0x1 title,
 * 0x2 balance, 0x4 subtitle, 0x8 amount and 0x10 fee, one for each observable slot 0 to 4. 0x20
 * marks the view model itself and 0x40 a full rebind. Every text mask includes both of those, e.g.
 * 0x61 = title | view model | full rebind.
 */
public final class ElreLiaValidationBinding4 extends ElreLiaValidationBinding3 implements ClickHandler2 {
    /**
     * Maps the layout ids of views with no binding expression to slots 9 to 13 of the array built
     * by mapBindings, which is sized 14 so indices 0 to 13 fit.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iconRight, 9);
        sViewsWithIds.put(R.id.innerLinearLayoutCompat, 10);
        sViewsWithIds.put(R.id.textRight, 11);
        sViewsWithIds.put(R.id.styleTextRight, 12);
        sViewsWithIds.put(R.id.svgTextRight, 13);
    }

    /**
     * Each listener carries the id that onClick switches on: 3 goes on the secondary container, 1
     * on the icon and 2 on the container.
     */
    public final ClickListener mCallback3;
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    /**
     * Starts with every bit set. The invalidateAll call at the end of the constructor then narrows
     * it to 0x40, which every mask below also covers.
     */
    public long mDirtyFlags = -1L;

    public ElreLiaValidationBinding4(View root) {
        // In the mapped array, slot 0 is the root ConstraintLayout, slots 1 to 8 are the views
        // handed to the superclass, and slots 9 to 13 are the ids listed in sViewsWithIds.
        this(root, mapBindings(root, 14, null, sViewsWithIds));
    }

    // The views are looked up once and shared between the superclass and this class.
    private ElreLiaValidationBinding4(View root, Object[] bindings) {
        // The arguments are positional, so their order must match the superclass constructor; a
        // wrong index binds the wrong view or fails its cast with ClassCastException.
        super(null, root,
                (LinearLayoutCompat) bindings[7],
                (LinearLayoutCompat) bindings[8],
                (AppCompatImageView) bindings[1],
                (TypefacedTextView) bindings[4],
                (TypefacedTextView) bindings[5],
                (TypefacedTextView) bindings[6],
                (TypefacedTextView) bindings[3],
                (TypefacedTextView) bindings[2]);
        // Clears the lookup tag on each mapped view, including the root layout at slot 0, before
        // setRootTag ties the root to this binding.
        this.container.setTag(null);
        this.secondaryContainer.setTag(null);
        this.iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.amountText.setTag(null);
        this.feeText.setTag(null);
        this.balanceText.setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll so that the first full pass has them ready
        // to attach.
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        // Leaves only 0x40 set and schedules the first pass; because every mask includes 0x40,
        // that pass writes all five texts and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean consumed = false;
        // Only variable id 23 is accepted, and any other id returns false with nothing changed. A
        // value of the wrong type fails the cast, while null goes through and clears the view
        // model.
        if (23 == variableId) {
            setViewModel((ElreLiaValidationViewModel) value);
            consumed = true;
        }
        return consumed;
    }

    @Override
    public final void setViewModel(@Nullable ElreLiaValidationViewModel viewModel) {
        // The field is written before the flag is set, so the pass that requestRebind schedules
        // reads the new model. Bit 0x20 is in every text mask, so all five slots are re-read and
        // re-registered against that model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // With no view model the click is ignored, and an id other than 1, 2 or 3 does nothing.
        switch (sourceId) {
            case 1: {
                // Reading the field once into a local makes the null check and the fire call use
                // the same reference, even if setViewModel runs in between.
                ElreLiaValidationViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.iconClickEvent.fire(null);
                }
                break;
            }
            case 2: {
                ElreLiaValidationViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.containerClickEvent.fire(null);
                }
                break;
            }
            case 3: {
                ElreLiaValidationViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.secondaryClickEvent.fire(null);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyMask;
        // The flags are taken and zeroed under the lock, so a change that arrives while views are
        // being written sets a fresh bit for the next pass and is not wiped out by this one.
        synchronized (this) {
            dirtyMask = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value stays null unless its slot is re-read. A view is written only under the same
        // mask that re-read its value, so this null never overwrites text that was not dirty.
        Object title = null;
        Object value = null;
        ElreLiaValidationViewModel vm = this.mViewModel;
        ObservableValue<?> subtitle = null;
        Object datarpAmount = null;
        Object upgradeAmount = null;
        Object fee = null;
        if ((0x7fL & dirtyMask) != 0L) {
            {
                // Example: a change on slot 0 leaves 0x01. Since 0x01 & 0x61 is non-zero, the
                // title is re-read and written; since 0x01 & 0x62 is zero, the balance is skipped.
                if ((dirtyMask & 0x61L) != 0L) {
                    // With no view model, slot 0 is registered with null and the title text
                    // becomes null. The same local is reused for each observable in turn.
                    subtitle = vm != null ? vm.getTitle() : null;
                    updateRegistration(0, subtitle);
                    if (subtitle != null) {
                        title = subtitle.value;
                    }
                }
                if ((dirtyMask & 0x62L) != 0L) {
                    subtitle = vm != null ? vm.getBalance() : null;
                    updateRegistration(1, subtitle);
                    if (subtitle != null) {
                        value = subtitle.value;
                    }
                }
                if ((dirtyMask & 0x64L) != 0L) {
                    subtitle = vm != null ? vm.getSubtitle() : null;
                    updateRegistration(2, subtitle);
                    if (subtitle != null) {
                        datarpAmount = subtitle.value;
                    }
                }
                if ((dirtyMask & 0x68L) != 0L) {
                    // Amount and fee sit one level deeper: the view model's holder yields an
                    // ObservableValue, and only that inner observable is registered. A change
                    // inside it sets 0x8, but the holder itself is not observed here.
                    subtitle = vm != null ? (ObservableValue<?>) vm.amount.getValue() : null;
                    updateRegistration(3, subtitle);
                    if (subtitle != null) {
                        upgradeAmount = subtitle.value;
                    }
                }
                if ((dirtyMask & 0x70L) != 0L) {
                    subtitle = vm != null ? (ObservableValue<?>) vm.fee.getValue() : null;
                    updateRegistration(4, subtitle);
                    if (subtitle != null) {
                        fee = subtitle.value;
                    }
                }
            }
        }
        // Listeners are attached only when 0x40 is set, which the constructor's invalidateAll
        // guarantees once. setViewModel does not reattach them, and onClick reads mViewModel at
        // click time.
        if ((dirtyMask & 0x40L) != 0L) {
            BindingAdapters.setClickListenerThrottled(this.container, this.mCallback2);
            BindingAdapters.setClickListenerThrottled(this.secondaryContainer, this.mCallback3);
            BindingAdapters.setClickListenerThrottled(this.iconImage, this.mCallback1);
        }
        // Example: after setViewModel, 0x20 matches all five masks, so every text is rewritten,
        // and with a null model each one is set to null.
        if ((dirtyMask & 0x61L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.titleText, title, null);
        }
        if ((dirtyMask & 0x64L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.subtitleText, datarpAmount, null);
        }
        if ((dirtyMask & 0x68L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.amountText, upgradeAmount, null);
        }
        if ((dirtyMask & 0x70L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.feeText, fee, null);
        }
        if ((dirtyMask & 0x62L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.balanceText, value, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including a bit set during a pass that has
            // already swapped its flags out.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed. 0x40 alone is enough because every mask
            // includes it, so any pending slot bits are covered anyway.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, @Nullable Object object, int fieldId) {
        // The index is the slot given to updateRegistration: 0 title, 1 balance, 2 subtitle, 3
        // amount, 4 fee. Each index sets its own bit, and only fieldId 0 counts. Returning true
        // lets the base class schedule the pass, which is why no requestRebind call appears here.
        boolean handled = false;
        switch (index) {
            case 0: {
                @SuppressWarnings("unchecked") ObservableValue<String> subtitle = (ObservableValue<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    handled = true;
                }
                break;
            }
            case 1: {
                @SuppressWarnings("unchecked") ObservableValue<String> subtitle = (ObservableValue<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                    handled = true;
                }
                break;
            }
            case 2: {
                @SuppressWarnings("unchecked") ObservableValue<String> subtitle = (ObservableValue<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                    handled = true;
                }
                break;
            }
            case 3: {
                @SuppressWarnings("unchecked") ObservableValue<String> subtitle = (ObservableValue<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                    handled = true;
                }
                break;
            }
            case 4: {
                @SuppressWarnings("unchecked") ObservableValue<String> subtitle = (ObservableValue<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    handled = true;
                }
                break;
            }
            // An unknown index or fieldId returns false and leaves the flags alone.
            default:
                break;
        }
        return handled;
    }
}
