/*
 * Concrete data binding for a user-details form: it maps thirteen slots, including two included
 * child bindings, from the root and keeps the views in sync with an SCUserDetailsViewModel. Each
 * observable the view model exposes owns one bit in mDirtyFlags. onFieldChange and setViewModel
 * set bits, and executeBindings clears them under a lock and pushes only the affected values onto
 * views. Bit 0x80 marks a new view model and 0x100 a full invalidation, so each per-value mask
 * includes both. Spinner selections and submit clicks flow back into the view model through
 * onSelectionChanged and onClick.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import binding.ObservableValue;
import callbacks.ClickHandler;
import callback.ClickListener;
import callback.OnClickHandler;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.persistent.map.DateChangeListener;

import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCUserDetailsViewModel;
import com.zalmevex.africa.selfcare.presentation.wellanor.views.WellaNorInputLayout;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import app.wellanor.ClickCallback;
import app.wellanor.TextCallback;

public final class SCUserDetailsBinding2 extends SCUserDetailsBinding implements OnClickHandler, ClickHandler {

    /**
     * Describes the include slots: the view at index 0 holds progress_layout, stored at index 12,
     * and the view at index 2 holds layout_wallet_header, stored at index 11, each with its layout
     * id.
     */
    public static final IncludedLayouts sIncludes;
    public final ClickListener clickCallback;
    public final DateChangeListener change0;
    public final BaseViewModelBinding walletHeaderBinding;
    public final TypefacedTextView titleView;
    /**
     * Bits: 0x1 spinner enabled, 0x2 submit enabled, 0x4 submit text, 0x8 title view visibility,
     * 0x10 title view text, 0x20 title text, 0x40 set on toolbar change, 0x80 view model, 0x100
     * full invalidation.
     */
    public long mDirtyFlags;

    static {
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"progress_layout"}, new int[] {12}, new int[] {2131558869});
        sIncludes.setIncludes(2, new String[] {"layout_wallet_header"}, new int[] {11}, new int[] {2131558779});
    }

    public SCUserDetailsBinding2(View root) {
        // mapBindings walks the root once and fills thirteen slots, indexed by the positions used
        // in the casts of the private constructor.
        this(root, ViewDataBinding.mapBindings(root, 13, sIncludes, null));
    }

    // The views are mapped once up front and then handed to the parent constructor.
    private SCUserDetailsBinding2(View root, Object[] bindings) {
        super(null, root, (WellaNorInputLayout) bindings[5],
                (WellaNorInputLayout) bindings[10],
                (WellaNorInputLayout) bindings[3],
                (BvnNinValidationBinding2) bindings[11],
                (WellaNorInputLayout) bindings[4],
                (WellaNorInputLayout) bindings[8],
                (TypefacedButton) bindings[1],
                (TypefacedTextView) bindings[6],
                (AppCompatSpinner) bindings[7]);
        // Minus one sets every bit as a starting state; invalidateAll at the end of the
        // constructor replaces it with exactly 0x100.
        this.mDirtyFlags = -1L;
        // The mapped views carry tags so mapBindings can find them; once mapping is done those
        // tags are cleared.
        this.firstNameLayout.setTag((Object) null);
        this.lastNameLayout.setTag((Object) null);
        this.emailLayout.setTag((Object) null);
        BvnNinValidationBinding2 toolbar = this.toolbar;
        if (null != toolbar) {
            // The parent link lets the included binding report back to this one; the null check
            // skips it when that slot was not mapped.
            toolbar.containingBinding = this;
        }

        this.phoneLayout.setTag((Object) null);
        this.addressLayout.setTag((Object) null);
        this.submitButton.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.countrySpinner.setTag((Object) null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag((Object) null);
        this.walletHeaderBinding = (BaseViewModelBinding) bindings[12];
        BaseViewModelBinding walletHeaderBinding = this.walletHeaderBinding;
        if (null != walletHeaderBinding) {
            walletHeaderBinding.containingBinding = this;
        }

        ConstraintLayout headerContainer = (ConstraintLayout) bindings[2];
        headerContainer.setTag((Object) null);
        this.titleView = (TypefacedTextView) bindings[9];
        TypefacedTextView titleTextView = this.titleView;
        titleTextView.setTag((Object) null);
        // Ties this binding to the root view so it can later be looked up from that view.
        this.setRootTag(root);
        // Both listeners are built once here and attached only in the 0x100 branch of
        // executeBindings, so they outlive view-model swaps.
        this.clickCallback = new ClickListener(this, 1);
        this.change0 = new DateChangeListener(2, this, 10);
        // A full invalidation at the end makes the first executeBindings push every value and
        // attach the listeners.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 23 is the view-model variable, the same id setViewModel notifies; any other id
        // returns false and nothing changes.
        if (23 == variableId) {
            this.setViewModel((SCUserDetailsViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setViewModel(SCUserDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Only bit 0x80 is raised, yet executeBindings then rereads every observable and
            // rebuilds the callbacks, because each per-value mask includes 0x80.
            this.mDirtyFlags |= 0x80L;
        }

        this.notifyPropertyChanged(23);
        this.requestRebind();
    }

    @Override
    public final void onSelectionChanged(final int spinnerId, final int selection) {
        SCUserDetailsViewModel viewModel = this.viewModel;
        if (null != viewModel) {
            // The selection is stored before onPositionSelected runs, so the handler already sees
            // the new index; with no view model the event is dropped.
            viewModel.selectedPosition.set(selection);
            viewModel.onPositionSelected();
        }
    }

    @Override
    public final void onClick(int viewId, View view) {
        SCUserDetailsViewModel viewModel = this.viewModel;
        if (null != viewModel) {
            // viewId and view are ignored, so any click routed here submits.
            viewModel.onSubmitClick();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed under the same lock the setters use, so a change
            // arriving mid-pass sets a fresh bit for the next rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SCUserDetailsViewModel viewModel = this.viewModel;
        boolean spinnerEnabled;
        ClickCallback phoneCallback;
        ClickCallback emailCallback;
        TextCallback firstNameCallback;
        ClickCallback addressCallback;
        SCUserDetailsViewModel toolbarViewModel;
        Object submitText;
        boolean titleVisible;
        Object titleViewText;
        Object titleText;
        boolean submitEnabled;
        ClickCallback lastNameCallback;
        // 0x1BF covers every value bit plus 0x80 and 0x100. If none is set, for example when only
        // 0x40 is dirty, the defaults in the else branch are used and every guarded view update
        // below is skipped as well.
        if ((0x1BFL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                ObservableBoolean formStatus;
                if (null != viewModel) {
                    formStatus = viewModel.spinnerEnabled;
                } else {
                    formStatus = null;
                }

                // Registering under local id 0 routes later changes of this ObservableBoolean to
                // onFieldChange case 0, which sets bit 0x1. A null view model yields a null
                // observable and a disabled spinner.
                this.updateRegistration(0, formStatus);
                if (null != formStatus) {
                    spinnerEnabled = formStatus.get();
                } else {
                    spinnerEnabled = false;
                }
            } else {
                spinnerEnabled = false;
            }

            // Callbacks are rebuilt only on a new view model or a full invalidation. With dirty
            // 0x1, for example, 0x1 & 0x180 is 0, so these stay null, but the 0x180 apply step is
            // skipped too and the old callbacks remain on the views.
            if ((dirtyFlags & 0x180L) != 0L && viewModel != null) {
                lastNameCallback = new ClickCallback(viewModel, 0);
                phoneCallback = new ClickCallback(viewModel, 2);
                addressCallback = new ClickCallback(viewModel, 3);
                firstNameCallback = new TextCallback(viewModel);
                emailCallback = new ClickCallback(viewModel, 1);
                toolbarViewModel = viewModel;
            } else {
                lastNameCallback = null;
                phoneCallback = null;
                toolbarViewModel = null;
                addressCallback = null;
                firstNameCallback = null;
                emailCallback = null;
            }

            // Same pattern with local id 1 and bit 0x2, feeding the submit button's enabled state.
            if ((dirtyFlags & 0x182L) != 0L) {
                ObservableBoolean submitState;
                if (null != viewModel) {
                    submitState = viewModel.submitEnabled;
                } else {
                    submitState = null;
                }

                this.updateRegistration(1, submitState);
                if (submitState != null) {
                    submitEnabled = submitState.get();
                } else {
                    submitEnabled = false;
                }
            } else {
                submitEnabled = false;
            }

            // Local id 2 and bit 0x4; the held value of the ObservableValue becomes the submit
            // button's text.
            if ((dirtyFlags & 0x184L) != 0L) {
                ObservableValue formSubmitText;
                if (null != viewModel) {
                    formSubmitText = viewModel.getSubmitText();
                } else {
                    formSubmitText = null;
                }

                this.updateRegistration(2, formSubmitText);
                if (null != formSubmitText) {
                    submitText = formSubmitText.value;
                } else {
                    submitText = null;
                }
            } else {
                submitText = null;
            }

            // Local id 3 and bit 0x8; the boolean decides whether the title view is shown or gone.
            if ((dirtyFlags & 0x188L) != 0L) {
                ObservableBoolean visibility;
                if (viewModel != null) {
                    visibility = viewModel.titleVisible;
                } else {
                    visibility = null;
                }

                this.updateRegistration(3, visibility);
                if (visibility != null) {
                    titleVisible = visibility.get();
                } else {
                    titleVisible = false;
                }
            } else {
                titleVisible = false;
            }

            // The field is read through getValue and cast; local id 4 maps to bit 0x10 in
            // onFieldChange.
            if ((dirtyFlags & 0x190L) != 0L) {
                ObservableValue titleViewField;
                if (null != viewModel) {
                    titleViewField = (ObservableValue) viewModel.titleViewText.getValue();
                } else {
                    titleViewField = null;
                }

                this.updateRegistration(4, titleViewField);
                if (titleViewField != null) {
                    titleViewText = titleViewField.value;
                } else {
                    titleViewText = null;
                }
            } else {
                titleViewText = null;
            }

            // Local id 5 and bit 0x20, feeding titleText.
            if ((dirtyFlags & 0x1A0L) != 0L) {
                ObservableValue titleTextField;
                if (null != viewModel) {
                    titleTextField = (ObservableValue) viewModel.titleText.getValue();
                } else {
                    titleTextField = null;
                }

                this.updateRegistration(5, titleTextField);
                if (titleTextField != null) {
                    titleText = titleTextField.value;
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
        } else {
            lastNameCallback = null;
            submitText = null;
            spinnerEnabled = false;
            submitEnabled = false;
            phoneCallback = null;
            toolbarViewModel = null;
            addressCallback = null;
            firstNameCallback = null;
            emailCallback = null;
            titleViewText = null;
            titleText = null;
            titleVisible = false;
        }

        // These views depend only on the view-model reference. A null view model passes null
        // callbacks to the input layouts and null to both child bindings.
        if ((dirtyFlags & 0x180L) != 0L) {
            BindingAdapters.bindViewModel(this.firstNameLayout, firstNameCallback);
            BindingAdapters.bindViewModel(this.lastNameLayout, lastNameCallback);
            BindingAdapters.bindViewModel(this.emailLayout, emailCallback);
            this.toolbar.setViewModel(toolbarViewModel);
            BindingAdapters.bindViewModel(this.phoneLayout, phoneCallback);
            BindingAdapters.bindViewModel(this.addressLayout, addressCallback);
            this.walletHeaderBinding.setViewModel(viewModel);
        }

        if ((0x182L & dirtyFlags) != 0L) {
            this.submitButton.setEnabled(submitEnabled);
        }

        // The listeners are attached only on full invalidation; they were built around this
        // binding rather than the view model, so a new view model needs no reattach.
        if ((0x100L & dirtyFlags) != 0L) {
            BindingAdapters.setClickListenerThrottled(this.submitButton, this.clickCallback);
            BindingAdapters.setSpinnerSelectionListener(this.countrySpinner, this.change0);
        }

        if ((0x184L & dirtyFlags) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.submitButton, submitText, null);
        }

        if ((0x1A0L & dirtyFlags) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.titleText, titleText, null);
        }

        if ((0x181L & dirtyFlags) != 0L) {
            this.countrySpinner.setEnabled(spinnerEnabled);
        }

        if ((0x188L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(this.titleView, titleVisible);
        }

        if ((0x190L & dirtyFlags) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.titleView, titleViewText, null);
        }

        // Both child bindings are flushed on every pass, after this binding's own views, whatever
        // bits were set.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.walletHeaderBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending means this binding has dirty bits or either included child reports pending work.
        return this.toolbar.hasPendingBindings() || this.walletHeaderBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x100 alone satisfies every mask in
            // executeBindings.
            this.mDirtyFlags = 0x100L;
        }

        // Invalidation cascades to both included bindings before this one asks for a rebind.
        this.toolbar.invalidateAll();
        this.walletHeaderBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId matches the first argument of updateRegistration. Each handler reacts only
        // to fieldId 0, sets its bit and returns true to request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFormStatus((ObservableBoolean) observable, fieldId);
            case 1:
                return onChangeViewModelSubmitState((ObservableBoolean) observable, fieldId);
            case 2:
                return onChangeViewModelSubmitText((ObservableValue) observable, fieldId);
            case 3:
                return onChangeViewModelSubmitVisibility((ObservableBoolean) observable, fieldId);
            case 4:
                // Local id 4 is the titleViewText registration; this handler sets 0x10, the bit
                // that rereads titleViewText.
                return this.onChangeViewModelTitleText((ObservableValue) observable, fieldId);
            case 5:
                // Local id 5 is the titleText registration; this handler sets 0x20, the bit that
                // rereads titleText.
                return this.onChangeViewModelTitleViewText((ObservableValue) observable, fieldId);
            case 6:
                return this.onChangeToolbar((BvnNinValidationBinding2) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(BvnNinValidationBinding2 binding, int fieldId) {

        // fieldId 0 stands for a whole-object change; specific field ids fall through to false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelFormStatus(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelSubmitState(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelSubmitText(ObservableValue observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Serves local id 3; the 0x8 bit it sets drives the title view's visibility in
     * executeBindings.
     */
    private boolean onChangeViewModelSubmitVisibility(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Serves local id 4; bit 0x10 makes executeBindings reread titleViewText and reset the title
     * view's text.
     */
    private boolean onChangeViewModelTitleText(ObservableValue observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Serves local id 5; bit 0x20 makes executeBindings reread titleText and reset the titleText
     * view.
     */
    private boolean onChangeViewModelTitleViewText(ObservableValue observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.w_2 lifecycleOwner) {
        // The owner is forwarded to both included bindings, so they observe under the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.walletHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }
}
