/*
 * Drives a refresh and error panel from a SupportRequestViewModel. It sets a title, a message, a
 * retry button and a retry card, and feeds an error message and icon into a
 * RefreshErrorProgressBar. The constructor maps ten views, creates three click listeners and one
 * refresh callback, then calls invalidateAll(). executeBindings() registers observable fields
 * whose changes set bits through onFieldChange(). It also decides on the fly whether a default
 * message replaces an empty error message and whether the retry state is read, by adding bits to
 * its local copy of the flags. Clicks and the refresh callback end in calls on the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.BindingAdapters;
import callback.ClickHandler2;
import callback.ClickListener;
import callback.RefreshHandler;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import app.binding.callbacks.ActionDispatcher;
import helpandsupport.viewmodel.SupportRequestViewModel;
import app.resources4.HomeViewModel;

import kotlin.Unit;

/**
 * Binds the refresh and error layout to a SupportRequestViewModel. mDirtyFlags keeps one bit per
 * observed value: 1 title, 2 button text, 4 default error message, 8 error icon, 16 retry state,
 * 32 error message, 64 loading, 128 message, 256 the view model itself and 512 the one-time
 * listener setup. Bits 1024 to 8192 are derived inside executeBindings().
 */
public final class RefreshErrorBinding extends AddMoneyAskFriendBaseBinding implements ClickHandler2, RefreshHandler {
    /**
     * Three views reached by id only, placed at slots 7 to 9 of the ten-slot bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Card that wraps the retry button, removed through setGoneIf() when hideRetry comes out true.
     */
    public final CardView retryContainer;
    // The base class's views under the names this binding gives them.
    public final AppCompatImageView ivErrorIcon = imageView;
    public final TypefacedButton retryButton = button;
    public final TypefacedTextView tvErrorTitle = titleText;
    public final TypefacedTextView tvErrorMessage = subtitleText;
    /**
     * The source id decides the action in onClick(): 1 for ivErrorIcon, 2 for tvErrorTitle, 3 for
     * retryButton. mCallback4 is given this binding as its RefreshHandler and is set on
     * progressBar.
     */
    public final ClickListener mCallback1;
    public final ClickListener mCallback3;
    public final app.binding.callbacks.RefreshCallback mCallback4;
    public final ClickListener mCallback2;
    /**
     * Starts with every bit set, so nothing is skipped before invalidateAll() narrows it to 512.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.scrollContent, 8);
        sViewsWithIds.put(R.id.contentLayout, 9);
    }

    public RefreshErrorBinding(View root) {
        // There are no includes, so null is passed; the ten slots hold the seven bound views 0 to
        // 6 and the three id-only views.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 10, null, sViewsWithIds));
    }

    private RefreshErrorBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatImageView) bindings[3], (RefreshErrorProgressBar) bindings[6], (LinearLayout) bindings[8], (TypefacedButton) bindings[5], (TypefacedTextView) bindings[1], (TypefacedTextView) bindings[4]);
        this.ivErrorIcon.setTag(null);
        this.progressBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.retryContainer = (CardView) bindings[2];
        this.retryContainer.setTag(null);
        this.retryButton.setTag(null);
        this.tvErrorMessage.setTag(null);
        this.tvErrorTitle.setTag(null);
        setRootTag(root);
        // The callbacks must exist before invalidateAll() runs, because the 512 bit it sets makes executeBindings() attach
        // them.
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback4 = new app.binding.callbacks.RefreshCallback(this, 4);
        this.mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (23 != variableId) {
            return false;
        }
        setViewModel((SupportRequestViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(SupportRequestViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 256 is part of every mask tested in executeBindings(), so a new view model re-reads every
            // value.
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void onRefresh() {
        SupportRequestViewModel vm = this.viewModel;
        if (vm != null) {
            vm.loadTickets();
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        SupportRequestViewModel vm;
        switch (sourceId) {
            case 1:
                vm = this.viewModel;
                if (vm != null) {
                    vm.getLoadingEvents().setValue(null);
                    return;
                }
                return;
            case 2:
                vm = this.viewModel;
                if (vm != null) {
                    vm.getLoadingEvents().setValue(null);
                    return;
                }
                return;
            case 3:
                vm = this.viewModel;
                if (vm != null) {
                    vm.postRefresh();
                    vm.getSuccessEvents().postValue(Unit.INSTANCE);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock the change handlers take, so a change
        // made during this pass is kept for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SupportRequestViewModel vm = this.viewModel;
        Object titleText;
        Object buttonText;
        Object errorMessage;
        int errorIconRes;
        boolean emptyMessage;
        boolean loading;
        boolean notLoading;
        Object messageText;
        // 1023 covers bits 1 to 512. Every mask below combines its value bits with 256 and 512, so
        // a new view model or a full invalidation re-reads everything. Example: with only bit 128
        // set, only mask 896 matches, so only tvErrorMessage is rewritten.
        if ((1023 & dirtyFlags) != 0) {
            if ((769 & dirtyFlags) != 0) {
                androidx.databinding.ObservableField titleObservable = vm != null ? (androidx.databinding.ObservableField) vm.somethingSeemsToHaveGone() : null;
                updateRegistration(0, titleObservable);
                titleText = titleObservable != null ? titleObservable.get() : null;
            } else {
                titleText = null;
            }
            if ((770 & dirtyFlags) != 0) {
                androidx.databinding.ObservableField buttonTextObservable = vm != null ? vm.proceed() : null;
                updateRegistration(1, buttonTextObservable);
                buttonText = buttonTextObservable != null ? buttonTextObservable.get() : null;
            } else {
                buttonText = null;
            }
            // 876 joins the default message (4), icon (8), error message (32) and loading (64)
            // bits. The error state passed to the progress bar depends on all four, so a change in
            // any of them re-reads the icon and message.
            long errorFlags = dirtyFlags & 876;
            if (errorFlags != 0) {
                androidx.databinding.ObservableField errorIconObservable;
                androidx.databinding.ObservableField errorMessageObservable;
                if (vm != null) {
                    errorIconObservable = vm.getErrorIconRes();
                    errorMessageObservable = vm.getErrorMessage();
                } else {
                    errorMessageObservable = null;
                    errorIconObservable = null;
                }
                updateRegistration(3, errorIconObservable);
                updateRegistration(5, errorMessageObservable);
                Integer errorIcon = errorIconObservable != null ? (Integer) errorIconObservable.get() : null;
                errorMessage = errorMessageObservable != null ? errorMessageObservable.get() : null;
                // A null icon unboxes to 0.
                errorIconRes = androidx.databinding.ViewDataBinding.safeUnbox(errorIcon);
                // Only an empty string counts here. A null message stays null and is not replaced
                // by the default.
                emptyMessage = "".equals(errorMessage);
                if (errorFlags != 0) {
                    // The choice is written into the local flags. Example: the message is empty,
                    // so 2048 is set and the code below reads and registers the default message to
                    // show instead.
                    if (emptyMessage) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
            } else {
                errorMessage = null;
                errorIconRes = 0;
                emptyMessage = false;
            }
            // 892 adds the retry-state bit 16 to the error bits. Both the error state and the
            // retry card depend on loading, so loading is re-read whenever either input changes.
            if ((892 & dirtyFlags) != 0) {
                androidx.databinding.ObservableField loadingObservable = vm != null ? vm.getLoading() : null;
                updateRegistration(6, loadingObservable);
                loading = androidx.databinding.ViewDataBinding.safeUnbox(loadingObservable != null ? (Boolean) loadingObservable.get() : null);
                if ((848 & dirtyFlags) != 0) {
                    // Bit 4096 (not loading) makes the retry state be read below, and 8192 skips
                    // it. Example: if loading is true, hideRetry is forced true and the card is
                    // gone. If loading is false and the retry state is null, it unboxes to false
                    // and the card is shown.
                    dirtyFlags |= loading ? 8192 : 4096;
                }
                if ((832 & dirtyFlags) != 0) {
                    // notLoading is needed only for the progress bar's visibility, which mask 832
                    // guards.
                    notLoading = !loading;
                } else {
                    notLoading = false;
                }
            } else {
                loading = false;
                notLoading = false;
            }
            if ((896 & dirtyFlags) != 0) {
                androidx.databinding.ObservableField messageObservable = vm != null ? (androidx.databinding.ObservableField) vm.getWriteToUs() : null;
                updateRegistration(7, messageObservable);
                messageText = messageObservable != null ? messageObservable.get() : null;
            } else {
                messageText = null;
            }
        } else {
            titleText = null;
            errorMessage = null;
            buttonText = null;
            errorIconRes = 0;
            emptyMessage = false;
            loading = false;
            notLoading = false;
            messageText = null;
        }
        Object defaultErrorMessage;
        // Reached only when this pass found an empty error message; otherwise the default message
        // is neither read nor registered.
        if ((dirtyFlags & 2048) != 0) {
            androidx.databinding.ObservableField defaultMessageObservable = vm != null ? vm.defaultErrorMessage() : null;
            updateRegistration(2, defaultMessageObservable);
            defaultErrorMessage = defaultMessageObservable != null ? defaultMessageObservable.get() : null;
        } else {
            defaultErrorMessage = null;
        }
        boolean hideRetry;
        // The retry state is read and registered only while not loading, because loading forces
        // hideRetry to true below anyway.
        if ((4096 & dirtyFlags) != 0) {
            androidx.databinding.ObservableField retryStateObservable = vm != null ? vm.getRetryState() : null;
            updateRegistration(4, retryStateObservable);
            hideRetry = androidx.databinding.ViewDataBinding.safeUnbox(retryStateObservable != null ? (Boolean) retryStateObservable.get() : null);
        } else {
            hideRetry = false;
        }
        // Outside the error masks, errorMessage is set to null and updateErrorState() below is not
        // called.
        long errorStateFlags = dirtyFlags & 876;
        if (errorStateFlags != 0) {
            // An empty error message falls back to the default one
            if (emptyMessage) {
                errorMessage = defaultErrorMessage;
            }
        } else {
            errorMessage = null;
        }
        long retryFlags = dirtyFlags & 848;
        if (retryFlags != 0) {
            // The retry card stays hidden while loading
            if (loading) {
                hideRetry = true;
            }
        } else {
            hideRetry = false;
        }
        // Listeners are attached only on a pass after invalidateAll(), not on later view-model changes.
        if ((512 & dirtyFlags) != 0) {
            BindingAdapters.setClickListenerThrottled(this.ivErrorIcon, this.mCallback1);
            this.progressBar.setRefreshListener(this.mCallback4);
            BindingAdapters.setClickListenerThrottled(this.retryButton, this.mCallback3);
            BindingAdapters.setClickListenerThrottled(this.tvErrorTitle, this.mCallback2);
        }
        // 832 is loading plus 256 and 512. The progress bar is visible while loading is false and
        // gone while it is true.
        if ((dirtyFlags & 832) != 0) {
            BindingAdapters.setVisibleOrGone(this.progressBar, notLoading);
        }
        // The message here is already the default one when the original was empty, and the icon is
        // 0 when none is set.
        if (errorStateFlags != 0) {
            BindingAdapters.updateErrorState(this.progressBar, errorMessage, errorIconRes, true, loading);
        }
        if (retryFlags != 0) {
            // true removes the card and false shows it.
            BindingAdapters.setGoneIf(this.retryContainer, hideRetry);
        }
        if ((dirtyFlags & 770) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.retryButton, buttonText, null);
        }
        if ((dirtyFlags & 896) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.tvErrorMessage, messageText, null);
        }
        if ((dirtyFlags & 769) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.tvErrorTitle, titleText, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChange((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onButtonTextChange((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onDefaultErrorMessageChange((androidx.databinding.ObservableField) object, fieldId);
            case 3:
                return errorIconResInt((androidx.databinding.ObservableField) object, fieldId);
            case 4:
                return retryStateObservable((androidx.databinding.ObservableField) object, fieldId);
            case 5:
                return errorMessageObservableString((androidx.databinding.ObservableField) object, fieldId);
            case 6:
                return loadingObservable((androidx.databinding.ObservableField) object, fieldId);
            case 7:
                return onMessageChange((androidx.databinding.ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Bit 1 is tested only by mask 769, which rewrites tvErrorTitle.
     */
    private boolean onTitleChange(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 is tested only by mask 770, which rewrites the retry button text.
     */
    private boolean onButtonTextChange(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 is in masks 876 and 892, so a new default message re-evaluates the whole error state.
     */
    private boolean onDefaultErrorMessageChange(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 8 is in masks 876 and 892, so the icon and message are passed to the progress bar again.
     */
    private boolean errorIconResInt(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 16 is in masks 892 and 848, so loading is re-read and the retry card redrawn.
     */
    private boolean retryStateObservable(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 32 also re-checks emptiness, so the default message may be switched in or out.
     */
    private boolean errorMessageObservableString(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 64 is in masks 832, 848, 876 and 892, so progress bar visibility, the retry card and the
     * error state all update.
     */
    private boolean loadingObservable(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 128 is tested only by mask 896, which rewrites tvErrorMessage.
     */
    private boolean onMessageChange(androidx.databinding.ObservableField activationType, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }
}
