package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Biller;
import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillersListViewModel;

/**
 * One biller of a bill category (item_select_paybill_biller): its title (variable 11, a Biller); a
 * tap hands the biller to the billers list's view model (23) as a billers event, which opens the
 * biller's form.
 */
public final class PaybillBillerItemBinding extends ViewDataBinding implements OnClickHandler {

    public final TextView titleView;
    private final ClickListener click = new ClickListener(this, 1);
    private Biller item;
    private PaybillBillersListViewModel viewModel;
    private boolean dirty = true;

    public PaybillBillerItemBinding(View root) {
        super(0, root, null);
        titleView = (TextView) root;
        titleView.setTag(null);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 11) {
            item = (Biller) value;
        } else if (variableId == 23) {
            viewModel = (PaybillBillersListViewModel) value;
        } else {
            return false;
        }
        invalidateAll();
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onClick(int sourceId, View view) {
        if (viewModel != null && item != null) {
            // The fragment's observer of these events takes the tapped biller itself.
            ((androidx.lifecycle.MutableLiveData) viewModel.getBillersEvents()).setValue(item);
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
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
        return false;
    }
}
