/*
 * Binds a payment status screen to a PaymentTimerViewModel: six observable values on the model
 * feed a refresh/error bar, a list of pending transactions and four text views. Each observable is
 * registered under a local field id from 0 to 5, and a change to one sets the matching dirty bit
 * through onFieldChange. setViewModel sets bit 0x40 and invalidateAll sets 0x80. executeBindings
 * takes and clears the bits under the lock, re-reads only the values whose masks match, and then
 * pushes them to the views. A pull-to-refresh calls back into onRefresh, which asks the model to
 * refresh the transaction status.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentResponse;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import app.addmoney.flow.PaymentTimerViewModel;
import app.binding.callbacks.ActionDispatcher;
import app.binding.adapters.BindingAdapters;
import app.binding.listeners.RefreshHandler;
import app.binding.recycler.RecyclerBindingAdapters;
import androidx.databinding.ViewDataBinding;
import binding.ObservableList;
import binding.ObservableValue;
import de.LiveDataHolder;

public final class PaymentStatusBinding extends RefreshableListBinding implements RefreshHandler {

    /**
     * Links four layout ids to indices 7 to 10 in the array built by mapBindings.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.action_layout, 7);
        viewIdMap.put(R.id.lv_progress, 8);
        viewIdMap.put(R.id.spinnerStart, 9);
        viewIdMap.put(R.id.cardView, 10);
    }

    public final TypefacedTextView statusText;

    /**
     * Built once in the constructor and attached to refreshBar during the first full binding.
     */
    public final ActionDispatcher refreshListener;

    // dirty flag
    public long mDirtyFlags = -1L;

    public PaymentStatusBinding(View root) {
        // mapBindings walks the root and returns 11 entries, indexed as in viewIdMap and the casts
        // in the constructor below.
        this(root, ViewDataBinding.mapBindings(root, 11, null, viewIdMap));
    }

    private PaymentStatusBinding(View root, Object[] bindings) {
        super(null, root, (RefreshErrorProgressBar) bindings[6], (RecyclerView) bindings[4],
                (TypefacedTextView) bindings[2], (TypefacedTextView) bindings[1], (TypefacedTextView) bindings[3]);
        // mapBindings has already located these views, so their tags are cleared.
        this.refreshBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.statusText = (TypefacedTextView) bindings[5];
        this.statusText.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        this.titleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first executeBindings has a listener to attach.
        refreshListener = new ActionDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is accepted; any other id returns false and leaves state untouched.
        if (23 == variableId) {
            setViewModel((PaymentTimerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(PaymentTimerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x40 is in every mask in executeBindings except the lone 0x80 check, so a new
            // model refreshes every view but does not reattach the refresh listener.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void onRefresh() {
        // Reads the field once into a local; with no model set, a refresh does nothing.
        PaymentTimerViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.refreshTransactionStatus();
        }
    }

    /**
     * Bits: 0x1 transaction warning, 0x2 pending count, 0x4 counter, 0x8 pending transactions,
     * 0x10 number error, 0x20 input value, 0x40 new model, 0x80 full invalidation. Example: a
     * counter change sets only 0x4, which matches 0xe4. The counter and input are re-read and
     * showError runs, while the text views and the list are left alone.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PaymentTimerViewModel viewModel = mViewModel;
        Object transactionWarningValue;
        ObservableList pendingTransactions;
        int counterValueInt;
        String responseMsg;
        String numberErrorValue;
        Object inputValueValue;
        Object pendingCountValue;
        LiveDataHolder pendingTransactionsHolder;
        boolean inputValueEmpty;
        // 0xff covers every bit, so this block is skipped only when nothing is dirty; in that case
        // the else branch nulls all values.
        if ((dirtyFlags & 0xffL) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableValue transactionWarning;
                if (viewModel != null) {
                    transactionWarning = (ObservableValue) viewModel.transactionWarningLazy.getValue();
                } else {
                    transactionWarning = null;
                }
                // The observable is registered under local id 0, which onFieldChange maps back to
                // bit 0x1.
                updateLiveDataRegistration(0, transactionWarning);
                if (transactionWarning != null) {
                    transactionWarningValue = transactionWarning.value;
                } else {
                    transactionWarningValue = null;
                }
            } else {
                transactionWarningValue = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                if (viewModel != null) {
                    pendingTransactionsHolder = viewModel.pendingTransactionsHolder;
                    pendingTransactions = viewModel.pendingTransactions;
                } else {
                    pendingTransactionsHolder = null;
                    pendingTransactions = null;
                }
                // Registered under local id 3, so changes to the list come back as bit 0x8 and
                // rebind the list.
                updateKeyedLiveDataRegistration(3, pendingTransactions);
            } else {
                pendingTransactionsHolder = null;
                pendingTransactions = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                ObservableValue pendingCount;
                if (viewModel != null) {
                    pendingCount = viewModel.getPendingCount();
                } else {
                    pendingCount = null;
                }
                updateLiveDataRegistration(1, pendingCount);
                if (pendingCount != null) {
                    pendingCountValue = pendingCount.value;
                } else {
                    pendingCountValue = null;
                }
            } else {
                pendingCountValue = null;
            }
            // Counter and input share one mask, so a change to either re-reads both; both feed the
            // same showError call.
            long errorFlags = dirtyFlags & 0xe4L;
            if (errorFlags != 0L) {
                ObservableValue counterValue;
                ObservableValue inputValue;
                if (viewModel != null) {
                    counterValue = viewModel.counterValue;
                    inputValue = viewModel.inputValue;
                } else {
                    inputValue = null;
                    counterValue = null;
                }
                updateLiveDataRegistration(2, counterValue);
                updateLiveDataRegistration(5, inputValue);
                // A missing counter observable or value gives null, which safeUnbox below turns
                // into 0.
                Integer counter = counterValue != null ? (Integer) counterValue.value : null;
                if (inputValue != null) {
                    inputValueValue = inputValue.value;
                } else {
                    inputValueValue = null;
                }
                counterValueInt = ViewDataBinding.safeUnbox(counter);
                // Only a value equal to the empty string counts as empty. A null value does not,
                // and that null is passed on as the error message.
                inputValueEmpty = "".equals(inputValueValue);
                if (errorFlags != 0L) {
                    dirtyFlags |= inputValueEmpty ? 0x200L : 0x100L;
                }
            } else {
                inputValueValue = null;
                counterValueInt = 0;
                inputValueEmpty = false;
            }
            // The response message is plain model data that is not registered for observation, so
            // it updates only on a new model or a full invalidation.
            if ((dirtyFlags & 0xc0L) != 0L) {
                PaymentResponse paymentResponse;
                if (viewModel != null) {
                    paymentResponse = viewModel.paymentResponse;
                } else {
                    paymentResponse = null;
                }
                if (paymentResponse != null) {
                    responseMsg = paymentResponse.getResponseMsg();
                } else {
                    responseMsg = null;
                }
            } else {
                responseMsg = null;
            }
            // Registered under local id 4, so changes to the number error set bit 0x10.
            if ((dirtyFlags & 0xd0L) != 0L) {
                ObservableValue numberError;
                if (viewModel != null) {
                    numberError = viewModel.numberError;
                } else {
                    numberError = null;
                }
                updateLiveDataRegistration(4, numberError);
                if (numberError != null) {
                    numberErrorValue = (String) numberError.value;
                } else {
                    numberErrorValue = null;
                }
            } else {
                numberErrorValue = null;
            }
        } else {
            numberErrorValue = null;
            transactionWarningValue = null;
            inputValueEmpty = false;
            pendingTransactionsHolder = null;
            pendingCountValue = null;
            counterValueInt = 0;
            responseMsg = null;
            inputValueValue = null;
            pendingTransactions = null;
        }
        // Recomputed because the earlier errorFlags was local to the block above. When it is zero,
        // the error message is null and showError is not called.
        long errorFlags = dirtyFlags & 0xe4L;
        // an empty input shows the default prompt text instead
        Object errorMessage = errorFlags != 0L ? inputValueEmpty ? refreshBar.getResources().getString(2132019229) : inputValueValue : null;
        // Only a full invalidation attaches the listener; the constructor's invalidateAll
        // guarantees this happens at least once.
        if ((dirtyFlags & 0x80L) != 0L) {
            refreshBar.setRefreshListener(refreshListener);
        }
        // Example: an input of "" makes the message a string resource, while "abc" is shown as it
        // is; either way the unboxed counter is passed along.
        if (errorFlags != 0L) {
            BindingAdapters.showError(this.refreshBar, errorMessage, counterValueInt);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.statusText, transactionWarningValue, null);
        }
        // Reruns on a new model or a change to the list.
        if ((dirtyFlags & 0xc8L) != 0L) {
            RecyclerBindingAdapters.bindItems(this.recyclerView, pendingTransactionsHolder, pendingTransactions);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.emptyText, numberErrorValue, null);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.titleText, pendingCountValue, null);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.footerText, responseMsg, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag;
        // Local ids 0 to 5 map to bits 0x1 to 0x20, matching the registration indices used in
        // executeBindings; unknown ids return false.
        switch (localFieldId) {
            case 0:
                flag = 0x1L;
                break;
            case 1:
                flag = 0x2L;
                break;
            case 2:
                flag = 0x4L;
                break;
            case 3:
                flag = 0x8L;
                break;
            case 4:
                flag = 0x10L;
                break;
            case 5:
                flag = 0x20L;
                break;
            default:
                return false;
        }
        boolean changed = false;
        // Only a fieldId of 0 marks the binding dirty; any other field id is reported as
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= flag;
                changed = true;
            }
        }
        return changed;
    }
}
