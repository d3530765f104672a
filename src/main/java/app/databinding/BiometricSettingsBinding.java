/*
 * Binds three observable text fields of a view model to a title view and two switches held in a
 * CardView. setViewModel, invalidateAll() and onFieldChange() each set a bit in dirtyFlags under
 * the lock, and a rebind follows. executeBindings() takes and clears those bits and refreshes only
 * the views whose mask they hit, so a change in one field updates one view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import app.binding.adapters.BindingAdapters;
import com.zalmevex.africa.selfcare.presentation.fingerprint.viewmodel.BiometricSettingsViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class BiometricSettingsBinding extends androidx.databinding.ViewDataBinding {
    public BiometricSettingsViewModel viewModel;
    public final TypefacedTextView titleText;
    public final SwitchCompat settingsSwitch;
    public final SwitchCompat secondarySwitch;
    /**
     * Bits: 0x1 transactionText, 0x2 loginText, 0x4 biometricEnabledText, 0x8 a new view model,
     * 0x10 invalidateAll(). Every method here except the constructor reads or writes it inside
     * synchronized (this).
     */
    public long dirtyFlags;

    public BiometricSettingsBinding(final View bindings) {
        this(bindings, androidx.databinding.ViewDataBinding.mapBindings(bindings, 4, null, null));
    }

    private BiometricSettingsBinding(final View bindings, Object[] filteredBindings) {
        super(3, bindings, null);
        final TypefacedTextView titleView = (TypefacedTextView)filteredBindings[1];
        final SwitchCompat firstSwitch = (SwitchCompat)filteredBindings[2];
        final SwitchCompat secondSwitch = (SwitchCompat)filteredBindings[3];
        this.titleText = titleView;
        this.settingsSwitch = firstSwitch;
        this.secondarySwitch = secondSwitch;
        // Set after super. invalidateAll() below replaces it with 0x10.
        this.dirtyFlags = -1L;
        this.titleText.setTag((Object)null);
        this.settingsSwitch.setTag((Object)null);
        ((CardView)filteredBindings[0]).setTag((Object)null);
        this.secondarySwitch.setTag((Object)null);
        this.setRootTag(bindings);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (23 != n) {
            return false;
        }
        this.setViewModel((BiometricSettingsViewModel)o);
        return true;
    }

    public final void setViewModel(final BiometricSettingsViewModel viewModel) {
        // The model is stored before the bit is set, so the pass that requestRebind() starts reads
        // the new model. Bit 0x8 is in all three field masks, so each field is re-read and
        // re-registered against the new model's holders.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(23);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        Object text = null;
        Object text2 = null;
        Object text3 = null;
        synchronized (this) {
            // The bits are copied and cleared under the lock. A change that lands while the views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BiometricSettingsViewModel viewModel = this.viewModel;
        // Example: only loginText changed, so dirtyFlags is 0x2. It passes 0x1F and 0x1A but not
        // 0x19 or 0x1C, so only slot 1 is re-registered and only settingsSwitch gets new text.
        if ((dirtyFlags & 0x1FL) != 0x0L) {
            if ((dirtyFlags & 0x19L) != 0x0L) {
                androidx.databinding.ObservableField transactionText = null;
                // With a null model the holder stays null, so updateRegistration() drops the
                // slot's old holder and the view receives null text.
                if (viewModel != null) {
                    transactionText = (androidx.databinding.ObservableField)viewModel.getTransactionText();
                }
                // Index 0 pairs with case 0 in onFieldChange(), so bit 0x1 follows the current transactionText
                // holder.
                this.updateRegistration(0, transactionText);
                if (transactionText != null) {
                    text = transactionText.get();
                }
            }
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                androidx.databinding.ObservableField loginText = null;
                if (viewModel != null) {
                    loginText = (androidx.databinding.ObservableField)viewModel.getLoginText();
                }
                this.updateRegistration(1, loginText);
                if (loginText != null) {
                    text2 = loginText.get();
                }
            }
            if ((dirtyFlags & 0x1CL) != 0x0L) {
                androidx.databinding.ObservableField biometricEnabledText = null;
                if (viewModel != null) {
                    biometricEnabledText = (androidx.databinding.ObservableField)viewModel.getBiometricEnabledText();
                }
                this.updateRegistration(2, biometricEnabledText);
                if (biometricEnabledText != null) {
                    text3 = biometricEnabledText.get();
                }
            }
        }
        // biometricEnabledText goes to titleText, loginText to settingsSwitch and transactionText
        // to secondarySwitch. Each view is touched only when its own field bit, 0x8 or 0x10 is
        // set.
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            BindingAdapters.setTextWithRequiredMark(this.titleText, text3, null);
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            BindingAdapters.setTextWithRequiredMark(this.settingsSwitch, text2, null);
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            BindingAdapters.setTextWithRequiredMark(this.secondarySwitch, text, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            case 0: {
                // Only change id 0 marks a bit. Any other id returns false, and because the base
                // class rebinds only on true, no pass follows.
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        return true;
                    }
                }
                return false;
            }
            case 2: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        return true;
                    }
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This overwrites the pending bits instead of ORing them. Nothing is lost, because
            // 0x10 is in every mask, so the next pass refreshes all three views.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }
}
