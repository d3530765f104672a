/*
 * Binds one wallet option row to a WalletOptions entry (variable 11) and a PaymentViewModel2
 * (variable 24). The model's title, icon URL, description and account label observables are
 * registered in slots 0-3, and their changes set dirty bits 0x1-0x8. The two variables set 0x10
 * and 0x20, and invalidateAll sets 0x40. executeBindings reads only the values whose masks hit,
 * then updates the icon, texts and subtitle. A click on iconView hands the row's option to the
 * model's onWalletSelected.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import callback.ClickListener;
import callback.OnClickHandler;
import app.payment2.PaymentViewModel2;
import app.resources4.HomeViewModel;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.WalletOptions;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class WalletOptionsBinding extends IconTextItemBinding implements OnClickHandler {
    public static final SparseIntArray sViewIdToIndex = new SparseIntArray();
    // Bits of the bindings that still have to be evaluated.
    public long dirtyFlags = -1L;
    public final TypefacedTextView descriptionText;
    public final ClickListener clickListener;
    /** The row's wallet option (variable 11). */
    public Object walletOptions;

    static {
        // Two views found by id take slots 6 and 7 of the eight that mapBindings fills.
        sViewIdToIndex.put(R.id.ic_sp_next_iv, 6);
        sViewIdToIndex.put(R.id.cl_wallet_options, 7);
    }

    public WalletOptionsBinding(View root) {
        this(root, mapBindings(root, 8, null, sViewIdToIndex));
    }

    private WalletOptionsBinding(View root, Object[] bindings) {
        // Slots 1-4 are passed to the base class; slot 0 is the card root and slot 5 is the
        // description text.
        super(null, root, (ImageView) bindings[3], (TypefacedTextView) bindings[4], (AppCompatButton) bindings[2],
                (TypefacedTextView) bindings[1]);
        ConstraintLayout layout = (ConstraintLayout) bindings[7];
        AppCompatImageView nextIcon = (AppCompatImageView) bindings[6];
        icon.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        descriptionText = (TypefacedTextView) bindings[5];
        descriptionText.setTag(null);
        titleText.setTag(null);
        ((AppCompatButton) iconView).setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        // Id 1 comes back to onClick as paramInt, which onClick does not read. The listener itself
        // is attached to iconView, a button in this row, in executeBindings.
        clickListener = new ClickListener(this, 1);
        // This replaces the -1 initial flags with 0x40, which every mask below contains, so the
        // first pass runs each guarded update.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int varId, Object value) {
        boolean b = true;
        if (11 == varId) {
            // The value is cast before it is stored, so a value of another type fails here rather
            // than in executeBindings.
            walletOptions = (WalletOptions) value;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else if (24 != varId) {
            b = false;
        } else {
            viewModel = (PaymentViewModel2) value;
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(24);
            requestRebind();
        }
        return b;
    }

    @Override
    public final void onClick(int paramInt, View view) {
        // The option may be null and is passed on as is. With no model, the click does nothing.
        WalletOptions options = (WalletOptions) walletOptions;
        PaymentViewModel2 model = (PaymentViewModel2) viewModel;
        if (model != null) {
            model.onWalletSelected(options);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        WalletOptions options = (WalletOptions) walletOptions;
        PaymentViewModel2 model = (PaymentViewModel2) viewModel;
        // Mask 0x78 covers full invalidation, a new model, a new option or an account-label
        // change. Only these rebuild the subtitle, and only then is the account id read from the
        // option.
        long accountFlags = 0x78L & flags;
        String accountId = accountFlags != 0L && options != null ? options.getAccountId() : null;
        String titleValue;
        String iconValue;
        String descriptionValue;
        Object[] formatArgs;
        Object accountLabelValue;

        if ((0x7fL & flags) != 0L) {
            // Each field's mask is full invalidation plus a new model plus its own slot bit, for
            // example 0x61 for the title. A new option (0x10) alone leaves the title, icon and
            // description untouched.
            if ((flags & 0x61L) != 0L) {
                // The fields are read from the model's public ObservableFields; a null model
                // yields null values and clears the slot's registration.
                ObservableField titleField = model != null ? model.walletTitle : null;
                updateRegistration(0, titleField);
                titleValue = titleField != null ? (String) titleField.get() : null;
            } else {
                titleValue = null;
            }

            if ((flags & 0x62L) != 0L) {
                ObservableField iconField = model != null ? model.walletIconUrl : null;
                updateRegistration(1, iconField);
                iconValue = iconField != null ? (String) iconField.get() : null;
            } else {
                iconValue = null;
            }

            if ((flags & 0x64L) != 0L) {
                ObservableField descriptionField = model != null ? model.walletDescription : null;
                updateRegistration(2, descriptionField);
                descriptionValue = descriptionField != null ? (String) descriptionField.get() : null;
            } else {
                descriptionValue = null;
            }

            if (accountFlags != 0L) {
                ObservableField accountLabel;
                if (model != null) {
                    // The label comes from the value held by getAccountLabel(); only the
                    // ObservableField inside it is registered, in slot 3.
                    accountLabel = (ObservableField) model.getAccountLabel().getValue();
                    // The format arguments hold the option's account id, which is null when the
                    // option is null.
                    formatArgs = new Object[]{accountId};
                } else {
                    formatArgs = null;
                    accountLabel = null;
                }
                updateRegistration(3, accountLabel);
                accountLabelValue = accountLabel != null ? accountLabel.get() : null;
            } else {
                formatArgs = null;
                accountLabelValue = null;
            }
        } else {
            formatArgs = null;
            accountLabelValue = null;
            descriptionValue = null;
            titleValue = null;
            iconValue = null;
        }

        if ((0x62L & flags) != 0L) {
            // The icon view is treated as an AppCompatImageView when the URL is loaded.
            BindingAdapters.loadImage((AppCompatImageView) icon, iconValue);
        }

        if ((0x64L & flags) != 0L) {
            BindingAdapters.setTextWithRequiredMark(descriptionText, descriptionValue, null);
        }

        // This runs only on full invalidation. The title's drawable colour comes from a fixed
        // colour resource, and the throttled click listener is attached to iconView.
        if ((0x40L & flags) != 0L) {
            TypefacedTextView title = titleText;
            BindingAdapters.setDrawableColor(title, null, null, getColorFromResource(2131100757, title));
            BindingAdapters.setClickListenerThrottled((AppCompatButton) iconView, clickListener);
        }

        if ((flags & 0x61L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(titleText, titleValue, null);
        }

        if (accountFlags != 0L) {
            // The label is formatted with the account id. For example, a new option alone (flags
            // 0x10) passes mask 0x78 and refreshes just this line.
            BindingAdapters.setFormattedText(subtitleText, accountLabelValue, formatArgs);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, the full-invalidation bit; assigning it drops the partial bits it
            // already covers.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The result starts true and turns false for any field id other than 0, so only id 0 from
        // slots 0-3 sets bit 0x1, 0x2, 0x4 or 0x8.
        boolean observable = true;
        switch (localFieldId) {
            case 0: {
                ObservableField field = (ObservableField) object;
                if (fieldId != 0) {
                    observable = false;
                } else {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                }
                return observable;
            }
            case 1: {
                ObservableField field = (ObservableField) object;
                if (fieldId != 0) {
                    observable = false;
                } else {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                }
                return observable;
            }
            case 2: {
                ObservableField field = (ObservableField) object;
                if (fieldId != 0) {
                    observable = false;
                } else {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                }
                return observable;
            }
            case 3: {
                ObservableField field = (ObservableField) object;
                if (fieldId != 0) {
                    observable = false;
                } else {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                }
                return observable;
            }
            default:
                return false;
        }
    }
}
