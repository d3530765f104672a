/*
 * Binds a payment card layout to a WalletFlowSpec item, a tint colour int (iconRes) and a
 * background drawable. The item supplies observable fields and booleans. executeBindings registers
 * each one under a local slot 0-7, and onFieldChange maps a change in slot n back to dirty bit
 * 1<<n. The three variables use bits 0x100, 0x200 and 0x400, and invalidateAll uses 0x800. Each
 * view update is guarded by a mask of the bits it depends on, so a pass only reads and writes what
 * changed. Clicking the action button calls the item's dismiss.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import callback.ClickListener;
import callback.OnClickHandler;
import app.wellanor.WalletFlowSpec;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class PaymentCardBinding extends ActionCardBinding2 implements OnClickHandler {
    public static final SparseIntArray sViewIdToIndex = new SparseIntArray();
    // Bits of the bindings that still have to be evaluated.
    public long dirtyFlags = -1L;
    public final ConstraintLayout container;
    public final ClickListener clickListener;
    /** The card's own names for ActionCardBinding2's views. */
    public final TypefacedButton actionButton;
    public final AppCompatImageView titleIcon;
    public final TypefacedTextView hintText;
    public final AppCompatImageView hintIcon;
    public final TypefacedTextView chooserButtonText;
    public final AppCompatImageView chooserButtonIcon;
    public final TypefacedTextView headerText;

    static {
        // Only the body view is found by id; it takes slot 11 of the 12 slots that mapBindings
        // fills.
        sViewIdToIndex.put(R.id.body, 11);
    }

    public PaymentCardBinding(View root) {
        this(root, mapBindings(root, 12, null, sViewIdToIndex));
    }

    private PaymentCardBinding(View root, Object[] bindings) {
        // Slots 1 and 3-10 are passed to the base class; slot 0 is the root layout and slot 2 is
        // the container.
        super(null, root, (TypefacedButton) bindings[10], (TypefacedTextView) bindings[6],
                (AppCompatImageView) bindings[7], (TypefacedTextView) bindings[4],
                (AppCompatImageView) bindings[5], (TypefacedTextView) bindings[8], (AppCompatImageView) bindings[9],
                (TypefacedTextView) bindings[3], (TypefacedTextView) bindings[1]);
        ConstraintLayout body = (ConstraintLayout) bindings[11];
        // super has already stored the views, so each alias points at the same view as its base
        // field, for example actionButton and submitButton.
        actionButton = submitButton;
        titleIcon = iconView;
        hintText = detailText;
        hintIcon = thirdIconView;
        chooserButtonText = valueText;
        chooserButtonIcon = secondIconView;
        headerText = footerText;
        // Tags on the mapped views are cleared once mapBindings has located them, and setRootTag
        // then ties this binding to the root.
        actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        container = (ConstraintLayout) bindings[2];
        container.setTag(null);
        hintText.setTag(null);
        hintIcon.setTag(null);
        chooserButtonText.setTag(null);
        chooserButtonIcon.setTag(null);
        titleText.setTag(null);
        titleIcon.setTag(null);
        subtitleText.setTag(null);
        headerText.setTag(null);
        setRootTag(root);
        // Id 1 comes back to onClick as paramInt, which onClick does not read.
        clickListener = new ClickListener(this, 1);
        // This replaces the -1 initial flags with 0x800. Every own-input mask contains 0x800, so
        // the first pass runs each guarded update once, including attaching the click listener.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int varId, Object value) {
        boolean b = true;
        // Ids 13, 20 and 3 select item, iconRes and icon; any other id returns false.
        if (13 == varId) {
            setItem((WalletFlowSpec) value);
        } else if (20 == varId) {
            setIconRes((Integer) value);
        } else if (3 != varId) {
            b = false;
        } else {
            setIcon((Drawable) value);
        }
        return b;
    }

    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            // Bit 0x400 only guards the container background, through mask 0xc00.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setItem(WalletFlowSpec item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x100 is in every item-derived mask (0x9xx), so a new item re-reads and
            // re-registers each of its observables.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        synchronized (this) {
            // Bit 0x200 pairs with 0x800 in mask 0xa00, so a new colour only re-tints the views
            // and the header text.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void onClick(int paramInt, View view) {
        // A null item makes the click a no-op.
        WalletFlowSpec presenter = item;
        if (presenter != null) {
            presenter.dismiss();
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The bits are copied and cleared under the lock; setters that run during this pass
            // set fresh bits that stay for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        WalletFlowSpec presenter = item;
        int color = iconRes;
        Drawable background = icon;
        ObservableField titleField;
        Object titleValue;
        Object hintValue;
        Object buttonValue;
        boolean chooserVisible;
        boolean chooserEnabled;
        ObservableField iconField;
        Object iconValue;
        Object subtitleValue;

        // Mask 0x9ff covers any observable bit, a new item or full invalidation. Without any of
        // these, no observable is read and every derived value stays null or false.
        if ((0x9ffL & flags) != 0L) {
            if ((flags & 0x901L) != 0L) {
                // Passing the field to updateRegistration moves slot 0's listener to the current
                // item's field, or drops it when the item is null.
                titleField = presenter != null ? presenter.getChooserTitle() : null;
                updateRegistration(0, titleField);
                titleValue = titleField != null ? titleField.get() : null;
            } else {
                titleField = null;
                titleValue = null;
            }

            if ((flags & 0x902L) != 0L) {
                ObservableField hintField = presenter != null ? presenter.getChooserHint() : null;
                updateRegistration(1, hintField);
                hintValue = hintField != null ? hintField.get() : null;
            } else {
                hintValue = null;
            }

            if ((flags & 0x904L) != 0L) {
                ObservableField buttonField = presenter != null ? presenter.getChooserButton() : null;
                updateRegistration(2, buttonField);
                buttonValue = buttonField != null ? buttonField.get() : null;
            } else {
                buttonValue = null;
            }

            // Visibility is needed by the header (0x988), the title (0x909) and the action button
            // (0x928), so its mask 0x9a9 is their union. For each consumer, the result is also
            // recorded as one of a pair of derived bits.
            if ((flags & 0x9a9L) != 0L) {
                ObservableBoolean visibleState = presenter != null ? presenter.isChooserVisible() : null;
                updateRegistration(3, visibleState);
                chooserVisible = visibleState != null && visibleState.get();
                if ((flags & 0x988L) != 0L) {
                    flags |= chooserVisible ? 0x2000L : 0x1000L;
                }
                if ((flags & 0x909L) != 0L) {
                    flags |= chooserVisible ? 0x8000L : 0x4000L;
                }
                if ((flags & 0x928L) != 0L) {
                    flags |= chooserVisible ? 0x800000L : 0x400000L;
                }
            } else {
                chooserVisible = false;
            }

            if ((flags & 0x910L) != 0L) {
                // getChooserVisibility feeds actionButton.setEnabled, not a visibility.
                ObservableBoolean enabledState = presenter != null ? presenter.getChooserVisibility() : null;
                updateRegistration(4, enabledState);
                chooserEnabled = enabledState != null && enabledState.get();
            } else {
                chooserEnabled = false;
            }

            if ((flags & 0x920L) != 0L) {
                iconField = presenter != null ? presenter.getChooserIcon() : null;
                updateRegistration(5, iconField);
                iconValue = iconField != null ? iconField.get() : null;
            } else {
                iconField = null;
                iconValue = null;
            }

            if ((flags & 0x940L) != 0L) {
                ObservableField subtitleField = presenter != null ? presenter.getChooserSubtitle() : null;
                updateRegistration(6, subtitleField);
                subtitleValue = subtitleField != null ? subtitleField.get() : null;
            } else {
                subtitleValue = null;
            }

            // Slot 7 is registered with null, which clears any listener held there.
            if ((flags & 0x980L) != 0L) {
                updateRegistration(7, (ObservableField) null);
            }
        } else {
            subtitleValue = null;
            titleField = null;
            buttonValue = null;
            titleValue = null;
            hintValue = null;
            chooserVisible = false;
            chooserEnabled = false;
            iconField = null;
            iconValue = null;
        }

        int buttonVisibility = 0;
        boolean hasTitle = false;
        // This is a second read of the title. It is reached when the chooser is visible and a
        // title-visibility bit is dirty, even if 0x901 skipped the first read. For example, if
        // only the visible state changes (flags 0x8), then 0x8 & 0x901 = 0 leaves titleValue null,
        // but 0x8 & 0x909 sets 0x8000 and the title is fetched here.
        if ((flags & 0x8000L) != 0L) {
            if (presenter != null) {
                titleField = presenter.getChooserTitle();
            }
            updateRegistration(0, titleField);
            if (titleField != null) {
                titleValue = titleField.get();
            }
            hasTitle = titleValue != null;
        }

        boolean hasButtonText = false;
        // The same pattern applies to the chooser icon value, which decides whether the action
        // button is shown.
        if ((flags & 0x800000L) != 0L) {
            if (presenter != null) {
                iconField = presenter.getChooserIcon();
            }
            updateRegistration(5, iconField);
            if (iconField != null) {
                iconValue = iconField.get();
            }
            hasButtonText = iconValue != null;
        }

        if ((flags & 0x2000L) != 0L) {
            updateRegistration(7, (ObservableField) null);
        }

        // Whenever any header input (0x988) is dirty, the header is set to GONE (8). Otherwise it
        // is left alone, since the setVisibility call below is guarded by the same mask.
        long headerFlags = flags & 0x988L;
        int headerVisibility;
        if (headerFlags != 0L) {
            if (headerFlags != 0L) {
                flags |= 0x40000L;
            }
            headerVisibility = 8;
        } else {
            headerVisibility = 0;
        }

        // The title and title icon are VISIBLE (0) only when the chooser is visible and the title
        // value is non-null. For example, a visible chooser with a null title gives 8 (GONE).
        long titleFlags = flags & 0x909L;
        int titleVisibility;
        if (titleFlags != 0L) {
            if (!chooserVisible) {
                hasTitle = false;
            }
            if (titleFlags != 0L) {
                flags |= hasTitle ? 0x20000L : 0x10000L;
            }
            titleVisibility = hasTitle ? 0 : 8;
        } else {
            titleVisibility = 0;
        }

        // The action button is GONE unless the chooser is visible and the chooser icon value is
        // non-null; buttonVisibility otherwise stays 0 (VISIBLE).
        long buttonFlags = flags & 0x928L;
        if (buttonFlags != 0L) {
            if (!chooserVisible) {
                hasButtonText = false;
            }
            if (buttonFlags != 0L) {
                flags |= hasButtonText ? 0x200000L : 0x100000L;
            }
            if (!hasButtonText) {
                buttonVisibility = 8;
            }
        }

        // iconRes is used directly as an ARGB colour int: it becomes a single-colour tint list and
        // also the header text colour.
        if ((flags & 0xa00L) != 0L) {
            // Tint lists need API 21.
            if (DataBindingUtil.SDK_INT >= 21) {
                actionButton.setBackgroundTintList(ColorStateList.valueOf(color));
                hintIcon.setImageTintList(ColorStateList.valueOf(color));
                chooserButtonIcon.setImageTintList(ColorStateList.valueOf(color));
                titleIcon.setImageTintList(ColorStateList.valueOf(color));
            }
            headerText.setTextColor(color);
        }
        if ((flags & 0x910L) != 0L) {
            actionButton.setEnabled(chooserEnabled);
        }
        if ((flags & 0x928L) != 0L) {
            actionButton.setVisibility(buttonVisibility);
        }
        // Only full invalidation attaches the throttled listener; item or field changes do not
        // reattach it.
        if ((0x800L & flags) != 0L) {
            BindingAdapters.setClickListenerThrottled(actionButton, clickListener);
        }
        if ((flags & 0x920L) != 0L) {
            // The chooser icon value is shown as the action button's text.
            BindingAdapters.setTextWithRequiredMark(actionButton, iconValue, null);
        }
        if ((0xc00L & flags) != 0L) {
            container.setBackground(background);
        }
        if ((flags & 0x902L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(hintText, hintValue, null);
        }
        if ((flags & 0x904L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(chooserButtonText, buttonValue, null);
        }
        if ((flags & 0x909L) != 0L) {
            titleText.setVisibility(titleVisibility);
            titleIcon.setVisibility(titleVisibility);
        }
        if ((flags & 0x901L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(titleText, titleValue, null);
        }
        if ((0x940L & flags) != 0L) {
            BindingAdapters.setTextWithRequiredMark(subtitleText, subtitleValue, null);
        }
        if ((flags & 0x988L) != 0L) {
            headerText.setVisibility(headerVisibility);
        }
        // The header text is passed a null value whenever its mask is dirty.
        if ((flags & 0x980L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(headerText, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own bits count.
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
            // The bits are assigned rather than ORed, because 0x800 alone satisfies every
            // own-input mask.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean observable = false;
        // Each case maps slot n to bit 1<<n (slot 0, the title, to 0x1, through slot 7 to 0x80).
        // Each returns true only for field id 0, which tells the framework to schedule a rebind.
        switch (localFieldId) {
            case 0: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    observable = true;
                }
                return observable;
            }
            case 1: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    observable = true;
                }
                return observable;
            }
            case 2: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    observable = true;
                }
                return observable;
            }
            case 3: {
                ObservableBoolean state = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    observable = true;
                }
                return observable;
            }
            case 4: {
                ObservableBoolean state = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    observable = true;
                }
                return observable;
            }
            case 5: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    observable = true;
                }
                return observable;
            }
            case 6: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    observable = true;
                }
                return observable;
            }
            case 7: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                    observable = true;
                }
                return observable;
            }
            default:
                return false;
        }
    }

}
