/*
 * Concrete binding for the number selection screen: a button, a RecyclerView, a refresh/error
 * progress bar and an included progress_layout binding, all driven by
 * SelectNumberFragmentViewModel. executeBindings reads the view model's enabled flag, button text,
 * error icon and message, and item list, registers each in its own observable slot, and touches
 * only the views whose bits are dirty. A button tap fires the view model's navigation event, and
 * onRefresh calls loadOperators. The included progress binding gets the same view model,
 * invalidation and lifecycle owner, and is executed at the end of each pass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.binding.callbacks.ActionDispatcher;
import callback.ClickHandler2;
import callback.ClickListener;
import app.binding.handlers.RefreshHandler;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.binding.recycler.RecyclerBindingAdapters;
import filter.FilterState;
import de.LiveDataHolder;
import binding.ObservableValue;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.buybundle.viewmodel.SelectNumberFragmentViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedButton;

public final class SelectNumberFragmentBinding2 extends SelectNumberFragmentBinding implements ClickHandler2, RefreshHandler {

    public static final IncludedLayouts includes;

    static {
        // Five view slots; slot 4 holds the binding inflated from progress_layout, and there is no
        // id map.
        includes = new IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"progress_layout"}, new int[]{4}, new int[]{R.layout.progress_layout});
    }

    public final ClickListener clickCallback;
    public final ActionDispatcher refreshCallback;

    public SelectNumberFragmentBinding2(final View root) {
        this(root, mapBindings(root, 5, includes, null));
    }

    private SelectNumberFragmentBinding2(final View root, Object[] objects) {
        // View slots: 0 root ConstraintLayout, 1 RecyclerView, 2 button, 3 progress bar.
        super(null, root, (TypefacedButton) objects[2], (RefreshErrorProgressBar) objects[3], (RecyclerView) objects[1]);
        this.button.setTag(null);
        this.progressBar.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.progressLayout = (BaseViewModelBinding) objects[4];
        if (this.progressLayout != null) {
            // Marking this binding as the container routes the included binding's rebind requests
            // through this one.
            this.progressLayout.containingBinding = this;
        }
        this.recyclerView.setTag(null);
        this.dirtyFlags = -1L;
        setRootTag(root);
        // Both callbacks are built with this binding as handler and installed on a full
        // invalidation: source id 1 on the button, 2 as the progress bar's refresh listener.
        this.clickCallback = new ClickListener(this, 1);
        this.refreshCallback = new ActionDispatcher(this, 2);
        invalidateAll();
    }

    public final BaseViewModelBinding progressLayout;
    /**
     * Bit layout: 1 enabled, 2 item list, 4 button text, 8 error icon, 16 error message, 32 view
     * model replaced, 64 full invalidate.
     */
    public long dirtyFlags;

    @Override
    public final boolean setVariable(final int variableId, final Object bindingComponent) {
        // 23 matches the id notified in setViewModel; other ids return false.
        if (23 == variableId) {
            setViewModel((SelectNumberFragmentViewModel) bindingComponent);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(final SelectNumberFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 32 is in every read mask below, so a new view model re-reads and re-registers all of
            // its observables.
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void onRefresh() {
        final SelectNumberFragmentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // With no view model yet, a refresh request is dropped.
            viewModel.loadOperators();
        }
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        final SelectNumberFragmentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // The view model is read at tap time, so replacing it needs no new listener; the event
            // carries no value.
            viewModel.navigationEvent.setValue(null);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabledGet = false;
        LiveDataHolder progressLayoutAsyncState = null;
        Object viewModelButtonTextGet = null;
        Object viewModelErrorMessageGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelErrorIconResGet = 0;
        FilterState progressLayoutAsyncStateGet = null;
        boolean viewModelErrorMessageEmpty = false;
        final SelectNumberFragmentViewModel viewModel = this.viewModel;

        // 127 is the union of all seven bits. Example: when only the error message changes, flags
        // are 16; the 120 block re-reads icon and message, and only showError runs below.
        if ((dirtyFlags & 127L) != 0) {
            if ((dirtyFlags & 97L) != 0) {
                ObservableBoolean buttonEnabled = null;
                if (viewModel != null) {
                    buttonEnabled = viewModel.buttonEnabled;
                }
                updateRegistration(0, buttonEnabled);
                if (buttonEnabled != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabledGet = buttonEnabled.get();
                }
            }
            if ((dirtyFlags & 98L) != 0) {
                if (viewModel != null) {
                    progressLayoutAsyncState = viewModel.progressLayoutAsyncState;
                    progressLayoutAsyncStateGet = viewModel.itemList;
                }
                // Slot 1 watches the view model's itemList as LiveData, which delivers changes
                // only while a lifecycle owner is set through setLifecycleOwner.
                updateLiveDataRegistration(1, progressLayoutAsyncStateGet);
            }
            if ((dirtyFlags & 100L) != 0) {
                ObservableValue<?> buttonText = null;
                if (viewModel != null) {
                    buttonText = viewModel.getButtonText();
                }
                updateRegistration(2, buttonText);
                if (buttonText != null) {
                    // Button text is taken from the value field directly and stays null without a
                    // view model or observable.
                    viewModelButtonTextGet = buttonText.value;
                }
            }
            if ((dirtyFlags & 120L) != 0) {
                ObservableValue<?> errorIconRes = null;
                ObservableValue<?> errorMessage = null;
                if (viewModel != null) {
                    errorIconRes = viewModel.errorIconRes;
                    errorMessage = viewModel.errorMessage;
                }
                updateRegistration(3, errorIconRes);
                updateRegistration(4, errorMessage);
                // A missing icon observable or a null value unboxes to 0 through safeUnbox.
                Integer errorIconResGet = errorIconRes != null ? (Integer) errorIconRes.value : null;
                if (errorMessage != null) {
                    viewModelErrorMessageGet = errorMessage.value;
                }
                androidxDatabindingViewDataBindingSafeUnboxViewModelErrorIconResGet = safeUnbox(errorIconResGet);
                // Only an empty string takes the fallback below; a null message reaches showError
                // as null.
                viewModelErrorMessageEmpty = "".equals(viewModelErrorMessageGet);
                if ((dirtyFlags & 120L) != 0) {
                    if (viewModelErrorMessageEmpty) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
            }
        }
        if ((dirtyFlags & 120L) != 0) {
            // An empty error message falls back to the default error text
            if (viewModelErrorMessageEmpty) {
                viewModelErrorMessageGet = progressBar.getResources().getString(2132019229);
            }
        } else {
            viewModelErrorMessageGet = null;
        }
        if ((dirtyFlags & 97L) != 0) {
            this.button.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabledGet);
        }
        if ((dirtyFlags & 64L) != 0) {
            // The throttled click listener and the refresh listener depend on nothing in the view
            // model, so they are set once per full invalidation.
            BindingAdapters.setClickListenerThrottled(this.button, this.clickCallback);
            this.progressBar.setRefreshListener(this.refreshCallback);
        }
        if ((dirtyFlags & 100L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.button, viewModelButtonTextGet, null);
        }
        if ((dirtyFlags & 120L) != 0) {
            BindingAdapters.showError(this.progressBar, viewModelErrorMessageGet, androidxDatabindingViewDataBindingSafeUnboxViewModelErrorIconResGet);
        }
        if ((dirtyFlags & 96L) != 0) {
            // The included binding follows this view model whenever it is replaced or everything
            // is invalidated.
            this.progressLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 98L) != 0) {
            // The recycler receives both progressLayoutAsyncState and itemList, refreshed together
            // on a view model change or an itemList change through slot 1.
            RecyclerBindingAdapters.bindItems(this.recyclerView, progressLayoutAsyncState, progressLayoutAsyncStateGet);
        }
        // Runs the included binding's pending work in the same pass, after its view model has been
        // set above.
        executeBindingsOn(progressLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64L;
        }
        // The included binding is invalidated too, so both redo all their bindings on the next
        // pass.
        this.progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        // Slots match the registrations: 0 enabled, 1 item list, 2 button text, 3 error icon, 4
        // error message.
        switch (localFieldId) {
            case 4:
                return onChangeViewModelErrorMessage((ObservableValue<?>) observable, fieldId);
            case 3:
                return onChangeViewModelErrorIconRes((ObservableValue<?>) observable, fieldId);
            case 2:
                return onChangeViewModelButtonText((ObservableValue<?>) observable, fieldId);
            case 1:
                return onChangeViewModelProgressLayoutAsyncState((FilterState) observable, fieldId);
            case 0:
                return onChangeViewModelButtonEnabled((ObservableBoolean) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelButtonEnabled(final ObservableBoolean ViewPresenter, final int fieldId) {
        // Only field id 0 sets the enabled bit 1 and returns true so a rebind is scheduled; the
        // handlers below follow the same rule for bits 2, 4, 8 and 16.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgressLayoutAsyncState(final FilterState ViewPresenter, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelButtonText(final ObservableValue<?> ViewPresenter, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorIconRes(final ObservableValue<?> ViewPresenter, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorMessage(final ObservableValue<?> ViewPresenter, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes with the same lifecycle owner as this one.
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
    }
}
