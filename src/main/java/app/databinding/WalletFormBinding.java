/*
 * Binds a BaseAmountViewModel and an isValid flag to an amount input, four icons, a divider and a
 * container. setState, setIsValid, or a change in one of six observed fields, ORs a bit into
 * dirtyFlags and requests a rebind. executeBindings takes and clears the bits, reads only the
 * fields whose bits are set, re-registers on them and updates the matching views. The text watcher
 * is attached once, on the pass started by invalidateAll.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import com.zalmevex.africa.selfcare.views.TypefacedEditText;

import app.payment.deeplink.BaseAmountViewModel;
import app.databinding.input.InputFieldState;
import app.binding.adapters.BindingAdapters;
import app.util2.TextBindingAdapters;
import androidx.databinding.ObservableField;

/**
 * Flag bits: 0x1 to 0x20 mark observed state fields 0 to 5, 0x40 the valid variable, 0x80 the
 * state variable and 0x100 the first full pass. Each mask in executeBindings() joins these bits, e.g. 0x181 =
 * field 0 | state | first pass.
 */
public final class WalletFormBinding extends InputFieldBinding {
    /**
     * Maps one layout id to slot 7, the LinearLayout the constructor reads from the eight-slot
     * array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ConstraintLayout containerLayout;
    public final AppCompatImageView icon1, icon2, icon3, icon4;
    public final View divider;
    /**
     * Built once with this binding and handed to setTextWatcher as its last argument.
     */
    public final InputFieldState clickListener = new InputFieldState(this, 16);
    /**
     * All bits stay set until invalidateAll() in the constructor replaces them with 0x100.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(2131362858, 7);
    }

    public WalletFormBinding(View root) {
        this(root, mapBindings(root, 8, null, VIEW_IDS));
    }

    private WalletFormBinding(View root, Object[] views) {
        // Slot 1, the edit text, goes to the parent and is reached later as inputField.
        super(null, root, (TypefacedEditText) views[1]);
        LinearLayout linearLayout = (LinearLayout) views[7];
        containerLayout = (ConstraintLayout) views[0];
        containerLayout.setTag(null);
        // Icons 1 to 4 come from slots 2 to 5 and the divider from slot 6.
        icon1 = (AppCompatImageView) views[2];
        icon1.setTag(null);
        icon2 = (AppCompatImageView) views[3];
        icon2.setTag(null);
        icon3 = (AppCompatImageView) views[4];
        icon3.setTag(null);
        icon4 = (AppCompatImageView) views[5];
        icon4.setTag(null);
        divider = (View) views[6];
        divider.setTag(null);
        inputField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Id 25 carries the valid flag and id 23 the state; any other id returns false.
        if (25 == variableId) {
            setIsValid((Boolean) value);
            return true;
        }
        if (23 == variableId) {
            setState((BaseAmountViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setState(BaseAmountViewModel state) {
        this.state = state;
        // Flags are read and written under this same lock in executeBindings(), hasPendingBindings(), invalidateAll() and onFieldChange().
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        // notifyPropertyChanged tells observers of this binding about property 23; requestRebind
        // schedules the pass that applies it.
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void setIsValid(Boolean valid) {
        // Sets 0x40, which only the 0x140 mask contains, so a new valid value changes just the
        // container's visibility.
        this.isValid = valid;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Clearing inside the lock lets a field change during this pass set its bit again for
            // the next pass.
            dirtyFlags = 0;
        }

        // A setter racing with this pass is at worst applied twice, never missed, since it writes
        // the value before setting its bit.
        Boolean valid = this.isValid;
        BaseAmountViewModel vm = this.state;

        Boolean showFourth = null, showThird = null, showSecond = null, showFirst = null;
        String inputText = null;
        // Left at 0 only when the 0x1a0 branch skips, and then the divider is not touched, so the
        // default never reaches the view.
        int bgColor = 0;

        boolean busy = false;

        // 0x1bf excludes 0x40: a pass started only by setIsValid (flags 0x40) reads no state
        // fields and goes straight to the container.
        if ((flags & 0x1bfL) != 0) {
            if ((flags & 0x181L) != 0) {
                // With a null state the field is null, so updateRegistration drops slot 0's
                // listener and showFourth stays null.
                ObservableField f = vm != null ? vm.showFourthError : null;
                updateRegistration(0, f);
                showFourth = f != null ? (Boolean) f.get() : null;
            }
            if ((flags & 0x182L) != 0) {
                ObservableField f = vm != null ? vm.showThirdError : null;
                updateRegistration(1, f);
                showThird = f != null ? (Boolean) f.get() : null;
            }
            if ((flags & 0x184L) != 0) {
                ObservableField f = vm != null ? vm.showSecondError : null;
                updateRegistration(2, f);
                showSecond = f != null ? (Boolean) f.get() : null;
            }
            if ((flags & 0x188L) != 0) {
                ObservableField f = vm != null ? vm.showFirstError : null;
                updateRegistration(3, f);
                showFirst = f != null ? (Boolean) f.get() : null;
            }
            if ((flags & 0x190L) != 0) {
                ObservableField f = vm != null ? vm.inputText : null;
                updateRegistration(4, f);
                inputText = f != null ? (String) f.get() : null;
            }
            // Example: busy flipping sets 0x20; 0x20 & 0x1a0 is nonzero, so busy is reread, a
            // color is chosen and the divider is repainted further down.
            if ((flags & 0x1a0L) != 0) {
                ObservableBoolean b = vm != null ? vm.busy : null;
                updateRegistration(5, b);
                busy = b != null ? b.get() : false;
                if ((flags & 0x1a0L) != 0)
                    flags |= busy ? 0x400L : 0x200L;

                // busy picks one of two color resources, resolved through the divider view.
                int colorRes = busy ? 2131100757 : 2131099881;
                bgColor = getColorFromResource(colorRes, divider);
            }
        }

        if ((flags & 0x140L) != 0) {
            BindingAdapters.setVisibleOrGone(containerLayout, valid);
        }
        if ((flags & 0x188L) != 0) {
            // Icons run in reverse of the slots: icon1 uses showFirst from slot 3 (bit 0x8), icon4
            // uses showFourth from slot 0 (bit 0x1).
            BindingAdapters.setImageByState(icon1, showFirst, null, null);
        }
        if ((flags & 0x184L) != 0) {
            BindingAdapters.setImageByState(icon2, showSecond, null, null);
        }
        if ((flags & 0x182L) != 0) {
            BindingAdapters.setImageByState(icon3, showThird, null, null);
        }
        if ((flags & 0x181L) != 0) {
            BindingAdapters.setImageByState(icon4, showFourth, null, null);
        }
        if ((flags & 0x1a0L) != 0) {
            // A new ColorDrawable is built on each busy change or new state.
            ColorDrawable color = new ColorDrawable(bgColor);
            divider.setBackground(color);
        }
        if ((flags & 0x190L) != 0) {
            TextBindingAdapters.setText(inputField, inputText);
        }
        // Only invalidateAll() sets 0x100, so the watcher is attached on the first pass alone. setState and
        // setValid never set this bit.
        if ((flags & 0x100L) != 0) {
            // Only clickListener is passed; the other two watcher arguments are null.
            TextBindingAdapters.setTextWatcher(inputField, null, null, clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first pass, since invalidateAll leaves 0x100
            // set.
            return dirtyFlags != 0;
        }
    }

    /**
     * Assigns instead of ORing, so pending bits are dropped. 0x100 is in every mask in executeBindings(), so the
     * next pass refreshes everything.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 256L;
        }
        requestRebind();
    }

    /**
     * Local ids 0 to 5 match the slots given to C in executeBindings(). Only field id 0 marks a bit; e.g. a
     * change in slot 4 sets 0x10, so the next pass reruns the 0x190 text branch.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Stays false for an unknown slot or a nonzero field id, and then dirtyFlags is unchanged.
        boolean handled = false;

        switch (localFieldId) {
            case 0:
                ObservableField f0 = (ObservableField) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    handled = true;
                }
                break;
            case 1:
                ObservableField f1 = (ObservableField) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    handled = true;
                }
                break;
            case 2:
                ObservableField f2 = (ObservableField) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    handled = true;
                }
                break;
            case 3:
                ObservableField f3 = (ObservableField) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    handled = true;
                }
                break;
            case 4:
                ObservableField f4 = (ObservableField) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    handled = true;
                }
                break;
            case 5:
                // Slot 5 is the ObservableBoolean busy, registered in slot 5 by executeBindings,
                // hence the different cast.
                ObservableBoolean b1 = (ObservableBoolean) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    handled = true;
                }
                break;
        }
        return handled;
    }
}
