/*
 * Wires a scan-and-pay layout to ScanAndPayViewModel: five observable fields feed five text views,
 * and four click listeners turn taps into model events. Field callbacks and setViewModel() set
 * bits and request a rebind. executeBindings() swaps the flags out under the lock, re-registers
 * and reads each field whose own bit, the model bit or the full-rebind bit is set, then writes the
 * matching texts. Listeners are attached only on a full rebind, and onClick() sends each listener
 * id to the current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.BindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;

import com.zalmevex.africa.selfcare.presentation.qr_code.viewmodel.ScanAndPayViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * Binds the scan-and-pay layout to ScanAndPayViewModel. Pending work is kept as bits in
 * dirtyFlags, and executeBindings() refreshes only the views whose bits are set.
 */
public final class ScanAndPayBinding extends QrScanAndPayBinding implements OnClickHandler {

    /**
     * Maps five view ids to slots 7 to 11 of the 12-slot views array; slots 0 to 6 are found by
     * their binding tags, which the constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TypefacedTextView amountText;
    public final TypefacedTextView balanceText;
    public final TypefacedButton payButton;
    public final TypefacedTextView rechargeText;
    public final TypefacedTextView statusText;
    public final ClickListener scanClickListener;
    public final ClickListener payClickListener;
    public final ClickListener cancelClickListener;
    public final ClickListener confirmClickListener;

    // Bits 0-4: observable fields, bit 5: view model, bit 6: full rebind.
    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362622, 7);
        sViewsWithIds.put(2131362071, 8);
        sViewsWithIds.put(2131362749, 9);
        sViewsWithIds.put(2131361850, 10);
        sViewsWithIds.put(2131362592, 11);
    }

    public ScanAndPayBinding(View view) {
        // mapBindings() fills slots 0 to 11 from tagged views and sViewsWithIds; the null argument
        // means no included layouts.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 12, null, sViewsWithIds));
    }

    // The layout's views are mapped once and shared between the base and this binding.
    private ScanAndPayBinding(View view, Object[] views) {
        // Slots 10, 5, 11 and 9 go to the base class in its parameter order, with a null binding
        // component.
        super(null, view,
                (Spinner)views[10],
                (CardView)views[5],
                (AppCompatImageView)views[11],
                (LinearLayoutCompat)views[9]);
        // Slots 8 and 7 are cast but kept only as locals.
        CardView amountCard = (CardView)views[8];
        ConstraintLayout header = (ConstraintLayout)views[7];
        // Clearing each binding tag leaves the views' own tag free once mapping is done.
        this.cardView.setTag(null);
        FrameLayout root = (FrameLayout)views[0];
        root.setTag(null);
        this.balanceText = (TypefacedTextView)views[1];
        this.balanceText.setTag(null);
        this.rechargeText = (TypefacedTextView)views[2];
        this.rechargeText.setTag(null);
        this.amountText = (TypefacedTextView)views[3];
        this.amountText.setTag(null);
        this.statusText = (TypefacedTextView)views[4];
        this.statusText.setTag(null);
        this.payButton = (TypefacedButton)views[6];
        this.payButton.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(view);
        // Ids do not follow field order: scan 4, pay 2, cancel 3, confirm 1; onClick() switches on
        // these ids.
        this.scanClickListener = new ClickListener(this, 4);
        this.payClickListener = new ClickListener(this, 2);
        this.cancelClickListener = new ClickListener(this, 3);
        this.confirmClickListener = new ClickListener(this, 1);
        // Must run last, after every view field is set: it swaps the initial -1 for 64 and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // There is no included binding, so only this binding's own bits count.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 6 alone; every mask in executeBindings() contains 0x40, so all texts and
            // listeners refresh.
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int changeType) {
        // Ids 0 to 4 match the updateRegistration() slots in executeBindings(), each tied to one
        // observable field and one dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMTheBalance((androidx.databinding.ObservableField)observable, changeType);
            case 1:
                return onChangeViewModelMTheInputText((androidx.databinding.ObservableField)observable, changeType);
            case 2:
                return onChangeViewModelMTheConfirm((androidx.databinding.ObservableField)observable, changeType);
            case 3:
                return onChangeViewModelMTheCancel((androidx.databinding.ObservableField)observable, changeType);
            case 4:
                return onChangeViewModelMTheSubmit((androidx.databinding.ObservableField)observable, changeType);
        }
        return false;
    }

    private boolean onChangeViewModelMTheBalance(androidx.databinding.ObservableField observable, int mTheBalance) {
        // Only change type 0 sets the bit; other types return false, so no rebind is triggered.
        if (mTheBalance == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMTheInputText(androidx.databinding.ObservableField observable, int mTheInputText) {
        // The same rule holds for each field: input text sets bit 1 (2), confirm bit 2 (4), cancel
        // bit 3 (8), submit bit 4 (16).
        if (mTheInputText == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMTheConfirm(androidx.databinding.ObservableField observable, int mTheConfirm) {
        if (mTheConfirm == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMTheCancel(androidx.databinding.ObservableField observable, int mTheCancel) {
        if (mTheCancel == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMTheSubmit(androidx.databinding.ObservableField observable, int mTheSubmit) {
        if (mTheSubmit == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ScanAndPayViewModel viewModel) {
        // The model is stored before its bit is set, so the next executeBindings() reads the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 5 falls inside all five text masks but not 0x40, so a new model refreshes every
            // text while the click listeners stay as they are.
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 23 is the id for the viewModel variable, as also passed to notifyPropertyChanged(). Any other id is left
        // unset and returns false.
        if (23 == variableId) {
            setViewModel((ScanAndPayViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Copying and clearing under the lock keeps any bit set during this pass for the next one.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // Each value stays null unless its field is read below; a view is written only when its
        // own mask matched, so a skipped field's null is never applied.
        Object balanceValue = null;
        Object recharge = null;
        Object amountValue = null;
        Object statusValue = null;
        Object payValue = null;
        ScanAndPayViewModel model = this.mViewModel;

        // 0x7f covers bits 0 to 6, so any pending bit enters this block.
        if ((dirtyFlagsLocal & 0x7fL) != 0) {
            // 0x61 is bit 0 (balance), bit 5 (view model) and bit 6 (full rebind), so a new model
            // refreshes every text. With a null model, updateRegistration(0, null) is called and the text is set to
            // null.
            if ((dirtyFlagsLocal & 0x61L) != 0) {
                androidx.databinding.ObservableField mTheBalance = model != null ? model.getBalanceText() : null;
                updateRegistration(0, mTheBalance);
                if (mTheBalance != null) {
                    balanceValue = mTheBalance.get();
                }
            }
            // Here the field comes from rechargeText.getValue() and is cast; if that is null, slot
            // 1 is unregistered and null text is applied, even with a model present.
            if ((dirtyFlagsLocal & 0x62L) != 0) {
                androidx.databinding.ObservableField mTheInputText = model != null ? (androidx.databinding.ObservableField)model.rechargeText.getValue() : null;
                updateRegistration(1, mTheInputText);
                if (mTheInputText != null) {
                    recharge = mTheInputText.get();
                }
            }
            // Example: the confirm field changes, so the flags are 4; 4 & 0x64 = 4 runs this read
            // and the amountText write, while 4 & 0x61 = 0 skips the balance.
            if ((dirtyFlagsLocal & 0x64L) != 0) {
                androidx.databinding.ObservableField mTheConfirm = model != null ? model.getAmountText() : null;
                updateRegistration(2, mTheConfirm);
                if (mTheConfirm != null) {
                    amountValue = mTheConfirm.get();
                }
            }
            if ((dirtyFlagsLocal & 0x68L) != 0) {
                androidx.databinding.ObservableField mTheCancel = model != null ? model.getStatusText() : null;
                updateRegistration(3, mTheCancel);
                if (mTheCancel != null) {
                    statusValue = mTheCancel.get();
                }
            }
            if ((dirtyFlagsLocal & 0x70L) != 0) {
                // Like rechargeText, the field comes from payButtonText.getValue(), so it can be
                // null while the model is not.
                androidx.databinding.ObservableField mTheSubmit = model != null ? (androidx.databinding.ObservableField)model.payButtonText.getValue() : null;
                updateRegistration(4, mTheSubmit);
                if (mTheSubmit != null) {
                    payValue = mTheSubmit.get();
                }
            }
        }
        // Only bit 6 attaches listeners; they need no refresh for a new model because onClick()
        // reads mViewModel at click time.
        if ((dirtyFlagsLocal & 0x40L) != 0) {
            BindingAdapters.setClickListenerThrottled(this.cardView, this.cancelClickListener);
            BindingAdapters.setClickListenerThrottled(this.amountText, this.confirmClickListener);
            BindingAdapters.setClickListenerThrottled(this.statusText, this.payClickListener);
            BindingAdapters.setClickListenerThrottled(this.payButton, this.scanClickListener);
        }
        // Texts are written after all reads, each under the same mask as its read, so a view
        // changes only when its own field, the model or a full rebind is pending.
        if ((dirtyFlagsLocal & 0x61L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.balanceText, balanceValue, null);
        }
        if ((dirtyFlagsLocal & 0x62L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.rechargeText, recharge, null);
        }
        if ((dirtyFlagsLocal & 0x64L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.amountText, amountValue, null);
        }
        if ((dirtyFlagsLocal & 0x68L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.statusText, statusValue, null);
        }
        if ((dirtyFlagsLocal & 0x70L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.payButton, payValue, null);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        Boolean trueValue;
        // Each case reads mViewModel when the tap happens, so taps while no model is set do
        // nothing.
        switch (sourceId) {
            case 1: {
                ScanAndPayViewModel model = this.mViewModel;
                if (model != null) {
                    model.confirmClickEvent.setValue(null);
                }
                break;
            }
            case 2: {
                ScanAndPayViewModel model = this.mViewModel;
                if (model != null) {
                    model.payClickEvent.setValue(null);
                }
                break;
            }
            // Ids 3 and 4, the cancel and scan listeners, run the same steps: scanClickEvent gets
            // TRUE, then scanState is set to FALSE.
            case 3: {
                ScanAndPayViewModel model = this.mViewModel;
                if (model != null) {
                    trueValue = Boolean.TRUE;
                    model.scanClickEvent.setValue(trueValue);
                    model.scanState.set(Boolean.FALSE);
                }
                break;
            }
            case 4: {
                ScanAndPayViewModel model = this.mViewModel;
                if (model != null) {
                    trueValue = Boolean.TRUE;
                    model.scanClickEvent.setValue(trueValue);
                    model.scanState.set(Boolean.FALSE);
                }
                break;
            }
        }
    }
}
