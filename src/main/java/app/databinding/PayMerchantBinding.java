/*
 * Binds a pay merchant form to a PayMerchantFragmentViewModel. Header, balance, fee, total and
 * error texts, two text inputs, a pay button and a biller list are filled from observables on the
 * view model and on its numberInformation. Eleven observable slots each own one bit of dirtyFlags;
 * setViewModel adds bit 2048 and invalidateAll sets 4096. executeBindings takes and clears the
 * bits under this object's lock, re-registers the observables it reads and updates only views
 * whose masks match. The pay button's clicks come back through onClick, and text watchers on both
 * inputs are attached on the first full pass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.NumberInformation;
import com.zalmevex.africa.selfcare.presentation.pay_merchant.viewmodel.PayMerchantFragmentViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import app.binding.adapters.BindingAdapters;
import app.binding.recycler.RecyclerBindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;
import app.media.processing.MixedTaskHandler;
import app.resources4.HomeViewModel;
import de.LiveDataHolder;

public final class PayMerchantBinding extends androidx.databinding.ViewDataBinding implements OnClickHandler {
    /**
     * Given ids 5 and 7, which differ from the id 1 that onClick checks for the pay button.
     */
    public final TaggedAdapter amountWatcher;
    public final MixedTaskHandler mobileWatcher;
    public final ClickListener clickListener;
    /**
     * Bits 1 to 1024 (1 << slot) mark a change in observable slots 0 to 10, 2048 marks a new view
     * model and 4096 the first full pass; 8191 is all thirteen bits. After construction it is read
     * and written only under this object's lock.
     */
    public long dirtyFlags;
    public PayMerchantFragmentViewModel viewModel;

    public final TypefacedButton payButton;
    public final TypefacedEditText amountInput;
    public final RecyclerView billerList;
    public final TypefacedTextView labelText;
    public final TypefacedTextView balanceText;
    public final TypefacedTextView feeText;
    public final TypefacedTextView totalText;
    public final TypefacedEditText mobileInput;
    public final TypefacedTextView errorText;

    public PayMerchantBinding(View view) {
        // 11 reserves observable slots 0 to 10. These are the ids used by updateRegistration below
        // and matched in onFieldChange's switch.
        super(11, view, null);
        // Finds the 10 tagged views: 0 is the root ConstraintLayout, then 1 label, 2 amount input,
        // 3 balance, 4 fee, 5 total, 6 mobile input, 7 error, 8 biller list and 9 pay button. Each
        // cast depends on that order.
        Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(view, 10, null, null);
        TypefacedButton typefacedButton = (TypefacedButton) bindings[9];
        TypefacedEditText typefacedEditText = (TypefacedEditText) bindings[2];
        RecyclerView recyclerView = (RecyclerView) bindings[8];
        // Overwritten with 4096 when invalidateAll() runs at the end of the constructor.
        this.dirtyFlags = -1;
        this.payButton = typefacedButton;
        this.amountInput = typefacedEditText;
        this.billerList = recyclerView;
        this.amountWatcher = new TaggedAdapter(this, 5);
        this.mobileWatcher = new MixedTaskHandler(this, 7);
        // Tags exist only so mapBindings can locate the views, so each is cleared once its
        // reference is kept.
        this.payButton.setTag(null);
        this.amountInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelText = (TypefacedTextView) bindings[1];
        this.labelText.setTag(null);
        this.balanceText = (TypefacedTextView) bindings[3];
        this.balanceText.setTag(null);
        this.feeText = (TypefacedTextView) bindings[4];
        this.feeText.setTag(null);
        this.totalText = (TypefacedTextView) bindings[5];
        this.totalText.setTag(null);
        this.mobileInput = (TypefacedEditText) bindings[6];
        this.mobileInput.setTag(null);
        this.errorText = (TypefacedTextView) bindings[7];
        this.errorText.setTag(null);
        this.billerList.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 23 is the only one accepted. Other ids return false, and a value that is not
        // a PayMerchantFragmentViewModel fails in the cast.
        if (23 == variableId) {
            setViewModel((PayMerchantFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setViewModel(PayMerchantFragmentViewModel payMerchantFragmentViewModel) {
        this.viewModel = payMerchantFragmentViewModel;
        synchronized (this) {
            // 2048 is part of every mask in executeBindings, so a new view model refreshes every
            // view. Attaching the listener and watchers needs 4096, so it is not repeated.
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Only the pay button's click (id 1) pays, not the amount watcher's text changes (id 5).
        PayMerchantFragmentViewModel payMerchantFragmentViewModel = this.viewModel;
        if (payMerchantFragmentViewModel != null && sourceId == 1) {
            // Unit is stored as the signal value; the click carries no data of its own.
            payMerchantFragmentViewModel.stateHolder.setValue(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Bits are read and cleared together under the lock. A change during this pass sets a
            // fresh bit and triggers another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PayMerchantFragmentViewModel payMerchantFragmentViewModel = this.viewModel;
        Object totalTitle;
        Object errorMessage;
        boolean errorVisible;
        Object labelValue;
        boolean totalVisible;
        String balanceValue;
        Object feeValue;
        String amountValue;
        Object payText;
        Object[] errorArgs;
        boolean payEnabled;
        String mobileNumber;
        androidx.databinding.ObservableArrayList merchantItems;
        LiveDataHolder listHolder;
        // Each inner mask is 6144 (new view model plus setup) plus the bits of the slots that
        // block reads. For example, 6145 is for slot 0 and 6164 for slots 2 and 4.
        if ((8191 & flags) != 0) {
            if ((flags & 6145) != 0) {
                androidx.databinding.ObservableField observableField = payMerchantFragmentViewModel != null ? payMerchantFragmentViewModel.amountTitle : null;
                updateRegistration(0, observableField);
                totalTitle = observableField != null ? observableField.get() : null;
            } else {
                totalTitle = null;
            }
            if ((flags & 6146) != 0) {
                ObservableBoolean observableBoolean = payMerchantFragmentViewModel != null ? payMerchantFragmentViewModel.payEnabled : null;
                updateRegistration(1, observableBoolean);
                payEnabled = observableBoolean != null ? observableBoolean.get() : false;
            } else {
                payEnabled = false;
            }
            // 7176 is 6144 + 1024 + 8. The error text depends on errorMessage (slot 10, bit 1024)
            // and errorAmount (slot 3, bit 8), so a change in either re-reads both.
            if ((flags & 7176) != 0) {
                androidx.databinding.ObservableField amountField;
                androidx.databinding.ObservableField messageField;
                if (payMerchantFragmentViewModel != null) {
                    amountField = payMerchantFragmentViewModel.errorAmount;
                    messageField = payMerchantFragmentViewModel.getErrorMessage();
                } else {
                    amountField = null;
                    messageField = null;
                }
                updateRegistration(3, amountField);
                updateRegistration(10, messageField);
                Object amount = amountField != null ? amountField.get() : null;
                errorMessage = messageField != null ? messageField.get() : null;
                if (payMerchantFragmentViewModel != null) {
                    // The arguments are a fixed first value followed by the current errorAmount
                    // value, which may be null. With no view model the array is null.
                    errorArgs = HomeViewModel.argsOf("\u20a6", amount);
                } else {
                    errorArgs = null;
                }
                // Visibility checks 7168, which leaves out bit 8, so a change in errorAmount alone
                // rebuilds the arguments without touching visibility. A null message and an empty
                // one both give length 0 and hide the error.
                if ((flags & 7168) != 0) {
                    String message = errorMessage != null ? errorMessage.toString() : null;
                    errorVisible = (message != null ? message.length() : 0) > 0;
                } else {
                    errorVisible = false;
                }
            } else {
                errorArgs = null;
                errorMessage = null;
                errorVisible = false;
            }
            // merchantItems is watched in slot 5. merchantListHolder is a plain field with no
            // slot, so a new holder is read only on a pass with bit 32, 2048 or 4096.
            if ((flags & 6176) != 0) {
                if (payMerchantFragmentViewModel != null) {
                    merchantItems = payMerchantFragmentViewModel.merchantItems;
                    listHolder = payMerchantFragmentViewModel.merchantListHolder;
                } else {
                    merchantItems = null;
                    listHolder = null;
                }
                updateRegistration(5, merchantItems);
            } else {
                merchantItems = null;
                listHolder = null;
            }
            if ((flags & 6208) != 0) {
                androidx.databinding.ObservableField observableField = payMerchantFragmentViewModel != null ? payMerchantFragmentViewModel.headerText : null;
                updateRegistration(6, observableField);
                labelValue = observableField != null ? observableField.get() : null;
            } else {
                labelValue = null;
            }
            if ((flags & 6164) != 0) {
                // numberInformation is a plain field with no slot of its own. A new object placed
                // there is read on a pass with bit 4, 16, 2048 or 4096, and bits 4 and 16 each
                // move only their own slot onto the new object's observables.
                NumberInformation numberInformation = payMerchantFragmentViewModel != null ? payMerchantFragmentViewModel.numberInformation : null;
                if ((flags & 6148) != 0) {
                    androidx.databinding.ObservableField amountObservable = numberInformation != null ? numberInformation.getAmountObservable() : null;
                    updateRegistration(2, amountObservable);
                    amountValue = amountObservable != null ? (String) amountObservable.get() : null;
                    // Example: an amount of "" or null gives length 0, so totalText is hidden;
                    // "50" gives length 2 and shows it.
                    totalVisible = (amountValue != null ? amountValue.length() : 0) > 0;
                } else {
                    amountValue = null;
                    totalVisible = false;
                }
                if ((flags & 6160) != 0) {
                    androidx.databinding.ObservableField mobileNumberObservable = numberInformation != null ? numberInformation.getMobileNumberObservable() : null;
                    updateRegistration(4, mobileNumberObservable);
                    mobileNumber = mobileNumberObservable != null ? (String) mobileNumberObservable.get() : null;
                } else {
                    mobileNumber = null;
                }
            } else {
                amountValue = null;
                mobileNumber = null;
                totalVisible = false;
            }
            if ((flags & 6272) != 0) {
                androidx.databinding.ObservableField observableField = payMerchantFragmentViewModel != null ? payMerchantFragmentViewModel.balanceText : null;
                updateRegistration(7, observableField);
                balanceValue = observableField != null ? (String) observableField.get() : null;
            } else {
                balanceValue = null;
            }
            if ((flags & 6400) != 0) {
                androidx.databinding.ObservableField observableField = payMerchantFragmentViewModel != null ? payMerchantFragmentViewModel.getFeeText() : null;
                updateRegistration(8, observableField);
                feeValue = observableField != null ? observableField.get() : null;
            } else {
                feeValue = null;
            }
            if ((flags & 6656) != 0) {
                androidx.databinding.ObservableField observableField = payMerchantFragmentViewModel != null ? payMerchantFragmentViewModel.getPayButtonText() : null;
                updateRegistration(9, observableField);
                payText = observableField != null ? observableField.get() : null;
            } else {
                payText = null;
            }
        } else {
            errorArgs = null;
            amountValue = null;
            payText = null;
            totalTitle = null;
            payEnabled = false;
            mobileNumber = null;
            errorMessage = null;
            errorVisible = false;
            merchantItems = null;
            listHolder = null;
            labelValue = null;
            balanceValue = null;
            feeValue = null;
            totalVisible = false;
        }
        // With no view model or no payEnabled field the value is false, so the pay button is
        // disabled rather than left in its previous state.
        if ((flags & 6146) != 0) {
            this.payButton.setEnabled(payEnabled);
        }
        // Bit 4096 is set only in invalidateAll(), so the click listener and both watchers are attached once,
        // not on every view model change.
        if ((4096 & flags) != 0) {
            BindingAdapters.setClickListenerThrottled(this.payButton, this.clickListener);
            app.util2.TextBindingAdapters.setTextWatcher(this.amountInput, null, null, this.amountWatcher);
            app.util2.TextBindingAdapters.setTextWatcher(this.mobileInput, null, null, this.mobileWatcher);
        }
        if ((flags & 6656) != 0) {
            // Each text setter has its own mask check, so a field change updates only its own
            // view. For example, a change in balanceText sets bit 128, only 6272 matches, and only
            // the balance view is set.
            BindingAdapters.setTextWithRequiredMark(this.payButton, payText, null);
        }
        if ((6160 & flags) != 0) {
            app.util2.TextBindingAdapters.setText(this.amountInput, mobileNumber);
        }
        if ((flags & 6208) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.labelText, labelValue, null);
        }
        if ((6272 & flags) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.balanceText, balanceValue, null);
        }
        if ((6400 & flags) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.feeText, feeValue, null);
        }
        if ((6148 & flags) != 0) {
            BindingAdapters.setVisibleOrGone(this.totalText, totalVisible);
            app.util2.TextBindingAdapters.setText(this.mobileInput, amountValue);
        }
        if ((flags & 6145) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.totalText, totalTitle, null);
        }
        if ((flags & 7168) != 0) {
            BindingAdapters.setVisibleOrGone(this.errorText, errorVisible);
        }
        if ((flags & 7176) != 0) {
            BindingAdapters.setFormattedTextArgs(this.errorText, errorMessage, errorArgs);
        }
        if ((flags & 6176) != 0) {
            // The holder and the observable list are passed together. Both are null when there is
            // no view model, and the list is passed again after any change in slot 5.
            RecyclerBindingAdapters.bindItems(this.billerList, listHolder, merchantItems);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including 4096 before the first pass has run.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4096 is part of every mask, so the pass after this also refreshes all views.
            this.dirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean handled = false;
        switch (localFieldId) {
            case 0:
                obj = (androidx.databinding.ObservableField) obj;
                if (fieldId != 0) {
                    return handled;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                obj = (ObservableBoolean) obj;
                if (fieldId != 0) {
                    return handled;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                obj = (androidx.databinding.ObservableField) obj;
                if (fieldId != 0) {
                    return handled;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 3:
                obj = (androidx.databinding.ObservableField) obj;
                if (fieldId != 0) {
                    return handled;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 4:
                obj = (androidx.databinding.ObservableField) obj;
                if (fieldId != 0) {
                    return handled;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 5:
                obj = (androidx.databinding.ObservableArrayList) obj;
                if (fieldId != 0) {
                    return handled;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            case 6:
                obj = (androidx.databinding.ObservableField) obj;
                if (fieldId != 0) {
                    return handled;
                }
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            case 7:
                obj = (androidx.databinding.ObservableField) obj;
                if (fieldId != 0) {
                    return handled;
                }
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            case 8:
                obj = (androidx.databinding.ObservableField) obj;
                if (fieldId != 0) {
                    return handled;
                }
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            case 9:
                obj = (androidx.databinding.ObservableField) obj;
                if (fieldId != 0) {
                    return handled;
                }
                synchronized (this) {
                    this.dirtyFlags |= 512;
                }
                return true;
            case 10:
                obj = (androidx.databinding.ObservableField) obj;
                if (fieldId != 0) {
                    return handled;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1024;
                }
                return true;
            default:
                return false;
        }
    }
}
