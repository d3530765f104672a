/*
 * Binds the home screen's super bonus card to a HomeFragmentViewModel. The constructor maps the
 * inflated views, creates three click listeners and marks everything dirty. setVariable and change
 * callbacks from the two observed fields (expiry in days and super bonus) set bits in mDirtyFlags
 * under the instance lock. executeBindings later takes those bits, reads the card from the view
 * model, and updates only the views whose inputs changed. Clicks on the card or on the close icon
 * hide the card through the view model. The redeem button hands the click to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.BindingAdapters;
import callback.ClickHandler2;
import callback.ClickListener;
import app.resources4.HomeViewModel;
import com.zalmevex.africa.selfcare.utils.StringUtils;
import app.util2.TextBindingAdapters;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus.SuperBonusCardItem;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus.SuperBonusResponse;
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import util.StringBuilderFactory;

/**
 * View updates happen only in executeBindings. onClick changes view model state and never touches
 * views directly.
 */
public final class SuperBonusCardBinding extends SuperBonusCardBaseBinding implements ClickHandler2 {
    // Views that are only looked up by id, mapped to their slot in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit 0: expiry text, bit 1: super bonus, bit 2: view model, bit 3: initial binding
    public long mDirtyFlags = -1L;
    /**
     * The root is also a click target, and clicking it hides the card in the same way as the close
     * icon.
     */
    public final ConstraintLayout mRoot;
    /**
     * Listeners are created once with handler ids 2, 3 and 1. onClick picks the action by id
     * alone, so these ids and its cases must stay in step.
     */
    public final ClickListener mOnCloseClick;
    public final ClickListener mOnRedeemClick;
    public final ClickListener mOnRootClick;

    static {
        // Slots 8 and 9 hold views with no binding expressions, so mapBindings finds them by id
        // rather than by tag.
        sViewsWithIds.put(2131362427, 8);
        sViewsWithIds.put(2131362518, 9);
    }

    public SuperBonusCardBinding(View view) {
        // The size 10 must cover the highest slot used, which is 9. Slots 0 to 7 come from tagged
        // views.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 10, null, sViewsWithIds));
    }

    private SuperBonusCardBinding(View view, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order, so each
        // cast must match both the layout and that order.
        super(null, view, (TypefacedButton) bindings[6], (AppCompatImageView) bindings[1],
                (TypefacedTextView) bindings[3], (TypefacedTextView) bindings[7],
                (TypefacedTextView) bindings[4], (TypefacedTextView) bindings[2], (TypefacedTextView) bindings[5]);
        AppCompatImageView giftImage = (AppCompatImageView) bindings[8];
        LottieAnimationView animationView = (LottieAnimationView) bindings[9];
        // The tags were only needed for mapBindings to locate these views, so they are cleared
        // once the views are mapped.
        this.redeemButton.setTag(null);
        this.closeImage.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.amountText.setTag(null);
        this.expiryText.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        this.secondaryText.setTag(null);
        // Tags the root with this binding so the binding can be recovered from the view.
        setRootTag(view);
        this.mOnCloseClick = new ClickListener(this, 2);
        this.mOnRedeemClick = new ClickListener(this, 3);
        this.mOnRootClick = new ClickListener(this, 1);
        // Replaces the all-ones start value with only the initial-binding bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public final void onClick(final int handlerId, final View sender) {
        switch (handlerId) {
            case 1:
                final HomeFragmentViewModel homeFragmentViewModel1 = this.viewModel;
                if (homeFragmentViewModel1 != null) {
                    homeFragmentViewModel1.isSuperBonusVisible.set(Boolean.FALSE);
                }
                return;
            case 2:
                final HomeFragmentViewModel homeFragmentViewModel = this.viewModel;
                if (homeFragmentViewModel != null) {
                    homeFragmentViewModel.isSuperBonusVisible.set(Boolean.FALSE);
                }
                return;
            case 3:
                final HomeFragmentViewModel homeFragmentViewModel2 = this.viewModel;
                if (homeFragmentViewModel2 != null) {
                    homeFragmentViewModel2.onSuperBonusRedeemClicked();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet;
        if (23 == variableId) {
            this.viewModel = (HomeFragmentViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(23);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelExpiryInDaysValue((androidx.databinding.ObservableField) object, fieldId);
            }
            case 1: {
                return onChangeViewModelSuperBonusValue((androidx.databinding.ObservableField) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelExpiryInDaysValue(final androidx.databinding.ObservableField expiryInDays, final int fieldId) {
        // Only field id 0, the id the data binding library reports when the observable as a whole
        // changes, counts as a change. Any other id leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSuperBonusValue(final androidx.databinding.ObservableField superBonus, final int fieldId) {
        // Bit 1 is in the 0xe mask, so a new super bonus value refreshes all card texts as well as
        // the expiry text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HomeFragmentViewModel viewModel = this.viewModel;
        // 0xf covers all four bits. For example, after invalidateAll the flags are 8, and 8 & 0xf
        // = 8, so the fields are read.
        long superBonusFlags = 0xfL & dirtyFlags;
        Object expiryFormat;
        String popupText2;
        String amountString;
        String descriptionString;
        Object[] expiryArgs;
        String popupButtonTitle;
        String popupTitle;
        if (superBonusFlags != 0L) {
            androidx.databinding.ObservableField expiryInDays;
            androidx.databinding.ObservableField superBonus;
            if (viewModel != null) {
                expiryInDays = (androidx.databinding.ObservableField) viewModel.expiryInDays.getValue();
                superBonus = viewModel.superBonus;
            } else {
                expiryInDays = null;
                superBonus = null;
            }
            // Registration follows whatever fields the current view model holds. A null argument,
            // used when there is no view model, drops the slot's old listener.
            updateRegistration(0, expiryInDays);
            updateRegistration(1, superBonus);
            expiryFormat = expiryInDays != null ? expiryInDays.get() : null;
            SuperBonusResponse superBonusResponse;
            if (superBonus != null) {
                superBonusResponse = (SuperBonusResponse) superBonus.get();
            } else {
                superBonusResponse = null;
            }
            SuperBonusCardItem superBonusCard;
            if (superBonusResponse != null) {
                superBonusCard = superBonusResponse.getSuperBonusCard();
            } else {
                superBonusCard = null;
            }
            // 0xe leaves out bit 0, so a change to the expiry field alone skips the text building.
            // The texts depend only on the card.
            if ((dirtyFlags & 0xeL) != 0L) {
                String popupText1;
                String formattedRemainingAmountString;
                if (superBonusCard != null) {
                    popupText2 = superBonusCard.getPopupText2();
                    popupText1 = superBonusCard.getPopupText1();
                    formattedRemainingAmountString = superBonusCard.getFormattedRemainingAmountString();
                    popupButtonTitle = superBonusCard.getPopupButtonTitle();
                    popupTitle = superBonusCard.getPopupTitle();
                } else {
                    popupText2 = null;
                    popupText1 = null;
                    formattedRemainingAmountString = null;
                    popupButtonTitle = null;
                    popupTitle = null;
                }
                String popupText1Spaced = popupText1 + " ";
                amountString = StringUtils.join("\u20a6 ", formattedRemainingAmountString);
                descriptionString = StringBuilderFactory.append(
                        StringBuilderFactory.append(popupText1Spaced, "\u20a6") + " ", formattedRemainingAmountString);
            } else {
                descriptionString = null;
                amountString = null;
                popupText2 = null;
                popupButtonTitle = null;
                popupTitle = null;
            }
            // Without a card the remaining days fall back to 0. The expiry arguments are still
            // built whenever a view model exists.
            int remainingDays = superBonusCard != null ? superBonusCard.getRemainingDays() : 0;
            if (viewModel != null) {
                expiryArgs = HomeViewModel.toObjectArray(remainingDays);
            } else {
                expiryArgs = null;
            }
        } else {
            expiryArgs = null;
            descriptionString = null;
            popupButtonTitle = null;
            amountString = null;
            expiryFormat = null;
            popupTitle = null;
            popupText2 = null;
        }
        // Bit 3 is set only by invalidateAll, so the throttled listeners are attached once per
        // full rebind. The listener objects are final and never need replacing.
        if ((0x8L & dirtyFlags) != 0L) {
            BindingAdapters.setClickListenerThrottled(this.redeemButton, this.mOnRedeemClick);
            BindingAdapters.setClickListenerThrottled(this.closeImage, this.mOnCloseClick);
            BindingAdapters.setClickListenerThrottled(this.mRoot, this.mOnRootClick);
        }
        // This uses the same 0xe mask as the text building, so setters run only when their values
        // were just computed. Otherwise the locals are null.
        if ((dirtyFlags & 0xeL) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.redeemButton, popupButtonTitle, null);
            TextBindingAdapters.setText(this.amountText, amountString);
            BindingAdapters.setTextWithRequiredMark(this.descriptionText, descriptionString, null);
            BindingAdapters.setTextWithRequiredMark(this.titleText, popupTitle, null);
            BindingAdapters.setTextWithRequiredMark(this.secondaryText, popupText2, null);
        }
        // The expiry text combines the format from the expiry field with arguments from the card,
        // so any of the four bits refreshes it, including a change to expiry alone.
        if (superBonusFlags != 0L) {
            BindingAdapters.setFormattedTextArgs(this.expiryText, expiryFormat, expiryArgs);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
