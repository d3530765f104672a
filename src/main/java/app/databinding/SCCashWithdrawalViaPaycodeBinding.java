/*
 * Binds a cash-withdrawal screen's submit button and an included operator-selection layout to
 * SCCashWithdrawalViaPaycodeViewModel. setViewModel, onFieldChange and invalidateAll only set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes a snapshot of those bits, clears
 * them, and reads and pushes only the values whose masks match. The bits mean: 0x1 submit-enabled
 * change, 0x2 button-text change, 0x4 new view model, 0x8 full pass. A button click reaches
 * onClick, which builds a PaymentData from the model and posts it to the payment screen.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.NumberInformation;
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData;
import com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SCCashWithdrawalViaPaycodeViewModel;
import com.zalmevex.africa.selfcare.utils.AppUtils;
import com.zalmevex.africa.selfcare.utils.PrefUtils;
import com.zalmevex.africa.selfcare.views.TypefacedButton;

import java.util.UUID;

import app.binding.adapters.BindingAdapters;
import callback.ClickHandler2;
import callback.ClickListener;
import kotlin.TuplesKt;

public final class SCCashWithdrawalViaPaycodeBinding extends CashWithdrawalPaycodeBinding implements ClickHandler2 {

    /**
     * Root slot 0 includes the operator-selection layout into bindings slot 2, and the constructor
     * casts that slot to SelectOperatorBinding.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(3);

    static {
        sIncludes.setIncludes(0, new String[]{"view_select_operator"}, new int[]{2}, new int[]{2131558900});
    }

    @NonNull
    public final ClickListener mCallback1;
    @NonNull
    public final SelectOperatorBinding selectOperatorLayout;
    /**
     * Guarded by synchronized(this). It starts at -1, but the constructor's invalidateAll()
     * replaces it with 8 before any pass runs.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void setViewModel(@Nullable final SCCashWithdrawalViaPaycodeViewModel Viewmodel) {
        // The field is written before 0x4 is raised, so a pass that sees the bit also sees the
        // model. Null is accepted: the next pass disables the button and passes null to the
        // included layout.
        this.viewModel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    public SCCashWithdrawalViaPaycodeBinding(View view) {
        // mapBindings fills three slots: 0 is the root ConstraintLayout, 1 is the submit button
        // handed to the superclass, and 2 is the included operator binding.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 3, sIncludes, null));
    }

    private SCCashWithdrawalViaPaycodeBinding(View view, Object[] bindings) {
        super(null, view, (TypefacedButton)bindings[1]);

        submitButton.setTag(null);
        this.selectOperatorLayout = (SelectOperatorBinding)bindings[2];
        // Only this assignment is guarded. executeBindings(), hasPendingBindings(), invalidateAll() and setLifecycleOwner() use selectOperatorLayout without
        // a null check.
        if (selectOperatorLayout != null) {
            this.selectOperatorLayout.containingBinding = this;
        }

        ((ConstraintLayout)bindings[0]).setTag(null);
        setRootTag(view);

        this.mCallback1 = new ClickListener(this, 1);
        // Runs last because the first full pass uses both mCallback1 and selectOperatorLayout,
        // which are assigned above.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object value) {

        boolean result;

        // Any id other than 23 returns false and changes nothing. A value of the wrong type makes
        // the cast throw.
        if (23 == i) {
            setViewModel((SCCashWithdrawalViaPaycodeViewModel) value);
            result = true;
        } else result = false;

        return result;
    }


    @Override
    public final void executeBindings() {
        //////////////////////////// VARIABLES INITIALIZATION


        long dirty;
        // The snapshot and clear happen under the lock, so a change that arrives during the pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean isSubmitEnabled = false;
        NumberInformation numberInformation = null;
        Object buttonText = null;

        SCCashWithdrawalViaPaycodeViewModel viewModel = this.viewModel;

        ////////////////////// CHECK VARIABLE CHANGES
        if ((0xFL & dirty) != 0) {

            // numberInformation has no registration of its own, so it is reread only on a new
            // model or a full pass (0x4 or 0x8).
            if ((dirty & 0xcL) != 0) {
                // read viewModel.getNumberInformation()
                numberInformation = (viewModel != null) ? viewModel.getNumberInformation() : null;
            }

            if ((dirty & 0xdL) != 0) {
                // read viewModel.isSubmitEnabled
                ObservableBoolean isSubmitEnabledObservable = (viewModel != null) ? viewModel.isSubmitEnabled() : null;
                // Registers the observable under local id 0, so later changes come back as
                // onFieldChange(0, ...) and set 0x1. Example: dirty 0x1 matches 0xd but neither
                // 0xc nor 0xe, so only the enabled state is refreshed.
                updateRegistration(0, isSubmitEnabledObservable);
                // read viewModel.isSubmitEnabled.get()
                if (isSubmitEnabledObservable != null) {
                    isSubmitEnabled = isSubmitEnabledObservable.get();
                }
            }

            if ((dirty & 0xeL) != 0) {
                // read viewModel.getButtonText()
                androidx.databinding.ObservableField buttonTextObservable = (viewModel != null) ? viewModel.getButtonText() : null;
                updateRegistration(1, buttonTextObservable);
                if (buttonTextObservable != null) {
                    buttonText = buttonTextObservable.get();
                }
            }
        }
        // batch finished


        //////////////////// APPLY UPDATES
        if ((0xdL & dirty) != 0) {

            this.submitButton.setEnabled(isSubmitEnabled);
        }
        if ((0x8L & dirty) != 0) {

            // The listener is installed only on the full pass started by invalidateAll().
            BindingAdapters.setClickListenerThrottled(this.submitButton, this.mCallback1);
        }
        if ((0xeL & dirty) != 0) {

            BindingAdapters.setTextWithRequiredMark(this.submitButton, buttonText, null);
        }
        if ((0xcL & dirty) != 0) {

            // The included layout receives the same model and number information that this binding
            // read.
            this.selectOperatorLayout.setNumberInformation(numberInformation);
            this.selectOperatorLayout.setViewModel(viewModel);
        }

        // The included binding's pending work runs on every pass, whichever bits were set here.
        executeBindingsOn(this.selectOperatorLayout);
    }


    @Override
    public final void onClick(final int n, final View view) {
        // The n argument is not checked. With no model, a click does nothing.
        final SCCashWithdrawalViaPaycodeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            final PaymentData collectPayData = new PaymentData();
            NumberInformation mutableLiveDataOfOperatorsData = viewModel.getNumberInformation();
            androidx.databinding.ObservableField mutableLiveDataAmount = mutableLiveDataOfOperatorsData!=null?mutableLiveDataOfOperatorsData.getAmountObservable():null;
            // A missing number information, amount field or amount value gives 0.0. Otherwise the
            // string is parsed, so "150" becomes 150.0, and non-numeric text makes parseDouble
            // throw NumberFormatException.
            collectPayData.setAmount(mutableLiveDataAmount !=null&& mutableLiveDataAmount.get() != null?Double.parseDouble((String) mutableLiveDataAmount.get()):0.0);

            collectPayData.setCurrency(PrefUtils.getCurrency2());
            collectPayData.setCountryCode(PrefUtils.getCountryCode());
            collectPayData.setMsisdn(AppUtils.getRegisteredNumber());
            collectPayData.setExternalId(UUID.randomUUID().toString());
            // flowType falls back to an empty string when paycodeText is null, while categoryCode
            // below receives paycodeText unchanged, null included.
            collectPayData.setFlowType(viewModel.paycodeText==null?"":viewModel.paycodeText);
            collectPayData.setCategoryCode(viewModel.paycodeText);
            collectPayData.setAddFavourite(false);
            collectPayData.setBaxiAgent(viewModel.amountValid);

            viewModel.postScreenPair("payment", androidx.core.os.BundleKt.bundleOf(TuplesKt.to("INTENT_KEY_PAYMENT_DATA", collectPayData)));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

        }

        // When no bits of its own are pending, the answer comes from the included operator
        // binding.
        return this.selectOperatorLayout.hasPendingBindings();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                androidx.databinding.ObservableField observable = (androidx.databinding.ObservableField)o;
                // Only field id 0, the whole-object change, marks the binding dirty. Returning
                // true asks the caller to rebind; other field ids return false.
                if (n2 == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x2L;
                        return true;
                    }
                }
                return false;
            }
            case 0: {

                ObservableBoolean observable = (ObservableBoolean)o;
                if (n2 == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR: pending bits are replaced with 8. Every read and
            // apply mask contains 8, so the next pass refreshes everything.
            mDirtyFlags = 8;
        }
        // The included binding is invalidated as well, so executeBindingsOn runs its full pass.
        selectOperatorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.selectOperatorLayout.setLifecycleOwner(lifecycleOwner);
    }


}
