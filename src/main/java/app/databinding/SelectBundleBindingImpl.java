/*
 * Concrete binding for the bundle list screen that drives a RefreshErrorProgressBar, a
 * RecyclerView and an included progress layout from a SelectBundleFragmentViewModel. It follows
 * the same scheme as PaybillBindingImpl, with differences: its model exposes plain fields rather
 * than getters, the reset bit is 32, the observed text field sits at index 1, and the third
 * observable is an ObservableArrayList of favourite items. setViewModel and onFieldChange mark
 * bits, and executeBindings consumes them under the lock. Every invalidation, pending check,
 * lifecycle change and pass is forwarded to the included layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.callbacks.ActionDispatcher;
import app.binding.adapters.BindingAdapters;
import app.binding.recycler.RecyclerBindingAdapters;
import de.LiveDataHolder;
import app.purchase.BuyBundleViewModel;
import app.refresh.RefreshHandler;

import com.zalmevex.africa.selfcare.presentation.buybundle.viewmodel.SelectBundleFragmentViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;

public final class SelectBundleBindingImpl extends SelectBundleBinding implements RefreshHandler {
    public static final Za.R4 INCLUDES = new Za.R4(4);
    /**
     * Dirty bits: 1 is the count field, 2 the text field, 4 the favourite items, 8 the view model
     * and 32 a full reset. Bits 64 and 128 are added only to the local copy inside executeBindings(). Bit 16 is
     * never set here.
     */
    public long dirtyFlags;
    /**
     * Built once with this binding and 1, then attached to the progress bar only in passes where
     * reset bit 32 is set.
     */
    public final ActionDispatcher refreshCallback;
    public final BaseViewModelBinding progressLayout;

    static {
        // binding slot 3 is the included progress_layout
        INCLUDES.setIncludes(0, new String[]{"progress_layout"}, new int[]{3}, new int[]{2131558869});
    }

    public SelectBundleBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, INCLUDES, null));
    }

    /**
     * Slot order from mapBindings: 0 the root FrameLayout, 1 the RecyclerView, 2 the progress bar,
     * 3 the included binding. The casts depend on it.
     */
    private SelectBundleBindingImpl(View root, Object[] bindings) {
        super(null, root, (RefreshErrorProgressBar) bindings[2], (RecyclerView) bindings[1]);
        // invalidateAll() overwrites this with 32 at the end of this constructor.
        this.dirtyFlags = -1L;
        this.progressBar.setTag((Object) null);
        ((FrameLayout) bindings[0]).setTag((Object) null);
        this.progressLayout = (BaseViewModelBinding) bindings[3];
        if (progressLayout != null) {
            // Linking the child back lets the included layout's rebind requests go through this
            // binding.
            progressLayout.containingBinding = this;
        }
        this.recyclerView.setTag((Object) null);
        setRootTag(root);
        this.refreshCallback = new ActionDispatcher(this, 1);
        // Leaves only bit 32, which is in every mask executeBindings() tests, so the first pass binds every
        // view.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // 23 selects the view model. Any id other than 23 or 17 returns false without changing
        // anything.
        if (23 == variableId) {
            setViewModel((SelectBundleFragmentViewModel) variable);
        } else if (17 != variableId) {
            handled = false;
        } else {
            BuyBundleViewModel buyBundleViewModel = (BuyBundleViewModel) variable;
        }
        return handled;
    }

    @Override
    public final void setViewModel(SelectBundleFragmentViewModel viewModel) {
        // Bit 8 is in masks 43, 44 and 40, so a new model rebinds the error view, the list and the
        // included layout in the next pass.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void retry() {
        // With no model set, a retry does nothing.
        SelectBundleFragmentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.requestBundles();
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SelectBundleFragmentViewModel viewModel = this.viewModel;
        Object errorText = null;
        LiveDataHolder bindingDelegate;
        Object message;
        androidx.databinding.ObservableArrayList favouriteItems;
        int errorState;
        boolean isMessageEmpty;
        // 47 = 1 + 2 + 4 + 8 + 32, every bit this class sets. Bit 16 is left out because nothing
        // sets it.
        if ((flags & 47L) != 0L) {
            // 43 = count 1 + text 2 + view model 8 + reset 32.
            long errorFlags = flags & 43L;
            if (errorFlags != 0L) {
                androidx.databinding.ObservableField countField;
                androidx.databinding.ObservableField textField;
                if (viewModel != null) {
                    countField = viewModel.countField;
                    textField = viewModel.textField;
                } else {
                    countField = null;
                    textField = null;
                }
                // Indices 0 and 1 must match onFieldChange(), which maps them to bits 1 and 2. The text field
                // uses index 1 here, not 2 as in PaybillBindingImpl.
                updateRegistration(0, countField);
                updateRegistration(1, textField);
                Integer count = countField != null ? (Integer) countField.get() : null;
                if (textField != null) {
                    message = textField.get();
                } else {
                    message = null;
                }
                // A null count becomes 0 here, so an absent model shows error state 0.
                errorState = androidx.databinding.ViewDataBinding.safeUnbox(count);
                // Null is not empty: a null message keeps this false and is passed on unchanged.
                isMessageEmpty = "".equals(message);
                if (errorFlags != 0L) {
                    if (isMessageEmpty) {
                        flags |= 128L;
                    } else {
                        flags |= 64L;
                    }
                }
            } else {
                message = null;
                errorState = 0;
                isMessageEmpty = false;
            }
            // 44 = favourites 4 + view model 8 + reset 32. A change to the favourite list reloads
            // only the list inputs.
            if ((flags & 44L) != 0L) {
                if (viewModel != null) {
                    bindingDelegate = viewModel.bindingDelegate;
                    favouriteItems = viewModel.favouriteItems;
                } else {
                    bindingDelegate = null;
                    favouriteItems = null;
                }
                // Index 2 matches the branch in onFieldChange() that sets bit 4.
                updateRegistration(2, favouriteItems);
            } else {
                bindingDelegate = null;
                favouriteItems = null;
            }
        } else {
            bindingDelegate = null;
            favouriteItems = null;
            message = null;
            isMessageEmpty = false;
            errorState = 0;
        }
        long errorFlags = flags & 43L;
        if (errorFlags != 0L) {
            // Example: with message "" the bar shows the string resource instead; with any
            // non-empty text it shows that text.
            errorText = isMessageEmpty ? this.progressBar.getResources().getString(2132019229) : message;
        }
        if ((flags & 32L) != 0L) {
            this.progressBar.setRefreshListener(this.refreshCallback);
        }
        if (errorFlags != 0L) {
            BindingAdapters.showError(this.progressBar, errorText, errorState);
        }
        // 40 = view model 8 + reset 32. The included layout receives the same model, null
        // included.
        if ((flags & 40L) != 0L) {
            this.progressLayout.setViewModel(viewModel);
        }
        if ((flags & 44L) != 0L) {
            RecyclerBindingAdapters.bindItems(this.recyclerView, bindingDelegate, favouriteItems);
        }
        // Runs every pass, so the included layout applies its own pending bits even when none of
        // this binding's masks matched.
        executeBindingsOn(this.progressLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.progressLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than adds, dropping earlier bits. Bit 32 by itself still satisfies
            // every mask in executeBindings.
            this.dirtyFlags = 32L;
        }
        this.progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object bindable, int localFieldId) {
        boolean changed = false;
        // Index to bit: 0 (count) to 1, 1 (text) to 2, 2 (favourites) to 4. Other indices return
        // false.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return false;
                }
                androidx.databinding.ObservableArrayList favouriteItems = (androidx.databinding.ObservableArrayList) bindable;
                // A list change reported with id 0 marks bit 4. Other ids are ignored and return
                // false.
                if (localFieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            androidx.databinding.ObservableField textField = (androidx.databinding.ObservableField) bindable;
            if (localFieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.databinding.ObservableField countField = (androidx.databinding.ObservableField) bindable;
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Keeps the included layout observing LiveData with the same owner as this binding.
        this.progressLayout.setLifecycleOwner(owner);
    }
}
