package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.binding.TextFormat;
import app.binding.adapters.BindingAdapters;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.WellaNorUpdateSuccessViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * Binds the wallet update's success screen (fragment_sc_wallet_update_success) to its
 * WellaNorUpdateSuccessViewModel: the update's message (successMessage) as the title, the summary
 * under it, the daily and cumulative limits with their labels (the kept sc_wallet limits, in naira),
 * and Done, which posts closeEvent. The base's referenceText holds the cumulative limit, dateText its
 * label.
 */
public final class WellaNorUpdateSuccessBindingImpl extends WellaNorUpdateSuccessBinding {

    /** Set by a new view model, a change of a bound value or invalidateAll; executeBindings clears it. */
    private boolean dirty;

    public WellaNorUpdateSuccessBindingImpl(View root) {
        super(null, root, (AppCompatTextView) root.findViewById(R.id.update_success_daily_limit),
                (AppCompatTextView) root.findViewById(R.id.update_success_cumulative_label),
                (AppCompatTextView) root.findViewById(R.id.update_success_cumulative_limit),
                (AppCompatTextView) root.findViewById(R.id.update_success_daily_label),
                (AppCompatImageView) root.findViewById(R.id.update_success_icon),
                (AppCompatTextView) root.findViewById(R.id.update_success_subtitle),
                (AppCompatTextView) root.findViewById(R.id.update_success_title),
                (TypefacedTextView) root.findViewById(R.id.update_success_done));
        footerText.setOnClickListener(view -> {
            if (mViewModel != null) mViewModel.getCloseEvent().setValue(null);
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(WellaNorUpdateSuccessViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof WellaNorUpdateSuccessViewModel) {
            setViewModel((WellaNorUpdateSuccessViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        WellaNorUpdateSuccessViewModel vm = this.mViewModel;
        if (vm == null) return;
        updateRegistration(0, vm.successMessage());
        updateRegistration(1, vm.getTransactionSummary());
        BindingAdapters.setTextWithRequiredMark(titleText, vm.successMessage().get(), null);
        BindingAdapters.setTextWithRequiredMark(subtitleText, vm.getTransactionSummary().get(), null);
        BindingAdapters.setTextWithRequiredMark(statusText, vm.getDailyLimitLabel().get(), null);
        BindingAdapters.setTextWithRequiredMark(dateText, vm.getCumulativeLimitLabel().get(), null);
        amountText.setText(limit(vm.getDailyLimitValue().get()));
        referenceText.setText(limit(vm.getCumulativeLimitValue().get()));
    }

    /** A limit in naira ("200000.00" shows as "₦200,000.00"); a limit that isn't a number as it is. */
    private static String limit(String value) {
        if (value == null || value.isEmpty()) return "";
        try {
            Double.parseDouble(value);
            return "\u20a6" + TextFormat.INSTANCE.formatAmountWithDecimals(value);
        } catch (NumberFormatException e) {
            return value;
        }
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
        synchronized (this) {
            dirty = true;
        }
        return true;
    }
}
