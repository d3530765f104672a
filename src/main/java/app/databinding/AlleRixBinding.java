/*
 * Binds a next-of-kin form to a NextOfKinViewModel and an included progress layout. The form has a
 * card, three title texts, first name, last name and msisdn inputs with their labels and error
 * texts, an edit action and a submit button. Each of sixteen view model observables is watched in
 * its own local field slot. When one reports a change, onFieldChange sets the matching bit in
 * dirtyFlags, and executeBindings later takes and clears those bits, recomputes only the values
 * whose masks match, and pushes them to the views. Text watchers write typed text back into the
 * view model, and onClick turns card, edit and submit taps into view model updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import binding.ObservableValue;
import callback.OnClickHandler;
import callback.ClickListener;
import kotlin.jvm.functions.Function1;
import app.kin.NextOfKinViewModel;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.util2.TextBindingAdapters;
import kotlin.Unit;

import com.zalmevex.africa.selfcare.datalayer.network.model.response.updatekindetails.FetchAlleRixResponse;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * Click callbacks reach onClick through the ClickListener fields, which carry the source ids 1 to
 * 3 that onClick switches on.
 */
public final class AlleRixBinding extends ActionCardBinding implements OnClickHandler {
    /**
     * Seventeen binding slots in total; slot 15 is filled by the included progress layout
     * registered in the static block.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(17);
    /**
     * Maps a view id to slot 16 so mapBindings can place that view as well.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Text watcher for msisdnInput: each change is converted with String.valueOf and stored in the
     * view model's msisdn observable; while no view model is set the text is dropped.
     */
    public final Function1<Object, Unit> msisdnListener = text -> { if (mViewModel != null) mViewModel.getMsisdn().set(String.valueOf(text)); return Unit.INSTANCE; };
    /**
     * Same pattern for firstNameInput, writing into the view model's first name observable.
     */
    public final Function1<Object, Unit> firstNameListener = text -> { if (mViewModel != null) mViewModel.getFirstName().set(String.valueOf(text)); return Unit.INSTANCE; };
    /**
     * Same pattern for lastNameInput, writing into the view model's last name observable.
     */
    public final Function1<Object, Unit> lastNameListener = text -> { if (mViewModel != null) mViewModel.getLastName().set(String.valueOf(text)); return Unit.INSTANCE; };
    /**
     * Bits 0x1 through 0x8000 stand for local field slots 0 through 15 (bit = 1 << slot), 0x10000
     * marks a replaced view model and 0x20000 a full invalidation. The initial -1 is overwritten
     * with 0x20000 by invalidateAll in the constructor, and every read or write happens under
     * synchronized(this).
     */
    public long dirtyFlags = -1L;
    /**
     * Included binding in slot 15; it receives this binding's view model, lifecycle owner,
     * invalidation and pending-binding checks.
     */
    public final BaseViewModelBinding progressLayout;
    public final TypefacedTextView msisdnLabel;
    public final TypefacedEditText msisdnInput;
    public final TypefacedTextView msisdnError;
    public final TypefacedTextView editAction;
    public final TypefacedEditText firstNameInput;
    public final TypefacedTextView firstNameError;
    public final TypefacedTextView lastNameLabel;
    public final TypefacedEditText lastNameInput;
    public final TypefacedTextView lastNameError;
    /**
     * The three callbacks are built with source ids 3, 1 and 2 and attached in executeBindings to
     * actionButton, cardView and editAction respectively.
     */
    public final ClickListener callback3;
    public final ClickListener callback1;
    public final ClickListener callback2;

    static {
        // Registers the included layout under the root at index 0 so mapBindings creates its
        // binding in slot 15.
        INCLUDES.setIncludes(0, new String[]{"progress_layout"}, new int[]{15}, new int[]{2131558869});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131362653, 16);
    }

    public AlleRixBinding(View root) {
        // mapBindings walks the view tree once and returns the views and included bindings indexed
        // by slot, 0 to 16.
        this(root, ViewDataBinding.mapBindings(root, 17, INCLUDES, VIEWS_WITH_IDS));
    }

    private AlleRixBinding(View root, Object[] bindings) {
        // Slots 1, 14, 3, 4 and 2 are handed to the superclass, which holds the card, action
        // button and the three title texts used below.
        super(null, root, (CardView) bindings[1], (TypefacedButton) bindings[14], (TypefacedTextView) bindings[3],
                (TypefacedTextView) bindings[4], (TypefacedTextView) bindings[2]);
        LinearLayoutCompat contentLayout = (LinearLayoutCompat) bindings[16];

        // Clears the tags that mapBindings used to find each view.
        this.cardView.setTag(null);
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressLayout = (BaseViewModelBinding) bindings[15];
        // Setting containingBinding makes the included binding route its rebind requests through
        // this binding.
        if (this.progressLayout != null) {
            this.progressLayout.containingBinding = this;
        }
        this.msisdnLabel = (TypefacedTextView) bindings[10];
        this.msisdnLabel.setTag(null);
        this.msisdnInput = (TypefacedEditText) bindings[11];
        this.msisdnInput.setTag(null);
        this.msisdnError = (TypefacedTextView) bindings[12];
        this.msisdnError.setTag(null);
        this.editAction = (TypefacedTextView) bindings[13];
        this.editAction.setTag(null);
        this.firstNameInput = (TypefacedEditText) bindings[5];
        this.firstNameInput.setTag(null);
        this.firstNameError = (TypefacedTextView) bindings[6];
        this.firstNameError.setTag(null);
        this.lastNameLabel = (TypefacedTextView) bindings[7];
        this.lastNameLabel.setTag(null);
        this.lastNameInput = (TypefacedEditText) bindings[8];
        this.lastNameInput.setTag(null);
        this.lastNameError = (TypefacedTextView) bindings[9];
        this.lastNameError.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // click callbacks
        callback3 = new ClickListener(this, 3);
        callback1 = new ClickListener(this, 1);
        callback2 = new ClickListener(this, 2);
        // Marks everything dirty so the first executeBindings attaches listeners and fills every
        // view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20000 alone is enough because every mask in
                // executeBindings includes it, and it is also the only bit that attaches listeners
                // and click handlers.
                dirtyFlags = 0x20000L;
        }
        // The included layout keeps its own flags, so it has to be invalidated separately.
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, since executeBindings runs it as part
        // of this binding's pass.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is handled; returning false for any other id tells the caller this
        // layout has no such variable.
        if (23 == variableId) {
            setViewModel((NextOfKinViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(NextOfKinViewModel ViewModel) {
        // The field is set before the flag, so the next executeBindings reads the new model. Bit
        // 0x10000 is in every value mask, so all sixteen observables are fetched again from the
        // new model and re-registered. Listeners are not reattached, because that needs 0x20000.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10000L;
        }
        // Notifies property 23 so observers of this binding's variable see the new view model.
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding uses the same lifecycle.
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so these cases
        // must stay in step with those slot numbers; for example slot 6 is the msisdn error and
        // slot 15 the msisdn label.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMaxLength((ObservableValue) object, fieldId);
            case 1 :
                return onChangeViewModelLastName((ObservableValue) object, fieldId);
            case 2 :
                return onChangeViewModelFirstNameLabel((ObservableValue) object, fieldId);
            case 3 :
                return onChangeViewModelMsisdn((ObservableValue) object, fieldId);
            case 4 :
                return onChangeViewModelIsEditing((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelLastNameLabel((ObservableValue) object, fieldId);
            case 6 :
                return onChangeViewModelMsisdnError((ObservableValue) object, fieldId);
            case 7 :
                return onChangeViewModelLastNameError((ObservableValue) object, fieldId);
            case 8 :
                return onChangeViewModelNextOfKinTitle((ObservableValue) object, fieldId);
            case 9 :
                return onChangeViewModelEditLabel((ObservableValue) object, fieldId);
            case 10 :
                return onChangeViewModelFirstNameError((ObservableValue) object, fieldId);
            case 11 :
                return onChangeViewModelPleaseEnterTitle((ObservableValue) object, fieldId);
            case 12 :
                return onChangeViewModelSubmitLabel((ObservableValue) object, fieldId);
            case 13 :
                return onChangeViewModelFirstName((ObservableValue) object, fieldId);
            case 14 :
                return onChangeViewModelIsSubmitEnabled((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelMsisdnLabel((ObservableValue) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelMaxLength(ObservableValue ViewModelMaxLength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastName(ObservableValue ViewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstNameLabel(ObservableValue ViewModelFirstNameLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMsisdn(ObservableValue ViewModelMsisdn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * This slot holds the view model's isValidationEnabled observable; its bit 0x10 drives which
     * inputs are enabled and whether the edit action shows.
     */
    private boolean onChangeViewModelIsEditing(ObservableBoolean ViewModelIsEditing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastNameLabel(ObservableValue ViewModelLastNameLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMsisdnError(ObservableValue ViewModelMsisdnError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastNameError(ObservableValue ViewModelLastNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextOfKinTitle(ObservableValue ViewModelNextOfKinTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditLabel(ObservableValue ViewModelEditLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstNameError(ObservableValue ViewModelFirstNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPleaseEnterTitle(ObservableValue ViewModelPleaseEnterTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitLabel(ObservableValue ViewModelSubmitLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(ObservableValue ViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 leads only to actionButton.setEnabled.
     */
    private boolean onChangeViewModelIsSubmitEnabled(ObservableBoolean ViewModelIsSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMsisdnLabel(ObservableValue ViewModelMsisdnLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears under the lock, so a change reported while views are being updated
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NextOfKinViewModel viewModel = mViewModel;
        boolean firstNameErrorIsNull;
        boolean editing;
        boolean notEditing;
        boolean lastNameErrorIsNull;
        boolean msisdnErrorIsNull;
        Object msisdnLabelText;
        Object pleaseEnterTitleText;
        Object firstNameErrorText;
        int maxLength;
        Object submitLabelText;
        String lastNameText;
        boolean submitEnabled;
        Object nextOfKinTitleText;
        String msisdnText;
        Object msisdnErrorText;
        Object lastNameErrorText;
        String firstNameText;
        Object editLabelText;
        Object firstNameLabelText;
        Object lastNameLabelText;

        // 0x3ffff covers all eighteen bits. Example: an msisdn error change sets only 0x40, which
        // enters this branch and passes the 0x38040 check below. Every other block falls to its
        // else and leaves its values null or false, and later only the msisdnError view is
        // updated.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            // Each mask is a slot bit plus 0x30000, so the value is recomputed when that
            // observable changed, when the view model was replaced, or on full invalidation;
            // 0x30001 is slot 0.
            if ((dirtyFlags & 0x30001L) != 0) {
                ObservableValue viewModelMaxLength = viewModel != null ? viewModel.getCurrentMaxLength() : null;
                // updateRegistration points slot 0 at the current observable, or drops the
                // registration for null, so observables of a replaced view model stop reaching
                // onFieldChange.
                updateRegistration(0, viewModelMaxLength);
                // safeUnbox turns a missing value into 0, so without a view model maxLength is 0.
                maxLength = ViewDataBinding.safeUnbox(viewModelMaxLength != null ? (Integer) viewModelMaxLength.get() : null);
            } else {
                maxLength = 0;
            }
            if ((dirtyFlags & 0x30002L) != 0) {
                ObservableValue viewModelLastName = viewModel != null ? viewModel.getLastName() : null;
                updateRegistration(1, viewModelLastName);
                lastNameText = viewModelLastName != null ? (String) viewModelLastName.get() : null;
            } else {
                lastNameText = null;
            }
            // 0x30404 joins slot 2 (first name label, 0x4) and slot 10 (first name error, 0x400);
            // both are read together because setFormattedText below takes the error and the label
            // as a pair.
            long firstNameErrorFlags = dirtyFlags & 0x30404L;
            if (firstNameErrorFlags != 0) {
                ObservableValue viewModelFirstNameError;
                ObservableValue viewModelFirstNameLabel;
                if (viewModel != null) {
                    viewModelFirstNameLabel = viewModel.getFirstNameLabel();
                    viewModelFirstNameError = viewModel.getFirstNameError();
                } else {
                    viewModelFirstNameLabel = null;
                    viewModelFirstNameError = null;
                }
                updateRegistration(2, viewModelFirstNameLabel);
                updateRegistration(10, viewModelFirstNameError);
                firstNameLabelText = viewModelFirstNameLabel != null ? viewModelFirstNameLabel.get() : null;
                firstNameErrorText = viewModelFirstNameError != null ? viewModelFirstNameError.get() : null;
                firstNameErrorIsNull = firstNameErrorText == null;
                if (firstNameErrorFlags != 0) {
                    dirtyFlags |= firstNameErrorIsNull ? 0x200000L : 0x100000L;
                }
            } else {
                firstNameLabelText = null;
                firstNameErrorText = null;
                firstNameErrorIsNull = false;
            }
            if ((dirtyFlags & 0x30008L) != 0) {
                ObservableValue viewModelMsisdn = viewModel != null ? viewModel.getMsisdn() : null;
                updateRegistration(3, viewModelMsisdn);
                msisdnText = viewModelMsisdn != null ? (String) viewModelMsisdn.get() : null;
            } else {
                msisdnText = null;
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                // The view model's isValidationEnabled observable supplies the editing state;
                // notEditing is its negation, used for the edit action's visibility.
                ObservableBoolean viewModelIsEditing = viewModel != null ? viewModel.isValidationEnabled() : null;
                updateRegistration(4, viewModelIsEditing);
                // A missing observable counts as not editing.
                editing = viewModelIsEditing != null ? viewModelIsEditing.get() : false;
                notEditing = !editing;
            } else {
                editing = false;
                notEditing = false;
            }
            // 0x300a0 joins slot 5 (last name label, 0x20) and slot 7 (last name error, 0x80).
            long lastNameErrorFlags = dirtyFlags & 0x300a0L;
            if (lastNameErrorFlags != 0) {
                ObservableValue viewModelLastNameLabel;
                ObservableValue viewModelLastNameError;
                if (viewModel != null) {
                    viewModelLastNameLabel = viewModel.getLastNameLabel();
                    viewModelLastNameError = viewModel.getLastNameError();
                } else {
                    viewModelLastNameError = null;
                    viewModelLastNameLabel = null;
                }
                updateRegistration(5, viewModelLastNameLabel);
                updateRegistration(7, viewModelLastNameError);
                lastNameLabelText = viewModelLastNameLabel != null ? viewModelLastNameLabel.get() : null;
                lastNameErrorText = viewModelLastNameError != null ? viewModelLastNameError.get() : null;
                lastNameErrorIsNull = lastNameErrorText == null;
                if (lastNameErrorFlags != 0) {
                    dirtyFlags |= lastNameErrorIsNull ? 0x800000L : 0x400000L;
                }
            } else {
                lastNameErrorText = null;
                lastNameLabelText = null;
                lastNameErrorIsNull = false;
            }
            // 0x38040 joins slot 6 (msisdn error, 0x40) and slot 15 (msisdn label, 0x8000).
            long msisdnErrorFlags = dirtyFlags & 0x38040L;
            if (msisdnErrorFlags != 0) {
                ObservableValue viewModelMsisdnLabel;
                ObservableValue viewModelMsisdnError;
                if (viewModel != null) {
                    viewModelMsisdnError = viewModel.getMsisdnError();
                    viewModelMsisdnLabel = viewModel.getMsisdnLabel();
                } else {
                    viewModelMsisdnError = null;
                    viewModelMsisdnLabel = null;
                }
                updateRegistration(6, viewModelMsisdnError);
                updateRegistration(15, viewModelMsisdnLabel);
                msisdnErrorText = viewModelMsisdnError != null ? viewModelMsisdnError.get() : null;
                msisdnLabelText = viewModelMsisdnLabel != null ? viewModelMsisdnLabel.get() : null;
                msisdnErrorIsNull = msisdnErrorText == null;
                if (msisdnErrorFlags != 0) {
                    dirtyFlags |= msisdnErrorIsNull ? 0x80000L : 0x40000L;
                }
            } else {
                msisdnErrorText = null;
                msisdnLabelText = null;
                msisdnErrorIsNull = false;
            }
            if ((dirtyFlags & 0x30100L) != 0) {
                ObservableValue viewModelNextOfKinTitle = viewModel != null ? viewModel.getNextOfKinTitle() : null;
                updateRegistration(8, viewModelNextOfKinTitle);
                nextOfKinTitleText = viewModelNextOfKinTitle != null ? viewModelNextOfKinTitle.get() : null;
            } else {
                nextOfKinTitleText = null;
            }
            if ((dirtyFlags & 0x30200L) != 0) {
                ObservableValue viewModelEditLabel = viewModel != null ? viewModel.getEditLabel() : null;
                updateRegistration(9, viewModelEditLabel);
                editLabelText = viewModelEditLabel != null ? viewModelEditLabel.get() : null;
            } else {
                editLabelText = null;
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                ObservableValue viewModelPleaseEnterTitle = viewModel != null ? viewModel.getPleaseEnterTitle() : null;
                updateRegistration(11, viewModelPleaseEnterTitle);
                pleaseEnterTitleText = viewModelPleaseEnterTitle != null ? viewModelPleaseEnterTitle.get() : null;
            } else {
                pleaseEnterTitleText = null;
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                // The submit button's label comes from continueText.
                ObservableValue viewModelSubmitLabel = viewModel != null ? viewModel.continueText() : null;
                updateRegistration(12, viewModelSubmitLabel);
                submitLabelText = viewModelSubmitLabel != null ? viewModelSubmitLabel.get() : null;
            } else {
                submitLabelText = null;
            }
            if ((dirtyFlags & 0x32000L) != 0) {
                ObservableValue viewModelFirstName = viewModel != null ? viewModel.getFirstName() : null;
                updateRegistration(13, viewModelFirstName);
                firstNameText = viewModelFirstName != null ? (String) viewModelFirstName.get() : null;
            } else {
                firstNameText = null;
            }
            if ((dirtyFlags & 0x34000L) != 0) {
                ObservableBoolean viewModelIsSubmitEnabled = viewModel != null ? viewModel.isSubmitEnabled() : null;
                updateRegistration(14, viewModelIsSubmitEnabled);
                submitEnabled = viewModelIsSubmitEnabled != null ? viewModelIsSubmitEnabled.get() : false;
            } else {
                submitEnabled = false;
            }
        } else {
            submitLabelText = null;
            firstNameText = null;
            msisdnText = null;
            msisdnErrorText = null;
            submitEnabled = false;
            maxLength = 0;
            firstNameErrorIsNull = false;
            editLabelText = null;
            editing = false;
            notEditing = false;
            msisdnLabelText = null;
            lastNameErrorIsNull = false;
            nextOfKinTitleText = null;
            pleaseEnterTitleText = null;
            msisdnErrorIsNull = false;
            lastNameErrorText = null;
            lastNameText = null;
            lastNameLabelText = null;
            firstNameLabelText = null;
            firstNameErrorText = null;
        }
        // Recomputed from the local flags because the earlier block-scoped values are gone. If the
        // msisdn error holds null, msisdnErrorOrEmpty becomes ""; if it holds a value, that value
        // passes through. When no matching bit is set it stays null and the call below is skipped.
        long msisdnErrorFlags = dirtyFlags & 0x38040L;
        Object msisdnErrorOrEmpty;
        if (msisdnErrorFlags != 0) {
            msisdnErrorOrEmpty = msisdnErrorIsNull ? "" : msisdnErrorText;
        } else {
            msisdnErrorOrEmpty = null;
        }
        long firstNameErrorFlags = dirtyFlags & 0x30404L;
        Object firstNameErrorOrEmpty;
        if (firstNameErrorFlags != 0) {
            firstNameErrorOrEmpty = firstNameErrorIsNull ? "" : firstNameErrorText;
        } else {
            firstNameErrorOrEmpty = null;
        }
        long lastNameErrorFlags = dirtyFlags & 0x300a0L;
        Object lastNameErrorOrEmpty;
        if (lastNameErrorFlags != 0) {
            lastNameErrorOrEmpty = lastNameErrorIsNull ? "" : lastNameErrorText;
        } else {
            lastNameErrorOrEmpty = null;
        }

        // Listeners and click handlers are attached only on full invalidation, from the
        // constructor or a later invalidateAll. Swapping the view model does not reattach them;
        // the watchers and onClick read the current view model each time they run.
        if ((dirtyFlags & 0x20000L) != 0) {
            BindingAdapters.setClickListenerThrottled(this.cardView, this.callback1);
            BindingAdapters.setClickListenerThrottled(this.actionButton, this.callback3);
            TextBindingAdapters.setTextWatcher(this.msisdnInput, null, null, this.msisdnListener);
            BindingAdapters.setClickListenerThrottled(this.editAction, this.callback2);
            TextBindingAdapters.setTextWatcher(this.firstNameInput, null, null, this.firstNameListener);
            TextBindingAdapters.setTextWatcher(this.lastNameInput, null, null, this.lastNameListener);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            // With no view model, isSubmitEnabled is treated as false, so the button is disabled
            // on the first bind.
            this.actionButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.actionButton, submitLabelText, null);
        }
        // The progress layout gets the view model whenever it is replaced or everything is
        // invalidated.
        if ((dirtyFlags & 0x30000L) != 0) {
            this.progressLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            // While editing is false, the labels, inputs and subtitle are disabled and the edit
            // action is shown. Tapping the edit action (source id 2) sets isValidationEnabled to
            // true, which marks slot 4 and flips all of these on the next pass.
            BindingAdapters.setViewEnabled(this.msisdnLabel, editing);
            BindingAdapters.setViewEnabled(this.msisdnInput, editing);
            BindingAdapters.setVisibleOrGone(this.editAction, notEditing);
            BindingAdapters.setViewEnabled(this.firstNameInput, editing);
            BindingAdapters.setViewEnabled(this.lastNameLabel, editing);
            BindingAdapters.setViewEnabled(this.lastNameInput, editing);
            BindingAdapters.setViewEnabled(this.subtitleText, editing);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.msisdnLabel, msisdnLabelText, null);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            TextBindingAdapters.setMaxLength(this.msisdnInput, maxLength);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            TextBindingAdapters.setText(this.msisdnInput, msisdnText);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            // setTextOrHide gets the raw error, possibly null, while setFormattedText right after
            // gets the error or "" along with the label; the second call on the same view runs
            // last.
            BindingAdapters.setTextOrHide(this.msisdnError, msisdnErrorText);
        }
        if (msisdnErrorFlags != 0) {
            BindingAdapters.setFormattedText(this.msisdnError, msisdnErrorOrEmpty, msisdnLabelText);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.editAction, editLabelText, null);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            TextBindingAdapters.setText(this.firstNameInput, firstNameText);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            BindingAdapters.setTextOrHide(this.firstNameError, firstNameErrorText);
        }
        if (firstNameErrorFlags != 0) {
            BindingAdapters.setFormattedText(this.firstNameError, firstNameErrorOrEmpty, firstNameLabelText);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.lastNameLabel, lastNameLabelText, null);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            TextBindingAdapters.setText(this.lastNameInput, lastNameText);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            BindingAdapters.setTextOrHide(this.lastNameError, lastNameErrorText);
        }
        if (lastNameErrorFlags != 0) {
            BindingAdapters.setFormattedText(this.lastNameError, lastNameErrorOrEmpty, lastNameLabelText);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.titleText, pleaseEnterTitleText, null);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            // The subtitle shows the first name label text.
            BindingAdapters.setTextWithRequiredMark(this.subtitleText, firstNameLabelText, null);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.detailText, nextOfKinTitleText, null);
        }
        // Runs the included layout's pending bindings after this binding's own views, within the
        // same pass.
        executeBindingsOn(progressLayout);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                NextOfKinViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ((androidx.lifecycle.MutableLiveData) viewModel.getBundleOptions()).setValue(Unit.INSTANCE);
                }
                break;
            }
            case 2: {
                NextOfKinViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Switches the form into editing mode; see the editing block in
                    // executeBindings.
                    viewModel.isValidationEnabled().set(true);
                }
                break;
            }
            case 3: {
                NextOfKinViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // copy the entered values into the loaded kin details before submitting
                    ObservableValue alleRix = viewModel.getAlleRix();
                    // alleRix.value is read again before each setter. A null value skips that
                    // field, but the submit event still fires.
                    FetchAlleRixResponse firstNameDetails = (FetchAlleRixResponse) alleRix.get();
                    if (firstNameDetails != null) {
                        // The name fields are copied from the view model's observables exactly as
                        // they were entered.
                        firstNameDetails.setFirstName((String) viewModel.getFirstName().get());
                    }
                    FetchAlleRixResponse lastNameDetails = (FetchAlleRixResponse) alleRix.get();
                    if (lastNameDetails != null) {
                        lastNameDetails.setLastName((String) viewModel.getLastName().get());
                    }
                    // The msisdn is stored through normalizedMsisdn rather than the raw input
                    // text. All three copies finish before the getAmountOptions event is posted,
                    // so its observers see the updated details.
                    FetchAlleRixResponse msisdnDetails = (FetchAlleRixResponse) alleRix.get();
                    if (msisdnDetails != null) {
                        msisdnDetails.setMsisdn(viewModel.normalizedMsisdn());
                    }
                    ((androidx.lifecycle.MutableLiveData) viewModel.getAmountOptions()).setValue(Unit.INSTANCE);
                }
                break;
            }
        }
    }
}
