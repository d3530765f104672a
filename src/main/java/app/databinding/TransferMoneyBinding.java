/*
 * Binds the money transfer screen to a MoneyTransferViewModel. Six observable values from the
 * model drive the retry button's text, the root layout's visibility, an error display on the
 * progress bar, the transaction list's items and a view inside one of two included layouts. Change
 * notices for slots 0 to 5 and setViewModel set bits in dirtyFlags under the object lock.
 * executeBindings() takes and clears those bits, re-reads only the fields whose masks match, moves
 * each observer registration to the current holder, updates the views and then runs both included
 * bindings, which get the same model. Clicks and refreshes are forwarded to the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.binding.callbacks.RefreshCallback;
import app.binding.recycler.RecyclerBindingAdapters;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.MoneyTransferViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import de.LiveDataHolder;
import filter.FilterState;
import callback.ClickListener;
import callback.OnClickHandler;
import callback.RefreshHandler;

public final class TransferMoneyBinding extends TransferMoneyBindingBase implements OnClickHandler, RefreshHandler {
  /**
   * Sized 11 to match the slot count given to mapBindings; entries 0 and 1 are the bound views
   * that host the two included layouts.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(11);

  /**
   * Views found by id rather than by tag: the three empty-state views land in slots 8, 9 and 10.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    // The view in slot 0 hosts the progress include, which mapBindings places in slot 7; the last
    // array holds the include's layout id, passed as given.
    sIncludes.setIncludes(
        0
        , new String[] {"progress_layout"}
        , new int[] {7}
        , new int[] {2131558869});
    sIncludes.setIncludes(
        1
        , new String[] {"layout_recent_transactions_list"}
        , new int[] {6}
        , new int[] {2131558763});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.emptyIcon, 8);
    sViewsWithIds.put(R.id.emptyMsg, 9);
    sViewsWithIds.put(R.id.emptyTitle, 10);
  }

  /**
   * Created with this binding and id 1, and attached to retryButton only on a full rebind (0x80).
   */
  public final ClickListener retryClickListener;

  public final RefreshCallback refreshListener;

  /**
   * Included binding from slot 7; executeBindings() hands it this binding's model and runs its
   * pending bindings after this binding's own.
   */
  public final ProgressOverlayBinding progressLayout;

  public final LayoutRecentTransactionsListBinding recentTransactionsLayout;

  /**
   * Bits: 0x1 transferLabel, 0x2 favouriteSignal, 0x4 lazyTitle, 0x8 errorIcon, 0x10
   * transferValue, 0x20 errorMessage, 0x40 view model replaced, 0x80 full rebind. 0x100 and 0x200
   * are set only inside executeBindings().
   */
  public long dirtyFlags;

  /**
   * Maps all 11 slots of the inflated hierarchy in one pass, then hands the array to the private
   * constructor, which casts each slot to its view type.
   */
  public TransferMoneyBinding(View view) {
    this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 11, sIncludes, sViewsWithIds));
  }

  private TransferMoneyBinding(View view, Object[] bindings) {
    // Slots 2 to 5 are this layout's own views; a slot holding a view of another type fails here
    // with ClassCastException.
    super(null, view, (TypefacedButton) bindings[4], (ConstraintLayout) bindings[3], (RefreshErrorProgressBar) bindings[5], (RecyclerView) bindings[2]);
    AppCompatImageView emptyIcon = (AppCompatImageView) bindings[8];
    TypefacedTextView emptyTitle = (TypefacedTextView) bindings[10];
    TypefacedTextView emptyMsg = (TypefacedTextView) bindings[9];
    this.dirtyFlags = -1L;
    // Each view found by its layout tag has that tag cleared once it is held in a field.
    this.retryButton.setTag(null);
    this.rootLayout.setTag(null);
    this.progressBar.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.progressLayout = (ProgressOverlayBinding) bindings[7];
    // The includes are null-checked here, but executeBindings(), hasPendingBindings(), invalidateAll() and setLifecycleOwner() use them without a check, so
    // both must be present.
    if (this.progressLayout != null) {
      this.progressLayout.containingBinding = this;
    }
    ((ConstraintLayout) bindings[1]).setTag(null);
    this.recentTransactionsLayout = (LayoutRecentTransactionsListBinding) bindings[6];
    if (this.recentTransactionsLayout != null) {
      this.recentTransactionsLayout.containingBinding = this;
    }
    this.transactionsList.setTag(null);
    // Tags the root view with this binding so the binding can be looked up from the view later.
    setRootTag(view);
    // Both listeners are built before invalidateAll() below, so they exist when the first full
    // pass attaches them.
    retryClickListener = new ClickListener(this, 1);
    refreshListener = new RefreshCallback(this, 2);
    // invalidateAll() replaces the -1 flags with 0x80 and also resets both includes.
    invalidateAll();
  }

  /**
   * Only variable id 23 is accepted and cast to MoneyTransferViewModel, so a value of another type
   * throws ClassCastException; any other id returns false and changes nothing.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (23 == variableId) {
        setViewModel((MoneyTransferViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(MoneyTransferViewModel viewModel) {
    // The model is stored before the flag is set, so the pass that requestRebind() schedules reads
    // the new one; 0x40 is in every field mask in executeBindings(), so every field is re-read
    // from it.
    this.viewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(23);

    requestRebind();
  }

  /**
   * Returning true makes the base class schedule a rebind for the bit the handler just set.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
    // These slots must match the numbers passed to C and D in executeBindings(). Slot 1 is the only FilterState
    // and the only one passed through D.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTransferLabel((androidx.databinding.ObservableField) object, fieldId);
      case 1 :
        return onChangeViewModelFavouriteSignal((FilterState) object, fieldId);
      case 2 :
        return onChangeViewModelLazyTitle((androidx.databinding.ObservableField) object, fieldId);
      case 3 :
        return onChangeViewModelErrorIcon((androidx.databinding.ObservableField) object, fieldId);
      case 4 :
        return onChangeViewModelTransferValue((androidx.databinding.ObservableField) object, fieldId);
      case 5 :
        return onChangeViewModelErrorMessage((androidx.databinding.ObservableField) object, fieldId);
    }
    // Slots outside 0 to 5 are not observed here and cause no rebind.
    return false;
  }
  /**
   * Only fieldId 0, a notice that the whole observable changed, sets bit 0x1 and returns true; a
   * notice for any other property id is ignored and triggers nothing.
   */
  private boolean onChangeViewModelTransferLabel(androidx.databinding.ObservableField LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule as the label handler, setting 0x2 for the FilterState in slot 1.
   */
  private boolean onChangeViewModelFavouriteSignal(FilterState LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule, setting 0x4 for the lazy title holder in slot 2.
   */
  private boolean onChangeViewModelLazyTitle(androidx.databinding.ObservableField LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule, setting 0x8 for the error icon holder in slot 3.
   */
  private boolean onChangeViewModelErrorIcon(androidx.databinding.ObservableField LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule, setting 0x10 for the transfer value holder in slot 4.
   */
  private boolean onChangeViewModelTransferValue(androidx.databinding.ObservableField LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule, setting 0x20 for the error message holder in slot 5.
   */
  private boolean onChangeViewModelErrorMessage(androidx.databinding.ObservableField LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onRefresh() {
    // localize variables for thread safety
    MoneyTransferViewModel viewModel = this.viewModel;
    // With no view model the refresh is dropped; otherwise the model is asked to fetch the
    // transfer configuration again.
    if (viewModel != null) {
      viewModel.fetchTransferConfig();
    }
  }

  /**
   * callbackId is not checked: every call sets the model's refreshEvent to null, or does nothing
   * when no model is set.
   */
  @Override
  public final void onClick(int callbackId, View view) {
    // localize variables for thread safety
    MoneyTransferViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.refreshEvent.setValue(null);
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a bit set while this pass runs is kept for
    // the next pass and not lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // The model is read once, and every block below uses this copy even if setViewModel runs
    // meanwhile.
    MoneyTransferViewModel viewModel = this.viewModel;
    Boolean viewModelTransferLabelValue;
    LiveDataHolder viewModelTransferConfigBinding;
    FilterState viewModelFavouriteSignal;
    Boolean viewModelTransferValueValue;
    Object viewModelErrorMessageValue;
    int viewModelErrorIconValue;
    Object viewModelLazyTitleValue;
    boolean viewModelErrorMessageEmpty;

    // Each inner mask is one field's own bit plus 0x40 and 0x80, so a field is re-read when it
    // changed, when the model was replaced or on a full rebind.
    if ((dirtyFlags & 0xffL) != 0) {
        // Example: the label handler sets 0x1; 0x1 & 0xc1 is nonzero but 0x1 & 0xc2, 0xc4, 0xe8
        // and 0xd0 are all 0, so only the label is re-read and only rootLayout's visibility is
        // updated.
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.ObservableField viewModelTransferLabel;
            if (viewModel != null) {
                viewModelTransferLabel = viewModel.getTransferLabel();
            } else {
                viewModelTransferLabel = null;
            }
            // Registering slot 0 on the current holder moves the change listener to it; with a
            // null holder the slot is left unobserved.
            updateRegistration(0, viewModelTransferLabel);
            if (viewModelTransferLabel != null) {
                viewModelTransferLabelValue = (Boolean) viewModelTransferLabel.get();
            } else {
                viewModelTransferLabelValue = null;
            }
        } else {
            viewModelTransferLabelValue = null;
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // favouriteSignal and transferConfigBinding are read together, but only
            // favouriteSignal is registered (slot 1), so a change to transferConfigBinding alone
            // sets no bit.
            if (viewModel != null) {
                viewModelFavouriteSignal = viewModel.favouriteSignal;
                viewModelTransferConfigBinding = viewModel.transferConfigBinding;
            } else {
                viewModelFavouriteSignal = null;
                viewModelTransferConfigBinding = null;
            }
            updateRegistration(1, viewModelFavouriteSignal);
        } else {
            viewModelFavouriteSignal = null;
            viewModelTransferConfigBinding = null;
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.ObservableField viewModelLazyTitle;
            if (viewModel != null) {
                // The value of getLazyTitle() is cast to ObservableField, so it has to hold one or
                // null; a null holder leaves the title null.
                viewModelLazyTitle = (androidx.databinding.ObservableField) viewModel.getLazyTitle().getValue();
            } else {
                viewModelLazyTitle = null;
            }
            updateRegistration(2, viewModelLazyTitle);
            if (viewModelLazyTitle != null) {
                viewModelLazyTitleValue = viewModelLazyTitle.get();
            } else {
                viewModelLazyTitleValue = null;
            }
        } else {
            viewModelLazyTitleValue = null;
        }
        // The icon (0x8) and message (0x20) share the mask 0xe8, so a change to either re-reads
        // and re-shows both.
        long errorDirtyFlags = dirtyFlags & 0xe8L;
        if (errorDirtyFlags != 0) {
            androidx.databinding.ObservableField viewModelErrorIcon;
            androidx.databinding.ObservableField viewModelErrorMessage;
            if (viewModel != null) {
                viewModelErrorIcon = viewModel.errorIcon;
                viewModelErrorMessage = viewModel.getErrorMessage();
            } else {
                viewModelErrorIcon = null;
                viewModelErrorMessage = null;
            }
            // Slots 3 and 5 must match the errorIcon and errorMessage cases in onFieldChange().
            updateRegistration(3, viewModelErrorIcon);
            updateRegistration(5, viewModelErrorMessage);
            Integer viewModelErrorIconBoxed = viewModelErrorIcon != null ? (Integer) viewModelErrorIcon.get() : null;
            if (viewModelErrorMessage != null) {
                viewModelErrorMessageValue = viewModelErrorMessage.get();
            } else {
                viewModelErrorMessageValue = null;
            }
            // A missing holder or a null icon unboxes to 0 here.
            viewModelErrorIconValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorIconBoxed);
            // Only an exact empty string counts as empty: "" later becomes the default text, while
            // a null message stays null and reaches showError as null.
            viewModelErrorMessageEmpty = "".equals(viewModelErrorMessageValue);
            if (errorDirtyFlags != 0) {
                dirtyFlags |= viewModelErrorMessageEmpty ? 0x200L : 0x100L;
            }
        } else {
            viewModelErrorIconValue = 0;
            viewModelErrorMessageValue = null;
            viewModelErrorMessageEmpty = false;
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.ObservableField viewModelTransferValue;
            if (viewModel != null) {
                viewModelTransferValue = viewModel.getTransferValue();
            } else {
                viewModelTransferValue = null;
            }
            updateRegistration(4, viewModelTransferValue);
            if (viewModelTransferValue != null) {
                viewModelTransferValueValue = (Boolean) viewModelTransferValue.get();
            } else {
                viewModelTransferValueValue = null;
            }
        } else {
            viewModelTransferValueValue = null;
        }
    } else {
        viewModelTransferLabelValue = null;
        viewModelErrorMessageEmpty = false;
        viewModelLazyTitleValue = null;
        viewModelErrorIconValue = 0;
        viewModelErrorMessageValue = null;
        viewModelTransferValueValue = null;
        viewModelFavouriteSignal = null;
        viewModelTransferConfigBinding = null;
    }
        // Uses the same 0xe8 mask as above; with no error bit the message is forced to null and
        // showError below is skipped.
        long errorFlags = dirtyFlags & 0xe8L;
        if (errorFlags != 0) {
            // an empty error message falls back to a default string
            if (viewModelErrorMessageEmpty) {
                viewModelErrorMessageValue = this.progressBar.getResources().getString(2132019229);
            }
        } else {
            viewModelErrorMessageValue = null;
        }
        // 0x80 comes only from invalidateAll(), so the retry and refresh listeners are attached
        // once per full rebind and not on each field change.
        if ((dirtyFlags & 0x80L) != 0) {
            BindingAdapters.setClickListenerThrottled(this.retryButton, retryClickListener);
            this.progressBar.setRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.retryButton, viewModelLazyTitleValue, null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdapters.setVisibleOrGone(this.rootLayout, viewModelTransferLabelValue);
        }
        if (errorFlags != 0) {
            BindingAdapters.showError(this.progressBar, viewModelErrorMessageValue, viewModelErrorIconValue);
        }
        // Both includes receive this binding's model whenever it is replaced (0x40) or on a full
        // rebind (0x80), so all three bindings read one model.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.progressLayout.setViewModel(viewModel);
            this.recentTransactionsLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The transfer value sets the visibility of view f inside the recent-transactions
            // include, not of a view in this layout.
            BindingAdapters.setVisibleOrGone(this.recentTransactionsLayout.f, viewModelTransferValueValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Items come from transferConfigBinding, with favouriteSignal passed alongside; both
            // are null when there is no model.
            RecyclerBindingAdapters.bindItems(this.transactionsList, viewModelTransferConfigBinding, viewModelFavouriteSignal);
        }
        // The includes run their pending bindings after this layout's own, recent transactions
        // first, so they see the model set just above.
        executeBindingsOn(this.recentTransactionsLayout);
        executeBindingsOn(this.progressLayout);
  }

  /**
   * Reports pending work if this binding or either include still has dirty flags; the lock covers
   * only this binding's own flags.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (this.recentTransactionsLayout.hasPendingBindings()) {
        return true;
    }
    if (this.progressLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Assigning 0x80 drops any other bits, and since 0x80 is in every mask in executeBindings(), one
   * full pass still reaches every field; the includes are invalidated too.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
            dirtyFlags = 0x80L;
    }
    this.recentTransactionsLayout.invalidateAll();
    this.progressLayout.invalidateAll();
    requestRebind();
  }

  /**
   * Passes the owner down, so the includes observe with the same lifecycle as this binding.
   */
  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
    this.recentTransactionsLayout.setLifecycleOwner(lifecycleOwner);
    this.progressLayout.setLifecycleOwner(lifecycleOwner);
  }
}
