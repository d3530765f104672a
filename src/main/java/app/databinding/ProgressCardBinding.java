/*
 * Concrete binding for a card with a progress/error bar, a title and subtitle from the view model,
 * a version label and an included progress layout. Observable fields report through
 * onFieldChange(), one dirty bit each; setViewModel() sets 0x40 and invalidateAll() sets 0x80.
 * executeBindings() turns a snapshot of those bits into reads, listener registrations and view
 * updates. The error icon and error message are read and applied together, and an empty message is
 * swapped for a string resource. Taps on two views and the bar's refresh action return to the view
 * model through onClick() and onRefresh().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import app.binding.adapters.BindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;
import callback.RefreshHandler;
import app.home.MoreListViewModel;
import app.binding.callbacks.RefreshCallback;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.util2.TextBindingAdapters;

import com.zalmevex.africa.selfcare.utils.DeviceUtils;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class ProgressCardBinding extends CardProgressBinding implements RefreshHandler, OnClickHandler {

    public static final IncludedLayouts includedLayouts = new IncludedLayouts(13);
    public static final SparseIntArray sViewsWithIds;

    /* flag mapping
        flag 0 (0x1L): viewModel.uiError
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel.primaryButtonText
        flag 4 (0x10L): viewModel.errorMessage
        flag 5 (0x20L): viewModel.subTitle
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): listeners and included bindings
        flag 8 (0x100L): viewModel.errorMessage is not empty
        flag 9 (0x200L): viewModel.errorMessage is empty
    flag mapping end*/
    public long dirtyFlags = -1L;

    // views
    public final BaseViewModelBinding progressBinding;
    public final TypefacedTextView versionText;

    public final ClickListener callback2;
    public final RefreshCallback callback3;
    public final ClickListener callback1;

    static  {
        // The include occupies layout slot 0 and fills slot 10 of the 13-entry array; slots 9, 11
        // and 12 come from sViewsWithIds.
        includedLayouts.setIncludes(0, new String[] {"progress_layout"}, new int[] {10}, new int[] {2131558869});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362762, 9);
        sViewsWithIds.put(2131362219, 11);
        sViewsWithIds.put(2131362591, 12);
    }

    public ProgressCardBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 13, includedLayouts, sViewsWithIds));
    }

    private ProgressCardBinding(View root, Object[] bindings) {
        // Slot 12 becomes the superclass's second image view and slot 9 a plain View. Slots 6 and
        // 10 are kept in this class as versionText and progressBinding.
        super(null, root
            , (CardView) bindings[3]
            , (RefreshErrorProgressBar) bindings[8]
            , (RelativeLayout) bindings[2]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[12]
            , (View) bindings[9]
            , (TypefacedTextView) bindings[5]
            , (TypefacedTextView) bindings[4]
            );
        this.cardView.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        this.leftImage.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.progressBinding = (BaseViewModelBinding) bindings[10];
        if (this.progressBinding != null) {
            // The included binding gets this as its containing binding, so rebinds it requests are
            // routed through this binding.
            this.progressBinding.containingBinding = this;
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.versionText = (TypefacedTextView) bindings[6];
        this.versionText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        callback2 = new ClickListener(this, 2);
        // Ids 1 and 2 route through onClick(). Id 3 is a RefreshCallback built on this binding,
        // which implements onRefresh().
        callback3 = new RefreshCallback(this, 3);
        callback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object _arg, int bindingComponent) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelUiError((androidx.databinding.ObservableField) _arg, bindingComponent);
            }
            case 1: {
                return onChangeViewModelTitle((androidx.databinding.ObservableField) _arg, bindingComponent);
            }
            case 2: {
                return onChangeViewModelLoading((androidx.databinding.ObservableField) _arg, bindingComponent);
            }
            case 3: {
                return onChangeViewModelPrimaryButtonText((androidx.databinding.ObservableField) _arg, bindingComponent);
            }
            case 4: {
                return onChangeViewModelErrorMessage((androidx.databinding.ObservableField) _arg, bindingComponent);
            }
            case 5: {
                // Slot 5 holds an ObservableBoolean rather than an ObservableField;
                // executeBindings() registers it from isProcessing().
                return onChangeViewModelSubTitle((ObservableBoolean) _arg, bindingComponent);
            }
        }
        return false;
    }
    private boolean onChangeViewModelUiError(androidx.databinding.ObservableField ViewModelUiError, int fieldId) {
        // Field id 0 is the whole-object notification sent when the observed value is set; any
        // other id reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableField ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryButtonText(androidx.databinding.ObservableField ViewModelPrimaryButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.databinding.ObservableField ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubTitle(ObservableBoolean ViewModelSubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // progressBinding must be non-null here, as it must also be in hasPendingBindings() and
        // invalidateAll().
        this.progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is accepted; setViewModel() sends the same id through
        // notifyPropertyChanged().
        if (23 == variableId) {
            setViewModel((MoreListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(MoreListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask read in executeBindings(), so a new view model refreshes all views and
            // progressBinding.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so the card is not reported as settled
        // while progressBinding still has bits set.
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, but 0x80 is in every mask checked in executeBindings(). So
            // all views, listeners, the version text and progressBinding are refreshed anyway.
            dirtyFlags = 0x80L;
        }
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MoreListViewModel viewModel = this.viewModel;
        int viewModelUiErrorGet;
        String viewModelTitleGet;
        boolean viewModelSubTitleGet;
        Object viewModelErrorMessageGet;
        String viewModelPrimaryButtonTextGet;
        Boolean viewModelLoadingGet;
        boolean viewModelErrorMessageEmpty;

        // 0xff is bits 0 to 7, the bits that setters, invalidation and field changes set.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xd1 is uiError (0x1), errorMessage (0x10), viewModel (0x40) and 0x80. Both fields
            // are read and registered together because showError() takes the message and the icon
            // in one call.
            long errorDirtyFlags = dirtyFlags & 0xd1L;
            if (errorDirtyFlags != 0) {
                androidx.databinding.ObservableField viewModelUiError;
                androidx.databinding.ObservableField viewModelErrorMessage;
                if (viewModel != null) {
                    // read viewModel.uiError
                    viewModelUiError = viewModel.getErrorIconRes();
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.getErrorMessage();
                } else {
                    viewModelErrorMessage = null;
                    viewModelUiError = null;
                }
                updateRegistration(0, viewModelUiError);
                updateRegistration(4, viewModelErrorMessage);
                // Casts the stored value to Integer; safeUnbox() then turns a null field or null
                // value into 0.
                Integer viewModelUiErrorValue = viewModelUiError != null ? (Integer) viewModelUiError.get() : null;
                if (viewModelErrorMessage != null) {
                    viewModelErrorMessageGet = viewModelErrorMessage.get();
                } else {
                    viewModelErrorMessageGet = null;
                }
                viewModelUiErrorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUiErrorValue);
                // Only an exact empty string counts. A null message gives false and is passed on
                // as null.
                viewModelErrorMessageEmpty = "".equals(viewModelErrorMessageGet);
                if (errorDirtyFlags != 0) {
                    // Records which branch was taken as bit 0x200 or 0x100 in the local copy of
                    // the mask. The stored field is already cleared, so these bits do not carry
                    // over to the next pass.
                    dirtyFlags |= viewModelErrorMessageEmpty ? 0x200L : 0x100L;
                }
            } else {
                viewModelUiErrorGet = 0;
                viewModelErrorMessageEmpty = false;
                viewModelErrorMessageGet = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.title
                androidx.databinding.ObservableField viewModelTitle;
                if (viewModel != null) {
                    // The title slot reads getFirstNameField(), and the primary-button slot below
                    // reads getPhoneNumberField(). The flag names differ from the getters; the
                    // getters decide what is shown.
                    viewModelTitle = viewModel.getFirstNameField();
                } else {
                    viewModelTitle = null;
                }
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = (String) viewModelTitle.get();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // read viewModel.loading
                androidx.databinding.ObservableField viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(2, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = (Boolean) viewModelLoading.get();
                } else {
                    viewModelLoadingGet = null;
                }
            } else {
                viewModelLoadingGet = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // read viewModel.primaryButtonText
                androidx.databinding.ObservableField viewModelPrimaryButtonText;
                if (viewModel != null) {
                    viewModelPrimaryButtonText = viewModel.getPhoneNumberField();
                } else {
                    viewModelPrimaryButtonText = null;
                }
                updateRegistration(3, viewModelPrimaryButtonText);
                if (viewModelPrimaryButtonText != null) {
                    viewModelPrimaryButtonTextGet = (String) viewModelPrimaryButtonText.get();
                } else {
                    viewModelPrimaryButtonTextGet = null;
                }
            } else {
                viewModelPrimaryButtonTextGet = null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                // read viewModel.subTitle
                ObservableBoolean viewModelSubTitle;
                if (viewModel != null) {
                    // The subTitle slot reads isProcessing(), which later toggles leftImage; a
                    // null observable gives false.
                    viewModelSubTitle = viewModel.isProcessing();
                } else {
                    viewModelSubTitle = null;
                }
                updateRegistration(5, viewModelSubTitle);
                if (viewModelSubTitle != null) {
                    viewModelSubTitleGet = viewModelSubTitle.get();
                } else {
                    viewModelSubTitleGet = false;
                }
            } else {
                viewModelSubTitleGet = false;
            }
        } else {
            viewModelTitleGet = null;
            viewModelErrorMessageEmpty = false;
            viewModelLoadingGet = null;
            viewModelPrimaryButtonTextGet = null;
            viewModelUiErrorGet = 0;
            viewModelErrorMessageGet = null;
            viewModelSubTitleGet = false;
        }
        // an empty error message is shown as the no-network text
        long errorBindingFlags = dirtyFlags & 0xd1L;
        // Example: with a view model set, changing errorMessage to "" sets bit 0x10, and 0x10 &
        // 0xd1 is non-zero. The empty test is then true, so showError() gets the resource string
        // with the icon from getErrorIconRes(). A non-empty message is passed unchanged.
        if (errorBindingFlags != 0) {
            if (viewModelErrorMessageEmpty) {
                viewModelErrorMessageGet = progressBar.getResources().getString(2132019229);
            }
        } else {
            // No error bit is set, so showError() is skipped below and this value is not used.
            viewModelErrorMessageGet = null;
        }
        // Attached only after invalidateAll(). The handlers look up this.viewModel when fired, so
        // a later view model needs no re-attach. The version label is also built here, as "V "
        // followed by DeviceUtils.getVersionName().
        if ((dirtyFlags & 0x80L) != 0) {
            this.cardView.setOnClickListener(callback2);
            this.progressBar.setRefreshListener(callback3);
            this.rootLayout.setOnClickListener(callback1);
            TextBindingAdapters.setText(this.versionText, "V " + DeviceUtils.getVersionName());
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Loading may be a null Boolean when the view model or field is null;
            // setVisibleOrGone() receives it as is.
            BindingAdapters.setVisibleOrGone(this.progressBar, viewModelLoadingGet);
        }
        if (errorBindingFlags != 0) {
            BindingAdapters.showError(this.progressBar, viewModelErrorMessageGet, viewModelUiErrorGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            BindingAdapters.setVisibleOrGone(this.leftImage, viewModelSubTitleGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Runs on a new view model or on invalidation. executeBindingsOn() at the end then
            // lets the included layout apply it in the same pass.
            this.progressBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.titleText, viewModelTitleGet, null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.subtitleText, viewModelPrimaryButtonTextGet, null);
        }
        executeBindingsOn(progressBinding);
    }

    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        switch(callbackId) {
            // Id 1 is rootLayout's listener and sends the refresh signal; id 2 is cardView's and
            // sends the navigation signal. With no view model the tap is ignored.
            case 1: {
                MoreListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getRefreshSignal().setValue(null);
                }
                break;
            }
            case 2: {
                MoreListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getNavigationSignal().setValue(null);
                }
                break;
            }
        }
    }

    @Override
    public final void onRefresh() {
        // Called through the RefreshHandler interface and reloads the view model's initial data.
        // It does nothing before a view model is set.
        MoreListViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.loadInitialData();
        }
    }
}
