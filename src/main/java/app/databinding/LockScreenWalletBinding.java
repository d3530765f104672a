/*
 * Drives a dismissible panel from a LockScreenViewModelNew: an observable flag sets the root
 * layout's visibility, and two observable text fields fill the button label and the message text.
 * Bits 0x1 to 0x4 track those three slots, 0x8 marks a new model and 0x10 a full rebind.
 * executeBindings() clears the bits under the lock and refreshes only what they select. The root
 * layout, the close image and the button carry listeners built with ids 1, 2 and 3, the cases of
 * onClick(). Each case sets the flag to false, and case 3 first calls navigate() with a bundle
 * built from the model's VerifyOTPResponse.
 */
package app.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.VerifyOTPResponse;
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.LockScreenViewModelNew;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import app.binding.adapters.BindingAdapters;
import app.notify.BooleanUtils;
import callback.OnClickHandler;
import callback.ClickListener;
public final class LockScreenWalletBinding extends LockScreenBinding implements OnClickHandler {

    /**
     * Maps two view ids without binding expressions to slots 4 and 5 so mapBindings() accounts for
     * them; neither slot is kept in a field.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1, 0x2 and 0x4 are slots 0, 1 and 2; 0x8 comes from setViewModel() and 0x10 from
     * invalidateAll(). Every access holds the lock on this.
     */
    public long mDirtyFlags;
    /**
     * Slot 0 of the bindings array; its visibility follows the model's flag, and it carries
     * rootClickCallback.
     */
    public final ConstraintLayout rootLayout;
    public final ClickListener rootClickCallback;
    public final ClickListener verifyClickCallback;
    public final ClickListener closeClickCallback;
    /**
     * Only variable id 23 is routed to setViewModel(); any other id changes nothing and returns
     * false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((LockScreenViewModelNew) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(LockScreenViewModelNew ViewModel) {
        // Bit 0x8 is in every value mask in executeBindings() (0x19, 0x1a, 0x1c), so all three view-model
        // bindings are recomputed for the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Cases 1 and 2 come from the root layout and the close image. They only set the flag to
        // false, and executeBindings() hands that value to setVisibleOrGone() for rootLayout once
        // slot 0 is marked dirty.
        switch(sourceId) {
            case 2: {
                LockScreenViewModelNew viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    binding.ObservableValue viewModelIsFingerprintVisible = viewModel.getKycBannerVisible();
                    // viewModel.isFingerprintVisible.set(false)
                    viewModelIsFingerprintVisible.set(false);
                }
                break;
            }
            case 1: {
                LockScreenViewModelNew viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    binding.ObservableValue viewModelIsFingerprintVisible = viewModel.getKycBannerVisible();
                    // viewModel.isFingerprintVisible.set(false)
                    viewModelIsFingerprintVisible.set(false);
                }
                break;
            }
            // Only the button's id 3 builds a Bundle and calls navigate(); the flag is cleared
            // after navigate() returns.
            case 3: {
                LockScreenViewModelNew viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Keys are plain strings, so renaming one here breaks any code that reads that
                    // key from the bundle.
                    Bundle bundle = new Bundle();
                    // the response is read again before every use
                    VerifyOTPResponse viewModelVerifyOtpResponse = viewModel.getVerifyOtpResponse();
                    // kycData, userId, nationality and vninNumber are added only when isTrue()
                    // returns true for the response's user flag; with no response, isTrue()
                    // receives null.
                    if (BooleanUtils.isTrue(viewModelVerifyOtpResponse != null ? viewModelVerifyOtpResponse.isAirtelUser() : null)) {
                        viewModelVerifyOtpResponse = viewModel.getVerifyOtpResponse();
                        // kycData goes in through putParcelable(); the other identity values are
                        // strings, and each one is null when no response is held.
                        bundle.putParcelable("kycData", viewModelVerifyOtpResponse != null ? viewModelVerifyOtpResponse.getKycData() : null);
                        viewModelVerifyOtpResponse = viewModel.getVerifyOtpResponse();
                        bundle.putString("userId", viewModelVerifyOtpResponse != null ? viewModelVerifyOtpResponse.getUserId() : null);
                        viewModelVerifyOtpResponse = viewModel.getVerifyOtpResponse();
                        bundle.putString("nationality", viewModelVerifyOtpResponse != null ? viewModelVerifyOtpResponse.getNationality() : null);
                        viewModelVerifyOtpResponse = viewModel.getVerifyOtpResponse();
                        bundle.putString("vninNumber", viewModelVerifyOtpResponse != null ? viewModelVerifyOtpResponse.getVninNumber() : null);
                    }
                    // These four keys are added on every verify click, whatever the flag above
                    // gave. Missing values become null strings, and isBvnNinValidated is stored as
                    // whatever boolean isTrue() returns.
                    viewModelVerifyOtpResponse = viewModel.getVerifyOtpResponse();
                    bundle.putString("validationTime", viewModelVerifyOtpResponse != null ? viewModelVerifyOtpResponse.getValidationTime() : null);
                    viewModelVerifyOtpResponse = viewModel.getVerifyOtpResponse();
                    bundle.putString("validationSource", viewModelVerifyOtpResponse != null ? viewModelVerifyOtpResponse.getValidationSource() : null);
                    viewModelVerifyOtpResponse = viewModel.getVerifyOtpResponse();
                    bundle.putBoolean("isBvnNinValidated",
                            BooleanUtils.isTrue(viewModelVerifyOtpResponse != null ? viewModelVerifyOtpResponse.isBvnNinValidated() : null));
                    viewModelVerifyOtpResponse = viewModel.getVerifyOtpResponse();
                    bundle.putString("mnoType", viewModelVerifyOtpResponse != null ? viewModelVerifyOtpResponse.getMnoType() : null);
                    // Uses the route sc_wallet_creation and the bundle built above; the flag is
                    // cleared only after this call.
                    viewModel.navigate("sc_wallet_creation", bundle, true);
                    binding.ObservableValue viewModelIsFingerprintVisible = viewModel.getKycBannerVisible();
                    // viewModel.isFingerprintVisible.set(false)
                    viewModelIsFingerprintVisible.set(false);
                }
                break;
            }
        }
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362582, 4);
        sViewsWithIds.put(2131362440, 5);
    }
    
    public LockScreenWalletBinding(View root) {
        // Six slots: 0 to 3 are bound views, and 4 and 5 come from sViewsWithIds.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 6, null, sViewsWithIds));
    }
    private LockScreenWalletBinding(View root, Object[] bindings) {
        // Hands the button (slot 3), the image view (slot 1) and the text view (slot 2) to the
        // base class.
        super(null, root, ((TypefacedButton) bindings[3]), ((AppCompatImageView) bindings[1]), ((TypefacedTextView) bindings[2]));
        // Every bit is set until invalidateAll() at the end of the constructor overwrites the mask
        // with 0x10.
        this.mDirtyFlags = -1L;
        this.button.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        closeClickCallback = new ClickListener(this, 2);
        // These ids must match the onClick() cases: executeBindings() attaches id 2 to imageView,
        // 3 to button and 1 to rootLayout.
        verifyClickCallback = new ClickListener(this, 3);
        rootClickCallback = new ClickListener(this, 1);
        // invalidate all
        invalidateAll();;
    }

    /**
     * Only this binding's own bits count; this layout holds no included bindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This overwrites the bits rather than OR-ing them. 0x10 alone still matches every
            // mask in executeBindings().
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Slot numbers match the updateRegistration() calls in executeBindings(): 0 is the visibility
     * flag, 1 verifyNow and 2 validateBvnNinMessage. Any other slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
            {
                return onChangeViewModelIsFingerprintVisible((binding.ObservableValue) object, fieldId);
            }
            case 1 :
            {
                return onChangeViewModelVerifyNowGetValue((androidx.databinding.ObservableField) object, fieldId);
            }
            case 2 :
            {
                return onChangeViewModelValidateBvnNinMessageGetValue((androidx.databinding.ObservableField) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Reacts only to field id 0, and any other id returns false. Example: a whole-value change of
     * the flag sets bit 0x1, which matches masks 0x1f and 0x19 on the next pass.
     */
    private boolean onChangeViewModelIsFingerprintVisible(binding.ObservableValue ViewModelIsFingerprintVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyNowGetValue(androidx.databinding.ObservableField ViewModelVerifyNowGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidateBvnNinMessageGetValue(androidx.databinding.ObservableField ViewModelValidateBvnNinMessageGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so changes that arrive during the pass set
        // fresh bits and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField viewModelVerifyNowGetValue = null;
        androidx.databinding.ObservableField viewModelValidateBvnNinMessageGetValue = null;
        Object viewModelValidateBvnNinMessageGetValueB = null;
        Object viewModelVerifyNowGetValueB = null;
        binding.ObservableValue viewModelIsFingerprintVisible = null;
        LockScreenViewModelNew viewModel = this.viewModel;
        // Computed once per pass and shared by the three read blocks below.
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelIsFingerprintVisibleB = false;

        // 0x1f covers all five bits, so the read phase runs whenever anything is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // viewModel != null
            
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // 0x19 is slot bit 0x1 plus 0x8 and 0x10; 0x1a and 0x1c follow the same pattern for
            // slots 1 and 2.
            if ((dirtyFlags & 0x19L) != 0) {
                // if (viewModel != null) {viewModel.isFingerprintVisible} else {null}
                
                if (viewModelJavaLangObjectNull) {
                    viewModelIsFingerprintVisible = viewModel.getKycBannerVisible();
                }
                else {
                    // With no model, null is registered, which drops the listener on the previous
                    // model's flag, and the visibility value stays false.
                    viewModelIsFingerprintVisible = null;
                }
                updateRegistration(0, viewModelIsFingerprintVisible);
                if (viewModelIsFingerprintVisible != null) {
                    // safeUnbox() turns a null Boolean into false, so an unset flag acts like
                    // false.
                    viewModelIsFingerprintVisibleB = safeUnbox((Boolean) viewModelIsFingerprintVisible.get());
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // if (viewModel != null) {viewModel.getVerifyNow().getValue()} else {null}
                
                if (viewModelJavaLangObjectNull) {
                    // The ObservableField is the value held by getVerifyNow(), so either the
                    // holder's value or the field's content can be null, and both give a null
                    // button label.
                    viewModelVerifyNowGetValue = (androidx.databinding.ObservableField) viewModel.getVerifyNow().getValue();
                }
                updateRegistration(1, viewModelVerifyNowGetValue);
                if (viewModelVerifyNowGetValue != null) {
                    viewModelVerifyNowGetValueB = viewModelVerifyNowGetValue.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // if (viewModel != null) {viewModel.getValidateBvnNinMessage().getValue()} else {null}
                
                if (viewModelJavaLangObjectNull) {
                    viewModelValidateBvnNinMessageGetValue = (androidx.databinding.ObservableField) viewModel.getValidateBvnNinMessage().getValue();
                }
                updateRegistration(2, viewModelValidateBvnNinMessageGetValue);
                if (viewModelValidateBvnNinMessageGetValue != null) {
                    viewModelValidateBvnNinMessageGetValueB = viewModelValidateBvnNinMessageGetValue.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // android:onClick
            {
                // Listeners are attached only on a full rebind (0x10); replacing the model does
                // not reattach them.
                BindingAdapters.setClickListenerThrottled(this.button, this.verifyClickCallback);
            }
            // android:onClick
            {
                BindingAdapters.setClickListenerThrottled(this.imageView, this.closeClickCallback);
            }
            // android:onClick
            {
                BindingAdapters.setClickListenerThrottled(this.rootLayout, this.rootClickCallback);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // android:text
            {
                BindingAdapters.setTextWithRequiredMark(this.button, viewModelVerifyNowGetValueB, null);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // android:visibility
            {
                // rootLayout's visibility follows the flag, and the false left by a missing model
                // or field also passes through here.
                BindingAdapters.setVisibleOrGone(this.rootLayout, viewModelIsFingerprintVisibleB);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // android:text
            {
                // The message text goes through setFormattedText(), unlike the button label, which
                // uses setTextWithRequiredMark().
                BindingAdapters.setFormattedText(this.textView, viewModelValidateBvnNinMessageGetValueB, null);
            }
        }
    }
}
