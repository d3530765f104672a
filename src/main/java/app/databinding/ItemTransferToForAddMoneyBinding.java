/*
 * Shows an account's number and name in a row and passes a tap on the row to the add-money-from
 * view model. setVariable stores the account or the view model, marks its bit and asks for a
 * rebind. executeBindings fills both texts from the account and, on a full rebind, attaches
 * rowClickListener, whose taps come back to onClick. No observable is registered, so after
 * construction only setVariable and invalidateAll mark the row dirty.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.AccountsData;
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyFromViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * Binds item_transfer_to_for_add_money, one of the user's accounts on the add-money-from screen:
 * the account (variable 11) and the screen's view model (variable 23, the list's extra). A tap on
 * the row hands its account number to the view model and signals dialogLiveData, upon which
 * AddMoneyFromActionHandler copies it. Bits: 0x1 item, 0x2 view model, 0x4 full rebind.
 */
public final class ItemTransferToForAddMoneyBinding extends ViewDataBinding implements OnClickHandler {

    /**
     * Holds -1 until the constructor's invalidateAll sets 0x4 for the first pass.
     */
    public long mDirtyFlags = -1L;
    public AccountsData item;
    public AddMoneyFromViewModel viewModel;
    public final ConstraintLayout rootLayout;
    public final TypefacedTextView accountNumberText;
    public final TypefacedTextView nameText;
    public final ClickListener rowClickListener;

    public ItemTransferToForAddMoneyBinding(View root) {
        this(root, mapBindings(root, 3, null, null));
    }

    private ItemTransferToForAddMoneyBinding(View root, Object[] objs) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(null, root, 0);
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        this.accountNumberText = (TypefacedTextView) objs[1];
        this.accountNumberText.setTag(null);
        this.nameText = (TypefacedTextView) objs[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // Built with this binding as its OnClickHandler, so taps on the row reach onClick below.
        this.rowClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (11 == variableId) {
            this.item = (AccountsData) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        } else if (23 == variableId) {
            // Read only when the row is tapped, so setting it redraws nothing.
            this.viewModel = (AddMoneyFromViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
        } else {
            return false;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Copies the fields into locals so that both the checks and the uses see the same objects.
        AccountsData item = this.item;
        AddMoneyFromViewModel viewModel = this.viewModel;
        // A tap on a row with no account, no view model or no account number does nothing.
        if (item != null && viewModel != null && item.getAccountNumber() != null) {
            // The number is stored before dialogLiveData is set, so whatever reacts to that signal
            // already finds it on the view model; setValue runs from the click, on the main
            // thread.
            viewModel.setAccountNumber(item.getAccountNumber());
            viewModel.getDialogLiveData().setValue(item);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountsData item = this.item;
        if ((dirtyFlags & 0x5L) != 0) {
            // A null account passes null text to both views, which clears them.
            BindingAdapters.setTextWithRequiredMark(this.accountNumberText, item != null ? item.getAccountNumber() : null, null);
            BindingAdapters.setTextWithRequiredMark(this.nameText, item != null ? item.getName() : null, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // rowClickListener is final, so it is attached only on the full rebind.
            BindingAdapters.setClickListenerThrottled(this.rootLayout, this.rowClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
