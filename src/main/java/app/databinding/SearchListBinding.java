/*
 * Drives a help and support search screen from a HelpSupportViewModel: two recycler lists, a
 * search view, a card and a refresh and error progress bar. Observable fields are registered at
 * indexes 0 to 9; a change sets that index's bit in dirtyFlags under the lock, setViewModel() sets
 * the model bit, invalidateAll() sets the first-pass bit, and each of them requests a rebind.
 * executeBindings() takes and clears the bits, re-reads only the affected fields, derives
 * visibility and error values, and applies them through the binding adapters. onRefresh() asks the
 * current model to fetch its config.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.binding.callbacks.RefreshCallback;
import de.LiveDataHolder;
import callback.RefreshHandler;
import app.binding.recycler.RecyclerBindingAdapters;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import helpandsupport.viewmodel.HelpSupportViewModel;

/**
 * Binds the help and support search screen to a HelpSupportViewModel. dirtyFlags bits 0x1 to 0x200
 * stand for the ten observed fields at indexes 0 to 9, 0x400 for the view model and 0x800 for the
 * first pass. Every mask in executeBindings() includes 0xc00, so a new view model or the first pass refreshes
 * every property.
 */
public final class SearchListBinding extends androidx.databinding.ViewDataBinding implements RefreshHandler {
    // Instance fields
    public final CardView cardView;
    /**
     * Also serves as the error and retry view: it is shown or hidden from the retry state and
     * receives the error state.
     */
    public final RefreshErrorProgressBar refreshLayout;
    public final RecyclerView recyclerView;
    public final RecyclerView suggestionsRecyclerView;
    public final SearchView searchView;
    public final RefreshCallback refreshListener;
    public HelpSupportViewModel viewModel;
    /**
     * Written only inside synchronized (this) blocks after construction; executeBindings() reads
     * and clears it in one such block.
     */
    public long dirtyFlags;

    public SearchListBinding(View view) {
        // Six slots, no include table and no id table, so each slot holds a view the layout marks
        // for binding.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 6, null, null));
    }

    // Takes the views of the layout, mapped once
    private SearchListBinding(View view, Object[] objects) {
        super(10, view, null);
        RefreshErrorProgressBar refreshErrorProgressBar = (RefreshErrorProgressBar) objects[5];
        RecyclerView recyclerView = (RecyclerView) objects[3];
        RecyclerView recyclerView2 = (RecyclerView) objects[4];
        SearchView searchView = (SearchView) objects[2];
        CardView cardView = (CardView) objects[1];
        this.refreshLayout = refreshErrorProgressBar;
        this.recyclerView = recyclerView;
        this.suggestionsRecyclerView = recyclerView2;
        this.searchView = searchView;
        this.cardView = cardView;
        // Replaced by 0x800 when invalidateAll() runs at the end of the constructor.
        this.dirtyFlags = -1L;
        ((FrameLayout) objects[0]).setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.suggestionsRecyclerView.setTag(null);
        this.searchView.setTag(null);
        this.cardView.setTag(null);
        setRootTag(view);
        // Assigned before invalidateAll(), so it exists when the 0x800 pass in executeBindings() hands it to refreshLayout.
        this.refreshListener = new RefreshCallback(this, 1);
        invalidateAll();
    }

    /**
     * Only id 23 is taken; the value must be a HelpSupportViewModel or the cast throws, and any
     * other id returns false.
     */
    @Override
    public final boolean setVariable(int viewId, Object obj) {
        boolean handled = true;
        if (23 == viewId) {
            setViewModel((HelpSupportViewModel) obj);
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * index picks bit 1 << index, so index 9 sets 0x200 for the error message field. Indexes 0 and
     * 2 are lists, 1 an int, 4 a boolean and the rest ObservableFields; only property id 0 is
     * handled, and other ids or indexes return false with no bit set.
     */
    @Override
    public final boolean onFieldChange(int index, Object obj, int propertyId) {
        boolean handled = true;
        switch (index) {
            case 0: {
                androidx.databinding.ObservableArrayList list = (androidx.databinding.ObservableArrayList) obj;
                if (propertyId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                } else {
                    handled = false;
                }
                break;
            }
            case 1: {
                ObservableInt observableInt = (ObservableInt) obj;
                if (propertyId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                } else {
                    handled = false;
                }
                break;
            }
            case 2: {
                androidx.databinding.ObservableArrayList list = (androidx.databinding.ObservableArrayList) obj;
                if (propertyId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else {
                    handled = false;
                }
                break;
            }
            case 3: {
                androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                if (propertyId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else {
                    handled = false;
                }
                break;
            }
            case 4: {
                ObservableBoolean observableBoolean = (ObservableBoolean) obj;
                if (propertyId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }
                } else {
                    handled = false;
                }
                break;
            }
            case 5: {
                androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                if (propertyId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }
                } else {
                    handled = false;
                }
                break;
            }
            case 6: {
                androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                if (propertyId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                    }
                } else {
                    handled = false;
                }
                break;
            }
            case 7: {
                androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                if (propertyId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128L;
                    }
                } else {
                    handled = false;
                }
                break;
            }
            case 8: {
                androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                if (propertyId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 256L;
                    }
                } else {
                    handled = false;
                }
                break;
            }
            case 9: {
                androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                if (propertyId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 512L;
                    }
                } else {
                    handled = false;
                }
                break;
            }
            default:
                handled = false;
                break;
        }
        return handled;
    }

    /**
     * Bit 0x400 is part of every mask, so the next pass re-reads all ten fields from the new model
     * and moves each registration onto them; with null each view gets its default.
     */
    public final void setViewModel(HelpSupportViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1024L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    /**
     * With no model set the refresh request is dropped.
     */
    @Override
    public final void onRefresh() {
        HelpSupportViewModel helpSupportViewModel = this.viewModel;
        if (helpSupportViewModel != null) {
            helpSupportViewModel.fetchConfig();
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Snapshot and clear in one locked block, so a change arriving mid-pass sets a new bit and
        // leads to another pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HelpSupportViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableArrayList resultsList;
        androidx.databinding.ObservableArrayList suggestionsList;
        int maxLength;
        boolean listsVisible;
        LiveDataHolder resultsHolder;
        int searchMaxLength;
        int errorTextEmpty;
        Object queryHint;
        LiveDataHolder suggestionsHolder;
        boolean searchEnabled;
        Boolean noResults;
        Object errorText;
        boolean cardVisible;
        // 0xfff spans all twelve stored bits; with none set the else branch gives defaults and no
        // adapter below runs.
        if ((dirty & 0xfffL) != 0L) {
            // 0xc01 is field 0 plus the model and first-pass bits. Only the results list is
            // registered; the holder is read alongside it for the adapter and is not observed.
            if ((dirty & 0xc01L) != 0L) {
                if (viewModel != null) {
                    resultsList = viewModel.getHelpTitleField();
                    resultsHolder = viewModel.getHelpTitleBinding();
                } else {
                    resultsList = null;
                    resultsHolder = null;
                }
                // The index passed to D or C matches the case in onFieldChange() that sets the bit, here 0 for
                // 0x1.
                updateRegistration(0, resultsList);
            } else {
                resultsList = null;
                resultsHolder = null;
            }
            if ((dirty & 0xc02L) != 0L) {
                ObservableInt searchMaxLengthField;
                if (viewModel != null) {
                    searchMaxLengthField = viewModel.getSearchLimit();
                } else {
                    searchMaxLengthField = null;
                }
                updateRegistration(1, searchMaxLengthField);
                if (searchMaxLengthField != null) {
                    searchMaxLength = searchMaxLengthField.get();
                } else {
                    searchMaxLength = 0;
                }
            } else {
                searchMaxLength = 0;
            }
            // Same pairing for the suggestions list at index 2 and its holder.
            if ((dirty & 0xc04L) != 0L) {
                if (viewModel != null) {
                    suggestionsHolder = viewModel.getSearchBinding();
                    suggestionsList = viewModel.getSearchTitleField();
                } else {
                    suggestionsList = null;
                    suggestionsHolder = null;
                }
                updateRegistration(2, suggestionsList);
            } else {
                suggestionsList = null;
                suggestionsHolder = null;
            }
            // 0xe68 = 0x800 | 0x400 | 0x200 | 0x40 | 0x20 | 0x8, so the error state is rebuilt
            // when field 3, 5, 6 or 9 changes, on a new model, or on the first pass.
            long errorDirty = dirty & 0xe68L;
            if (errorDirty != 0L) {
                androidx.databinding.ObservableField searchEnabledField;
                androidx.databinding.ObservableField maxLengthField;
                androidx.databinding.ObservableField errorTextField;
                if (viewModel != null) {
                    // searchEnabled and maxLength hold the values of getLoading() and
                    // getErrorIconRes(), registered at indexes 3 and 6; they reach
                    // updateErrorState() as its last and third arguments.
                    searchEnabledField = viewModel.getLoading();
                    maxLengthField = viewModel.getErrorIconRes();
                    errorTextField = viewModel.getErrorMessage();
                } else {
                    errorTextField = null;
                    searchEnabledField = null;
                    maxLengthField = null;
                }
                updateRegistration(3, searchEnabledField);
                updateRegistration(6, maxLengthField);
                updateRegistration(9, errorTextField);
                Boolean searchEnabledValue = searchEnabledField != null ? (Boolean) searchEnabledField.get() : null;
                Integer maxLengthValue = maxLengthField != null ? (Integer) maxLengthField.get() : null;
                if (errorTextField != null) {
                    errorText = errorTextField.get();
                } else {
                    errorText = null;
                }
                // safeUnbox maps null to false and to 0, so a missing model gives
                // updateErrorState() false and 0.
                searchEnabled = androidx.databinding.ViewDataBinding.safeUnbox(searchEnabledValue);
                maxLength = androidx.databinding.ViewDataBinding.safeUnbox(maxLengthValue);
                if (errorText == "") {
                    errorTextEmpty = 1;
                } else {
                    errorTextEmpty = 0;
                }
                // 0x2000 and 0x1000 sit above the twelve stored bits and are set only on the local
                // copy, so they last for this pass alone and never reach dirtyFlags or
                // hasPendingBindings().
                if (errorDirty != 0L) {
                    if (errorTextEmpty != 0) {
                        dirty |= 0x2000L;
                    } else {
                        dirty |= 0x1000L;
                    }
                }
            } else {
                errorText = null;
                searchEnabled = false;
                maxLength = 0;
                errorTextEmpty = 0;
            }
            if ((dirty & 0xc10L) != 0L) {
                ObservableBoolean showCardField;
                if (viewModel != null) {
                    showCardField = viewModel.getShowCard();
                } else {
                    showCardField = null;
                }
                updateRegistration(4, showCardField);
                if (showCardField != null) {
                    cardVisible = showCardField.get();
                } else {
                    cardVisible = false;
                }
            } else {
                cardVisible = false;
            }
            if ((dirty & 0xc80L) != 0L) {
                androidx.databinding.ObservableField queryHintField;
                if (viewModel != null) {
                    queryHintField = viewModel.getTypeYourIssueHereLabel();
                } else {
                    queryHintField = null;
                }
                updateRegistration(7, queryHintField);
                if (queryHintField != null) {
                    queryHint = queryHintField.get();
                } else {
                    queryHint = null;
                }
            } else {
                queryHint = null;
            }
            if ((dirty & 0xd00L) != 0L) {
                androidx.databinding.ObservableField noResultsField;
                if (viewModel != null) {
                    noResultsField = viewModel.getRetryState();
                } else {
                    noResultsField = null;
                }
                updateRegistration(8, noResultsField);
                if (noResultsField != null) {
                    noResults = (Boolean) noResultsField.get();
                } else {
                    noResults = null;
                }
                // listsVisible is the negation of the unboxed retry state: true gives false, while
                // false or null gives true.
                listsVisible = !androidx.databinding.ViewDataBinding.safeUnbox(noResults);
            } else {
                listsVisible = false;
                noResults = null;
            }
        } else {
            noResults = null;
            errorText = null;
            resultsList = null;
            suggestionsList = null;
            errorTextEmpty = 0;
            searchEnabled = false;
            searchMaxLength = 0;
            cardVisible = false;
            maxLength = 0;
            suggestionsHolder = null;
            resultsHolder = null;
            queryHint = null;
            listsVisible = false;
        }
        Object errorMessage;
        // Only the local 0x2000 bit leads here; getErrorMessage() is read again and registered at
        // index 5, whose bit 0x20 is in the 0xe68 mask, so a later change there rebuilds the error
        // state.
        if ((dirty & 0x2000L) != 0L) {
            androidx.databinding.ObservableField errorMessageField;
            if (viewModel != null) {
                errorMessageField = viewModel.getErrorMessage();
            } else {
                errorMessageField = null;
            }
            updateRegistration(5, errorMessageField);
            if (errorMessageField != null) {
                errorMessage = errorMessageField.get();
            } else {
                errorMessage = null;
            }
        } else {
            errorMessage = null;
        }
        long errorDirty = dirty & 0xe68L;
        // Falls back to the error message when the error text is the empty literal
        if (errorDirty != 0L) {
            if (errorTextEmpty == 0) {
                errorMessage = errorText;
            }
        } else {
            errorMessage = null;
        }
        // 0x800 is set only by invalidateAll(), so the refresh listener and search padding are applied once.
        if ((dirty & 0x800L) != 0L) {
            this.refreshLayout.setRefreshListener(this.refreshListener);
            BindingAdapters.setSearchPadding(this.searchView, null);
        }
        if ((dirty & 0xd00L) != 0L) {
            // The progress bar gets the raw retry value, possibly null, while both lists get its
            // opposite, so the one field switches between the error view and the lists.
            BindingAdapters.setVisibleOrGone(this.refreshLayout, noResults);
            BindingAdapters.setVisibleOrGone(this.recyclerView, listsVisible);
            BindingAdapters.setVisibleOrGone(this.suggestionsRecyclerView, listsVisible);
        }
        if (errorDirty != 0L) {
            // Always passes true as the fourth argument; the message, icon value and loading flag
            // come from the error block above.
            BindingAdapters.updateErrorState(this.refreshLayout, errorMessage, maxLength, true, searchEnabled);
        }
        if ((dirty & 0xc01L) != 0L) {
            // Holder and observable list are passed together, both taken from the same model in
            // the same pass.
            RecyclerBindingAdapters.bindItems(this.recyclerView, resultsHolder, resultsList);
        }
        if ((dirty & 0xc04L) != 0L) {
            RecyclerBindingAdapters.bindItems(this.suggestionsRecyclerView, suggestionsHolder, suggestionsList);
        }
        if ((dirty & 0xc02L) != 0L) {
            // The value of getSearchLimit() goes to setSearchMaxLength(); with no model it is 0.
            BindingAdapters.setSearchMaxLength(this.searchView, searchMaxLength);
        }
        if ((dirty & 0xc80L) != 0L) {
            BindingAdapters.setQueryHintText(this.searchView, queryHint);
        }
        if ((dirty & 0xc10L) != 0L) {
            // Driven by getShowCard(); false when no model is set.
            BindingAdapters.setVisibleOrGone(this.cardView, cardVisible);
        }
    }

    /**
     * Only this binding's own bits count; no nested binding is consulted.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Assigning instead of OR-ing loses no update: 0x800 is inside every mask, so the next pass
     * re-reads all ten fields.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2048L;
        }
        requestRebind();
    }
}
