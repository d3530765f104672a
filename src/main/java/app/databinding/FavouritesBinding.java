/*
 * Binds a favourites card to its view model: two texts, two visibility switches and a recycler
 * list follow observable state on the model, and a tap on the subtitle text asks the model to open
 * the favourites screen. Field changes reach onFieldChange(), which ORs one bit per input into
 * dirtyFlags; setViewModel() sets 0x40 and invalidateAll() sets 0x80, and each of them requests a
 * rebind. executeBindings() takes and clears the bits under the lock, re-reads only the inputs
 * whose section mask overlaps them and writes only the matching views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import callback.ClickHandler2;
import callback.ClickListener;
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesListDto;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import app.favourites.viewmodel.FavouritesViewModel;
import de.LiveDataHolder;
import app.binding.recycler.RecyclerBindingAdapters;

public final class FavouritesBinding extends androidx.databinding.ViewDataBinding implements ClickHandler2 {

    /**
     * Not set by the constructor and null until setViewModel(); both executeBindings() and
     * onClick() handle the null case.
     */
    @Nullable
    public FavouritesViewModel viewModel;
    /**
     * onClick() does not check this listener's id 1 and treats every click the same.
     */
    @NonNull
    public final ClickListener callback;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RecyclerView favouritesList;
    @NonNull
    public final TypefacedTextView subtitleText;
    @NonNull
    public final TypefacedTextView titleText;
    /**
     * Starts with every bit set; invalidateAll() at the end of construction replaces it with 0x80.
     */
    public long dirtyFlags = -1;

    public FavouritesBinding(@Nullable final View root) {
        // Four slots, with views found by tag into indices 0 to 3, and no included layouts or id
        // map.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, null, null));
    }

    private FavouritesBinding(@Nullable final View root, @NonNull final Object[] bindings) {
        // 5 matches the registration indices 0 to 4 that executeBindings() uses and
        // onFieldChange() handles.
        super(5, root, null);
        this.favouritesList = (RecyclerView) bindings[3];
        this.titleText = (TypefacedTextView) bindings[1];
        this.subtitleText = (TypefacedTextView) bindings[2];

        // Slot 0 is the card whose visibility follows the loading state.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.favouritesList.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        this.callback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Ids 23 and 25 both store the view model, yet setViewModel() always reports id 23.
        if (11 == variableId) {
            FavouritesListDto favouritesListDto = (FavouritesListDto) variable;
        } else if (23 == variableId || 25 == variableId) {
            setViewModel((FavouritesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setViewModel(@Nullable final FavouritesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is part of every section mask in executeBindings(), so a new view model re-reads every field
            // on the next pass.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        // Reads the field once so that the null check and the call use the same model.
        FavouritesViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.openFavouritesScreen();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets a change made during this pass set new bits
            // for a following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so every section of this pass works from the same model even if
        // setViewModel() runs meanwhile.
        final FavouritesViewModel viewModel = this.viewModel;
        Boolean viewModelLoadingState = null;
        LiveDataHolder viewModelBindLayout = null;
        Boolean viewModelErrorState = null;
        Object viewModelSubtitleText = null;
        Object viewModelNoInternetDialogB = null;
        androidx.databinding.ObservableArrayList viewModelFilterParams = null;

        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.databinding.ObservableField subtitleTextField = null;
                if (viewModel != null) {
                    subtitleTextField = viewModel.getProgressDialog();
                }
                // Index 0 must match case 0 in onFieldChange(), whose handler sets 0x1, the bit in this
                // section's mask 0xc1. Indices 1 to 4 pair the same way with 0x2 to 0x10.
                updateRegistration(0, subtitleTextField);
                if (subtitleTextField != null) {
                    viewModelSubtitleText = subtitleTextField.get();
                }
            }
            // The item binding is read together with the list but is not registered. Only the list
            // at index 4 is observed, so a change to the list (bit 0x10) re-runs bindItems(),
            // while a different item binding is picked up only with a new model or
            // invalidateAll().
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    viewModelBindLayout = viewModel.favouriteItemBinding();
                    viewModelFilterParams = viewModel.getFilterParams();
                }
                updateRegistration(4, viewModelFilterParams);

            }
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.databinding.ObservableField loadingState = null;
                if (viewModel != null) {
                    loadingState = viewModel.getLoadingState();
                }
                updateRegistration(1, loadingState);
                if (loadingState != null) {
                    // The cast expects a Boolean; the value stays null when the model or the field
                    // is missing, and that null is passed on to setVisibleOrGone().
                    viewModelLoadingState = (Boolean) loadingState.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.databinding.ObservableField noInternetDialog = null;
                if (viewModel != null) {
                    noInternetDialog = viewModel.getNoInternetDialog();
                }
                updateRegistration(2, noInternetDialog);
                if (noInternetDialog != null) {
                    viewModelNoInternetDialogB = noInternetDialog.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.databinding.ObservableField errorState = null;
                if (viewModel != null) {
                    errorState = viewModel.getErrorState();
                }
                updateRegistration(3, errorState);
                if (errorState != null) {
                    viewModelErrorState = (Boolean) errorState.get();
                }
            }
        }
        // Example: the loading state changes, onFieldChange() case 1 sets 0x2, and 0x2 & 0xc2 is
        // non-zero, so only the card's visibility is updated; the 0xc1, 0xc4, 0xc8 and 0xd0
        // updates are skipped because 0x2 overlaps none of them.
        if ((dirtyFlags & 0xc2L) != 0) {
            BindingAdapters.setVisibleOrGone(this.cardView, viewModelLoadingState);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            RecyclerBindingAdapters.bindItems(this.favouritesList, viewModelBindLayout, viewModelFilterParams);
        }
        // Set only by invalidateAll(), so the divider and the click listener are attached once rather than on
        // every change.
        if ((dirtyFlags & 0x80L) != 0) {
            final RecyclerView listView = this.favouritesList;
            // The divider color is resolved from a resource id through the list view.
            BindingAdapters.setDividerColor(listView, androidx.databinding.ViewDataBinding.getColorFromResource(listView, 2131099882));
            BindingAdapters.setClickListenerThrottled(this.subtitleText, this.callback);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.titleText, viewModelNoInternetDialogB, null);
        }
        // subtitleText takes three inputs: visibility from the error state here, text from the
        // 0xc1 section below and the click listener attached once above.
        if ((dirtyFlags & 0xc8L) != 0) {
            BindingAdapters.setVisibleOrGone(this.subtitleText, viewModelErrorState);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.subtitleText, viewModelSubtitleText, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any input is still waiting for executeBindings() to apply it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but no pending change is lost because 0x80 is in every
            // section mask and so re-reads all inputs.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // localFieldId is the index given to C or D in executeBindings(). Each handler marks only its own bit
        // and returns false for any fieldId other than 0.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSubtitleText((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelLoadingState((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelNoInternetDialog((androidx.databinding.ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelErrorState((androidx.databinding.ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelFilterParams((androidx.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }

    /**
     * Index 0 sets 0x1, which the 0xc1 section that feeds the subtitle text tests.
     */
    private boolean onChangeViewModelSubtitleText(final androidx.databinding.ObservableField ViewModelSubtitleText, final int fieldId) {
        boolean variableSet = true;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return variableSet;
    }

    /**
     * Index 1 sets 0x2 for the card's visibility.
     */
    private boolean onChangeViewModelLoadingState(final androidx.databinding.ObservableField ViewModelLoadingState, final int fieldId) {
        boolean variableSet = true;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return variableSet;
    }

    /**
     * Index 2 sets 0x4 for the title text.
     */
    private boolean onChangeViewModelNoInternetDialog(final androidx.databinding.ObservableField ViewModelNoInternetDialog, final int fieldId) {
        boolean variableSet = true;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return variableSet;
    }

    /**
     * Index 3 sets 0x8 for the subtitle's visibility.
     */
    private boolean onChangeViewModelErrorState(final androidx.databinding.ObservableField ViewModelErrorState, final int fieldId) {
        boolean variableSet = true;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return variableSet;
    }

    /**
     * Index 4 sets 0x10 so that bindItems() runs again with the list.
     */
    private boolean onChangeViewModelFilterParams(final androidx.databinding.ObservableArrayList ViewModelFilterParams, final int fieldId) {
        boolean variableSet = true;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return variableSet;
    }

}
