/*
 * Binds a spinner form row to a ViewBinder item. The item's data fills a text view, its visible
 * flag enables the spinner, its source list and config fill the spinner, and handle() writes the
 * chosen selection back to it. The item's observables sit in local slots 0 to 3, each setting its
 * own dirty bit through onFieldChange(), and executeBindings() reads and clears the bits under the
 * lock and refreshes only the views whose inputs changed. The bits are 1 data, 2 visible, 4
 * source, 8 error, 16 item and 32 full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import app.binding.adapters.BindingAdapters;
import app.binding.recycler.RecyclerBindingAdapters;
import handlers.ClickHandler;
import app.persistent.map.DateChangeListener;
import app.ui.state.ViewBinder;
import de.LiveDataHolder;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class TransactionDetailBinding2 extends SpinnerFormBinding implements ClickHandler {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * The constructor's call to invalidateAll() replaces this -1 with 32.
     */
    public long dirtyFlags = -1L;
    public final DateChangeListener clickCallback;

    static {
        // Only the spinner icon is looked up by id, at index 4.
        viewIdToIndex.put(R.id.spinnerIcon, 4);
    }

    public TransactionDetailBinding2(View rootView) {
        // Five views are mapped once from the root.
        this(rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 5, null, viewIdToIndex));
    }

    private TransactionDetailBinding2(View rootView, Object[] views) {
        // The superclass receives views 3, 1 and 2 in that order as its two text views and its
        // spinner.
        super(null, rootView, (TypefacedTextView) views[3], (TypefacedTextView) views[1], (AppCompatSpinner) views[2]);
        View spinnerIcon = (View) views[4];

        ((ConstraintLayout) views[0]).setTag(null);
        // Mapped view tags are cleared once the views are held in fields.
        firstText.setTag(null);
        secondText.setTag(null);
        spinner.setTag(null);

        setRootTag(rootView);
        // This must be assigned before invalidateAll(), because the rebind it requests attaches this callback
        // to the spinner under bit 32.
        clickCallback = new DateChangeListener(1, this, 10);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = false;

        // Only id 13 is claimed, and a non-null value that is not a ViewBinder throws
        // ClassCastException.
        switch (variableId) {
            case 13:
                setItem((ViewBinder) variable);
                handled = true;
                break;
        }

        return handled;
    }

    @Override
    public final void setItem(ViewBinder item) {
        this.mItem = item;

        synchronized (this) {
            // Bit 16 is in every mask that executeBindings() tests (49, 50, 52, 56), so a new item refreshes all
            // views.
            dirtyFlags |= 16L;
        }

        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void handle(int position, int value) {
        // Only the value is passed on and the position argument is ignored. With no item, the
        // selection is dropped.
        ViewBinder item = this.mItem;
        if (item != null) {
            item.setSelection(value);
        }
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        Object listItem;
        androidx.databinding.ObservableArrayList listItems;
        LiveDataHolder config;
        boolean visibility;
        boolean clearText;

        synchronized (this) {
            // Copying and clearing in one locked step keeps a change that arrives mid-rebind for
            // the next pass.
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        ViewBinder item = this.mItem;

        if ((63L & localDirtyFlags) != 0L) {
            // Mask 49 covers the data bit, a new item or a full rebind.
            if ((49L & localDirtyFlags) != 0L) {
                androidx.databinding.ObservableField selectedItemValue = item != null ? item.getData() : null;
                // Re-registering moves slot 0 to the current item's data field, or clears it when
                // there is no item, so changes in an old item no longer mark this binding dirty.
                updateRegistration(0, selectedItemValue);
                listItem = selectedItemValue != null ? selectedItemValue.get() : null;
            } else {
                listItem = null;
            }

            // Mask 52 reads the source list and its config together, because bindItems() needs
            // both.
            if ((52L & localDirtyFlags) != 0L) {
                if (item != null) {
                    config = item.getConfig();
                    listItems = item.getSource();
                } else {
                    listItems = null;
                    config = null;
                }

                // The config is not registered, so it is re-read only when the list, the item or a
                // full rebind sets a bit in mask 52.
                updateRegistration(2, listItems);
            } else {
                listItems = null;
                config = null;
            }

            if ((50L & localDirtyFlags) != 0L) {
                ObservableBoolean observable = item != null ? item.getVisible() : null;
                updateRegistration(1, observable);
                // A missing item or observable leaves the spinner disabled.
                visibility = observable != null ? observable.get() : false;
            } else {
                visibility = false;
            }

            // Mask 56 covers the error bit, a new item or a full rebind.
            long errorFlags = localDirtyFlags & 56L;
            if (errorFlags != 0L) {
                // field 3 is always registered with no observable
                updateRegistration(3, (androidx.databinding.ObservableField) null);
                if (errorFlags != 0L) {
                    localDirtyFlags |= 128L;
                }
                clearText = true;
            } else {
                clearText = false;
            }
        } else {
            listItem = null;
            listItems = null;
            config = null;
            visibility = false;
            clearText = false;
        }

        long textFlags = 56L & localDirtyFlags;
        // The message is the empty string only when the error mask is hit, and it is not read from
        // any observable.
        String message = textFlags != 0L && clearText ? "" : null;

        // For example, after a full rebind (flags 32) the first text view gets null from
        // setTextOrHide() and then an empty formatted text. The second text view gets the item's
        // data, the spinner is enabled from the visible flag, the listener is attached and the
        // items are bound.
        if (textFlags != 0L) {
            BindingAdapters.setTextOrHide(firstText, null);
            BindingAdapters.setHtmlTextFormatted(firstText, message, null);
        }

        if ((49L & localDirtyFlags) != 0L) {
            BindingAdapters.setTextWithRequiredMark(secondText, listItem, null);
        }

        if ((50L & localDirtyFlags) != 0L) {
            spinner.setEnabled(visibility);
        }

        if ((32L & localDirtyFlags) != 0L) {
            // Attached only under bit 32, so setting a new item does not reattach the listener.
            BindingAdapters.setSpinnerSelectionListener(spinner, clickCallback);
        }

        if ((52L & localDirtyFlags) != 0L) {
            RecyclerBindingAdapters.bindItems(spinner, config, listItems);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask, including the listener's, so a full rebind touches every
            // view.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean shouldRebind = false;

        switch (localFieldId) {
            case 0:
                // Slots match the updateRegistration() indexes (0 data, 1 visible, 2 source, 3
                // error), and an unknown slot returns false.
                shouldRebind = onChangeItemData((androidx.databinding.ObservableField) object, fieldId);
                break;
            case 1:
                shouldRebind = onChangeItemVisible((ObservableBoolean) object, fieldId);
                break;
            case 2:
                shouldRebind = onChangeItemSource((androidx.databinding.ObservableArrayList) object, fieldId);
                break;
            case 3:
                shouldRebind = onChangeItemError((androidx.databinding.ObservableField) object, fieldId);
                break;
        }

        return shouldRebind;
    }

    private boolean onChangeItemData(androidx.databinding.ObservableField value, int fieldId) {
        // Only field id 0 marks the binding dirty; other ids return false without touching the
        // flags, and the three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemVisible(ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemSource(androidx.databinding.ObservableArrayList list, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemError(androidx.databinding.ObservableField error, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
}
