/*
 * Binds one bill category row. setVariable stores the category or the view model and requests a
 * full rebind. executeBindings writes the title and attaches the throttled click listener, and
 * onClick pushes the stored category into the view model's quick action LiveData. A single dirty
 * flag, read and written under the instance lock, is the only rebind state, so any change to
 * either variable rebinds the whole row.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PaybillQuickActionItem;
import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillViewModel;

/**
 * One bill category of the bills screen (item_quick_action_paybill): its title (variable 11, a
 * PaybillQuickActionItem); a tap hands the category to the screen's view model (23) as a quick
 * action event, which opens the category's billers.
 */
public final class PaybillActionItemBinding extends ViewDataBinding implements OnClickHandler {

    public final TextView titleView;
    /**
     * Source id 1 is passed back to onClick, which ignores it because the row has only one
     * clickable view.
     */
    private final ClickListener click = new ClickListener(this, 1);
    private PaybillQuickActionItem item;
    private PaybillViewModel viewModel;
    /**
     * Starts true so the first pass reports pending work before any variable is set.
     */
    private boolean dirty = true;

    public PaybillActionItemBinding(View root) {
        super(0, root, null);
        // The root itself is the title TextView; the layout has no child views to map.
        titleView = (TextView) root;
        titleView.setTag(null);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 11) {
            item = (PaybillQuickActionItem) value;
        } else if (variableId == 23) {
            viewModel = (PaybillViewModel) value;
        } else {
            // Any id other than 11 or 23 is reported as unhandled and changes nothing.
            return false;
        }
        invalidateAll();
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onClick(int sourceId, View view) {
        // A tap before both variables are bound does nothing.
        if (viewModel != null && item != null) {
            // The fragment's observer of these events takes the tapped category itself.
            ((androidx.lifecycle.MutableLiveData) viewModel.getQuickActionEvents()).setValue(item);
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        // A null item shows an empty string.
        titleView.setText(item == null ? "" : item.getTitle());
        BindingAdapters.setClickListenerThrottled(titleView, click);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never mark the binding dirty.
        return false;
    }
}
