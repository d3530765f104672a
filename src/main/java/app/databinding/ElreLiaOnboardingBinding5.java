/*
 * Keeps the onboarding screen in step with an ElreLiaOnboardingViewModel and redraws only the
 * views whose inputs changed. executeBindings registers each observed field on its own slot. A
 * change on a slot comes back through onFieldChange and sets one dirty bit, and the next
 * executeBindings reads and clears the bits and refreshes the views whose mask matches. Setting a
 * view model or calling invalidateAll raises bits that every mask contains, so both refresh
 * everything, and the two included bindings get the same view model, lifecycle owner and
 * invalidation before their own pass. Clicks return through onClick, which either marks the card
 * click or sends an onboarding or upgrade request.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.binding.TextFormat;
import app.binding.adapters.BindingAdapters;
import app.network3.WalletApi;
import app.resources4.HomeViewModel;
import com.zalmevex.africa.selfcare.utils.StringUtils;
import callback.ClickListener;
import callback.OnClickHandler;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.TierDetail;
import com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaOnboardingViewModel;
import com.zalmevex.africa.selfcare.utils.PrefUtils;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import kotlin.text.StringsKt;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Binds ElreLiaOnboardingViewModel to the onboarding screen with two included layouts. Bits:
 * 1 showProcessingStatus, 2 button label, 4 benefitsText, 8 getStartedText, 16 showFooterLayout,
 * 32 showProgressLayout, 64 view model replaced, 128 full rebind from invalidateAll(). Every mask in executeBindings()
 * includes 64 and 128.
 */
public final class ElreLiaOnboardingBinding5 extends ElreLiaOnboardingBinding4 implements OnClickHandler {

    /**
     * Slot layout for mapBindings: which views contain included layouts and which binding slot
     * each include fills.
     */
    public static final Za.R4 includedLayouts;

    /**
     * Views that have ids but no binding expressions, mapped to slots 10 to 13.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Binding of the progress_layout include in slot 8. It receives this binding's view model, and
     * its visibility is set from showProgressLayout.
     */
    public final BaseViewModelBinding mboundView1;

    /**
     * Id 2 callback, attached to btnContinue on a full rebind and routed to the request branch of
     * onClick.
     */
    public final ClickListener mCallback30;

    /**
     * Id 1 callback, attached to cardNonReducedRange and routed to the cardClicked branch of
     * onClick.
     */
    public final ClickListener mCallback31;
    /**
     * Binding of the included status layout in slot 9, with visibility set from
     * showProcessingStatus.
     */
    public final ElreLiaOnboardingBinding mboundView9;

    /**
     * Pending-change bits as listed on the class. setViewModel, invalidateAll and the observers
     * raise them, and executeBindings reads and clears them under the lock.
     */
    public long mDirtyFlags;

    static {
        // Fourteen slots, the same count passed to mapBindings below.
        Za.R4 includedLayouts2 = new Za.R4(14);
        includedLayouts = includedLayouts2;
        // The root view (index 0) contains progress_layout, which fills slot 8. View 7 contains
        // the status layout, which fills slot 9.
        includedLayouts2.setIncludes(0, new String[]{"progress_layout"}, new int[]{8}, new int[]{2131558869});
        includedLayouts2.setIncludes(7, new String[]{"layout_processing_tier3_application_status"}, new int[]{9}, new int[]{2131558762});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362447, 10);
        sparseIntArray.put(2131362454, 11);
        sparseIntArray.put(2131362517, 12);
        sparseIntArray.put(2131361966, 13);
    }

    public ElreLiaOnboardingBinding5(View view) {
        // mapBindings walks the inflated tree once and returns the 14-slot array that the private
        // constructor casts into typed fields.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 14, includedLayouts, viewsWithIds));
    }

    // Takes the views already mapped from the layout.
    private ElreLiaOnboardingBinding5(View view, Object[] objArr) {
        // Slots 0 to 7, 12 and 13 go to the parent's view fields. Each cast must match the type
        // actually mapped into that slot, or construction fails with a ClassCastException.
        super(null, view, (ConstraintLayout) objArr[13], (TypefacedButton) objArr[6], (TextView) objArr[5], (TextView) objArr[4], (AppCompatImageView) objArr[12], (ConstraintLayout) objArr[0], (CardView) objArr[1], (TypefacedTextView) objArr[3], (TypefacedTextView) objArr[2], (ConstraintLayout) objArr[7]);
        // All bits are set here until invalidateAll() at the end of the constructor replaces the value with
        // 128.
        this.mDirtyFlags = -1L;
        // Clears the tags that the layout left on each bound view.
        this.btnContinue.setTag(null);
        this.tvBalanceLimit.setTag(null);
        this.tvDailyLimit.setTag(null);
        this.mboundView1 = (BaseViewModelBinding) objArr[8];
        // containingBinding links the include back to this binding, so the include's rebind
        // requests go through this one.
        if (this.mboundView1 != null) {
            this.mboundView1.containingBinding = this;
        }
        this.mboundView9 = (ElreLiaOnboardingBinding) objArr[9];
        if (this.mboundView9 != null) {
            this.mboundView9.containingBinding = this;
        }
        this.rootLayout.setTag(null);
        this.cardNonReducedRange.setTag(null);
        this.tvBenefits.setTag(null);
        this.tvGetStarted.setTag(null);
        this.upgradeKycLayout.setTag(null);
        setRootTag(view);
        // These ids choose the onClick branch: 1 for the card and 2 for the continue button.
        this.mCallback31 = new ClickListener(this, 1);
        this.mCallback30 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 23 is handled. Returning false tells the caller this binding has no
        // such variable.
        if (23 != i) {
            return false;
        }
        setViewModel((ElreLiaOnboardingViewModel) obj);
        return true;
    }

    @Override // app.databinding.ElreLiaOnboardingBinding4
    public final void setViewModel(ElreLiaOnboardingViewModel elreLiaOnboardingViewModel) {
        // The field is written before the bit, so the next executeBindings reads the new model.
        // Bit 64 is in every mask, so all views and both includes refresh.
        this.viewModel = elreLiaOnboardingViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(23);
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // before the next frame are handled in one pass.
        requestRebind();
    }

    @Override // callback.OnClickHandler
    public final void onClick(int i, View view) {
        // Id 1 calls cardClicked.setValue(null) and id 2 builds the request and dispatches it. Any other
        // id, or a missing view model, does nothing.
        if (i != 1) {
            if (i == 2) {
                ElreLiaOnboardingViewModel elreLiaOnboardingViewModel = this.viewModel;
                if (elreLiaOnboardingViewModel != null) {
                    JsonObject requestParams = new JsonObject();
                    requestParams.addProperty("currentWalletType", elreLiaOnboardingViewModel.currentWalletType);
                    requestParams.addProperty("kycStatus", elreLiaOnboardingViewModel.kycStatus);
                    // A new random id is made on every click, so two taps send two different ids.
                    requestParams.addProperty("x-consumer-txn-id", UUID.randomUUID().toString());
                    // isUpgradeFlow picks upgradeTarget and dispatchUpgrade; otherwise
                    // onboardingTarget and dispatchOnboarding get the same three properties.
                    if (elreLiaOnboardingViewModel.isUpgradeFlow) {
                        WalletApi.dispatchUpgrade(elreLiaOnboardingViewModel.upgradeTarget, requestParams);
                        return;
                    } else {
                        WalletApi.dispatchOnboarding(elreLiaOnboardingViewModel.onboardingTarget, requestParams);
                        return;
                    }
                }
                return;
            }
            return;
        }
        ElreLiaOnboardingViewModel elreLiaOnboardingViewModel2 = this.viewModel;
        if (elreLiaOnboardingViewModel2 != null) {
            elreLiaOnboardingViewModel2.cardClicked.setValue(null);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock. A change reported during the pass sets a
        // fresh bit and is handled by the next pass, not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ElreLiaOnboardingViewModel elreLiaOnboardingViewModel = this.viewModel;
        Boolean processingStatusVisible;
        Object buttonLabelText;
        String balanceHighlight;
        String dailyLimitText;
        String balanceLimitText;
        Object benefitsTextValue;
        Object getStartedTextValue;
        Boolean footerVisible;
        Boolean progressVisible;
        // 255 covers all eight bits, so the outer else runs only when nothing is pending, and then
        // every value stays null.
        if ((dirtyFlags & 255) != 0) {
            if ((dirtyFlags & 193) != 0) {
                androidx.databinding.ObservableField observableField = elreLiaOnboardingViewModel != null ? elreLiaOnboardingViewModel.showProcessingStatus : null;
                // updateRegistration moves slot 0 to whatever field the current view model holds
                // and drops the old one. With no view model it registers null and the value stays
                // null.
                updateRegistration(0, observableField);
                processingStatusVisible = observableField != null ? (Boolean) observableField.get() : null;
            } else {
                processingStatusVisible = null;
            }
            if ((dirtyFlags & 194) != 0) {
                // The button label is observed on slot 1, so label changes reach the button
                // through bit 2 without a full rebind.
                androidx.databinding.ObservableField buttonLabel = elreLiaOnboardingViewModel != null ? elreLiaOnboardingViewModel.getButtonLabel() : null;
                updateRegistration(1, buttonLabel);
                buttonLabelText = buttonLabel != null ? buttonLabel.get() : null;
            } else {
                buttonLabelText = null;
            }
            // Mask 192 holds only the view-model and rebind bits. These texts and the tier 3
            // limits from PrefUtils are not observed, so later changes to them only show after the
            // view model is set again or invalidateAll() runs. With no view model, all three texts are null.
            if ((dirtyFlags & 192) != 0 && elreLiaOnboardingViewModel != null) {
                balanceHighlight = HomeViewModel.resolveText((androidx.databinding.ObservableField) elreLiaOnboardingViewModel.balanceLimitHighlight.getValue());
                // Example of the daily text: a label "Daily limit" and a formatter result of
                // "50,000.00" give "Daily limit <b>₦</b> 50,000". PrefUtils.getTier3Detail() is
                // used without a null check, so it must return a value here.
                TierDetail tier3Detail = PrefUtils.getTier3Detail();
                // The daily limit text is the resolved label, then a bold "₦", then the formatted
                // daily limit with a trailing ".00" removed.
                dailyLimitText = StringUtils.concat(HomeViewModel.resolveText((androidx.databinding.ObservableField) elreLiaOnboardingViewModel.dailyLimitLabel.getValue()), " <b>₦</b> ", StringsKt.removeSuffix(TextFormat.formatAmountWithDecimals(tier3Detail.getDailyTransactionLimit()), ".00"));
                TierDetail tier3Detail2 = PrefUtils.getTier3Detail();
                // Example: a label "Max balance" and a cumulative limit of 500000 give "Max
                // balance <b>500000</b>". Unlike the daily limit, this limit is not run through
                // the formatter.
                balanceLimitText = HomeViewModel.resolveText((androidx.databinding.ObservableField) elreLiaOnboardingViewModel.balanceLimitLabel.getValue()) + " <b>" + tier3Detail2.getCumulativeBalanceLimit() + "</b>";
            } else {
                balanceHighlight = null;
                dailyLimitText = null;
                balanceLimitText = null;
            }
            if ((dirtyFlags & 196) != 0) {
                // benefitsText is read through getValue() at bind time, and only the
                // ObservableField it returns is observed on slot 2. Swapping in another field
                // therefore shows only after a view model change or a full rebind.
                androidx.databinding.ObservableField benefitsText = elreLiaOnboardingViewModel != null ? (androidx.databinding.ObservableField) elreLiaOnboardingViewModel.benefitsText.getValue() : null;
                updateRegistration(2, benefitsText);
                benefitsTextValue = benefitsText != null ? benefitsText.get() : null;
            } else {
                benefitsTextValue = null;
            }
            if ((dirtyFlags & 200) != 0) {
                // The same rule holds for getStartedText: slot 3 observes only the field returned
                // at bind time.
                androidx.databinding.ObservableField getStartedText = elreLiaOnboardingViewModel != null ? (androidx.databinding.ObservableField) elreLiaOnboardingViewModel.getStartedText.getValue() : null;
                updateRegistration(3, getStartedText);
                getStartedTextValue = getStartedText != null ? getStartedText.get() : null;
            } else {
                getStartedTextValue = null;
            }
            if ((dirtyFlags & 208) != 0) {
                androidx.databinding.ObservableField observableField2 = elreLiaOnboardingViewModel != null ? elreLiaOnboardingViewModel.showFooterLayout : null;
                updateRegistration(4, observableField2);
                footerVisible = observableField2 != null ? (Boolean) observableField2.get() : null;
            } else {
                footerVisible = null;
            }
            if ((dirtyFlags & 224) != 0) {
                androidx.databinding.ObservableField observableField3 = elreLiaOnboardingViewModel != null ? elreLiaOnboardingViewModel.showProgressLayout : null;
                updateRegistration(5, observableField3);
                progressVisible = observableField3 != null ? (Boolean) observableField3.get() : null;
            } else {
                progressVisible = null;
            }
        } else {
            processingStatusVisible = null;
            buttonLabelText = null;
            balanceHighlight = null;
            dailyLimitText = null;
            balanceLimitText = null;
            benefitsTextValue = null;
            getStartedTextValue = null;
            footerVisible = null;
            progressVisible = null;
        }
        // Bit 128 comes only from invalidateAll(), so both click listeners are set once per full rebind.
        if ((dirtyFlags & 128) != 0) {
            BindingAdapters.setClickListenerThrottled(this.btnContinue, this.mCallback30);
            BindingAdapters.setClickListenerThrottled(this.cardNonReducedRange, this.mCallback31);
        }
        // The button text is refreshed on bit 2, 64 or 128. A null label is passed to the adapter
        // unchanged.
        if ((dirtyFlags & 194) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.btnContinue, buttonLabelText, null);
        }
        if ((dirtyFlags & 192) != 0) {
            // The balance text highlights balanceHighlight and the daily text highlights "₦". Both
            // go through the HTML adapter.
            BindingAdapters.setHtmlTextWithHighlight(this.tvBalanceLimit, balanceLimitText, balanceHighlight, null);
            BindingAdapters.setHtmlTextWithHighlight(this.tvDailyLimit, dailyLimitText, "₦", null);
            // The includes get the view model only when it is replaced or on a full rebind. Their
            // own observers handle finer changes.
            this.mboundView1.setViewModel(elreLiaOnboardingViewModel);
            this.mboundView9.setViewModel(elreLiaOnboardingViewModel);
        }
        // Visibility comes from showProgressLayout. A null Boolean is passed straight to
        // setVisibleOrGone.
        if ((dirtyFlags & 224) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView1.f, progressVisible);
        }
        // Visibility comes from showProcessingStatus, which is observed on slot 0.
        if ((dirtyFlags & 193) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView9.f, processingStatusVisible);
        }
        if ((dirtyFlags & 196) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.tvBenefits, benefitsTextValue, null);
        }
        if ((dirtyFlags & 200) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.tvGetStarted, getStartedTextValue, null);
        }
        if ((dirtyFlags & 208) != 0) {
            // The footer layout follows showFooterLayout, which is observed on slot 4.
            BindingAdapters.setVisibleOrGone(this.upgradeKycLayout, footerVisible);
        }
        // The includes run after this binding has handed them the view model, so they bind with
        // the current one.
        executeBindingsOn(this.mboundView1);
        executeBindingsOn(this.mboundView9);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks its own flags first, then each include. Pending work in either include counts as
        // pending here.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits with 128, which every mask in executeBindings() includes.
            this.mDirtyFlags = 128L;
        }
        // The includes are invalidated too, so a full rebind also reaches their views.
        this.mboundView1.invalidateAll();
        this.mboundView9.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slots match the updateRegistration calls: 0 processing status, 1 button label, 2
        // benefits, 3 get started, 4 footer, 5 progress. A true result makes the framework request
        // a rebind.
        switch (i) {
            case 0:
                return mObserveShowProcessingStatus((androidx.databinding.ObservableField) obj, i2);
            case 1:
                return mObserveButtonLabel((androidx.databinding.ObservableField) obj, i2);
            case 2:
                return mObserveBenefitsText((androidx.databinding.ObservableField) obj, i2);
            case 3:
                return mObserveGetStartedText((androidx.databinding.ObservableField) obj, i2);
            case 4:
                return mObserveShowFooterLayout((androidx.databinding.ObservableField) obj, i2);
            case 5:
                return mObserveShowProgressLayout((androidx.databinding.ObservableField) obj, i2);
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, so any LiveData they bind follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
        this.mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    private boolean mObserveShowProcessingStatus(androidx.databinding.ObservableField observableField, int i) {
        // ObservableField.set reports field id 0. Any other id is ignored and returns false, so no
        // rebind is requested.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean mObserveButtonLabel(androidx.databinding.ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean mObserveBenefitsText(androidx.databinding.ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean mObserveGetStartedText(androidx.databinding.ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean mObserveShowFooterLayout(androidx.databinding.ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Example: setting showFooterLayout sets bit 16. Of the masks in executeBindings, only
            // 208 contains 16, so only upgradeKycLayout is redrawn before the includes run.
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean mObserveShowProgressLayout(androidx.databinding.ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }
}
