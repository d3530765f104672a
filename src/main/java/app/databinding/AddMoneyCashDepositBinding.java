/*
 * Binds an AddMoneyCashDepositViewModel's observable values to the cash-deposit screen's views,
 * and passes the same view model to an included progress overlay binding. Each observable the view
 * model exposes is registered in its own local field slot, 0 to 7. When one of them changes,
 * onFieldChange sets that slot's dirty bit (0x1 to 0x80). setViewModel sets 0x100 and
 * invalidateAll sets 0x200. executeBindings takes and clears the bits under the lock, re-reads
 * only the observables whose group mask matches, writes those values into the views, and then runs
 * the overlay's pending bindings. Card clicks and refresh requests come in through onClick and
 * onRefresh, which act on whichever view model is set at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import binding.ObservableList;
import binding.ObservableValue;
import callback.OnClickHandler;
import callback.ClickListener;
import callback.RefreshHandler;
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyCashDepositViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import de.LiveDataHolder;
import app.binding.callbacks.RefreshCallback;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.binding.recycler.RecyclerBindingAdapters;

/**
 * Receives both view callbacks itself: the card click through OnClickHandler and the error view's
 * refresh through RefreshHandler.
 */
public final class AddMoneyCashDepositBinding extends CashDepositBinding implements OnClickHandler, RefreshHandler
{

    /**
     * Sized to the same 12 view slots that mapBindings fills, so the included layout can be placed
     * among them.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(12);
    /**
     * Maps two view ids to slots 10 and 11; the constructor reads those slots as
     * LinearLayoutCompat instances.
     */
    public static final SparseIntArray sViewsWithIds;
    // variables
    public long mDirtyFlags = -1L;
    // handlers
    public final ClickListener cardClickListener;
    /**
     * Both listeners are built with this binding as handler, with ids 1 and 2. onClick never looks
     * at the id, so every click routes to the same action.
     */
    public final RefreshCallback refreshListener;
    // Views
    @NonNull
    public final TypefacedTextView balanceText;
    @NonNull
    public final AppCompatImageView iconImage;
    public final ProgressOverlayBinding progressLayout;
    public final NestedScrollView scrollView;
    public final TypefacedTextView subtitleText;
    public final CardView cardView;

    static {
        // Declares a single layout tagged "progress_layout" under root slot 0 at slot 9, which the
        // constructor casts to ProgressOverlayBinding.
        sIncludes.setIncludes(0, new String[]{"progress_layout"}, new int[]{9}, new int[]{2131558869});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362455, 10);
        sViewsWithIds.put(2131363103, 11);
    }
	
    public AddMoneyCashDepositBinding(View root) {
        // mapBindings returns a 12-element array indexed by slot, and the private constructor
        // picks views out of it by those indexes.
        this(root, ViewDataBinding.mapBindings(root, 12, sIncludes, sViewsWithIds));
    }

    private AddMoneyCashDepositBinding(View root, Object[] objs) {
        // Slots 8, 5 and 4 go to the superclass, which exposes them as progressBar, recyclerView
        // and messageText; executeBindings writes to all three.
        super(null, root, (RefreshErrorProgressBar) objs[8], (RecyclerView) objs[5], (TypefacedTextView) objs[4]);
        ((RefreshErrorProgressBar) objs[8]).setTag(null);
        LinearLayoutCompat layoutCompat = (LinearLayoutCompat) objs[10];
        this.balanceText = (TypefacedTextView) objs[7];
        this.balanceText.setTag(null);
        this.iconImage = (AppCompatImageView) objs[3];
        this.iconImage.setTag(null);
        this.recyclerView.setTag(null);
        LinearLayoutCompat layoutCompat1 = (LinearLayoutCompat) objs[11];
        ((ConstraintLayout) objs[0]).setTag(null);
        // Points the included binding back at this one as its container, so its rebinds are
        // coordinated through this binding.
        this.progressLayout = (ProgressOverlayBinding) objs[9];
        if (progressLayout != null) {
            progressLayout.containingBinding = this;
        }
        this.scrollView = (NestedScrollView) objs[1];
        this.scrollView.setTag(null);
        this.subtitleText = (TypefacedTextView) objs[2];
        this.subtitleText.setTag(null);
        this.cardView = (CardView) objs[6];
        this.cardView.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // handlers
        this.cardClickListener = new ClickListener(this, 1);
        this.refreshListener = new RefreshCallback(this, 2);
        // Sets the bits to 0x200 and requests a rebind. Every group mask contains 0x200, so the
        // first pass fills every view and also attaches the two listeners, which are wired only
        // under that bit.
        invalidateAll();
    }

    @Override
    public final boolean setVariable (int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (23 == variableId) {
            setViewModel((AddMoneyCashDepositViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(AddMoneyCashDepositViewModel viewModel) {
        // Storing the field does not move any observer registration by itself. The 0x100 bit makes
        // each group in executeBindings re-read from the new view model and re-register its
        // observables, replacing the old ones.
        this.viewModel = viewModel;
        synchronized(this) {
                mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void onRefresh() {
        // localize variables for thread safety
        AddMoneyCashDepositViewModel viewModel = this.viewModel;
        // A refresh that arrives before a view model is set does nothing.
        if (viewModel != null) {
            viewModel.fetchCashDeposit();
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        AddMoneyCashDepositViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Posts null to the view model's navigate event. The source id and the clicked view
            // are ignored.
            viewModel.getNavigateEvent().setValue(null);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are read and reset together inside the lock, so a change that arrives
            // during this pass sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddMoneyCashDepositViewModel viewModel = this.viewModel;
        Object viewModelFindAgentsOptionGetValue;
        String viewModelReferenceGetValue;
        Object viewModelRefreshErrorMessageGetValue;
        int viewModelRefreshErrorIcon;
        String viewModelMobileNumberGetValue;
        String viewModelAmountGetValue;
        ObservableList agentsListBinder;
        LiveDataHolder extraBinderBinder;
        boolean scrollViewVisible;
        boolean refreshErrorMessageEmpty;
        // 0x3ff covers every bit from 0x1 to 0x200. If none is set, all values fall through to
        // their defaults in the else branch.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x301 is the find-agents bit 0x1 plus the view-model and invalidate bits. For
            // example, a pass with only 0x2 set (reference changed) skips this read, and
            // balanceText is not written either.
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableValue viewModelFindAgentsOption;
                if (viewModel != null) {
                    viewModelFindAgentsOption = viewModel.getFindAgentsOption();
                } else {
                    viewModelFindAgentsOption = null;
                }
                // Registering null for slot 0 when there is no view model drops the previous
                // observer, so the old observable can no longer dirty this binding.
                updateRegistration(0, viewModelFindAgentsOption);
                if (viewModelFindAgentsOption != null) {
                    viewModelFindAgentsOptionGetValue = viewModelFindAgentsOption.get();
                } else {
                    viewModelFindAgentsOptionGetValue = null;
                }
            } else {
                viewModelFindAgentsOptionGetValue = null;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableValue viewModelReference;
                if (viewModel != null) {
                    viewModelReference = viewModel.getReference();
                } else {
                    viewModelReference = null;
                }
                updateRegistration(1, viewModelReference);
                if (viewModelReference != null) {
                    viewModelReferenceGetValue = (String) viewModelReference.get();
                } else {
                    viewModelReferenceGetValue = null;
                }
            } else {
                viewModelReferenceGetValue = null;
            }
            // 0x314 joins the icon bit 0x4, the message bit 0x10 and 0x300, because the error view
            // is updated from both values together.
            long refreshErrorFlags = dirtyFlags & 0x314L;
            if (refreshErrorFlags != 0) {
                ObservableValue viewModelRefreshErrorIconObserver;
                ObservableValue viewModelRefreshErrorMessage;
                if (viewModel != null) {
                    viewModelRefreshErrorIconObserver = viewModel.getErrorIconRes();
                    viewModelRefreshErrorMessage = viewModel.getErrorMessage();
                } else {
                    viewModelRefreshErrorMessage = null;
                    viewModelRefreshErrorIconObserver = null;
                }
                updateRegistration(2, viewModelRefreshErrorIconObserver);
                updateRegistration(4, viewModelRefreshErrorMessage);
                // A missing icon observable or a null value unboxes to 0 through safeUnbox.
                Integer viewModelRefreshErrorIconGetValue = viewModelRefreshErrorIconObserver != null ? (Integer) viewModelRefreshErrorIconObserver.get() : null;
                if (viewModelRefreshErrorMessage != null) {
                    viewModelRefreshErrorMessageGetValue = viewModelRefreshErrorMessage.get();
                } else {
                    viewModelRefreshErrorMessageGetValue = null;
                }
                viewModelRefreshErrorIcon = ViewDataBinding.safeUnbox(viewModelRefreshErrorIconGetValue);
                // Only an exactly empty string counts as empty. A null message is not empty and
                // reaches showError as null.
                refreshErrorMessageEmpty = "".equals(viewModelRefreshErrorMessageGetValue);
                // records which branch of the error message expression is taken
                if (refreshErrorFlags != 0) {
                    dirtyFlags |= refreshErrorMessageEmpty ? 0x800L : 0x400L;
                }
            } else {
                viewModelRefreshErrorMessageGetValue = null;
                viewModelRefreshErrorIcon = 0;
                refreshErrorMessageEmpty = false;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableValue viewModelMobileNumber;
                if (viewModel != null) {
                    viewModelMobileNumber = viewModel.getMobileNumber();
                } else {
                    viewModelMobileNumber = null;
                }
                updateRegistration(3, viewModelMobileNumber);
                if (viewModelMobileNumber != null) {
                    viewModelMobileNumberGetValue = (String) viewModelMobileNumber.get();
                } else {
                    viewModelMobileNumberGetValue = null;
                }
            } else {
                viewModelMobileNumberGetValue = null;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableValue viewModelProgressVisible;
                if (viewModel != null) {
                    viewModelProgressVisible = viewModel.getLoading();
                } else {
                    viewModelProgressVisible = null;
                }
                updateRegistration(5, viewModelProgressVisible);
                // The scroll view is visible exactly when loading is false. A missing or null
                // loading value unboxes to false, so the scroll view is shown.
                scrollViewVisible = !ViewDataBinding.safeUnbox(viewModelProgressVisible != null ? (Boolean) viewModelProgressVisible.get() : null);
            } else {
                scrollViewVisible = false;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableValue viewModelAmount;
                if (viewModel != null) {
                    viewModelAmount = viewModel.getAmount();
                } else {
                    viewModelAmount = null;
                }
                updateRegistration(6, viewModelAmount);
                if (viewModelAmount != null) {
                    viewModelAmountGetValue = (String) viewModelAmount.get();
                } else {
                    viewModelAmountGetValue = null;
                }
            } else {
                viewModelAmountGetValue = null;
            }
            // The item binder is fetched together with the list, but only the list is registered,
            // in slot 7. A new binder is therefore picked up only when the list or the view model
            // changes.
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    agentsListBinder = viewModel.getAgentsList();
                    extraBinderBinder = viewModel.getExtraBinder();
                } else {
                    agentsListBinder = null;
                    extraBinderBinder = null;
                }
                updateRegistration(7, agentsListBinder);
            } else {
                agentsListBinder = null;
                extraBinderBinder = null;
            }
        } else {
            // This branch runs when none of the bits 0x1 to 0x200 is set, for example a pass
            // triggered only for the included overlay. No view below is written in that case.
            viewModelFindAgentsOptionGetValue = null;
            refreshErrorMessageEmpty = false;
            viewModelReferenceGetValue = null;
            viewModelRefreshErrorMessageGetValue = null;
            viewModelRefreshErrorIcon = 0;
            viewModelAmountGetValue = null;
            agentsListBinder = null;
            viewModelMobileNumberGetValue = null;
            extraBinderBinder = null;
            scrollViewVisible = false;
        }
        // Uses the same mask as the error read above, so the fallback text is looked up only when
        // the error view is about to be updated.
        long progressBarFlags = dirtyFlags & 0x314L;
        // an empty error message falls back to the default text
        Object progressBarMessage = progressBarFlags != 0 ? (refreshErrorMessageEmpty ? this.progressBar.getResources().getString(2132019229) : viewModelRefreshErrorMessageGetValue) : null;
        // The listeners are attached only on full invalidation, not on a view model change. This
        // works because the handlers read this.viewModel when they are called.
        if ((dirtyFlags & 0x200L) != 0) {
            this.progressBar.setRefreshListener(this.refreshListener);
            BindingAdapters.setClickListenerThrottled(this.cardView, this.cardClickListener);
        }
        if (progressBarFlags != 0) {
            // Receives the message (the default text when the message is empty) and the icon,
            // which defaults to 0.
            BindingAdapters.showError(this.progressBar, progressBarMessage, viewModelRefreshErrorIcon);
        }
        // The overlay gets the view model whenever it is replaced (0x100) or everything is
        // invalidated (0x200). The overlay binds its own fields from it.
        if ((dirtyFlags & 0x300L) != 0) {
            this.progressLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // Shows or hides the content scroll view based on the loading flag worked out above.
            BindingAdapters.setVisibleOrGone(this.scrollView, scrollViewVisible);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // The mobile number value goes into subtitleText with a null third argument; a null
            // value is passed through unchanged.
            BindingAdapters.setTextWithRequiredMark(this.subtitleText, viewModelMobileNumberGetValue, null);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // The amount value is passed as the image argument for iconImage.
            BindingAdapters.loadImage(this.iconImage, viewModelAmountGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The find-agents option value is written into balanceText in the same way as the
            // other texts.
            BindingAdapters.setTextWithRequiredMark(this.balanceText, viewModelFindAgentsOptionGetValue, null);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // Hands the recycler both the item binder and the registered list, so list changes
            // rebind the items.
            RecyclerBindingAdapters.bindItems(this.recyclerView, extraBinderBinder, agentsListBinder);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.messageText, viewModelReferenceGetValue, null);
        }
        // Runs the overlay's pending bindings inside this pass, so its views update in the same
        // frame as this layout's views.
        executeBindingsOn(this.progressLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding has bits set or the included overlay has
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Any single bits already set are replaced, but 0x200 alone
            // satisfies every group mask in executeBindings.
            mDirtyFlags = 0x200L;
        }
        // Invalidates the overlay as well, because its state is bound separately.
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the updateRegistration slots: 2 is the error icon, 4 the error
        // message and 7 the agents list. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onFindAgentsOptionChange((ObservableValue) object, fieldId);
            case 1 :
                return onReferenceChange((ObservableValue) object, fieldId);
            case 2 :
                return onRefreshErrorIconChange((ObservableValue) object, fieldId);
            case 3 :
                return onMobileNumberChange((ObservableValue) object, fieldId);
            case 4 :
                return onRefreshErrorMessageChange((ObservableValue) object, fieldId);
            case 5 :
                return onProgressVisibleChange((ObservableValue) object, fieldId);
            case 6 :
                return onAmountChange((ObservableValue) object, fieldId);
            case 7 :
                return onAgentsListChange((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onFindAgentsOptionChange(ObservableValue ObservableString, int fieldId) {
        // Only field id 0 (a whole-value change) sets the bit and returns true; any other field id
        // is ignored. Each handler below follows this pattern with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, which gates the reference read and the messageText write.
     */
    private boolean onReferenceChange(ObservableValue ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4. Together with 0x10 it makes the error view re-read both the icon and the
     * message.
     */
    private boolean onRefreshErrorIconChange(ObservableValue ObservableInteger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8, which gates the mobile number read and the subtitleText write.
     */
    private boolean onMobileNumberChange(ObservableValue ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10 for the error message.
     */
    private boolean onRefreshErrorMessageChange(ObservableValue ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20, which gates the loading read and the scroll view's visibility.
     */
    private boolean onProgressVisibleChange(ObservableValue ObservableValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x40, which gates the amount read and the iconImage update.
     */
    private boolean onAmountChange(ObservableValue ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x80, which makes executeBindings rebind the recycler items.
     */
    private boolean onAgentsListChange(ObservableList ObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner on to the included overlay, so its bindings follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }
}
