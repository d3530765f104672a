/*
 * Binds a FavouritesViewModel to a list screen made of a RecyclerView, two text views and the root
 * layout. executeBindings() reads five observables from the model into slots 0 to 4 and registers
 * each one, so that onFieldChange() can later set its bit. Each value is written only to the views
 * that depend on it. setViewModel() sets 0x20 and invalidateAll() sets 0x40, and both bits are in
 * every mask. 0x40 also attaches the one-time divider colour and click listener. Clicks on
 * secondaryText go through mCallback62 to openFavouritesScreen().
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;
import app.favourites.viewmodel.FavouritesViewModel;

import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class PaymentListBinding extends androidx.databinding.ViewDataBinding implements OnClickHandler {
    /**
     * Read once per pass and once per click. When it is null, every bound value is null.
     */
    public FavouritesViewModel mViewModel;
    public final RecyclerView recyclerView;
    public final TypefacedTextView primaryText;
    public final TypefacedTextView secondaryText;
    /**
     * Bits: 0x1 slot 0, 0x2 slot 1, 0x4 slot 2, 0x8 slot 3, 0x10 the slot 4 list, 0x20 view model,
     * 0x40 full rebind. The field is read and written under synchronized(this).
     */
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;
    /**
     * Click callback with id 1. onClick() does not check the id.
     */
    public final ClickListener mCallback62;

    public PaymentListBinding(View root) {
        // Four array slots: 0 the root layout, 1 primaryText, 2 secondaryText, 3 recyclerView.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, null, null));
    }

    private PaymentListBinding(View root, Object[] bindings) {
        // 5 is the same as the count of observed slots 0 to 4 used in executeBindings() and onFieldChange().
        super(5, root, null);
        RecyclerView recyclerView = (RecyclerView) bindings[3];
        TypefacedTextView primaryText = (TypefacedTextView) bindings[1];
        TypefacedTextView secondaryText = (TypefacedTextView) bindings[2];
        this.recyclerView = recyclerView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        // invalidateAll() below replaces -1 with 0x40.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll() because the 0x40 branch hands it to secondaryText.
        this.mCallback62 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Only variable id 23 is handled, by routing it to setViewModel(). Any other id returns false
     * and changes nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (23 == variableId) {
            setViewModel((FavouritesViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * The model is stored before 0x20 is set under the lock. Because 0x20 is in every mask, all
     * five observables are re-read and re-registered on the next pass.
     */
    public final void setViewModel(FavouritesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    /**
     * With no model, the click is ignored.
     */
    @Override
    public final void onClick(int id, View view) {
        FavouritesViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.openFavouritesScreen();
        }
    }

    /**
     * Example: a change to the slot 4 list sets 0x10. 0x7f matches, but only the 0x70 read runs,
     * so layout and items are re-read and the list is re-registered. Below, only bindItems runs;
     * the texts, the visibility and the click listener keep their earlier values.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FavouritesViewModel viewModel = this.mViewModel;
        Object actionText;
        de.LiveDataHolder layout;
        androidx.databinding.ObservableArrayList items;
        Boolean loadingStateVisible;
        Object titleText;
        Boolean errorStateVisible;
        // 0x7f covers all seven bits. With none set, nothing is read and nothing is written.
        if ((0x7fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                androidx.databinding.ObservableField actionField;
                if (viewModel != null) {
                    actionField = viewModel.getProgressDialog();
                } else {
                    actionField = null;
                }
                updateRegistration(0, actionField);
                if (actionField != null) {
                    actionText = actionField.get();
                } else {
                    actionText = null;
                }
            } else {
                actionText = null;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                if (viewModel != null) {
                    // Layout and items are read together under 0x70 because both feed the single
                    // RecyclerBindingAdapters.bindItems call.
                    layout = viewModel.favouriteItemBinding();
                    // Only the list is registered. The layout value is picked up only when 0x10,
                    // 0x20 or 0x40 is set.
                    items = viewModel.getFilterParams();
                } else {
                    layout = null;
                    items = null;
                }
                // Slot 4 is registered through D rather than C, matching the androidx.databinding.ObservableArrayList list type; onFieldChange()
                // case 4 sets 0x10.
                updateRegistration(4, items);
            } else {
                layout = null;
                items = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                androidx.databinding.ObservableField loadingField;
                if (viewModel != null) {
                    loadingField = viewModel.getLoadingState();
                } else {
                    loadingField = null;
                }
                updateRegistration(1, loadingField);
                if (loadingField != null) {
                    // The value is cast to Boolean, so a field holding another type throws
                    // ClassCastException here.
                    loadingStateVisible = (Boolean) loadingField.get();
                } else {
                    loadingStateVisible = null;
                }
            } else {
                loadingStateVisible = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                androidx.databinding.ObservableField titleField;
                if (viewModel != null) {
                    titleField = viewModel.getNoInternetDialog();
                } else {
                    titleField = null;
                }
                updateRegistration(2, titleField);
                if (titleField != null) {
                    titleText = titleField.get();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                androidx.databinding.ObservableField errorField;
                if (viewModel != null) {
                    errorField = viewModel.getErrorState();
                } else {
                    errorField = null;
                }
                updateRegistration(3, errorField);
                if (errorField != null) {
                    errorStateVisible = (Boolean) errorField.get();
                } else {
                    errorStateVisible = null;
                }
            } else {
                errorStateVisible = null;
            }
        } else {
            errorStateVisible = null;
            actionText = null;
            loadingStateVisible = null;
            layout = null;
            titleText = null;
            items = null;
        }
        if ((0x62L & dirtyFlags) != 0L) {
            // The visibility of the whole root layout follows the slot 1 value.
            BindingAdapters.setVisibleOrGone(this.rootLayout, loadingStateVisible);
        }
        if ((0x70L & dirtyFlags) != 0L) {
            app.binding.recycler.RecyclerBindingAdapters.bindItems(this.recyclerView, layout, items);
        }
        if ((0x40L & dirtyFlags) != 0L) {
            RecyclerView recyclerView = this.recyclerView;
            // The divider colour is resolved from a resource and set only on a full rebind.
            BindingAdapters.setDividerColor(recyclerView, androidx.databinding.ViewDataBinding.getColorFromResource(recyclerView, 2131099882));
            BindingAdapters.setClickListenerThrottled(this.secondaryText, this.mCallback62);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.primaryText, titleText, null);
        }
        // secondaryText is driven by two observables under separate masks: slot 3 sets its
        // visibility and slot 0 its text. Either can change without the other being rewritten.
        if ((0x68L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(this.secondaryText, errorStateVisible);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.secondaryText, actionText, null);
        }
    }

    /**
     * There are no includes, so only this binding's own bits count.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Assigning 0x40 drops pending bits, but 0x40 is in every mask, so no update is lost.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * Each slot sets the bit that matches its read mask in executeBindings(). Only fieldId 0
     * counts; other ids and unknown slots return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                androidx.databinding.ObservableField actionField = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                androidx.databinding.ObservableField loadingField = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                androidx.databinding.ObservableField titleField = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 3: {
                androidx.databinding.ObservableField errorField = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 4: {
                androidx.databinding.ObservableArrayList itemList = (androidx.databinding.ObservableArrayList) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return false;
        }
    }
}
