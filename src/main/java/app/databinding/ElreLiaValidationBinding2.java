/*
 * Concrete data binding for the validation dialog layout. It maps the inflated root into a view
 * array, keeps a bit mask of what changed, and rewrites only the affected views when
 * executeBindings() runs. Changes arrive three ways: setViewModel() sets bit 0x20, invalidateAll()
 * sets 0x40, and observable-field callbacks land in onFieldChange(), which sets one bit per field.
 * executeBindings() takes and clears the mask under the lock, reads each dirty field, re-registers
 * a listener on it and writes the text. Taps go through three ClickListener objects into
 * onClick(), which signals the matching view model event.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.BindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;

import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaValidationViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * Binds the validation dialog to ElreLiaValidationViewModel. Five observable texts go to
 * five text views, and three views forward clicks to the view model.
 */
public final class ElreLiaValidationBinding2 extends ElreLiaValidationBinding implements OnClickHandler {

    /**
     * Maps each resource id to a slot in the 14-entry array from mapBindings(); these are views
     * with ids but no bindings. Slots 9 to 13 are filled this way, but the constructor reads only
     * slots 0 to 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /* flag mapping
        flag 0 (0x1L): viewModel.dialogValMessage
        flag 1 (0x2L): viewModel.dialogInvalidMessage
        flag 2 (0x4L): viewModel.dialogInvalidHeading
        flag 3 (0x8L): viewModel.dialogInvalidAmount
        flag 4 (0x10L): viewModel.dialogInvalidButton
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): listeners
    flag mapping end*/
    public long dirtyFlags = -1L;
    /**
     * The numbers given to the three ClickListener objects are the ids that onClick() switches on:
     * 1 close, 2 button, 3 dismiss.
     */
    public final ClickListener callback3;
    public final ClickListener callback1;
    public final ClickListener callback2;

    static {
        sViewsWithIds.put(2131361969, 9);
        sViewsWithIds.put(2131363095, 10);
        sViewsWithIds.put(2131363097, 11);
        sViewsWithIds.put(2131363099, 12);
        sViewsWithIds.put(2131363101, 13);
    }

    public ElreLiaValidationBinding2(View root) {
        // Scans the root for tagged views and for the views listed in sViewsWithIds, filling a
        // 14-slot array that the private constructor then unpacks.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 14, null, sViewsWithIds));
    }

    private ElreLiaValidationBinding2(View root, Object[] bindings) {
        super(null, root
            , (LinearLayoutCompat) bindings[7]
            , (LinearLayoutCompat) bindings[8]
            , (AppCompatImageView) bindings[1]
            , (TypefacedTextView) bindings[4]
            , (TypefacedTextView) bindings[5]
            , (TypefacedTextView) bindings[6]
            , (TypefacedTextView) bindings[3]
            , (TypefacedTextView) bindings[2]
            );
        // Clears the tags that mapBindings() used to locate views; setRootTag() then marks the
        // root as owned by this binding.
        this.buttonLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.headerView.setTag(null);
        this.messageView.setTag(null);
        this.amountView.setTag(null);
        this.actionView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // listeners
        callback3 = new ClickListener(this, 3);
        // Built before invalidateAll() so all three callbacks exist by the first executeBindings()
        // pass, which attaches them under bit 0x40.
        callback1 = new ClickListener(this, 1);
        callback2 = new ClickListener(this, 2);
        // Replaces the all-ones initial mask with 0x40 and schedules the first pass. Because 0x40
        // is in every text mask, that pass attaches the listeners and fills all five texts.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object _arg, int bindingComponent) {
        // localFieldId is the slot executeBindings() passes to updateRegistration(): 0 val message, 1 invalid message, 2 heading,
        // 3 amount, 4 button. Any other id reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelDialogValMessage((androidx.databinding.ObservableField) _arg, bindingComponent);
            }
            case 1: {
                return onChangeViewModelDialogInvalidMessage((androidx.databinding.ObservableField) _arg, bindingComponent);
            }
            case 2: {
                return onChangeViewModelDialogInvalidHeading((androidx.databinding.ObservableField) _arg, bindingComponent);
            }
            case 3: {
                return onChangeViewModelDialogInvalidAmount((androidx.databinding.ObservableField) _arg, bindingComponent);
            }
            case 4: {
                return onChangeViewModelDialogInvalidButton((androidx.databinding.ObservableField) _arg, bindingComponent);
            }
        }
        return false;
    }
    /**
     * Flags bit 0x1, which makes executeBindings() rewrite headerView. Field id 0 is the
     * whole-object notification an ObservableField sends when its value is set; any other id is
     * reported as no change.
     */
    private boolean onChangeViewModelDialogValMessage(androidx.databinding.ObservableField ViewModelDialogValMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, for bit 0x2, which drives footerView.
     */
    private boolean onChangeViewModelDialogInvalidMessage(androidx.databinding.ObservableField ViewModelDialogInvalidMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, for bit 0x4, which drives messageView.
     */
    private boolean onChangeViewModelDialogInvalidHeading(androidx.databinding.ObservableField ViewModelDialogInvalidHeading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, for bit 0x8, which drives amountView.
     */
    private boolean onChangeViewModelDialogInvalidAmount(androidx.databinding.ObservableField ViewModelDialogInvalidAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, for bit 0x10, which drives actionView.
     */
    private boolean onChangeViewModelDialogInvalidButton(androidx.databinding.ObservableField ViewModelDialogInvalidButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ElreLiaValidationViewModel ViewModel) {
        this.ViewModel = ViewModel;
        // Bit 0x20 is in every text mask, so a new view model refreshes all five texts on the next
        // executeBindings().
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        // 23 is the same variable id setVariable() accepts, so observers of this binding hear
        // about the new view model.
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 23 is handled. Any other id returns false, telling the caller the variable does
        // not belong to this layout.
        if (23 == variableId) {
            setViewModel((ElreLiaValidationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 initial value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so pending bits are dropped. Nothing is lost, because
            // 0x40 is in every mask executeBindings() checks.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock. A change that lands during this pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Object viewModelDialogValMessageGet;
        Object viewModelDialogInvalidMessageGet;
        Object viewModelDialogInvalidHeadingGet;
        Object viewModelDialogInvalidAmountGet;
        Object viewModelDialogInvalidButtonGet;
        ElreLiaValidationViewModel viewModel = this.ViewModel;

        // 0x7f covers bits 0 to 6: every field bit plus the view model and listener bits. With
        // none of them set, no field is read.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is bit 0x1 plus 0x20 and 0x40. Every text mask has that shape, so a new view
            // model or invalidateAll() refreshes all five texts.
            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.dialogValMessage
                androidx.databinding.ObservableField viewModelDialogValMessage;
                if (viewModel != null) {
                    viewModelDialogValMessage = viewModel.getDialogValMessage();
                } else {
                    viewModelDialogValMessage = null;
                }
                // Re-registers slot 0 on the current field, so a later set() on it calls
                // onFieldChange(0, ...). Passing null, as when the view model is null, drops the
                // listener.
                updateRegistration(0, viewModelDialogValMessage);
                if (viewModelDialogValMessage != null) {
                    viewModelDialogValMessageGet = viewModelDialogValMessage.get();
                } else {
                    viewModelDialogValMessageGet = null;
                }
            } else {
                viewModelDialogValMessageGet = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel.dialogInvalidMessage
                androidx.databinding.ObservableField viewModelDialogInvalidMessage;
                if (viewModel != null) {
                    viewModelDialogInvalidMessage = viewModel.getDialogInvalidMessage();
                } else {
                    viewModelDialogInvalidMessage = null;
                }
                updateRegistration(1, viewModelDialogInvalidMessage);
                if (viewModelDialogInvalidMessage != null) {
                    viewModelDialogInvalidMessageGet = viewModelDialogInvalidMessage.get();
                } else {
                    viewModelDialogInvalidMessageGet = null;
                }
            } else {
                viewModelDialogInvalidMessageGet = null;
            }
            // Example: if only dialogInvalidHeading changed, the mask is 0x4. Then 0x4 & 0x64 is
            // non-zero while 0x61, 0x62, 0x68 and 0x70 all give zero, so only the heading is read
            // and only messageView is rewritten.
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.dialogInvalidHeading
                androidx.databinding.ObservableField viewModelDialogInvalidHeading;
                if (viewModel != null) {
                    viewModelDialogInvalidHeading = viewModel.getDialogInvalidHeading();
                } else {
                    viewModelDialogInvalidHeading = null;
                }
                updateRegistration(2, viewModelDialogInvalidHeading);
                if (viewModelDialogInvalidHeading != null) {
                    viewModelDialogInvalidHeadingGet = viewModelDialogInvalidHeading.get();
                } else {
                    viewModelDialogInvalidHeadingGet = null;
                }
            } else {
                viewModelDialogInvalidHeadingGet = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.dialogInvalidAmount
                androidx.databinding.ObservableField viewModelDialogInvalidAmount;
                if (viewModel != null) {
                    // Unlike the first three, this field is fetched with getValue() and cast. A
                    // null result unregisters slot 3 and sends null to amountView.
                    viewModelDialogInvalidAmount = (androidx.databinding.ObservableField) viewModel.dialogInvalidAmount.getValue();
                } else {
                    viewModelDialogInvalidAmount = null;
                }
                updateRegistration(3, viewModelDialogInvalidAmount);
                if (viewModelDialogInvalidAmount != null) {
                    viewModelDialogInvalidAmountGet = viewModelDialogInvalidAmount.get();
                } else {
                    viewModelDialogInvalidAmountGet = null;
                }
            } else {
                viewModelDialogInvalidAmountGet = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // read viewModel.dialogInvalidButton
                androidx.databinding.ObservableField viewModelDialogInvalidButton;
                if (viewModel != null) {
                    viewModelDialogInvalidButton = (androidx.databinding.ObservableField) viewModel.dialogInvalidButton.getValue();
                } else {
                    viewModelDialogInvalidButton = null;
                }
                updateRegistration(4, viewModelDialogInvalidButton);
                if (viewModelDialogInvalidButton != null) {
                    viewModelDialogInvalidButtonGet = viewModelDialogInvalidButton.get();
                } else {
                    viewModelDialogInvalidButtonGet = null;
                }
            } else {
                viewModelDialogInvalidButtonGet = null;
            }
        } else {
            // No field bit, view model bit or listener bit is set, so the values stay null. No
            // text is written below either, since each write checks a mask inside 0x7f.
            viewModelDialogInvalidButtonGet = null;
            viewModelDialogValMessageGet = null;
            viewModelDialogInvalidMessageGet = null;
            viewModelDialogInvalidAmountGet = null;
            viewModelDialogInvalidHeadingGet = null;
        }
        // Listeners are attached only after invalidateAll(), not on a new view model. They still
        // reach the current view model because onClick() reads this.ViewModel at tap time.
        if ((dirtyFlags & 0x40L) != 0) {
            BindingAdapters.setClickListenerThrottled(this.buttonLayout, callback2);
            BindingAdapters.setClickListenerThrottled(this.contentLayout, callback3);
            BindingAdapters.setClickListenerThrottled(this.iconView, callback1);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The pairs are: val message to headerView, invalid heading to messageView, amount to
            // amountView, button to actionView, and invalid message to footerView. A null value is
            // passed through as is.
            BindingAdapters.setTextWithRequiredMark(this.headerView, viewModelDialogValMessageGet, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.messageView, viewModelDialogInvalidHeadingGet, null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.amountView, viewModelDialogInvalidAmountGet, null);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.actionView, viewModelDialogInvalidButtonGet, null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.footerView, viewModelDialogInvalidMessageGet, null);
        }
    }

    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        switch(callbackId) {
            // Case numbers match the ids the callbacks were built with: 2 is buttonLayout, 3 is
            // contentLayout, 1 is iconView. A tap with no view model is ignored.
            case 2: {
                ElreLiaValidationViewModel viewModel = this.ViewModel;
                if (viewModel != null) {
                    // setValue(null) carries no data; the call itself is the signal to whatever
                    // observes this event.
                    viewModel.dialogInvalidButtonClick.setValue(null);
                }
                break;
            }
            case 3: {
                ElreLiaValidationViewModel viewModel = this.ViewModel;
                if (viewModel != null) {
                    viewModel.dialogInvalidDismissClick.setValue(null);
                }
                break;
            }
            case 1: {
                ElreLiaValidationViewModel viewModel = this.ViewModel;
                if (viewModel != null) {
                    viewModel.dialogInvalidCloseClick.setValue(null);
                }
                break;
            }
        }
    }
}
