/*
 * Connects a popup's image views and content layout to a HomeFragmentViewModel. mDirtyFlags uses
 * 0x1 for the observed super-bonus response, 0x2 for the view model and 0x4 for a full refresh.
 * executeBindings follows the response to its card and then to that card's background URI, which
 * it loads into searchIcon. Click listeners are attached only during a full refresh. Three
 * numbered callbacks send clicks to onClick: two of them hide the super bonus, and one redeems it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import callback.ClickListener;
import callback.OnClickHandler;
import com.airbnb.lottie.LottieAnimationView;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus.SuperBonusCardItem;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus.SuperBonusResponse;
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel;

public final class HomeCashbackPopupBinding extends HomeFragmentBinding8 implements OnClickHandler {

    /**
     * Slot 4 is filled by looking up the lottie view by id.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottie_view, 4);
    }

    // views
    public final ConstraintLayout contentLayout;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public HomeCashbackPopupBinding(final View root) {
        // Uses five binding slots and no included layouts.
        this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }

    private HomeCashbackPopupBinding(final View view, final Object[] bindings) {
        // The AppCompatImageViews in slots 2 and 3 go to the superclass constructor.
        super(
                /* bindingComponent= */ null,
                view,
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[3]);
        final LottieAnimationView lottieView = (LottieAnimationView) bindings[4];
        // Clears the tags that mapping used to find these views.
        this.menuIcon.setTag(null);
        final FrameLayout homeRoot = (FrameLayout) bindings[0];
        homeRoot.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.searchIcon.setTag(null);
        setRootTag(view);
        // Each listener passes its number into onClick.
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback2 = new ClickListener(this, 2);
        // Runs after the callbacks exist, because the 0x4 pass attaches them to the views.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable){
        boolean variableSet = true;
            if (23 == variableId) {

                setViewModel((HomeFragmentViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(HomeFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is inside the 0x7 mask, so a new model makes executeBindings read the
            // response again and re-register it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel
                final HomeFragmentViewModel viewModel = this.viewModel;
                // viewModel != null
                final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.isSuperBonusAvailable().set(false);
                }
                break;
            }
            case 2: {
                // viewModel
                final HomeFragmentViewModel viewModel = this.viewModel;
                // viewModel != null
                final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.isSuperBonusAvailable().set(false);
                }
                break;
            }
            case 3: {
                // viewModel
                final HomeFragmentViewModel viewModel = this.viewModel;
                // viewModel != null
                final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSuperBonusRedeemClicked();
                }
                break;
                }
            }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final HomeFragmentViewModel viewModel = this.viewModel;
        String viewModelWalletBalanceGetSuperBonusCardGetCashbackPopupBackgroundUri = null;

        // 0x7 means the response changed, the model was replaced, or a full refresh is pending.
        if ((dirtyFlags & 0x7L) != 0) {
            // viewModel.walletBalance
            final ObservableField viewModelWalletBalance = viewModel != null ? viewModel.getSuperBonusResponse() : null;

            // Registers the response observable as local field 0, so that its changes reach
            // onFieldChange case 0. Passing null unregisters the previous observable.
            this.updateRegistration(0, viewModelWalletBalance);
            // Each link in the chain is checked for null. For example, a response with no card
            // leaves the URI null, and null is what gets loaded.
            final SuperBonusResponse viewModelWalletBalanceGet = viewModelWalletBalance != null ? (SuperBonusResponse) viewModelWalletBalance.get() : null;
            final SuperBonusCardItem viewModelWalletBalanceGetSuperBonusCard = viewModelWalletBalanceGet != null ? viewModelWalletBalanceGet.getSuperBonusCard() : null;
            if (viewModelWalletBalanceGetSuperBonusCard != null) {
                viewModelWalletBalanceGetSuperBonusCardGetCashbackPopupBackgroundUri = viewModelWalletBalanceGetSuperBonusCard.getCashbackPopupBackgroundUri();
            }
        }
        // Only invalidateAll sets 0x4, so listeners are attached on full refreshes only.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setClickListenerThrottled(this.menuIcon, mCallback2);

            BindingAdapters.setClickListenerThrottled(this.contentLayout, mCallback1);
            BindingAdapters.setClickListenerThrottled(this.searchIcon, mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.loadImageUrl(this.searchIcon, viewModelWalletBalanceGetSuperBonusCardGetCashbackPopupBackgroundUri);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        // With no included bindings, only this binding's own flags decide the result.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Overwrites the flags with the refresh bit. 0x4 alone falls inside both update
                // masks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 : {
                final ObservableField ViewModelWalletBalance = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }
    // callbacks
    public final ClickListener mCallback1;
    public final ClickListener mCallback3;
    public final ClickListener mCallback2;
    /* flag mapping
        flag 0 (0x1L): viewModel.walletBalance
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
