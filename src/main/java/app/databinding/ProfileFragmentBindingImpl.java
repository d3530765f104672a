package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.adapters.BindingAdapters;
import binding.ObservableValue;
import com.zalmevex.africa.selfcare.presentation.profile.viewmodel.ProfileFragmentViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * Completes ProfileFragmentBinding for profile_fragment, the profile (ProfileFragment): the photo,
 * the name, number and e-mail that the profile answer fills in the view model, and the QR code.
 * A tap on the e-mail fires the view model's accountEvent, which opens the e-mail's edit. The
 * wallet's tier and, below TIER3 (TIER2 only while its upgrade is on), the upgrade text.
 */
public final class ProfileFragmentBindingImpl extends ProfileFragmentBinding {

    /** Bits: 1 name, 2 number, 4 e-mail, 8 a new view model, 16 a full rebind, 32 the upgrade and tier labels. */
    private long mDirtyFlags = -1L;

    public ProfileFragmentBindingImpl(View root) {
        this(root, mapBindings(root, 8, null, null));
    }

    private ProfileFragmentBindingImpl(View root, Object[] b) {
        super(null, root, null, (TypefacedTextView) b[2], (TypefacedTextView) b[4], null, null, null, null, null,
                (AppCompatImageView) b[1], null, null, null, (TypefacedTextView) b[3], null, null, null, null, null,
                null, null, null, null, null, null, (TypefacedTextView) b[7], null, null, null, (TypefacedTextView) b[6],
                null, null, null, null);
        ivQrCode = (AppCompatImageView) b[5];
        // The upgrade text: the tier 2 upgrade for a TIER1 wallet, the tier 3 one for a TIER2 wallet.
        codeText.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onUpgradeClicked();
            }
        });
        emailText.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.getAccountEvent().setValue(null);
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(ProfileFragmentViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) {
            setViewModel((ProfileFragmentViewModel) variable);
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
        ProfileFragmentViewModel model = mViewModel;
        if ((flags & 0x19L) != 0L) {
            ObservableValue name = model != null ? model.getNameLiveData() : null;
            updateRegistration(0, name);
            BindingAdapters.setTextWithRequiredMark(nameText, name != null ? name.get() : null, null);
        }
        if ((flags & 0x1aL) != 0L) {
            ObservableValue phone = model != null ? model.getPhoneLiveData() : null;
            updateRegistration(1, phone);
            BindingAdapters.setTextWithRequiredMark(phoneText, phone != null ? phone.get() : null, null);
        }
        if ((flags & 0x1cL) != 0L) {
            // The e-mail on record, or the "add e-mail" text while there is none.
            ObservableValue email = model != null ? model.getPasswordCountLiveData() : null;
            updateRegistration(2, email);
            BindingAdapters.setTextWithRequiredMark(emailText, email != null ? email.get() : null, null);
        }
        if ((flags & 0x38L) != 0L) {
            // The two labels come from their strings once the view is created (fields 3 and 4: 0x20).
            updateRegistration(3, model != null ? model.getUpgradeWalletLabel() : null);
            updateRegistration(4, model != null ? model.getWalletTierLabel() : null);
            String tier = com.zalmevex.africa.selfcare.utils.PrefUtils.getLockScreenString("preference_login_wallet_type");
            boolean upgrade = "TIER1".equals(tier) || "TIER2".equals(tier) && !Boolean.TRUE.equals(
                    com.zalmevex.africa.selfcare.utils.PrefUtils.getElreLiaDisabledT2());
            codeText.setText(model != null ? (CharSequence) model.getUpgradeWalletLabel().get() : null);
            codeText.setVisibility(upgrade ? View.VISIBLE : View.GONE);
            Object format = model != null ? model.getWalletTierLabel().get() : null;
            tierText.setText(format != null && !tier.isEmpty() ? String.format(format.toString(), tier.substring(tier.length() - 1)) : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId > 4) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId > 2 ? 0x20L : 1L << localFieldId;
        }
        return true;
    }
}
