/*
 * Binds the own-account transfer screen. It fills an amount input from numberInfo and sets a
 * description, a formatted message, the visibility of an account list and an icon, and a chip
 * RecyclerView from the view model's observables. Variable setters and seven observable slots OR
 * bits into mDirtyFlags. executeBindings takes and clears them, recomputes only the values whose
 * masks match, moves each slot listener onto the current observable, and then applies the values
 * to the views. invalidateAll sets the initial bit so one pass rebuilds everything and attaches
 * the text watcher and icon listener. Clicking the icon clears the amount and the entered flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.africa.selfcare.BR;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.NumberInformation;
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferOwnAccViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import app.binding.adapters.BindingAdapters;
import de.LiveDataHolder;
import app.binding.recycler.RecyclerBindingAdapters;
import callback.ClickHandler2;
import callback.ClickListener;
import app.resources4.HomeViewModel;

/**
 * Binds the transfer-to-own-account screen. Dirty bits 0-6 match listener slots 0-6 in onFieldChange(), 7 is
 * numberInfo, 8 is the view model and 9 is the initial binding. Each block in executeBindings() runs only when
 * its mask shares a bit with the pending flags.
 */
public final class TransferOwnAccBindingImpl extends TransferOwnAccBinding implements ClickHandler2 {

    /**
     * Maps descriptionText to slot 7 of the comps array. The 8 passed to mapBindings() below must stay above
     * every slot index used here and in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        final var viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.descriptionText, 7);
        sViewsWithIds = viewIdMap;
    }

    /**
     * Attached to iconView in the initial-only block; clicks reach onClick below.
     */
    public final ClickListener clickListener;

    /**
     * From slot 2. It shows the view model's amount message and is visible only while the amount
     * text is non-empty.
     */
    public final TypefacedTextView amountText;

    /**
     * From slot 4. Its visibility follows the amount-entered field, and it carries clickListener.
     */
    public final AppCompatImageView iconView;

    // Bits 0-6: observed fields, 7: numberInfo, 8: viewModel, 9: initial binding.
    public long mDirtyFlags = -1L;

    /**
     * Built at field initialisation, before the constructor body runs, so it already exists when
     * the first pass passes it to setTextWatcher.
     */
    public final MultiCallback mCallback = new MultiCallback(this, 11);

    public TransferOwnAccBindingImpl(View root) {
        // No included layouts, so null is passed for includes and 8 slots cover indices 0 to 7.
        this(root, mapBindings(root, 8, null, sViewsWithIds));
    }

    private TransferOwnAccBindingImpl(View root, Object[] comps) {
        // The four comps casts must follow the superclass constructor's parameter order and the
        // slot each view was tagged with.
        super(null, root, (TypefacedEditText) comps[3], (LinearLayoutCompat) comps[1],
                (RecyclerView) comps[6], (TypefacedTextView) comps[5]
        );
        // Found through sViewsWithIds rather than a binding tag, so its tag is not cleared like
        // the others.
        final var descriptionText = (TypefacedTextView) comps[7];
        this.amountInput.setTag(null);
        this.accountList.setTag(null);
        final var layout = (ConstraintLayout) comps[0];
        layout.setTag(null);
        this.amountText = (TypefacedTextView) comps[2];
        this.amountText.setTag(null);
        this.iconView = (AppCompatImageView) comps[4];
        this.iconView.setTag(null);
        this.recyclerView.setTag(null);
        this.messageView.setTag(null);
        // invalidateAll() runs last so the first pass sees clickListener already built. It sets bit 9 (512),
        // and every mask in executeBindings() contains that bit.
        this.setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Id 11 binds numberInfo and id 23 binds the view model. Any other id returns false as
        // unhandled.
        if (11 == variableId) {
            this.setNumberInfo((NumberInformation) value);
        } else if (23 == variableId) {
            this.setViewModel((TransferOwnAccViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Bit 128 appears only in mask 648, so a new numberInfo reruns just the amount block and
     * re-registers slot 3 on its amount observable.
     */
    @Override
    public final void setNumberInfo(NumberInformation numberInfo) {
        this.numberInfo = numberInfo;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(11);
        this.requestRebind();
    }

    /**
     * Bit 256 is in every mask except 648 and the initial-only 512, so a new view model refreshes
     * every view-model block but not the amount.
     */
    @Override
    public final void setViewModel(TransferOwnAccViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(23);
        this.requestRebind();
    }

    /**
     * Example: with the amount field holding "150", the click sets it to "" and the entered flag
     * to false. Slot 3 then sets bit 8 and slot 6 sets bit 64, so the next pass empties
     * amountInput and hides amountText and iconView.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        final var vm = this.viewModel;
        if (vm != null) {

            {
                // Each link can be null. If any is missing, the amount is left alone, but the
                // entered flag below is still cleared whenever a view model exists.
                final var numberInformation = vm.getNumberInformation();
                if (numberInformation != null) {
                    androidx.databinding.ObservableField viewErrorObservableValue = numberInformation.getAmountObservable();
                    if (viewErrorObservableValue != null) {
                        viewErrorObservableValue.set("");
                    }
                }
            }

            vm.getAmountEnteredField().set(false);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock so that bits set during this pass are kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final var ni = this.numberInfo;
        String amount = null;
        Object
                iconSelectorAccountRowRecognizedText = null,
                iconSelectorDescriptionText = null;
        Object[] messageArgs = null;
        boolean error01 = false;
        Boolean
                iconSelectorTextVisible = null,
                visible = null;

        final var vm = this.viewModel;
        LiveDataHolder iconSelectorAccountRowItemBinding = null;
        androidx.databinding.ObservableArrayList iconSelectorAccountRowObservableList = null;
        // Mask 648 is 512|128|8: the initial pass, a new numberInfo, or a change in its amount
        // field.
        if ((dirtyFlags & 648L) != 0) {

            androidx.databinding.ObservableField
                    amountObservableValue = ni != null ? ni.getAmountObservable() : null;
            // Slot 3 must match case 3 in onFieldChange(), which sets bit value 8 to rerun this block.
            this.updateRegistration(3, amountObservableValue);
            amount = amountObservableValue != null ?
                    ((String) amountObservableValue.get()) : null;
            // Example: "150" has length 3, so error01 is true. Both null and "" give 0, so error01
            // is false and amountText is hidden.
            error01 = (amount != null ? amount.length() : 0) > 0;
        }
        // Mask 887 is the union of the five inner masks (bits 0, 1, 2, 4, 5, 6 plus 256 and 512).
        // It leaves out bits 3 and 7, which concern only the amount.
        if ((dirtyFlags & 887L) != 0) {

            if ((dirtyFlags & 769L) != 0) {

                androidx.databinding.ObservableField
                        iconSelectorAccountRowTextObservableValue = null;
                if (vm != null) {
                    // The description is an ObservableField held in LiveData, read through
                    // getValue on each pass. Slot 0 follows whichever field the LiveData holds
                    // now.
                    iconSelectorAccountRowTextObservableValue = (androidx.databinding.ObservableField) vm.getAmountMsg().getValue();
                }
                this.updateRegistration(0, iconSelectorAccountRowTextObservableValue);
                iconSelectorDescriptionText = iconSelectorAccountRowTextObservableValue != null ?
                        iconSelectorAccountRowTextObservableValue.get() : null;
            }
            if ((dirtyFlags & 786L) != 0) {

                androidx.databinding.ObservableField
                        iconSelectorAccountRowObservableValue = null;
                androidx.databinding.ObservableField
                        iconSelectorAccountRowErrorObservableValue = null;
                if (vm != null) {
                    iconSelectorAccountRowErrorObservableValue = vm.getAmountErrorMessage();
                    iconSelectorAccountRowObservableValue = vm.getAmountErrorField();
                }
                // The message text and its arguments come from two observables in one block, so a
                // change to either (bit 2 or 16) recomputes both before setFormattedTextArgs.
                this.updateRegistration(1, iconSelectorAccountRowErrorObservableValue);
                this.updateRegistration(4, iconSelectorAccountRowObservableValue);
                Object iconSelectorAccountRowError = iconSelectorAccountRowErrorObservableValue != null ?
                        iconSelectorAccountRowErrorObservableValue.get() : null;
                iconSelectorAccountRowRecognizedText = iconSelectorAccountRowObservableValue != null ?
                        iconSelectorAccountRowObservableValue.get() : null;

                if (vm != null) {
                    // messageArgs stays null without a view model, and that null is what the
                    // formatter receives.
                    messageArgs = HomeViewModel.argsOf("₦", iconSelectorAccountRowError);
                }

            }
            if ((dirtyFlags & 772L) != 0) {

                androidx.databinding.ObservableField
                        iconSelectorTextVisibleVal = null;
                if (vm != null) {
                    iconSelectorTextVisibleVal = vm.isOptionalField();
                }
                this.updateRegistration(2, iconSelectorTextVisibleVal);
                // The Boolean can be null here and is passed to setVisibleOrGone unchanged.
                iconSelectorTextVisible = (iconSelectorTextVisibleVal != null) ? ((Boolean) iconSelectorTextVisibleVal.get()) : null;
            }

            if ((dirtyFlags & 800L) != 0) {

                if (vm != null) {
                    // Only the list is registered (slot 5). The LiveDataHolder is reread each time
                    // this block runs, but changes to it set no bit on their own.
                    iconSelectorAccountRowItemBinding = vm.getChipsRvState();
                    iconSelectorAccountRowObservableList = vm.getChipAmounts();
                }
                this.updateRegistration(5, iconSelectorAccountRowObservableList);
            }

            if ((dirtyFlags & 832L) != 0) {

                androidx.databinding.ObservableField iconSelectorObservableVisible = null;

                if (vm != null) {

                    iconSelectorObservableVisible = vm.getAmountEnteredField();
                }
                this.updateRegistration(6, iconSelectorObservableVisible);
                // A null or false value hides iconView, and this is how onClick's set(false)
                // reaches the view.
                visible = (iconSelectorObservableVisible != null) ? ((Boolean) iconSelectorObservableVisible.get()) : null;
            }
        }

        // The amount text and amountText's visibility are both derived in the 648 block, so they
        // are applied together.
        if ((dirtyFlags & 648L) != 0) {
            app.util2.TextBindingAdapters.setText(this.amountInput, amount);
            BindingAdapters.setVisibleOrGone(this.amountText, error01);
        }
        // Bit 9 alone is set only by invalidateAll(), so the text watcher and click listener are attached once
        // per full invalidation, not on every data change.
        if ((dirtyFlags & 512L) != 0) {
            app.util2.TextBindingAdapters.setTextWatcher(this.amountInput, null, null, this.mCallback);

            BindingAdapters.setClickListenerThrottled(this.iconView, this.clickListener);
        }

        // The account list's visibility follows isOptionalField through slot 2 (bit 4).
        if ((dirtyFlags & 772L) != 0) {
            BindingAdapters.setVisibleOrGone(this.accountList, iconSelectorTextVisible);
        }

        if ((dirtyFlags & 769L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.amountText, iconSelectorDescriptionText, null);
        }

        if ((dirtyFlags & 832L) != 0) {
            BindingAdapters.setVisibleOrGone(this.iconView,
                    visible);
        }
        // Both arguments are null when there is no view model, and bindItems receives them as they
        // are.
        if ((dirtyFlags & 800L) != 0) {
            RecyclerBindingAdapters.bindItems(
                    this.recyclerView,
                    iconSelectorAccountRowItemBinding,
                    iconSelectorAccountRowObservableList
            );
        }
        // Applies the error-field text with the arguments built from the error message, both
        // recomputed under mask 786.
        if ((dirtyFlags & 786L) != 0) {

            BindingAdapters.setFormattedTextArgs(this.messageView, iconSelectorAccountRowRecognizedText,
                    messageArgs
            );
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // This is an assignment, not an OR. Pending bits are replaced by bit 9, which every mask
        // in executeBindings() already includes.
        synchronized (this) {
            this.mDirtyFlags = 512L;
        }
        this.requestRebind();
    }

    /**
     * Slot n sets bit 1<<n, so slots 0 to 6 cover values 1 to 64. An unknown slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object,
                           int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelDescriptionTextValue((androidx.databinding.ObservableField) object, fieldId);
            }
            case 1: {
                return onChangeViewModelMessageAmount((androidx.databinding.ObservableField) object, fieldId);
            }
            case 2: {
                return onChangeViewModelAccountListVisible((androidx.databinding.ObservableField) object, fieldId);
            }
            case 3: {
                return onChangeNumberInfoAmountValue((androidx.databinding.ObservableField) object, fieldId);
            }
            case 4: {
                return onChangeViewModelMessageText((androidx.databinding.ObservableField) object, fieldId);
            }
            case 5: {
                return onChangeViewModelAccountItems((androidx.databinding.ObservableArrayList) object, fieldId);
            }
            case 6: {
                return onChangeViewModelIconVisible((androidx.databinding.ObservableField) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only BR._all counts as a change. Any other fieldId returns false, and no rebind follows.
     */
    private boolean onChangeViewModelDescriptionTextValue(androidx.databinding.ObservableField viewModelDescriptionTextValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMessageAmount(androidx.databinding.ObservableField viewModelMessageAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAccountListVisible(androidx.databinding.ObservableField viewModelAccountListVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is the only observable taken from numberInfo rather than the view model. Its bit 8
     * belongs to mask 648 alone.
     */
    private boolean onChangeNumberInfoAmountValue(androidx.databinding.ObservableField numberInfoAmountValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMessageText(androidx.databinding.ObservableField viewModelMessageText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 32 reruns mask 800, which rereads the chip state and list and rebinds the RecyclerView.
     */
    private boolean onChangeViewModelAccountItems(androidx.databinding.ObservableArrayList viewModelAccountItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 64 reruns mask 832, which rereads the entered flag and sets iconView's visibility.
     */
    private boolean onChangeViewModelIconVisible(androidx.databinding.ObservableField viewModelIconVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

}
