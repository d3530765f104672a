/*
 * Binds a username-entry layout with a card, a title, a hint, an input field and a submit button
 * to an EnterUsernameViewModel, plus one included progress layout that gets the same view model
 * and lifecycle owner. Six observed values of the view model each own one dirty bit; setViewModel
 * sets 0x40 and invalidateAll sets 0x80, and executeBindings refreshes only the views whose bits
 * are set. User input flows back through onClick, which turns card and submit taps into view-model
 * events, and through a text watcher attached during a full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalmevex.africa.selfcare.presentation.login.viewmodel.EnterUsernameViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import app.binding.adapters.BindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;
import app.binding.callbacks.ActionDispatcher;
import app.util2.TextBindingAdapters;

public final class FragmentEnterUsernameBinding extends EnterUsernameBinding implements OnClickHandler {
    /**
     * Seven slots: the root, five views and, at slot 6, the included progress binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    /**
     * Given to the input's text watcher during a full rebind.
     */
    public final ActionDispatcher mLoginCallback = new ActionDispatcher(this, 0);
    /**
     * Bits 0x01 to 0x20 belong to the six observed fields in onFieldChange order, 0x40 to the view
     * model and 0x80 to a full rebind.
     */
    public long mDirtyFlags = -1L;
    public final BaseViewModelBinding progressLayout;
    /**
     * The number given to each ClickListener is the index onClick switches on: 2 for the submit
     * button, 1 for the card.
     */
    public final ClickListener mSubmitClickListener;
    public final ClickListener mClickListener;

    static {
        sIncludes.setIncludes(0, new String[] { "progress_layout" }, new int[] { 6 }, new int[] { com.zalmevex.africa.selfcare.R.layout.progress_layout });
    }

    public FragmentEnterUsernameBinding(View view) {
        // No views are mapped by id, so each view must be found through its binding tag or the
        // include table.
        this(view, ViewDataBinding.mapBindings(view, 7, sIncludes, null));
    }

    private FragmentEnterUsernameBinding(View view, Object[] bindings) {
        // Slots 1 to 5 are the card, submit button, input field, titleText (3) and hintText (2).
        super(null, view, (CardView) bindings[1], (TypefacedButton) bindings[5], (TypefacedEditText) bindings[4], (TypefacedTextView) bindings[3], (TypefacedTextView) bindings[2]);

        this.card.setTag(null);

        this.submitButton.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.progressLayout = (BaseViewModelBinding) bindings[6];
        if (this.progressLayout != null) {
            this.progressLayout.containingBinding = this;
        }

        this.usernameInput.setTag(null);

        this.titleText.setTag(null);

        this.hintText.setTag(null);

        this.setRootTag(view);

        this.mSubmitClickListener = new ClickListener(this, 2);
        this.mClickListener = new ClickListener(this, 1);

        // Replaces the initial -1 with the full-rebind bit so the first pass reads every value and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, java.lang.Object variable) {
        boolean variableSet;
        // Only id 23 is handled and must hold an EnterUsernameViewModel; a value of another type
        // throws ClassCastException at the cast.
        if (23 == variableId) {
            setViewModel((EnterUsernameViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(EnterUsernameViewModel enterUsernameViewModel) {
        this.viewModel = enterUsernameViewModel;
        synchronized (this) {
            // Only 0x40 is set, so every value group re-reads from the new view model but
            // listeners are not re-attached.
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void onClick(int index, View view) {
        EnterUsernameViewModel enterUsernameViewModel;

        // A null view model, or an index other than 1 or 2, leaves the tap with no effect.
        switch (index) {
            case 1:
                enterUsernameViewModel = this.viewModel;
                if (null != enterUsernameViewModel) {
                    // A null value is set so observers see a tap with no payload.
                    enterUsernameViewModel.getCardClickEvent().setValue(null);
                    return;
                }
                break;

            case 2:
                enterUsernameViewModel = this.viewModel;
                if (enterUsernameViewModel != null) {
                    // The value is cast rather than converted, so a null value stays null.
                    String enteredUsername = (String) enterUsernameViewModel.getUsernameLength().get();
                    // Example: a field holding "abc" posts true, and so does an empty string "";
                    // an unset field posts false.
                    enterUsernameViewModel.getProgressEvent().postValue(enteredUsername != null);
                    return;
                }
                break;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        boolean handled;
        // localFieldId matches the updateRegistration ids in executeBindings; the third argument
        // is the change id despite its name, and each handler marks its bit only when it is 0.
        switch (localFieldId) {
            case 0:
                handled = onFieldChangeUsernameLength(object, fieldId);
                break;

            case 1:
                handled = onFieldChangeHintText(object, fieldId);
                break;

            case 2:
                handled = onFieldChangePleaseEnterUsernameText(object, fieldId);
                break;

            case 3:
                handled = onFieldChangeUsernameText(object, fieldId);
                break;

            case 4:
                handled = onFieldChangeForgetUsernameText(object, fieldId);
                break;

            case 5:
                handled = onFieldChangeIsButtonEnabled(object, fieldId);
                break;

            default:
                handled = false;
                break;
        }
        return handled;
    }

    /**
     * Marks 0x01 only for change id 0; other ids return false and mark nothing.
     */
    private boolean onFieldChangeUsernameLength(Object obj, int i) {
        boolean bVar;
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            bVar = true;
        } else {
            bVar = false;
        }
        return bVar;
    }

    private boolean onFieldChangeHintText(Object obj, int i) {
        boolean bVar;
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            bVar = true;
        } else {
            bVar = false;
        }
        return bVar;
    }

    private boolean onFieldChangePleaseEnterUsernameText(Object obj, int i) {
        boolean bVar;
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            bVar = true;
        } else {
            bVar = false;
        }
        return bVar;
    }

    private boolean onFieldChangeUsernameText(Object obj, int i) {
        boolean bVar;
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            bVar = true;
        } else {
            bVar = false;
        }
        return bVar;
    }

    private boolean onFieldChangeForgetUsernameText(Object obj, int i) {
        boolean bVar;
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            bVar = true;
        } else {
            bVar = false;
        }
        return bVar;
    }

    private boolean onFieldChangeIsButtonEnabled(Object obj, int i) {
        boolean bVar;
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            bVar = true;
        } else {
            bVar = false;
        }
        return bVar;
    }

    /**
     * Every group mask is one field bit plus 0xC0, so a new view model or a full rebind refreshes
     * all six values, while a single field change touches only its own group. For example a change
     * in the button-enabled field leaves 0x20: only the 0xE0 group runs and only setEnabled is
     * called.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Read-and-clear under the lock, so a change during the pass sets a new bit and starts
        // another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        EnterUsernameViewModel viewModel = this.viewModel;

        java.lang.String usernameLength = null;
        java.lang.Object hintText = null;
        java.lang.Object pleaseEnterUsernameText = null;
        java.lang.Object usernameText = null;
        java.lang.Object forgetUsernameText = null;
        boolean isButtonEnabled = false;

        // 0xFF covers every bit; with none set no view-model value is read.
        if ((0xFFL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0xC1L) != 0) {
                androidx.databinding.ObservableField usernameLengthValue = null;
                if (null != viewModel) {
                    usernameLengthValue = viewModel.getUsernameLength();
                }
                // With no view model the field is null and updateRegistration drops any earlier
                // observer for id 0.
                updateRegistration(0, usernameLengthValue);
                if (null != usernameLengthValue) {
                    usernameLength = (java.lang.String) usernameLengthValue.get();
                }
            }

            if ((dirtyFlags & 0xC2L) != 0) {
                androidx.databinding.ObservableField hintTextValue = null;
                if (null != viewModel) {
                    hintTextValue = viewModel.continueText();
                }
                updateRegistration(1, hintTextValue);
                if (null != hintTextValue) {
                    hintText = hintTextValue.get();
                }
            }

            if ((dirtyFlags & 0xC4L) != 0) {
                androidx.databinding.ObservableField pleaseEnterUsernameTextValue = null;
                if (null != viewModel) {
                    // The LiveData is read once here and only the ObservableField inside it is
                    // registered, so replacing the LiveData's value goes unnoticed until the
                    // view-model bit or a full rebind re-runs this group; the same holds for the
                    // next two groups.
                    pleaseEnterUsernameTextValue = (androidx.databinding.ObservableField) viewModel.getPleaseEnterUsernameText().getValue();
                }
                updateRegistration(2, pleaseEnterUsernameTextValue);
                if (null != pleaseEnterUsernameTextValue) {
                    pleaseEnterUsernameText = pleaseEnterUsernameTextValue.get();
                }
            }

            if ((dirtyFlags & 0xC8L) != 0) {
                androidx.databinding.ObservableField usernameTextValue = null;
                if (null != viewModel) {
                    usernameTextValue = (androidx.databinding.ObservableField) viewModel.getUsernameText().getValue();
                }
                updateRegistration(3, usernameTextValue);
                if (null != usernameTextValue) {
                    usernameText = usernameTextValue.get();
                }
            }

            if ((dirtyFlags & 0xD0L) != 0) {
                androidx.databinding.ObservableField forgetUsernameTextValue = null;
                if (null != viewModel) {
                    forgetUsernameTextValue = (androidx.databinding.ObservableField) viewModel.getForgetUsernameText().getValue();
                }
                updateRegistration(4, forgetUsernameTextValue);
                if (null != forgetUsernameTextValue) {
                    forgetUsernameText = forgetUsernameTextValue.get();
                }
            }

            if ((dirtyFlags & 0xE0L) != 0) {
                androidx.databinding.ObservableField isButtonEnabledValue = null;
                if (null != viewModel) {
                    isButtonEnabledValue = viewModel.isButtonEnabled();
                }
                updateRegistration(5, isButtonEnabledValue);
                java.lang.Boolean isButtonEnabledFlag = null;
                if (null != isButtonEnabledValue) {
                    isButtonEnabledFlag = (java.lang.Boolean) isButtonEnabledValue.get();
                }
                // A missing value unboxes to false, leaving the submit button disabled.
                isButtonEnabled = ViewDataBinding.safeUnbox(isButtonEnabledFlag);
            }
        }

        // Listeners and the text watcher are attached only on a full rebind; onClick reads the
        // view model when called, so a later setViewModel needs no re-attach.
        if ((0x80L & dirtyFlags) != 0) {
            this.card.setOnClickListener(this.mClickListener);
            // The submit button goes through a throttled setter while the card gets a plain click
            // listener.
            BindingAdapters.setClickListenerThrottled(this.submitButton, this.mSubmitClickListener);
            TextBindingAdapters.setTextWatcher(this.usernameInput, null, null, this.mLoginCallback);
        }

        if ((0xE0L & dirtyFlags) != 0) {
            this.submitButton.setEnabled(isButtonEnabled);
        }

        if ((0xC2L & dirtyFlags) != 0) {
            // The continueText value becomes the submit button's label.
            BindingAdapters.setTextWithRequiredMark(this.submitButton, hintText, null);
        }

        if ((0xC0L & dirtyFlags) != 0) {
            // The progress binding follows view-model changes only, not single field changes.
            this.progressLayout.setViewModel(viewModel);
        }

        if ((dirtyFlags & 0xC1L) != 0) {
            TextBindingAdapters.setText(this.usernameInput, usernameLength);
        }

        if ((0xC8L & dirtyFlags) != 0) {
            BindingAdapters.setHintText(this.usernameInput, usernameText);
        }

        if ((0xC4L & dirtyFlags) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.titleText, pleaseEnterUsernameText, null);
        }

        if ((0xD0L & dirtyFlags) != 0) {
            // The hintText view shows the forget-username text.
            BindingAdapters.setTextWithRequiredMark(this.hintText, forgetUsernameText, null);
        }

        // The child's pending bindings run in this same pass.
        executeBindingsOn(this.progressLayout);
    }

    /**
     * Pending work is reported if this binding's flags are non-zero or the progress binding has
     * pending bindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        if (this.progressLayout.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /**
     * Assigns 0x80, which alone matches every group mask and the listener block; the child is
     * invalidated before one rebind is requested.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x80L;
        }

        this.progressLayout.invalidateAll();

        super.requestRebind();
    }

    /**
     * Forwarded to the included progress binding so its observers follow the same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
    }
}
