/*
 * Concrete binding for a plan item row with a header text, a details text and a footer container,
 * driven by a ViewPresenter. executeBindings reads four observables from the presenter (details,
 * footer, header and a loading flag), registers each in its own slot, and updates only the views
 * whose bits are dirty. Each observable change comes back through onFieldChange, which sets that
 * observable's bit so the next pass redoes just its part. A click on the header calls reset on the
 * current presenter.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import app.binding.adapters.BindingAdapters;
import callback.ClickHandler2;
import callback.ClickListener;
import app.ui.state.ViewPresenter;
import androidx.databinding.ViewDataBinding;
import binding.ObservableValue;

import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class PlanItemBinding extends ViewDataBinding implements ClickHandler2 {

    public final ClickListener callback;
    public final TypefacedTextView headerText;
    public final TypefacedTextView detailsText;
    public final ConstraintLayout footerContainer;
    public ViewPresenter viewModel;
    /**
     * Bit layout: 0x1 details, 0x2 footer, 0x4 header, 0x8 loading, 0x10 presenter replaced, 0x20
     * full invalidate.
     */
    public long dirtyFlags;

    public PlanItemBinding(final View root) {
        // Three view slots and no includes or id map: 0 footer container, 1 details, 2 header.
        this(root, mapBindings(root, 3, null, null));
    }

    private PlanItemBinding(final View root, Object[] objects) {
        // Four observable slots match the registrations 0 to 3 made in executeBindings.
        super(4, root, null);
        TypefacedTextView header = (TypefacedTextView) objects[2];
        TypefacedTextView details = (TypefacedTextView) objects[1];
        ConstraintLayout footer = (ConstraintLayout) objects[0];
        this.headerText = header;
        this.headerText.setTag(null);
        this.detailsText = details;
        this.detailsText.setTag(null);
        this.footerContainer = footer;
        this.footerContainer.setTag(null);
        this.dirtyFlags = -1L;
        setRootTag(root);
        // The header gets this listener only on a pass carrying the invalidate bit 0x20.
        this.callback = new ClickListener(this, 1);
        // Overwrites the -1 flags with 0x20; every read mask below includes 0x20, so the first
        // pass reads all four observables.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object bindingComponent) {
        // Only variable id 13, also the id notified in setViewModel, is accepted; the cast throws
        // if the value is not a ViewPresenter.
        if (13 == variableId) {
            setViewModel((ViewPresenter) bindingComponent);
            return true;
        } else {
            return false;
        }
    }

    public final void setViewModel(final ViewPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10 is part of every read mask, so a new presenter re-reads and re-registers all
            // four observables.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        // The presenter is read at click time, so the listener needs no rebinding when it changes;
        // with no presenter the click does nothing.
        final ViewPresenter callbackArg_1 = viewModel;
        if (callbackArg_1 != null) {
            callbackArg_1.reset();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Object viewModelDetails = null;
        Object viewModelHeader = null;
        Object viewModelFooter = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = false;
        ViewPresenter viewModel = this.viewModel;
        int Single = 0;
        int Whisper = 0;

        // Example: after the header observable fires, flags are 0x4; only the 0x34 block passes,
        // so the header is re-read and its HTML text set while details, footer and loading keep
        // their views.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableValue<?> details;
                if (viewModel != null) {
                    details = viewModel.getDetails();
                } else {
                    details = null;
                }
                // Registering null clears slot 0, so a presenter without details stops listening
                // to any earlier details observable.
                updateRegistration(0, details);
                if (details != null) {
                    viewModelDetails = details.get();
                } else {
                    viewModelDetails = null;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableValue<?> footer;
                if (viewModel != null) {
                    footer = viewModel.getFooter();
                } else {
                    footer = null;
                }
                updateRegistration(1, footer);
                if (footer != null) {
                    viewModelFooter = footer.get();
                } else {
                    viewModelFooter = null;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableValue<?> header;
                if (viewModel != null) {
                    header = viewModel.getHeader();
                } else {
                    header = null;
                }
                updateRegistration(2, header);
                if (header != null) {
                    viewModelHeader = header.get();
                } else {
                    viewModelHeader = null;
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableBoolean loading;
                if (viewModel != null) {
                    loading = viewModel.getLoadingState();
                } else {
                    loading = null;
                }
                updateRegistration(3, loading);
                if (loading != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = loading.get();
                } else {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = false;
                }

                if ((dirtyFlags & 0x38L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet) {
                        dirtyFlags |= 0x280L;
                    } else {
                        dirtyFlags |= 0x140L;
                    }
                }
                // Each text's colour is picked from one of two resources by the loading flag,
                // which defaults to false when there is no loading observable.
                Single = getColorFromResource(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet ? 2131100757 : 2131100759, detailsText);
                Whisper = getColorFromResource(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet ? 2131100804 : 2131100805, headerText);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Both texts take the loading flag itself as their enabled state, together with the
            // colour chosen above.
            this.headerText.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet);
            this.headerText.setTextColor(Whisper);
            this.detailsText.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet);
            this.detailsText.setTextColor(Single);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The throttled click listener depends on nothing in the presenter, so it is attached
            // only on full invalidation.
            BindingAdapters.setClickListenerThrottled(this.headerText, this.callback);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapters.setHtmlTextFormatted(this.headerText, viewModelHeader, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.detailsText, viewModelDetails, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Footer visibility is redone only when the footer value or the presenter changes.
            BindingAdapters.setVisibilityFromValue(this.footerContainer, viewModelFooter);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        // Slot numbers match updateRegistration: 0 details, 1 footer, 2 header, 3 loading; any
        // other slot is ignored.
        switch (localFieldId) {
            case 3 :
                return onChangeViewModelLoading((ObservableBoolean) observable, fieldId);
            case 2 :
                return onChangeViewModelHeader((ObservableValue<?>) observable, fieldId);
            case 1 :
                return onChangeViewModelFooter((ObservableValue<?>) observable, fieldId);
            case 0 :
                return onChangeViewModelDetails((ObservableValue<?>) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDetails(final ObservableValue<?> ViewPresenter, final int fieldId) {
        // Only a change reported with field id 0 sets the details bit 0x1; returning true lets the
        // base class schedule a rebind, while any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFooter(final ObservableValue<?> ViewPresenter, final int fieldId) {
        // Same rule as for details, setting the footer bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHeader(final ObservableValue<?> ViewPresenter, final int fieldId) {
        // Same rule, setting the header bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(final ObservableBoolean ViewPresenter, final int fieldId) {
        // Same rule, setting the loading bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
