/*
 * Binds a single label view to either the last-item text or the empty-message text of a
 * transaction history view model, chosen by the variant fixed at construction. setVariable stores
 * the view model and marks it dirty, while onFieldChange marks the label observable's bit.
 * executeBindings then fetches the matching observable, registers it in slot 0 and sets its text
 * on the label.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import binding.ObservableValue;
import app.resources4.HomeViewModel;

import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.EmptyItemLabel;
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.LastItemFooter;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * Shared binding for the transaction history footer (variant 0) and the empty-list label (any other variant).
 */
public final class EmptyItemLabelBinding extends ViewDataBinding {

    public HomeViewModel viewModel;
    /**
     * 0 selects the last-item text with item type LastItemFooter; any other value selects the
     * empty-message text with EmptyItemLabel.
     */
    public final int variant;
    /**
     * Bits: 0x1 label observable changed, 0x4 view model set, 0x8 full invalidation; the -1 set in
     * the constructor is replaced by 0x8 in invalidateAll.
     */
    public long dirtyFlags;
    public final TypefacedTextView labelText;

    public EmptyItemLabelBinding(int variant, View root) {
        this(variant, root, ViewDataBinding.mapBindings(root, 2, null, null));
    }

    private EmptyItemLabelBinding(int variant, View root, Object[] bindings) {
        super(1, root, null);
        this.variant = variant;
        dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.labelText = (TypefacedTextView) bindings[1];
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Both branches return true for variable ids 11 and 23 and false for any other. Only id 23
        // stores a view model, sets 0x4 and requests a rebind.
        switch (variant) {
            case 0:
                if (11 == variableId) {
                    LastItemFooter item = (LastItemFooter) variable;
                } else {
                    if (23 != variableId) {
                        return false;
                    }
                    viewModel = (HomeViewModel) variable;
                    synchronized(this) {
                        dirtyFlags |= 0x4L;
                    }
                    notifyPropertyChanged(23);
                    requestRebind();
                }
                return true;
            default:
                if (11 == variableId) {
                    EmptyItemLabel item = (EmptyItemLabel) variable;
                } else {
                    if (23 != variableId) {
                        return false;
                    }
                    viewModel = (HomeViewModel) variable;
                    synchronized(this) {
                        dirtyFlags |= 0x4L;
                    }
                    notifyPropertyChanged(23);
                    requestRebind();
                }
                return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId == 0) {
            ObservableValue viewModelLabel = (ObservableValue) object;
            // field id 0 means the whole observable changed
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                    changed = true;
                }
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeViewModel viewModel = this.viewModel;
        // 0xd is 0x1 | 0x4 | 0x8, so the label is refreshed when its observable changed, the view
        // model was replaced, or everything was invalidated.
        long labelFlags = dirtyFlags & 0xdL;
        Object text;

        if (labelFlags != 0) {
            ObservableValue viewModelLabel;
            if (viewModel != null) {
                // The view model must be a TransactionHistoryViewModel2 at runtime, or these casts
                // throw ClassCastException.
                switch (variant) {
                    case 0:
                        viewModelLabel = ((app.transactionhistory2.TransactionHistoryViewModel2) viewModel).getLastItemText();
                        break;
                    default:
                        viewModelLabel = ((app.transactionhistory2.TransactionHistoryViewModel2) viewModel).getEmptyMessageText();
                        break;
                }
            } else {
                viewModelLabel = null;
            }
            // Re-registers slot 0 against the current observable, dropping the previous one; with
            // no view model the slot is cleared and the text stays null.
            updateRegistration(0, viewModelLabel);
            if (viewModelLabel != null) {
                text = viewModelLabel.get();
            } else {
                text = null;
            }
        } else {
            text = null;
        }

        if (labelFlags != 0) {
            BindingAdapters.setTextWithRequiredMark(this.labelText, text, null);
        }
    }
}
