/*
 * Binds one bundle plan row: the plan's bundle type becomes the title, and a tap records the plan
 * on the biller form's view model. A plain dirty boolean stands in for flag bits because both
 * variables feed the one text. setVariable raises the boolean and requests a rebind, and
 * executeBindings lowers it. The click listener is fixed in the constructor and reads the fields
 * only when tapped.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.binding.adapters.BindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.BundlePacks;
import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillerFormViewModel;

/**
 * item_paybill_bundle_packs: a plan of the biller form's nested bundles (ItemBindingMapper 18: the
 * plan as variable 11, the form's view model as 23), titled by its bundle type. A tap keeps the plan
 * as the form's selectedPacks and posts submitState, which PaybillBillerFormHandler 1 takes to the
 * plan's sub-bundles.
 */
public final class BundlePacksItemBinding extends androidx.databinding.ViewDataBinding implements OnClickHandler {

    public final TextView titleView;
    public BundlePacks item;
    public PaybillBillerFormViewModel viewModel;
    /**
     * Starts true so that the first pass after a variable arrives writes the title. The
     * constructor requests no pass itself.
     */
    private boolean dirty = true;

    public BundlePacksItemBinding(View root) {
        this(root, mapBindings(root, 2, null, null));
    }

    private BundlePacksItemBinding(View root, Object[] views) {
        super(0, root, null);
        // Slot 0 is the root and slot 1 is the title text.
        this.titleView = (TextView) views[1];
        setRootTag(root);
        BindingAdapters.setClickListenerThrottled(root, new ClickListener(this, 1));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 11) {
            this.item = (BundlePacks) variable;
        } else if (variableId == 23) {
            this.viewModel = (PaybillBillerFormViewModel) variable;
        } else {
            return false;
        }
        dirty = true;
        requestRebind();
        return true;
    }

    @Override
    public void onClick(int sourceId, View view) {
        if (viewModel != null && item != null) {
            // The plan is stored before submitState fires, so the new selectedPacks is in place
            // when submitState's observers run. The posted value is null, a bare signal.
            viewModel.setSelectedPacks(item);
            viewModel.getSubmitState().setValue(null);
        }
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // A null item clears the title.
        BindingAdapters.setTextWithRequiredMark(titleView, item == null ? null : item.getBundleType(), null);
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
        return false;
    }
}
