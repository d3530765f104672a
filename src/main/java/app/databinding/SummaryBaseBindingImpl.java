/*
 * Fills the PIN sheet from a PinViewModel. On each pass, executeBindings reads five observables
 * and registers on each under local ids 0 to 4. It then writes the title, heading, amount, amount
 * visibility and balance line. A change to any of these observables sets its bit through
 * onFieldChange, which triggers another pass. The included PIN entry gets the view model as its
 * state only on a model swap or a full rebind, and its own bindings run inside this binding's
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.notify.StringResolver;
import app.payment.deeplink.PinViewModel;
import binding.ObservableValue;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * Completes SummaryBaseBinding for the PIN sheet (layout summary_base): the sheet's title and
 * heading, the amount to pay, the payer's balance, and the PIN entry (pin_entry_new, slot 9),
 * which gets the view model as its state so that the fourth digit sends the PIN.
 */
public final class SummaryBaseBindingImpl extends SummaryBaseBinding {

    /**
     * Ten binding slots. Slot 9 is the included pin_entry_new, declared inside the root layout,
     * slot 0.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes.setIncludes(0, new String[] {"pin_entry_new"}, new int[] {9},
                new int[] {R.layout.pin_entry_new});
    }

    /**
     * Bits 0x1 to 0x10 are the five observed fields, 0x20 is a view model swap and 0x40 a full
     * rebind. It starts as all ones until invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public SummaryBaseBindingImpl(View root) {
        this(root, mapBindings(root, 10, sIncludes, sViewsWithIds));
    }

    private SummaryBaseBindingImpl(View root, Object[] bindings) {
        super(null, root, (TypefacedTextView) bindings[4], (ConstraintLayout) bindings[1],
                (TypefacedTextView) bindings[5], (TypefacedTextView) bindings[7],
                (TypefacedTextView) bindings[6], (InputFieldBinding) bindings[9],
                (TypefacedTextView) bindings[2], (TypefacedTextView) bindings[3],
                (TypefacedTextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // Linking the include back to this binding lets the include's rebind requests go through
        // this binding.
        if (includedBinding != null) {
            includedBinding.containingBinding = this;
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(PinViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) {
            setViewModel((PinViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PinViewModel model = viewModel;
        // With no view model, the pass has already cleared the flags and returns without touching
        // any view or the included PIN entry. A later setViewModel raises 0x20 and schedules a
        // full pass.
        if (model == null) {
            return;
        }
        ObservableValue title = model.getTitleText();
        ObservableValue heading = model.getValueText();
        ObservableValue balance = model.getBalanceText();
        ObservableValue payment = model.getPaymentDataState();
        ObservableValue amountVisible = model.isAmountVisible();
        updateRegistration(0, title);
        updateRegistration(1, heading);
        updateRegistration(2, balance);
        updateRegistration(3, payment);
        updateRegistration(4, amountVisible);
        titleText.setText(StringResolver.resolve(titleText, title.get()));
        subtitleText.setText(StringResolver.resolve(subtitleText, heading.get()));
        PaymentData data = (PaymentData) payment.get();
        // With no payment data the amount is blank. Otherwise the formatted total is shown after
        // the currency sign escape.
        amountText.setText(data == null ? "" : "\u20a6" + data.getFormattedTotalAmount());
        // Only Boolean.TRUE shows the amount. False or null hides it with GONE, which also frees
        // its space in the layout.
        amountText.setVisibility(Boolean.TRUE.equals(amountVisible.get()) ? View.VISIBLE : View.GONE);
        Object balanceValue = balance.get();
        // The line is built as the resolved balance label, a space, the currency sign and the raw
        // balance value. A null balance leaves the line empty.
        feeText.setText(balanceValue == null ? ""
                : StringResolver.resolve(feeText, R.string.balance) + " \u20a6" + balanceValue);
        // 0x60 covers a view model swap (0x20) and a full rebind (0x40). A change in one of the
        // five observed fields alone does not reset the PIN entry's state or validity.
        if ((flags & 0x60L) != 0L) {
            includedBinding.setState(model);
            includedBinding.setIsValid(true);
        }
        executeBindingsOn(includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The sheet also counts as pending while the included PIN entry has unbound changes of its
        // own.
        return includedBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        // The include is invalidated as well, so a full rebind also redraws the PIN entry.
        includedBinding.invalidateAll();
        requestRebind();
    }

    /** Each observed text (local ids 0 to 4) rebinds the sheet when it changes. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a change to the balance observable, local id 2, sets bit 1 << 2 = 0x4. Ids
        // outside 0 to 4, or a nonzero fieldId, are reported as not handled.
        if (localFieldId < 0 || localFieldId > 4 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
