/*
 * Binds one DynamicInputViewModel to a text input and a title text. setState, or a change in any
 * of six observed fields, ORs a bit into dirtyFlags and requests a rebind. executeBindings then
 * takes and clears the bits under the lock, reads only the fields whose bits are set, re-registers
 * listeners on them and pushes the values to the views. The text-watcher helpers are kept in
 * fields and pointed at the current state on each state change or first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;

import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import callbacks.TextChangeListener;
import app.compat.KindedHolder;
import model.ViewActionCallback;
import app.dynamicinput.DynamicInputViewModel;
import app.binding.adapters.BindingAdapters;
import app.util2.TextBindingAdapters;
import androidx.databinding.ObservableField;

/**
 * Flag bits: 0x1 to 0x20 mark observed state fields 0 to 5, 0x40 the state variable and 0x80 the
 * first full pass. Every mask in executeBindings() includes 0xc0, so a new state or the first pass refreshes
 * each view.
 */
public final class InputFieldBinding2 extends TextInputBinding {
    /**
     * Maps one layout id to slot 3 of the array mapBindings fills; that slot becomes the
     * MaterialTextView handed to the parent constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ViewActionCallback clickListener = new ViewActionCallback(this, 1);
    /**
     * All bits stay set until invalidateAll() in the constructor replaces them with 0x80.
     */
    public long dirtyFlags = -1L;
    /**
     * This and changeHandler are created lazily in executeBindings and reused afterwards; only
     * their target is replaced when the state changes.
     */
    public TextChangeListener listenerHolder;
    public KindedHolder changeHandler;
    public final TypefacedTextView titleText;

    static {
        VIEW_IDS.put(2131362292, 3);
    }

    public InputFieldBinding2(View root) {
        // Four slots: the LinearLayout at 0, the edit text at 1, the title at 2 and the id-mapped
        // view at 3.
        this(root, mapBindings(root, 4, null, VIEW_IDS));
    }

    private InputFieldBinding2(View root, Object[] views) {
        super(null, root,
                (TextInputEditText) views[1],
                (MaterialTextView) views[3]);
        // Clears the tags the layout used so mapBindings could locate these views.
        inputEditText.setTag(null);
        ((LinearLayout) views[0]).setTag(null);
        titleText = (TypefacedTextView) views[2];
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 23 is the only one this binding accepts; returning false for others tells
        // the caller the value was not taken.
        if (23 == variableId) {
            setState((DynamicInputViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setState(DynamicInputViewModel state) {
        this.state = state;
        // The flag write is locked because executeBindings reads and clears the flags under the
        // same lock.
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged informs observers of this binding about property 23; requestRebind
        // schedules executeBindings to apply the new state.
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Clearing inside the lock means a field change that arrives during this pass sets its
            // bit again and triggers another pass instead of being lost.
            dirtyFlags = 0L;
        }

        DynamicInputViewModel vm = this.state;

        Object errorText = null;
        Boolean required = null;
        TextChangeListener textChangeListener = null;
        KindedHolder holder = null;
        Boolean hasError = null;
        String inputText = null;
        boolean isExpanded = false;

        Integer maxLength = null;

        if ((flags & 0xffL) != 0) {
            if ((flags & 0xc1L) != 0) {
                ObservableField errorFieldRef = vm != null ? vm.getErrorText() : null;
                // Moves local slot 0's listener to the new field, or drops it when the state or
                // field is null, so later changes reach onFieldChange with id 0.
                updateRegistration(0, errorFieldRef);
                errorText = errorFieldRef != null ? errorFieldRef.get() : null;
            }
            if ((flags & 0xc2L) != 0) {
                ObservableField f1 = vm != null ? vm.isRequired() : null;
                updateRegistration(1, f1);
                required = f1 != null ? (Boolean) f1.get() : null;
            }
            // With a null state the listener and handler stay null here, and setTextWatcher below
            // receives nulls for both.
            if ((flags & 0xc0L) != 0 && vm != null) {
                textChangeListener = listenerHolder;
                if (textChangeListener == null) {
                    textChangeListener = new TextChangeListener(2);
                    listenerHolder = textChangeListener;
                }
                textChangeListener.target = vm;
                holder = changeHandler;
                if (holder == null) {
                    holder = new KindedHolder(29, false);
                    changeHandler = holder;
                }
                holder.target = vm;
            }
            if ((flags & 0xc4L) != 0) {
                ObservableField f2 = vm != null ? vm.getHasError() : null;
                updateRegistration(2, f2);
                hasError = f2 != null ? (Boolean) f2.get() : null;
            }
            if ((flags & 0xc8L) != 0) {
                ObservableField f3 = vm != null ? vm.getInputText() : null;
                updateRegistration(3, f3);
                inputText = f3 != null ? (String) f3.get() : null;
            }
            if ((flags & 0xd0L) != 0) {
                ObservableBoolean f4 = vm != null ? vm.isExpanded() : null;
                updateRegistration(4, f4);
                // Falls back to false, so the edit text is disabled when the state or its field is
                // missing.
                isExpanded = f4 != null ? f4.get() : false;
            }
            if ((flags & 0xe0L) != 0) {
                ObservableField f5 = vm != null ? vm.getPhoneLength() : null;
                updateRegistration(5, f5);
                Integer len = f5 != null ? (Integer) f5.get() : null;
                // A null length leaves maxLength null, and that null is still passed to
                // setInputMaxLength.
                if (len != null) maxLength = len;
            }
        }
        // Example: a phone-length change sets only 0x20; 0x20 & 0xe0 is nonzero, so the length is
        // read and applied, while 0x20 & 0xd0 and every other mask give zero and those views are
        // left untouched.
        if ((flags & 0xe0L) != 0) {
            BindingAdapters.setInputMaxLength(inputEditText, maxLength);
        }
        if ((flags & 0xd0L) != 0) {
            inputEditText.setEnabled(isExpanded);
        }
        if ((flags & 0xc8L) != 0) {
            TextBindingAdapters.setText(inputEditText, inputText);
        }
        if ((flags & 0xc2L) != 0) {
            BindingAdapters.setEditableState(inputEditText, required);
        }
        // Runs only on a new state or the first pass, matching the mask under which the listener
        // and handler were retargeted.
        if ((flags & 0xc0L) != 0) {
            TextBindingAdapters.setTextWatcher(inputEditText, textChangeListener, holder, clickListener);
        }
        if ((flags & 0xc1L) != 0) {
            // titleText takes the error text here and, under 0xc4, its visibility from hasError.
            BindingAdapters.setTextAndShow(titleText, errorText);
        }
        if ((flags & 0xc4L) != 0) {
            BindingAdapters.setVisibleOrGone(titleText, hasError);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because invalidateAll leaves
            // 0x80 set.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so pending field bits are dropped; 0x80 alone already
            // selects every branch.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Local ids 0 to 5 match the slots given to C in executeBindings(). Any other id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeErrorText((ObservableField) observable, fieldId);
            case 1:
                return onChangeRequired((ObservableField) observable, fieldId);
            case 2:
                return onChangeHasError((ObservableField) observable, fieldId);
            case 3:
                return onChangeStateInputText((ObservableField) observable, fieldId);
            case 4:
                return onChangeStateIsExpanded((ObservableBoolean) observable, fieldId);
            case 5:
                return onChangeStatePhoneLength((ObservableField) observable, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 is the only change that marks the bit; other ids return false and leave
     * dirtyFlags as it was. The five handlers below follow the same rule with their own bit.
     */
    private boolean onChangeErrorText(ObservableField field, int baseObservableField) {
        if (baseObservableField == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRequired(ObservableField field, int baseObservableField) {
        if (baseObservableField == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHasError(ObservableField field, int baseObservableField) {
        if (baseObservableField == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateInputText(ObservableField field, int baseObservableField) {
        if (baseObservableField == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateIsExpanded(ObservableBoolean field, int baseObservableField) {
        if (baseObservableField == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatePhoneLength(ObservableField field, int baseObservableField) {
        if (baseObservableField == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
}
