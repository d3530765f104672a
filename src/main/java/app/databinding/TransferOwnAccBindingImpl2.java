/*
 * Binds a transfer screen layout to a TransferOwnAccViewModel. It finds the views and three
 * included layouts once, watches ten observable view model values, and copies their current values
 * into the button, account list, texts and error bar. Each watched value, and the view model
 * itself, owns one bit in dirtyFlags. setViewModel, onFieldChange and invalidateAll set bits and
 * ask for a rebind, and executeBindings takes and clears the bits, then updates only the views
 * whose mask overlaps them. The included bindings get the same view model and lifecycle owner and
 * are executed after this binding, while refresh and click callbacks from the views go back to the
 * view model through onRefresh and onClick.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import callback.ClickHandler2;
import callback.ClickListener;
import callback.RefreshHandler;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.binding.recycler.RecyclerBindingAdapters;
import androidx.databinding.ViewDataBinding;
import binding.ObservableList;
import binding.ObservableValue;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.NumberInformation;
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferOwnAccViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import app.binding.callbacks.RefreshCallback;
import de.LiveDataHolder;

public final class TransferOwnAccBindingImpl2 extends TransferOwnAccBinding3 implements RefreshHandler, ClickHandler2 {

    public static final IncludedLayouts includedLayouts;

    static {
        // There are ten binding slots. Slot 0 includes progress_layout at binding index 9, and
        // slot 1 includes layout_enter_email and layout_enter_amount at indices 7 and 8. The
        // integer arrays are layout resource ids, passed as given.
        includedLayouts = new IncludedLayouts(10);
        includedLayouts.setIncludes(0, new String[]{"progress_layout"}, new int[]{9},
                new int[]{2131558869});
        includedLayouts.setIncludes(1, new String[]{"layout_enter_email", "layout_enter_amount"}, new int[]{7, 8},
                new int[]{2131558747, 2131558746});
    }

    /**
     * Created once in the constructor and attached only when bit 0x800 is set, so the same
     * listener objects are kept across every rebind.
     */
    public final ClickListener retryListener;
    public final RefreshCallback refreshListener;
    public final BaseViewModelBinding progressLayout;
    public final ConstraintLayout contentLayout;

    /**
     * Bits 0x1 through 0x200 stand for the observed values with local field ids 0 to 9 (bit = 1 <<
     * id), 0x400 for a new view model, and 0x800 for a full rebind that also attaches listeners.
     * The field starts with every bit set, but the constructor's invalidateAll call replaces that
     * with 0x800.
     */
    public long dirtyFlags = -1;

    public TransferOwnAccBindingImpl2(View root) {
        // mapBindings walks the root once and returns an array of ten views or included bindings,
        // indexed as declared in includedLayouts.
        this(root, ViewDataBinding.mapBindings(root, 10, includedLayouts, null));
    }

    private TransferOwnAccBindingImpl2(View root, Object[] bindings) {
        super(null, root, (TypefacedButton) bindings[5], (TransferOwnAccBinding) bindings[8], (BaseTransferOwnAccBinding) bindings[7], (RefreshErrorProgressBar) bindings[6], (RecyclerView) bindings[4], (TypefacedTextView) bindings[3]);
        // Clearing the tags removes the markers that mapBindings used to find these views.
        submitButton.setTag(null);
        // Included bindings may be null in the array, so each one is checked before it is linked
        // back to this binding as its container.
        if (fromAccountView != null) {
            fromAccountView.containingBinding = this;
        }
        if (toAccountView != null) {
            toAccountView.containingBinding = this;
        }
        progressBar.setTag(null);
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        progressLayout = (BaseViewModelBinding) bindings[9];
        if (progressLayout != null) {
            progressLayout.containingBinding = this;
        }
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        constraintLayout0.setTag(null);
        contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        contentLayout.setTag(null);
        accountList.setTag(null);
        emptyText.setTag(null);
        setRootTag(root);
        // The ids 2 and 1 are stored in the callbacks. onClick below does not look at the id it
        // receives.
        refreshListener = new RefreshCallback(this, 2);
        retryListener = new ClickListener(this, 1);
        // Sets bit 0x800 so that the first executeBindings reads every value and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 23 is accepted. Any other id returns false, so the caller knows this
        // binding has no such variable.
        if (23 == variableId) {
            setViewModel((TransferOwnAccViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(TransferOwnAccViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Marks bit 0x400, which every value mask in executeBindings includes, so the next
            // pass re-reads all values from the new view model. Listeners are not reattached,
            // because 0x800 is not set.
            dirtyFlags |= 0x400L;
        }
        // notifyPropertyChanged(23) tells observers of this binding that the viewModel variable
        // changed, and requestRebind schedules executeBindings.
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n maps to dirty bit 1 << n. For example, a change reported for id 4 sets
        // 0x10, which later triggers the error bar update. Only fieldId 0 counts; any other
        // fieldId returns false and sets no bit.
        boolean changed = true;
        switch (localFieldId) {
            case 0: {
                ObservableValue<Boolean> viewModelContentVisible = (ObservableValue<Boolean>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                ObservableValue<String> viewModelButtonText = (ObservableValue<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                ObservableValue<Boolean> viewModelInputVisible = (ObservableValue<Boolean>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                TransferOwnAccBinding viewModelFromAccount = (TransferOwnAccBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                ObservableValue<Integer> viewModelErrorIcon = (ObservableValue<Integer>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                BaseTransferOwnAccBinding viewModelToAccount = (BaseTransferOwnAccBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                ObservableValue<Boolean> viewModelButtonEnabled = (ObservableValue<Boolean>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 7: {
                ObservableList<?> viewModelAccountItems = (ObservableList<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 8: {
                ObservableValue<String> viewModelEmptyTextValue = (ObservableValue<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 9: {
                ObservableValue<String> viewModelErrorText = (ObservableValue<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x200L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
        }
        // Unknown local field ids are ignored and report no change.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        boolean viewModelButtonEnabledGet = false;
        LiveDataHolder viewModelAccountItemBinding = null;
        ObservableList<?> viewModelAccountItems = null;
        NumberInformation viewModelNumberInfo = null;
        String viewModelEmptyTextValueGet = null;
        String viewModelButtonTextGet = null;
        String viewModelErrorTextGet = null;
        TransferOwnAccViewModel viewModel = this.viewModel;
        Boolean viewModelContentVisibleGet = null;
        Boolean viewModelInputVisibleGet = null;
        int viewModelErrorIconGet = 0;
        boolean viewModelErrorTextIsEmpty = false;
        // 0xfd7 gathers the bits whose blocks below read a value from the view model. The whole
        // read phase is skipped when none of them is set.
        if ((dirtyFlagsLocal & 0xfd7L) != 0) {
            // Each mask below is the bit of one observed value plus 0x400 and 0x800, so a new view
            // model or a full rebind reads everything. For example, 0xc02 = 0x800 | 0x400 | 0x2
            // for the button text.
            if ((dirtyFlagsLocal & 0xc00L) != 0) {
                if (viewModel != null) {
                    viewModelNumberInfo = viewModel.getNumberInformation();
                }
            }
            if ((dirtyFlagsLocal & 0xc80L) != 0) {
                if (viewModel != null) {
                    viewModelAccountItemBinding = viewModel.getAccountsRecyclerState();
                    viewModelAccountItems = viewModel.getAccountsList();
                }
                // updateRegistration moves the listener on local field 7 to the current list, so
                // later changes to that list arrive in onFieldChange as id 7.
                updateRegistration(7, viewModelAccountItems);
            }
            if ((dirtyFlagsLocal & 0xc01L) != 0) {
                ObservableValue<Boolean> viewModelContentVisible = null;
                if (viewModel != null) {
                    viewModelContentVisible = viewModel.isRequestPendingField();
                }
                updateRegistration(0, viewModelContentVisible);
                if (viewModelContentVisible != null) {
                    viewModelContentVisibleGet = viewModelContentVisible.get();
                }
            }
            if ((dirtyFlagsLocal & 0xc02L) != 0) {
                ObservableValue<String> viewModelButtonText = null;
                if (viewModel != null) {
                    viewModelButtonText = viewModel.getButtonText();
                }
                updateRegistration(1, viewModelButtonText);
                if (viewModelButtonText != null) {
                    viewModelButtonTextGet = viewModelButtonText.get();
                }
            }
            if ((dirtyFlagsLocal & 0xc04L) != 0) {
                ObservableValue<Boolean> viewModelInputVisible = null;
                if (viewModel != null) {
                    viewModelInputVisible = viewModel.isRequestPendingField();
                }
                updateRegistration(2, viewModelInputVisible);
                if (viewModelInputVisible != null) {
                    viewModelInputVisibleGet = viewModelInputVisible.get();
                }
            }
            if ((dirtyFlagsLocal & 0xe10L) != 0) {
                ObservableValue<Integer> viewModelErrorIcon = null;
                ObservableValue<String> viewModelErrorText = null;
                if (viewModel != null) {
                    viewModelErrorIcon = (ObservableValue) viewModel.getErrorIconRes();
                    viewModelErrorText = (ObservableValue) viewModel.getErrorMessage();
                }
                updateRegistration(4, viewModelErrorIcon);
                updateRegistration(9, viewModelErrorText);
                // A null observable leaves the icon null, which safeUnbox turns into 0.
                Integer viewModelErrorIconValue = viewModelErrorIcon != null ? viewModelErrorIcon.get() : null;
                if (viewModelErrorText != null) {
                    viewModelErrorTextGet = viewModelErrorText.get();
                }
                viewModelErrorIconGet = ViewDataBinding.safeUnbox(viewModelErrorIconValue);
                // Only an empty string counts as empty here. A null message is not replaced by the
                // default text below.
                viewModelErrorTextIsEmpty = "".equals(viewModelErrorTextGet);
                if ((dirtyFlagsLocal & 0xe10L) != 0) {
                    dirtyFlagsLocal |= viewModelErrorTextIsEmpty ? 0x2000L : 0x1000L;
                }
            }
            if ((dirtyFlagsLocal & 0xc40L) != 0) {
                ObservableValue<Boolean> viewModelButtonEnabled = null;
                if (viewModel != null) {
                    viewModelButtonEnabled = viewModel.getContinueEnabled();
                }
                updateRegistration(6, viewModelButtonEnabled);
                // safeUnbox turns a missing or null value into false, so the button state is false
                // when there is no view model.
                viewModelButtonEnabledGet = ViewDataBinding.safeUnbox(viewModelButtonEnabled != null ? viewModelButtonEnabled.get() : null);
            }
            if ((dirtyFlagsLocal & 0xd00L) != 0) {
                ObservableValue<String> viewModelEmptyTextValue = null;
                if (viewModel != null) {
                    // The observable is taken from the current value held by getAccountNumberMsg,
                    // read once in each pass that has bit 0x100, 0x400 or 0x800 set.
                    viewModelEmptyTextValue = (ObservableValue) viewModel.getAccountNumberMsg().getValue();
                }
                updateRegistration(8, viewModelEmptyTextValue);
                if (viewModelEmptyTextValue != null) {
                    viewModelEmptyTextValueGet = viewModelEmptyTextValue.get();
                }
            }
        }

        String viewModelErrorTextOrDefault = null;
        // Computed once because both the choice of message and the showError call below depend on
        // the same bits: 0x10 icon, 0x200 message, plus 0x400 and 0x800.
        boolean errorStateChanged = (dirtyFlagsLocal & 0xe10L) != 0;
        if (errorStateChanged) {
            if (viewModelErrorTextIsEmpty) {
                // An empty message is replaced by a string resource looked up through the progress
                // bar's resources.
                viewModelErrorTextOrDefault = progressBar.getResources().getString(2132019229);
            } else {
                viewModelErrorTextOrDefault = viewModelErrorTextGet;
            }
        }
        if ((dirtyFlagsLocal & 0x800L) != 0) {
            // Listeners are attached only on a full rebind (0x800), since these objects never
            // change.
            BindingAdapters.setClickListenerThrottled(submitButton, retryListener);
            progressBar.setRefreshListener(refreshListener);
        }
        if ((dirtyFlagsLocal & 0xc40L) != 0) {
            BindingAdapters.setButtonStatePrimary(submitButton, viewModelButtonEnabledGet);
        }
        if ((dirtyFlagsLocal & 0xc02L) != 0) {
            BindingAdapters.setTextWithRequiredMark(submitButton, viewModelButtonTextGet, null);
        }
        // The included layouts get the view model only when it changes or on a full rebind. Their
        // own views are then updated by executeBindingsOn at the end.
        if ((dirtyFlagsLocal & 0xc00L) != 0) {
            fromAccountView.setNumberInfo(viewModelNumberInfo);
            fromAccountView.setViewModel(viewModel);
            toAccountView.setViewModel(viewModel);
            progressLayout.setViewModel(viewModel);
        }
        if ((dirtyFlagsLocal & 0xc04L) != 0) {
            BindingAdapters.setVisibleOrGone(toAccountView.inputField, viewModelInputVisibleGet);
        }
        if (errorStateChanged) {
            BindingAdapters.showError(progressBar, viewModelErrorTextOrDefault, viewModelErrorIconGet);
        }
        if ((dirtyFlagsLocal & 0xc01L) != 0) {
            BindingAdapters.setVisibleOrGone(contentLayout, viewModelContentVisibleGet);
        }
        if ((dirtyFlagsLocal & 0xc80L) != 0) {
            RecyclerBindingAdapters.bindItems(accountList, viewModelAccountItemBinding, viewModelAccountItems);
        }
        if ((dirtyFlagsLocal & 0xd00L) != 0) {
            BindingAdapters.setTextWithRequiredMark(emptyText, viewModelEmptyTextValueGet, null);
        }
        // The included bindings run after this binding's own updates, so they see the view model
        // passed to them earlier in the same pass.
        executeBindingsOn(toAccountView);
        executeBindingsOn(fromAccountView);
        executeBindingsOn(progressLayout);
    }

    @Override
    public final void onRefresh() {
        TransferOwnAccViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        // The view model may still be null, for example before setViewModel is called, and then
        // the refresh does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.fetchAccounts();
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        TransferOwnAccViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // A click is passed on by setting null on the next event. Neither sourceId nor the
            // view is used.
            viewModel.getNextEvent().setValue(null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true as soon as this binding or any included binding has changes that have
            // not been executed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toAccountView.hasPendingBindings()) {
            return true;
        }
        if (fromAccountView.hasPendingBindings()) {
            return true;
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by 0x800. This still
            // covers them, because every update mask in executeBindings includes 0x800.
            dirtyFlags = 0x800L;
        }
        // Each included binding is invalidated too, before requestRebind schedules the pass.
        toAccountView.invalidateAll();
        fromAccountView.invalidateAll();
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same lifecycle owner as this binding, so they observe with
        // the same owner.
        toAccountView.setLifecycleOwner(lifecycleOwner);
        fromAccountView.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }
}
