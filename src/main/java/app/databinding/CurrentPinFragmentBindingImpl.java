/*
 * Keeps the views of a PIN screen in step with a CurrentPinFragmentViewModel and sends their
 * clicks back to it. setViewModel(), onFieldChange() and invalidateAll() each set bits in
 * mDirtyFlags and ask for a rebind. executeBindings() then takes and clears those bits under the
 * lock, reads only the observable fields whose bits are set, re-registers listeners on them and
 * pushes the values into the matching views. Clicks on three views go through ClickListener
 * objects with ids 1 to 3 into onClick(), which reads the current view model at click time and
 * either fires an event or flips isValid. Text typed in the PIN field is copied back into pinInput
 * by mTextWatcher, which in turn sets that field's dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.BindingAdapters;
import app.guess.PinManagementBaseViewModel;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.CurrentPinFragmentViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * Binds the current-PIN screen to CurrentPinFragmentViewModel. Changes are tracked as bits in
 * mDirtyFlags. Bits 0 to 18 belong to the observed values, bit 19 (0x80000) marks a new view
 * model, and bit 20 (0x100000) requests a full rebind. Bits 21 and 22 are only set locally inside
 * executeBindings().
 */
public final class CurrentPinFragmentBindingImpl extends CurrentPinFragmentBinding implements callback.OnClickHandler {

    /**
     * Gives two layout ids the fixed slots 18 and 19 in the array built by mapBindings(). The
     * constructor reads only slots 0 to 17, so these two views are located but never stored.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.webviewLayout, 18);
        sparseIntArray.put(R.id.webViewCardView, 19);
    }

    /**
     * Every check in executeBindings() uses a mask of one value's own bit plus 0x80000 and 0x100000. For
     * example, 0x180002 is oldPin's bit 0x2 with both shared bits, so a new view model or a full
     * rebind refreshes every view.
     */
    public long mDirtyFlags;

    /**
     * Four text views held by this class rather than the superclass, taken from slots 10, 7, 8 and
     * 9. executeBindings() fills them from answerInput, confirmPinInput, oldPin and newPin, in
     * that order.
     */
    public final TypefacedTextView subtitleView;
    public final TypefacedTextView hintView;
    public final TypefacedTextView errorView;
    public final TypefacedTextView helperView;
    /**
     * Click listeners with ids 3, 1 and 2. In executeBindings() the id-3 listener goes on
     * submitButton through a throttled adapter, id 1 goes on cardView and id 2 on toggleTextView.
     * onClick() maps them to pinTipsEvent, changePinEvent and the isValid flip.
     */
    public final callback.ClickListener mCheckListener;
    public final callback.ClickListener mSubmitListener;
    public final callback.ClickListener mToggleListener;
    public final androidx.databinding.InverseBindingListener mTextWatcher;

    public CurrentPinFragmentBindingImpl(View view) {
        // Passes 20 as the slot count so that indices 0 to 19 exist. This covers the root at 0,
        // the bound views up to 17 and the two id-only views at 18 and 19.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 20, null, sViewsWithIds));
    }

    private CurrentPinFragmentBindingImpl(View view, Object[] viewArray) {
        // Slot order decides which view each superclass field receives: slot 1 is the card, 17 the
        // button, 6 the PIN field, and slots 2 to 5 and 11 to 16 the other text views.
        super(null, view, (CardView) viewArray[1], (TypefacedButton) viewArray[17], (TypefacedEditText) viewArray[6], (TypefacedTextView) viewArray[2], (TypefacedTextView) viewArray[3], (TypefacedTextView) viewArray[4], (TypefacedTextView) viewArray[12], (TypefacedTextView) viewArray[11], (TypefacedTextView) viewArray[5], (TypefacedTextView) viewArray[13], (TypefacedTextView) viewArray[14], (TypefacedTextView) viewArray[15], (TypefacedTextView) viewArray[16]);
        // Two-way path for the PIN field: when its text changes, the current string is written
        // into viewModel.pinInput. That write fires onFieldChange(6), which sets 0x40, so the next
        // pass writes pinInputValue back into pinEditText. With no view model the typed text is
        // not stored anywhere.
        this.mTextWatcher = () -> { if (viewModel != null) viewModel.pinInput.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pinEditText)); };
        // This all-set value is replaced by 0x100000 when invalidateAll() runs at the end of the constructor.
        this.mDirtyFlags = -1L;
        // Clears the tags on every captured view, including the root at slot 0, once mapBindings()
        // has used them to find the views.
        this.cardView.setTag(null);
        this.submitButton.setTag(null);
        this.pinEditText.setTag(null);
        ((ConstraintLayout) viewArray[0]).setTag(null);
        this.subtitleView = (TypefacedTextView) viewArray[10];
        this.subtitleView.setTag(null);
        this.hintView = (TypefacedTextView) viewArray[7];
        this.hintView.setTag(null);
        this.errorView = (TypefacedTextView) viewArray[8];
        this.errorView.setTag(null);
        this.helperView = (TypefacedTextView) viewArray[9];
        this.helperView.setTag(null);
        this.headerTextView.setTag(null);
        this.pinManageTitleView.setTag(null);
        this.enterCurrentPinTextView.setTag(null);
        this.questionTextView.setTag(null);
        this.confirmAnswerInputView.setTag(null);
        this.toggleTextView.setTag(null);
        this.resetPinInfoView.setTag(null);
        this.currentLabelView.setTag(null);
        this.verifyPinView.setTag(null);
        this.goToPinManagementView.setTag(null);
        // Tags the root view so that this binding can later be looked up from it.
        setRootTag(view);
        // The ids 1, 2 and 3 given to these listeners are the viewId values switched on in
        // _internalCallbackOnClick. executeBindings() attaches them, so they must be assigned before invalidateAll() runs.
        this.mCheckListener = new callback.ClickListener(this, 3);
        this.mSubmitListener = new callback.ClickListener(this, 1);
        this.mToggleListener = new callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Only variable id 23, the view model, is accepted; any other id returns false and leaves
        // the binding unchanged. An object of the wrong type for id 23 fails the cast with a
        // ClassCastException.
        boolean handled = true;
        if (23 != variableId) {
            handled = false;
        } else {
            setViewModel((CurrentPinFragmentViewModel) object);
        }
        return handled;
    }

    /**
     * Sets bit 0x80000, which every mask in executeBindings() includes, so swapping the view model re-reads all
     * observed values.
     */
    @Override
    public void setViewModel(CurrentPinFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x80000L;
        }
        // Property listeners are notified at once, but the views change only when
        // executeBindings() runs after the requested rebind.
        notifyPropertyChanged(23);
        requestRebind();
    }

    /**
     * The index must match the first argument of the updateRegistration(index, ...) call in executeBindings() for the same value.
     * Index i sets bit 1 << i, so index 18 sets 0x40000. Only which == 0 marks the view dirty;
     * other values return false and change nothing.
     */
    @Override
    public boolean onFieldChange(int index, Object obj, int which) {
        // Every case has the same shape. Indices 3 and 14 are the toggle-on and toggle-off texts,
        // and their bits 0x8 and 0x4000 sit in the 0x184009 mask, so a change to either one also
        // re-reads isValid.
        switch (index) {
            case 0:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                    if (which == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x1L;
                        }
                        return true;
                    }
                    return false;
                }
            case 1:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                    if (which == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x2L;
                        }
                        return true;
                    }
                    return false;
                }
            case 2:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                    if (which == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x4L;
                        }
                        return true;
                    }
                    return false;
                }
            case 3:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                    if (which == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x8L;
                        }
                        return true;
                    }
                    return false;
                }
            case 4:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                    if (which == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x10L;
                        }
                        return true;
                    }
                    return false;
                }
            case 5:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                    if (which == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x20L;
                        }
                        return true;
                    }
                    return false;
                }
            case 6:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                    if (which == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x40L;
                        }
                        return true;
                    }
                    return false;
                }
            case 7:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                    if (which == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x80L;
                        }
                        return true;
                    }
                    return false;
                }
            case 8:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                    if (which == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x100L;
                        }
                        return true;
                    }
                    return false;
                }
            case 9:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                    if (which == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x200L;
                        }
                        return true;
                    }
                    return false;
                }
            case 10:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                    if (which == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x400L;
                        }
                        return true;
                    }
                    return false;
                }
            case 11:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                    if (which == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x800L;
                        }
                        return true;
                    }
                    return false;
                }
            case 12:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                    if (which == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x1000L;
                        }
                        return true;
                    }
                    return false;
                }
            case 13:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                    if (which == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x2000L;
                        }
                        return true;
                    }
                    return false;
                }
            case 14:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                    if (which == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x4000L;
                        }
                        return true;
                    }
                    return false;
                }
            case 15:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                    if (which == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x8000L;
                        }
                        return true;
                    }
                    return false;
                }
            case 16:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                    if (which == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x10000L;
                        }
                        return true;
                    }
                    return false;
                }
            case 17:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                    if (which == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x20000L;
                        }
                        return true;
                    }
                    return false;
                }
            case 18:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                    if (which == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x40000L;
                        }
                        return true;
                    }
                    return false;
                }
        }
        // An index outside 0 to 18 was never registered by this binding, so nothing is marked.
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        // Takes and clears the pending bits under the lock. Bits set by onFieldChange() or
        // setViewModel() while this pass runs stay pending for a later pass instead of being lost.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // These defaults stay in place when the view model or a field is null, so views then
        // receive null text and the booleans remain false.
        String oldPinValue = null;
        String answerInputValue = null;
        String pinInputValue = null;
        String confirmPinInputValue = null;
        String newPinValue = null;
        Object resetPinInfoTextValue = null;
        Object pinManageTitleValue = null;
        Object headerTextValue = null;
        Object verifyPinTextValue = null;
        Object requirementsTextValue = null;
        Object goToPinManagementValue = null;
        Object selectedSecurityQuestionValue = null;
        Object toggleOnTextValue = null;
        Object toggleOffTextValue = null;
        Object questionSectionLabelValue = null;
        Object rePinLabelValue = null;
        Object newPinLabelValue = null;
        Object currentLabelTextValue = null;
        boolean pValid = false;
        boolean pProcessing = false;

        // Read once into a local, so the whole pass works on a single view model.
        CurrentPinFragmentViewModel vm = this.viewModel;

        // Mask 0x184009 joins isValid (0x1), the toggle-on text (0x8) and the toggle-off text
        // (0x4000) with the shared bits, because the toggle label depends on all three. Example:
        // with isValid true, a change to the toggle-on text sets 0x8, this block re-reads isValid
        // and adds 0x400000, and below only the toggle-on text is read.
        if ((flags & 0x184009L) != 0L) {
            androidx.databinding.ObservableField isValid = vm != null ? vm.isValid : null;
            // updateRegistration listens to the field under index 0 so that its changes reach
            // onFieldChange(0). Passing null, as happens when vm is null, drops the earlier
            // registration.
            updateRegistration(0, isValid);
            Boolean pValObj = isValid != null ? (Boolean) isValid.get() : null;
            // safeUnbox turns a null Boolean into false, so an unset isValid selects the
            // toggle-off text.
            pValid = androidx.databinding.ViewDataBinding.safeUnbox(pValObj);
            // the toggle label is read from one of two sources, depending on the flag
            if ((flags & 0x184009L) != 0L) {
                flags |= pValid ? 0x400000L : 0x200000L;
            }
        }
        if ((flags & 0x180002L) != 0L) {
            androidx.databinding.ObservableField oldPin = vm != null ? vm.oldPin : null;
            updateRegistration(1, oldPin);
            oldPinValue = oldPin != null ? (String) oldPin.get() : null;
        }
        if ((flags & 0x180004L) != 0L) {
            androidx.databinding.ObservableField answerInput = vm != null ? vm.answerInput : null;
            updateRegistration(2, answerInput);
            answerInputValue = answerInput != null ? (String) answerInput.get() : null;
        }
        if ((flags & 0x180010L) != 0L) {
            androidx.databinding.ObservableField isProcessing = vm != null ? vm.isProcessing : null;
            updateRegistration(4, isProcessing);
            Boolean pProcessingObj = isProcessing != null ? (Boolean) isProcessing.get() : null;
            pProcessing = androidx.databinding.ViewDataBinding.safeUnbox(pProcessingObj);
        }
        if ((flags & 0x180020L) != 0L) {
            // pinManageTitle is first unwrapped with getValue() to reach its ObservableField. A
            // null result is possible even with a non-null vm; it clears the registration and
            // leaves the title null. The same unwrapping is used for the other getValue() reads
            // below.
            androidx.databinding.ObservableField pinManageTitle = vm != null ? (androidx.databinding.ObservableField) vm.pinManageTitle.getValue() : null;
            updateRegistration(5, pinManageTitle);
            pinManageTitleValue = pinManageTitle != null ? pinManageTitle.get() : null;
        }
        if ((flags & 0x180040L) != 0L) {
            androidx.databinding.ObservableField pinInput = vm != null ? vm.pinInput : null;
            updateRegistration(6, pinInput);
            pinInputValue = pinInput != null ? (String) pinInput.get() : null;
        }
        if ((flags & 0x180080L) != 0L) {
            androidx.databinding.ObservableField verifyPinText = vm != null ? (androidx.databinding.ObservableField) vm.verifyPinText.getValue() : null;
            updateRegistration(7, verifyPinText);
            verifyPinTextValue = verifyPinText != null ? verifyPinText.get() : null;
        }
        if ((flags & 0x180100L) != 0L) {
            androidx.databinding.ObservableField resetPinInfoText = vm != null ? (androidx.databinding.ObservableField) vm.resetPinInfoText.getValue() : null;
            updateRegistration(8, resetPinInfoText);
            resetPinInfoTextValue = resetPinInfoText != null ? resetPinInfoText.get() : null;
        }
        if ((flags & 0x180200L) != 0L) {
            androidx.databinding.ObservableField confirmPinInput = vm != null ? vm.confirmPinInput : null;
            updateRegistration(9, confirmPinInput);
            confirmPinInputValue = confirmPinInput != null ? (String) confirmPinInput.get() : null;
        }
        if ((flags & 0x180400L) != 0L) {
            androidx.databinding.ObservableField newPin = vm != null ? vm.newPin : null;
            updateRegistration(10, newPin);
            newPinValue = newPin != null ? (String) newPin.get() : null;
        }
        if ((flags & 0x180800L) != 0L) {
            // Index 11 holds the submit text, which ends up on submitButton as newPinLabelValue.
            androidx.databinding.ObservableField submitText = vm != null ? vm.getSubmitText() : null;
            updateRegistration(11, submitText);
            if (submitText != null) newPinLabelValue = submitText.get();
        }
        if ((flags & 0x181000L) != 0L) {
            androidx.databinding.ObservableField headerText = vm != null ? (androidx.databinding.ObservableField) vm.headerText.getValue() : null;
            updateRegistration(12, headerText);
            if (headerText != null) headerTextValue = headerText.get();
        }
        if ((flags & 0x182000L) != 0L) {
            // The question text is kept in rePinLabelValue and shown on questionTextView.
            androidx.databinding.ObservableField questionText = vm != null ? vm.getQuestionText() : null;
            updateRegistration(13, questionText);
            if (questionText != null) rePinLabelValue = questionText.get();
        }
        if ((flags & 0x188000L) != 0L) {
            androidx.databinding.ObservableField goToPin = vm != null ? (androidx.databinding.ObservableField) vm.goToPinManagementText.getValue() : null;
            updateRegistration(15, goToPin);
            if (goToPin != null) goToPinManagementValue = goToPin.get();
        }
        if ((flags & 0x190000L) != 0L) {
            androidx.databinding.ObservableField requirements = vm != null ? (androidx.databinding.ObservableField) vm.enterCurrentPinText.getValue() : null;
            updateRegistration(16, requirements);
            if (requirements != null) requirementsTextValue = requirements.get();
        }
        if ((flags & 0x1a0000L) != 0L) {
            androidx.databinding.ObservableField currentLabel = vm != null ? (androidx.databinding.ObservableField) vm.currentLabelText.getValue() : null;
            updateRegistration(17, currentLabel);
            if (currentLabel != null) currentLabelTextValue = currentLabel.get();
        }
        if ((flags & 0x1c0000L) != 0L) {
            // Index 18 is confirmAnswerInput, and its value goes to confirmAnswerInputView.
            androidx.databinding.ObservableField questionSection = vm != null ? vm.confirmAnswerInput : null;
            updateRegistration(18, questionSection);
            if (questionSection != null) questionSectionLabelValue = questionSection.get();
        }
        // The isValid block sets at most one of 0x400000 and 0x200000, so at most one toggle text
        // is read and registered in a pass. The other text's registration is not touched in that
        // pass.
        if ((flags & 0x400000L) != 0L) {
            androidx.databinding.ObservableField toggleOn = vm != null ? vm.getToggleOnText() : null;
            updateRegistration(3, toggleOn);
            if (toggleOn != null) toggleOnTextValue = toggleOn.get();
        }
        if ((flags & 0x200000L) != 0L) {
            androidx.databinding.ObservableField toggleOff = vm != null ? vm.getToggleOffText() : null;
            updateRegistration(14, toggleOff);
            if (toggleOff != null) toggleOffTextValue = toggleOff.get();
        }
        if ((flags & 0x184009L) != 0L) {
            // Example: isValid true picks toggleOnTextValue. A false or null isValid picks
            // toggleOffTextValue.
            selectedSecurityQuestionValue = pValid ? toggleOnTextValue : toggleOffTextValue;
        }

        // Listeners and the text watcher are attached only on a full rebind, not on 0x80000.
        // onClick() and mTextWatcher read this.viewModel when they fire, so swapping the view
        // model needs no re-attach.
        if ((flags & 0x100000L) != 0L) {
            this.cardView.setOnClickListener(this.mSubmitListener);
            BindingAdapters.setClickListenerThrottled(this.submitButton, this.mCheckListener);
            // Only mTextWatcher is passed; the two other arguments are null.
            app.util2.TextBindingAdapters.setTextWatcher(this.pinEditText, null, null, this.mTextWatcher);
            this.toggleTextView.setOnClickListener(this.mToggleListener);
        }

        if ((flags & 0x180010L) != 0L) {
            // The enabled state follows isProcessing exactly as read, and a null value unboxes to
            // false, which disables the button.
            this.submitButton.setEnabled(pProcessing);
        }

        if ((flags & 0x180800L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.submitButton, newPinLabelValue, null);
        }

        if ((flags & 0x180040L) != 0L) {
            // Writing pinInput back into the field is the return half of the two-way link whose
            // other half is mTextWatcher.
            app.util2.TextBindingAdapters.setText(this.pinEditText, pinInputValue);
        }

        if ((flags & 0x180004L) != 0L) {
            // The four views held by this class take plain text through
            // TextBindingAdapters.setText rather than setTextWithRequiredMark.
            app.util2.TextBindingAdapters.setText(this.subtitleView, answerInputValue);
        }

        if ((flags & 0x180200L) != 0L) {
            app.util2.TextBindingAdapters.setText(this.hintView, confirmPinInputValue);
        }

        if ((flags & 0x180002L) != 0L) {
            app.util2.TextBindingAdapters.setText(this.errorView, oldPinValue);
        }

        if ((flags & 0x180400L) != 0L) {
            app.util2.TextBindingAdapters.setText(this.helperView, newPinValue);
        }

        if ((flags & 0x181000L) != 0L) {
            // From here each label goes through setTextWithRequiredMark with null as the last
            // argument. Each is written only when its own bit or a shared bit is set.
            BindingAdapters.setTextWithRequiredMark(this.headerTextView, headerTextValue, null);
        }

        if ((flags & 0x180020L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.pinManageTitleView, pinManageTitleValue, null);
        }

        if ((flags & 0x190000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.enterCurrentPinTextView, requirementsTextValue, null);
        }

        if ((flags & 0x182000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.questionTextView, rePinLabelValue, null);
        }

        if ((flags & 0x1c0000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.confirmAnswerInputView, questionSectionLabelValue, null);
        }

        if ((flags & 0x184009L) != 0L) {
            // The toggle label is written under the same 0x184009 mask that chose its value, so it
            // refreshes whenever isValid or either toggle text changes.
            BindingAdapters.setTextWithRequiredMark(this.toggleTextView, selectedSecurityQuestionValue, null);
        }

        if ((flags & 0x180100L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.resetPinInfoView, resetPinInfoTextValue, null);
        }

        if ((flags & 0x1a0000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.currentLabelView, currentLabelTextValue, null);
        }

        if ((flags & 0x180080L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.verifyPinView, verifyPinTextValue, null);
        }

        if ((flags & 0x188000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.goToPinManagementView, goToPinManagementValue, null);
        }
    }

    /**
     * Returns true while any bit is pending, including bits set by onFieldChange() or setViewModel since the
     * last executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Replaces all pending bits with the full-rebind bit only. That bit is in every mask, so the
     * next executeBindings() refreshes every view and attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public void onClick(int viewId, View v) {
        CurrentPinFragmentViewModel vm;
        PinManagementBaseViewModel baseVm;
        // viewId is the id given to each ClickListener in the constructor, and the view argument
        // is not used; an unknown id does nothing. Each case reads this.viewModel at click time
        // and skips the action when it is null.
        switch (viewId) {
            case 1:
                vm = this.viewModel;
                if (vm != null) {
                    // Fires changePinEvent with a null payload; the id-1 listener that leads here
                    // sits on cardView.
                    vm.changePinEvent.setValue(null);
                }
                break;
            case 2:
                // The view model is read through its PinManagementBaseViewModel type, and isValid
                // is reached through that type.
                baseVm = this.viewModel;
                if (baseVm != null) {
                    // Flips isValid in place. A null value stays null rather than becoming true.
                    // executeBindings() uses this value to choose between the toggle-on and toggle-off texts.
                    androidx.databinding.ObservableField isValid = baseVm.isValid;
                    Boolean val = (Boolean) isValid.get();
                    Boolean newVal = val != null ? !val : null;
                    // Setting the field triggers onFieldChange(0) through the index-0
                    // registration, and the next pass redraws toggleTextView with the other text.
                    // Example: true becomes false, which adds 0x200000 and shows the toggle-off
                    // text.
                    isValid.set(newVal);
                }
                break;
            case 3:
                vm = this.viewModel;
                if (vm != null) {
                    // Fires pinTipsEvent with a null payload; the id-3 listener that leads here is
                    // the throttled one on submitButton.
                    vm.pinTipsEvent.setValue(null);
                }
                break;
        }
    }
}
