/*
 * Shows one sub-bundle's name and amount and reports a tap to its view model. The constructor maps
 * three views and attaches the throttled click listener once. setVariable stores the bundle or the
 * view model and requests a rebind, and executeBindings writes both texts from the current bundle.
 * onClick stores the bundle before posting Unit on eventChannel, so an observer of the event
 * already sees the tapped bundle.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.binding.adapters.BindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Bundle;
import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillerSubBundlesViewModel;

/**
 * item_paybill_sub_bundle: a sub-bundle of a plan (ItemBindingMapper 19: the bundle as variable 11,
 * the sub-bundles' view model as 23), its name and its amount. A tap keeps the bundle as the view
 * model's bundle and posts eventChannel, which SwitchedCallback 19 takes on to the payment.
 */
public final class PaybillSubBundleItemBinding extends androidx.databinding.ViewDataBinding implements OnClickHandler {

    public final TextView titleView;
    public final TextView amountView;
    public Bundle item;
    public PaybillBillerSubBundlesViewModel viewModel;
    private boolean dirty = true;

    public PaybillSubBundleItemBinding(View root) {
        this(root, mapBindings(root, 3, null, null));
    }

    /**
     * views[0] is the root; index 1 is the name and index 2 is the amount.
     */
    private PaybillSubBundleItemBinding(View root, Object[] views) {
        super(0, root, null);
        this.titleView = (TextView) views[1];
        this.amountView = (TextView) views[2];
        setRootTag(root);
        // Attached once here rather than on every rebind, so the same listener serves every bundle
        // later bound to the row.
        BindingAdapters.setClickListenerThrottled(root, new ClickListener(this, 1));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 11) {
            this.item = (Bundle) variable;
        } else if (variableId == 23) {
            this.viewModel = (PaybillBillerSubBundlesViewModel) variable;
        } else {
            return false;
        }
        dirty = true;
        requestRebind();
        return true;
    }

    @Override
    public void onClick(int sourceId, View view) {
        // Without both variables a tap does nothing.
        if (viewModel != null && item != null) {
            viewModel.setBundle(item);
            // Posting comes after setBundle; in the other order an observer could read the
            // previous bundle.
            viewModel.getEventChannel().setValue(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // A null bundle passes null for both texts.
        BindingAdapters.setTextWithRequiredMark(titleView, item == null ? null : item.getDisplayText(), null);
        BindingAdapters.setTextWithRequiredMark(amountView, item == null ? null : item.getCurrencySymbolAndAmountText(), null);
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so only setVariable and invalidateAll schedule a rebind.
        return false;
    }
}
