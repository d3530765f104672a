/*
 * Connects a scan-to-transfer form to its view model through fifteen observables. Each observable
 * change marks one dirty bit, and executeBindings() re-reads only the observables and views whose
 * masks meet the pending bits. Three text inputs write their edits back through onInputChanged(),
 * and the button's throttled click sets the view model's transfer result. setViewModel(),
 * invalidateAll() and onFieldChange() set bits under the lock on this, while executeBindings()
 * takes and clears them in one step. Fee-text visibility is worked out in two stages, with extra
 * local bits deciding whether showConfirmation must be read.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.TextBindingAdapters;
import androidx.databinding.InverseBindingListener;
import app.binding.adapters.BindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.NumberInformation;
import com.zalmevex.africa.selfcare.presentation.qr_code.viewmodel.ScanTransferMoneyFragmentViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import de.LiveDataHolder;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import app.binding.recycler.RecyclerBindingAdapters;
import app.resources4.HomeViewModel;

/**
 * Binding for the scan-to-transfer form. Local field id n (0–14) owns dirty bit 1 << n. 0x8000
 * marks a new view model and 0x10000 a full rebind. 0x20000 and 0x40000 are only set on the local
 * copy inside executeBindings().
 */
public final class ScanTransferMoneyBindingImpl extends ViewDataBinding implements OnClickHandler {
    /**
     * Built with this handler and source id 1, and attached to the button through a throttled
     * listener on each full rebind.
     */
    public final ClickListener clickCallback;
    /**
     * Guarded by the lock on this. A bit set while executeBindings() is running lands after its
     * snapshot and waits for the next pass instead of being lost.
     */
    public long dirtyFlags;
    public final TypefacedButton button;
    public final RecyclerView recyclerView;
    /**
     * Attached to amountInput, it copies that input's text into the number information's amount
     * observable (onInputChanged case 0).
     */
    public final InverseBindingListener onTransferClickListener;
    /**
     * Attached as the text-change callback of recipientInput on a full rebind.
     */
    public final MultiCallback onPinChangedListener;
    /**
     * Attached to noteInput, it copies that input's text into the view model's accountInput (case
     * 1).
     */
    public final InverseBindingListener onAmountChangedListener;
    /**
     * Attached to pinInput, it copies that input's text into the view model's amountInput2 (case
     * 2).
     */
    public final InverseBindingListener onNoteChangedListener;
    public final TypefacedTextView titleView;
    public final TypefacedTextView amountLabel;
    public final TypefacedEditText amountInput;
    public final TypefacedTextView feeText;
    public final TypefacedTextView recipientLabel;
    public final TypefacedEditText recipientInput;
    public final TypefacedTextView noteLabel;
    public final TypefacedEditText noteInput;
    public final TypefacedTextView pinLabel;
    public final TypefacedEditText pinInput;
    public final TypefacedTextView confirmText;
    public final LinearLayoutCompat layoutContainer;
    public ScanTransferMoneyFragmentViewModel viewModel;

    public ScanTransferMoneyBindingImpl(View view) {
        // Fifteen local observable slots, ids 0–14, which match the updateRegistration() calls and
        // the onFieldChange() cases.
        super(15, view, null);
        // Returns 15 views by layout position: index 0 is the root ConstraintLayout and 1–14 are
        // the bound children. There are no includes and no id-only views.
        Object[] views = ViewDataBinding.mapBindings(view, 15, null, null);
        TypefacedButton buttonView = (TypefacedButton) views[14];
        RecyclerView list = (RecyclerView) views[13];
        button = buttonView;
        recyclerView = list;

        this.onTransferClickListener = () -> onInputChanged(0);
        this.onPinChangedListener = new MultiCallback(
                this, 6);
        this.onAmountChangedListener = () -> onInputChanged(1);
        this.onNoteChangedListener = () -> onInputChanged(2);
        // invalidateAll() at the end of the constructor overwrites this and leaves only the full-rebind bit
        // 0x10000.
        this.dirtyFlags = -1L;
        // Each mapped view's binding tag is cleared once the view has been captured into a field.
        this.button.setTag(null);
        ((ConstraintLayout) views[0])
                .setTag(null);
        titleView = (TypefacedTextView) views[1];
        titleView.setTag(null);
        amountLabel = (TypefacedTextView) views[10];
        amountLabel.setTag(null);
        amountInput = (TypefacedEditText) views[11];
        amountInput.setTag(null);
        feeText = (TypefacedTextView) views[12];
        feeText.setTag(null);
        recipientLabel = (TypefacedTextView) views[2];
        recipientLabel.setTag(null);
        recipientInput = (TypefacedEditText) views[3];
        recipientInput.setTag(null);
        noteLabel = (TypefacedTextView) views[4];
        noteLabel.setTag(null);
        noteInput = (TypefacedEditText) views[5];
        noteInput.setTag(null);
        pinLabel = (TypefacedTextView) views[6];
        pinLabel.setTag(null);
        pinInput = (TypefacedEditText) views[7];
        pinInput.setTag(null);
        confirmText = (TypefacedTextView) views[8];
        confirmText.setTag(null);
        layoutContainer = (LinearLayoutCompat) views[9];
        layoutContainer.setTag(null);
        recyclerView.setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
        setRootTag(view);

        this.clickCallback = new ClickListener(this, 1);
        // Called last, after every field is set, so the full rebind it requests finds all views,
        // listeners and the click callback in place.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 23 is the only variable id, and any other id returns false without storing anything.
        if (23 == variableId) {
            setViewModel((ScanTransferMoneyFragmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * 0x8000 is part of every per-field mask in executeBindings(), so a new view model refreshes every bound
     * view, not only those whose observable changed.
     */
    public final void setViewModel(ScanTransferMoneyFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId is not checked. With no view model the click is dropped; otherwise the transfer
        // result is set to Unit.
        ScanTransferMoneyFragmentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.transferResultLiveData.setValue(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyBits;
        // Snapshot and clear in one locked step, so the work below runs outside the lock on a
        // stable copy of the bits.
        synchronized (this) {
            dirtyBits = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so every block in this pass uses the same view model even if setViewModel()
        // runs meanwhile.
        ScanTransferMoneyFragmentViewModel vm = this.viewModel;

        // Locals start as null or false. Every view write below is guarded by a mask that also
        // triggers the block that fills its value, so a view only gets a freshly computed value,
        // or null or false when there is no view model.
        boolean isSubmitEnabled = false;
        Object hintText = null;
        Boolean showMobileNumberField = null;
        Object pinLabelText = null;
        Object[] argumentCurrencyFormat = null;
        Boolean isAmountVisible = null;
        boolean isFeeVisible = false;
        ObservableBoolean submitEnabledField;
        ObservableField sendMoneyTextField;
        String amountText = null;
        String accountText = null;
        String noteText = null;
        String mobileNumber = null;
        Object accountHint = null;
        ObservableArrayList accountFieldsList = null;
        LiveDataHolder recyclerAdapter = null;
        boolean hasAmountInput = false;
        Object buttonText = null;
        Object confirmationLabel = null;
        Object amountInputField = null;

        // Bit 0x10000 requests a full rebind; each lower bit marks one observable as changed.
        if ((dirtyBits & 0x1FFFFL) != 0L) {
            // Every block follows one pattern: fetch the observable from the current view model
            // (null without one), re-register it under its local id, then read its value if it is
            // present.
            if ((dirtyBits & 0x18001L) != 0L) {
                if (vm != null) {
                    submitEnabledField = vm.isSubmitEnabled();
                } else {
                    submitEnabledField = null;
                }

                // updateRegistration() moves the listener to the current object, or removes it
                // when given null, so an observable that was replaced or has gone stops marking
                // bits.
                updateRegistration(0, submitEnabledField);
                if (submitEnabledField != null) {
                    isSubmitEnabled = submitEnabledField.get();
                }
            }
            if ((dirtyBits & 0x18004L) != 0L) {
                if (vm != null) {
                    sendMoneyTextField = vm.purposeOfTransferHint.getValue();
                } else {
                    sendMoneyTextField = null;
                }

                updateRegistration(2, sendMoneyTextField);
                if (sendMoneyTextField != null) {
                    hintText = sendMoneyTextField.get();
                }
            }
            if ((dirtyBits & 0x18008L) != 0L) {
                if (vm != null) {
                    sendMoneyTextField = vm.showAmountEntry;
                } else {
                    sendMoneyTextField = null;
                }

                updateRegistration(3, sendMoneyTextField);
                if (sendMoneyTextField != null) {
                    showMobileNumberField = (Boolean) sendMoneyTextField.get();
                }
            }
            if ((dirtyBits & 0x18010L) != 0L) {
                if (vm != null) {
                    sendMoneyTextField = vm.accountHolderNameHint.getValue();
                } else {
                    sendMoneyTextField = null;
                }

                updateRegistration(4, sendMoneyTextField);
                if (sendMoneyTextField != null) {
                    pinLabelText = sendMoneyTextField.get();
                }
            }
            // Mask 0x1C020 also holds 0x4000 (field 14), because feeText is re-formatted whenever
            // its format label changes and needs these arguments then too.
            if ((dirtyBits & 0x1C020L) != 0L) {
                if (vm != null) {
                    sendMoneyTextField = vm.getAmountError();
                } else {
                    sendMoneyTextField = null;
                }

                updateRegistration(5, sendMoneyTextField);
                Object feeRaw = null;
                if (sendMoneyTextField != null) {
                    feeRaw = sendMoneyTextField.get();
                }

                // The arguments are the fixed string and the raw amount-error value; with no view
                // model they stay null.
                if (vm != null) {
                    String currencySymbol = "\u20a6";
                    argumentCurrencyFormat = HomeViewModel.argsOf(currencySymbol, feeRaw);
                }
            }
            if ((dirtyBits & 0x18040L) != 0L) {
                if (vm != null) {
                    sendMoneyTextField = vm.showConfirmation;
                } else {
                    sendMoneyTextField = null;
                }

                updateRegistration(6, sendMoneyTextField);
                if (sendMoneyTextField != null) {
                    isAmountVisible = (Boolean) sendMoneyTextField.get();
                }
            }
            // Field 8 (amountInput2) fills pinInput, the same observable that pinInput's watcher
            // writes back in onInputChanged() case 2.
            if ((dirtyBits & 0x18100L) != 0L) {
                if (vm != null) {
                    sendMoneyTextField = vm.amountInput2;
                } else {
                    sendMoneyTextField = null;
                }

                updateRegistration(8, sendMoneyTextField);
                if (sendMoneyTextField != null) {
                    accountText = (String) sendMoneyTextField.get();
                }
            }
            // The chips list and its item binding are read together, but only the list is
            // registered (id 9). A new item binding is therefore picked up only when the list, the
            // view model or a full rebind is dirty.
            if ((dirtyBits & 0x18200L) != 0L) {
                if (vm != null) {
                    accountFieldsList = vm.getSelectedChips();
                    recyclerAdapter = vm.getItemBinding();
                }

                updateRegistration(9, accountFieldsList);
            }
            // The amount and mobile-number observables both hang off one NumberInformation,
            // fetched once under the union mask 0x18082. Each observable is then refreshed only if
            // its own bit (0x2 or 0x80), the model bit or the full bit is set, and a null
            // NumberInformation unregisters it.
            if ((dirtyBits & 0x18082L) != 0L) {
                NumberInformation sendMoneyModel = null;
                if (vm != null) {
                    sendMoneyModel = vm.getNumberInformation();
                }

                if ((dirtyBits & 0x18002L) != 0L) {
                    ObservableField sendMoneyEventField;
                    if (sendMoneyModel != null) {
                        sendMoneyEventField = sendMoneyModel.getAmountObservable();
                    } else {
                        sendMoneyEventField = null;
                    }

                    updateRegistration(1, sendMoneyEventField);
                    if (sendMoneyEventField != null) {
                        amountText = (String) sendMoneyEventField.get();
                    }

                    // Only emptiness counts: "250" has length 3 and shows amountLabel, while null
                    // or "" gives 0 and hides it.
                    int length = 0;
                    if (amountText != null) {
                        length = amountText.length();
                    }

                    hasAmountInput = length > 0;
                }
                if ((dirtyBits & 0x18080L) != 0L) {
                    if (sendMoneyModel != null) {
                        sendMoneyTextField = sendMoneyModel.getMobileNumberObservable();
                    } else {
                        sendMoneyTextField = null;
                    }

                    updateRegistration(7, sendMoneyTextField);
                    if (sendMoneyTextField != null) {
                        mobileNumber = (String) sendMoneyTextField.get();
                    }
                }
            }
            // The current enterAccountHintText observable (id 10) supplies recipientLabel's text.
            if ((dirtyBits & 0x18400L) != 0L) {
                if (vm != null) {
                    sendMoneyTextField = vm.enterAccountHintText.getValue();
                } else {
                    sendMoneyTextField = null;
                }

                updateRegistration(10, sendMoneyTextField);
                if (sendMoneyTextField != null) {
                    buttonText = sendMoneyTextField.get();
                }
            }
            // vm.accountInput (id 11) fills noteInput, the input whose watcher writes back to
            // accountInput.
            if ((dirtyBits & 0x18800L) != 0L) {
                if (vm != null) {
                    sendMoneyTextField = vm.accountInput;
                } else {
                    sendMoneyTextField = null;
                }

                updateRegistration(11, sendMoneyTextField);
                if (sendMoneyTextField != null) {
                    noteText = (String) sendMoneyTextField.get();
                }
            }
            // merchantNumberText (id 12) becomes confirmText's text.
            if ((dirtyBits & 0x19000L) != 0L) {
                if (vm != null) {
                    sendMoneyTextField = vm.merchantNumberText();
                } else {
                    sendMoneyTextField = null;
                }

                updateRegistration(12, sendMoneyTextField);
                if (sendMoneyTextField != null) {
                    accountHint = sendMoneyTextField.get();
                }
            }
            // continueText (id 13) becomes the button's text.
            if ((dirtyBits & 0x1A000L) != 0L) {
                if (vm != null) {
                    sendMoneyTextField = vm.continueText();
                } else {
                    sendMoneyTextField = null;
                }

                updateRegistration(13, sendMoneyTextField);
                if (sendMoneyTextField != null) {
                    amountInputField = sendMoneyTextField.get();
                }
            }
            // Mask 0x1C060 adds bits 0x20 and 0x40 to field 14's bit, because both the fee format
            // (0x1C020) and the fee visibility (0x1C040) need this label. Recomputing it for
            // either change keeps it available.
            if ((dirtyBits & 0x1C060L) != 0L) {
                if (vm != null) {
                    sendMoneyTextField = vm.amountLessErrorText();
                } else {
                    sendMoneyTextField = null;
                }

                updateRegistration(14, sendMoneyTextField);
                if (sendMoneyTextField != null) {
                    confirmationLabel = sendMoneyTextField.get();
                }

                // The fee text can show only if the label's string is non-empty, and the local bit
                // chosen here decides whether showConfirmation is read below. Example: a label
                // "abc" has length 3, so 0x40000 is set; a null label gives 0, so 0x20000 is set.
                if ((dirtyBits & 0x1C040L) != 0L) {
                    String confirmText = confirmationLabel != null ? confirmationLabel.toString() : null;
                    int len = confirmText != null ? confirmText.length() : 0;
                    isFeeVisible = len > 0;

                    if ((dirtyBits & 0x1C040L) != 0L) {
                        if (isFeeVisible) {
                            dirtyBits |= 0x40000L;
                        } else {
                            dirtyBits |= 0x20000L;
                        }
                    }
                }
            }
        }

        boolean showFeeText = false;
        // Reached only for a non-empty label, so showConfirmation is re-read and re-registered
        // under id 6 even when bit 0x40 is clear. safeUnbox() turns a null Boolean into false.
        if ((dirtyBits & 0x40000L) != 0L) {
            if (vm != null) {
                sendMoneyTextField = vm.showConfirmation;
            } else {
                sendMoneyTextField = null;
            }

            updateRegistration(6, sendMoneyTextField);
            if (sendMoneyTextField != null) {
                isAmountVisible = (Boolean) sendMoneyTextField.get();
            }

            showFeeText = ViewDataBinding.safeUnbox(isAmountVisible);
        }

        boolean feeVisible = false;
        // feeText is visible only when both conditions hold. "abc" with showConfirmation true
        // shows it; an empty label, or a false or null showConfirmation, hides it.
        if ((dirtyBits & 0x1C040L) != 0L) {
            feeVisible = isFeeVisible && showFeeText;
        }

        if ((dirtyBits & 0x18001L) != 0L) {
            this.button.setEnabled(isSubmitEnabled);
        }
        // The throttled click, amountLabel's fixed text and the four text watchers depend on no
        // observable, so they are set only on a full rebind (0x10000), not for a new view model.
        if ((dirtyBits & 0x10000L) != 0L) {
            BindingAdapters.setClickListenerThrottled(this.button,
                    this.clickCallback);
            String requiredLabel = "\u20a6";
            // amountLabel's text is the fixed string with a null second argument; after that, only
            // its visibility changes, following the amount.
            BindingAdapters.setTextWithRequiredMark(this.amountLabel, requiredLabel, null);

            // Each input gets its own write-back callback: recipientInput's is the MultiCallback,
            // and the other three go through onInputChanged().
            TextBindingAdapters.setTextWatcher(this.amountInput,
                    null,
                    null,
                    this.onTransferClickListener);

            TextBindingAdapters.setTextWatcher(this.recipientInput,
                    null,
                    null,
                    this.onPinChangedListener);

            TextBindingAdapters.setTextWatcher(this.noteInput,
                    null,
                    null,
                    this.onAmountChangedListener);

            TextBindingAdapters.setTextWatcher(this.pinInput,
                    null,
                    null,
                    this.onNoteChangedListener);
        }
        if ((dirtyBits & 0x1A000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.button, amountInputField, null);
        }
        // One flag shows or hides seven views together: the title plus the recipient, note and pin
        // labels and inputs.
        if ((dirtyBits & 0x18008L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.titleView, showMobileNumberField);
            BindingAdapters.setVisibleOrGone(this.recipientLabel, showMobileNumberField);
            BindingAdapters.setVisibleOrGone(this.recipientInput, showMobileNumberField);
            BindingAdapters.setVisibleOrGone(this.noteLabel, showMobileNumberField);
            BindingAdapters.setVisibleOrGone(this.noteInput, showMobileNumberField);
            BindingAdapters.setVisibleOrGone(this.pinLabel, showMobileNumberField);
            BindingAdapters.setVisibleOrGone(this.pinInput, showMobileNumberField);
        }
        // amountInput's text and amountLabel's visibility both follow the amount observable.
        if ((dirtyBits & 0x18002L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.amountLabel, hasAmountInput);
            TextBindingAdapters.setText(this.amountInput, amountText);
        }
        if ((dirtyBits & 0x1C040L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.feeText, feeVisible);
        }
        // feeText is formatted from the field-14 label using the field-5 arguments.
        if ((dirtyBits & 0x1C020L) != 0L) {
            BindingAdapters.setFormattedTextArgs(
                    this.feeText,
                    confirmationLabel,
                    argumentCurrencyFormat);
        }
        if ((dirtyBits & 0x18400L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.recipientLabel, buttonText, null);
        }
        if ((dirtyBits & 0x18080L) != 0L) {
            TextBindingAdapters.setText(this.recipientInput, mobileNumber);
        }
        if ((dirtyBits & 0x18004L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.noteLabel, hintText, null);
        }
        if ((dirtyBits & 0x18800L) != 0L) {
            TextBindingAdapters.setText(
                    this.noteInput, noteText);
        }
        if ((dirtyBits & 0x18010L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.pinLabel, pinLabelText, null);
        }
        if ((dirtyBits & 0x18100L) != 0L) {
            TextBindingAdapters.setText(this.pinInput, accountText);
        }
        // showConfirmation controls confirmText, its container and the list together; feeText also
        // needs a non-empty label.
        if ((dirtyBits & 0x18040L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.confirmText, isAmountVisible);
            BindingAdapters.setVisibleOrGone(this.layoutContainer, isAmountVisible);
            BindingAdapters.setVisibleOrGone(this.recyclerView, isAmountVisible);
        }
        if ((dirtyBits & 0x19000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.confirmText, accountHint, null);
        }
        // Rebinds the list whenever the chips observable, the view model or a full rebind is
        // dirty, passing a null adapter and list when there is no view model.
        if ((dirtyBits & 0x18200L) != 0L) {
            RecyclerBindingAdapters.bindItems(
                    this.recyclerView,
                    recyclerAdapter,
                    accountFieldsList
            );
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L)
                return false;
        }
        return true;
    }

    /**
     * Setting only 0x10000 drops any per-field bits. Nothing is lost, because every mask in executeBindings()
     * includes 0x10000.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 65536 is 0x10000, the full-rebind bit.
            this.dirtyFlags = 65536L;
        }
        super.requestRebind();
    }

    // Marks the bit of the changed observable as dirty; only whole-object changes (fieldId 0) count.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        // Local id n sets bit 1 << n. For example, id 9 (the chips list) sets 0x200, which selects
        // only the blocks whose masks contain 0x200 on the next pass.
        switch (localFieldId) {
            case 0: {
                ObservableBoolean field = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                } else {
                    // A property-specific change (fieldId other than 0) returns false and sets no
                    // bit, so the base class requests no rebind for it.
                    handled = false;
                }
                return handled;
            }
            case 1: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 3: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 4: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 5: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 6: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 7: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 8: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 9: {
                ObservableArrayList list = (ObservableArrayList) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x200L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 10: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x400L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 11: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x800L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 12: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 13: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 14: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            default:
                // Ids outside 0–14 are never registered, so they are reported as unhandled.
                return false;
        }
    }
    /** Writes an edited input back to the view model: 0 the amount, 1 the note, 2 the account holder name. */
    private void onInputChanged(int input) {
        ScanTransferMoneyFragmentViewModel vm = this.viewModel;
        // Without a view model the edit stays in the view and is not stored.
        if (vm == null) {
            return;
        }
        switch (input) {
            case 0:
                // The amount is stored on NumberInformation, not on the view model, so a missing
                // NumberInformation drops the edit.
                NumberInformation information = vm.getNumberInformation();
                if (information != null) {
                    information.getAmountObservable().set(TextBindingAdapters.getTextString(this.amountInput));
                }
                break;
            case 1:
                // Writing the observable that field 11 tracks marks 0x800 when the value differs,
                // so the next pass sets the same text back into noteInput.
                vm.accountInput.set(TextBindingAdapters.getTextString(this.noteInput));
                break;
            case 2:
                // The same round trip applies to pinInput, through amountInput2 and field 8.
                vm.amountInput2.set(TextBindingAdapters.getTextString(this.pinInput));
                break;
        }
    }
}
