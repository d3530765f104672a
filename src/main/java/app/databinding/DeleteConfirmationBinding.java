/*
 * Binds a delete confirmation layout to a DeleteConfirmationViewModel. Four observable fields
 * reached from the view model fill a title, a message and the labels of a confirm button and a
 * cancel button. Clicks on the two buttons come back through onClick, which posts values to the
 * view model. Pending work is kept as bits in dirtyFlags: onFieldChange sets one bit per observed
 * field, setViewModel sets 16 and invalidateAll sets 32. executeBindings takes and clears those
 * bits, re-registers the fields it reads and updates only the views whose bits are set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.zalmevex.africa.selfcare.feature.favourites.viewmodel.DeleteConfirmationViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import app.binding.adapters.BindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;
public final class DeleteConfirmationBinding extends androidx.databinding.ViewDataBinding implements OnClickHandler {
    public final ClickListener confirmListener;
    public final ClickListener cancelListener;
    /**
     * Bits 1, 2, 4 and 8 mark a change in observable slots 0 to 3, 16 marks a new view model and
     * 32 marks the first full pass. After construction, every method that reads or writes it does
     * so while holding this object's lock.
     */
    public long dirtyFlags;
    public DeleteConfirmationViewModel viewModel;

    public final TypefacedButton confirmButton;
    public final TypefacedTextView titleText;
    public final TypefacedButton cancelButton;
    public final TypefacedTextView messageText;

    public DeleteConfirmationBinding(View view) {
        // The 4 reserves observable slots 0 to 3. These are the ids passed to updateRegistration
        // in executeBindings and received as localFieldId in onFieldChange.
        super(4, view, null);
        // Finds the 5 tagged views of the layout: index 0 is the root FrameLayout, 1 the message,
        // 2 the title, 3 the confirm button and 4 the cancel button. The casts below fail with
        // ClassCastException if the layout order differs.
        Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(view, 5, null, null);
        TypefacedButton confirmButton = (TypefacedButton) bindings[3];
        TypefacedTextView titleText = (TypefacedTextView) bindings[2];
        TypefacedButton cancelButton = (TypefacedButton) bindings[4];
        TypefacedTextView messageText = (TypefacedTextView) bindings[1];
        // Every bit is set here, but invalidateAll() at the end of the constructor assigns 32, so only the
        // setup bit survives.
        this.dirtyFlags = -1;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
        // The tags only let mapBindings find the views, so they are cleared once the references
        // are stored.
        this.confirmButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.cancelButton.setTag(null);
        this.messageText.setTag(null);
        setRootTag(view);
        // The second argument is the sourceId that onClick receives: 1 for the confirm button and
        // 2 for cancel.
        this.confirmListener = new ClickListener(this, 1);
        this.cancelListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is accepted. Any other id returns false and leaves the binding
        // unchanged, and a value of the wrong type fails in the cast.
        if (23 == variableId) {
            setViewModel((DeleteConfirmationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setViewModel(DeleteConfirmationViewModel deleteConfirmationViewModel) {
        // Stores the new view model, then sets bit 16 so the next pass reads every field from it
        // again, and asks for that pass with requestRebind.
        this.viewModel = deleteConfirmationViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        if (sourceId != 2) {
            if (sourceId == 1) {
                DeleteConfirmationViewModel deleteConfirmationViewModel = this.viewModel;
                if (deleteConfirmationViewModel != null) {
                    Boolean bool = Boolean.TRUE;
                    deleteConfirmationViewModel.getResult().postValue(bool);
                    deleteConfirmationViewModel.getEvent().postValue(null);
                }
            }
        } else {
            DeleteConfirmationViewModel deleteConfirmationViewModel = this.viewModel;
            if (deleteConfirmationViewModel != null) {
                deleteConfirmationViewModel.getEvent().postValue(null);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The bits are copied and cleared in one locked step. A field change that lands during
            // this pass sets a new bit and requests another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeleteConfirmationViewModel deleteConfirmationViewModel = this.viewModel;
        androidx.databinding.ObservableField observableField;
        Object title;
        Object confirmText;
        Object message;
        Object cancelText;
        // 63 covers all six bits. Each inner mask is 48 (new view model or setup) plus one field
        // bit: 49 for slot 0, 50 for slot 1, 52 for slot 2 and 56 for slot 3. A text whose mask
        // misses is left null, and since the setters below test the same masks, its view is not
        // touched.
        if ((63 & flags) != 0) {
            if ((flags & 49) != 0) {
                observableField = deleteConfirmationViewModel != null ? deleteConfirmationViewModel.getCancelAction() : null;
                // Points slot 0 at the current field. When the field is null the old subscription
                // is dropped, so a replaced view model no longer drives this view.
                updateRegistration(0, observableField);
                title = observableField != null ? observableField.get() : null;
            } else {
                title = null;
            }
            if ((flags & 50) != 0) {
                // Only the field returned by getDefaultLabel().getValue() is observed, not the
                // holder itself. A new value in the holder is therefore picked up only on a pass
                // with bit 2, 16 or 32.
                observableField = deleteConfirmationViewModel != null ? deleteConfirmationViewModel.getDefaultLabel().getValue() : null;
                updateRegistration(1, observableField);
                confirmText = observableField != null ? observableField.get() : null;
            } else {
                confirmText = null;
            }
            if ((flags & 52) != 0) {
                observableField = deleteConfirmationViewModel != null ? deleteConfirmationViewModel.getConfirmAction() : null;
                updateRegistration(2, observableField);
                message = observableField != null ? observableField.get() : null;
            } else {
                message = null;
            }
            if ((flags & 56) != 0) {
                observableField = deleteConfirmationViewModel != null ? deleteConfirmationViewModel.getCommonLabel() : null;
                updateRegistration(3, observableField);
                cancelText = observableField != null ? observableField.get() : null;
            } else {
                cancelText = null;
            }
        } else {
            cancelText = null;
            title = null;
            message = null;
            confirmText = null;
        }
        // Bit 32 is set only in invalidateAll(), so listeners are attached on the setup pass and not on every
        // view model change.
        if ((flags & 32) != 0) {
            BindingAdapters.setClickListenerThrottled(this.confirmButton, this.confirmListener);
            BindingAdapters.setClickListenerThrottled(this.cancelButton, this.cancelListener);
        }
        // Example: if only the slot 3 field changes, flags is 8, so only 56 matches. The cancel
        // button text is set and the other three views keep their text.
        if ((flags & 50) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.confirmButton, confirmText, null);
        }
        if ((flags & 49) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.titleText, title, null);
        }
        if ((flags & 56) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.cancelButton, cancelText, null);
        }
        if ((flags & 52) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.messageText, message, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean handled = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    obj = (androidx.databinding.ObservableField) obj;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 8;
                            handled = true;
                        }
                    }
                    return handled;
                }
                obj = (androidx.databinding.ObservableField) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                        handled = true;
                    }
                }
                return handled;
            }
            obj = (androidx.databinding.ObservableField) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    handled = true;
                }
            }
            return handled;
        }
        obj = (androidx.databinding.ObservableField) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                handled = true;
            }
        }
        return handled;
    }
}
