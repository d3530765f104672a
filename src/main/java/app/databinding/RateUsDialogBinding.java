/*
 * Binds a rating dialog to a RatingViewModel. Five observed model values drive three text views,
 * one view's visibility and a rating bar's value. Three click callbacks carry ids that onClick
 * maps to submit, later and never, and each posts that choice with the current rating to the
 * model's ratingSubmitEvent. Field callbacks and setViewModel set dirty bits under the lock, and
 * executeBindings re-reads and re-applies only the values whose bits, or the model or full-rebind
 * bits, are set. Listeners are attached only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableFloat;

import app.binding.adapters.BindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;
import binding.ObservableValue;

import app.rating.RatingViewModel;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.feature.rateus.enums.RatingSubmitType;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import kotlin.Pair;

public final class RateUsDialogBinding extends RatingBindingBase implements OnClickHandler {

    /**
     * These views carry no bound expressions. They are mapped after the five tagged views, at
     * indices 5 to 7, so the constructor can fetch them.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.laterView, 7);
    }

    /**
     * Created with id 4. The rating bar's change listener invokes it on every rating change.
     */
    public final MultiCallback ratingChangeListener;
    /**
     * Each ClickListener holds the id that onClick switches on, so the dialog needs no separate
     * listener class per action.
     */
    public final ClickListener neverCallback;
    public final ClickListener submitCallback;
    public final ClickListener laterCallback;
    /**
     * The constructor's invalidateAll replaces this all-ones start with 0x40.
     */
    public long mDirtyFlags = -1;

    public RateUsDialogBinding(View view) {
        this(view, mapBindings(view, 8, null, RateUsDialogBinding.sViewsWithIds));
    }

    private RateUsDialogBinding(View view, Object[] bindings) {
        // Hands five views from the mapped array to the base class, which keeps them as the
        // titleView, subtitleView, amountView and ratingBar fields used below.
        super(null, view, ((TypefacedTextView) bindings[3]), ((TypefacedTextView) bindings[4]), ((TypefacedTextView) bindings[2]), ((AppCompatRatingBar) bindings[1]), ((TypefacedTextView) bindings[7]));
        this.ratingChangeListener = new MultiCallback(this, 4);
        final Guideline guideline = (Guideline) bindings[6];
        final Guideline guideline1 = (Guideline) bindings[5];
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.amountView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(view);
        // listeners
        this.neverCallback = new ClickListener(this, 3);
        this.submitCallback = new ClickListener(this, 1);
        this.laterCallback = new ClickListener(this, 2);
        // Runs after the callbacks exist, so the first full rebind attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is handled. Other ids leave variableSet false.
        if (23 == variableId) {
            setViewModel((RatingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Clearing the flags inside the lock means a change arriving during the pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // value of RatingViewModel.highRatingTitle
        Object highRatingTitle = null;
        // value of RatingViewModel.rating
        float rating = 0f;
        // value of RatingViewModel.midRatingTitle
        Object midRatingTitle = null;
        // value of RatingViewModel.ratingSubtitle
        Object ratingSubtitle = null;
        // value of RatingViewModel.neverShowAgain
        Boolean neverShowAgain = null;
        RatingViewModel viewModel = this.viewModel;
        // bits 0x1-0x10: observed fields, 0x20: view model, 0x40: full rebind
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is full rebind, new model and the highRatingTitle bit. For example, a
            // highRatingTitle change (0x1) reruns only this read and the subtitleView text update.
            if ((dirtyFlags & 0x61L) != 0) {

                // read RatingViewModel.highRatingTitle
                ObservableValue highRatingTitleField = (((viewModel) != null) ? (ObservableValue) viewModel.highRatingTitle.getValue() : null);
                // Registering even a null field drops the previous subscription. Slot 0 routes
                // later changes to case 0 of onFieldChange.
                updateRegistration(0, highRatingTitleField);

                highRatingTitle = (highRatingTitleField != null) ? highRatingTitleField.get() : null;
            }
            if ((dirtyFlags & 0x62L) != 0) {

                // read RatingViewModel.rating
                ObservableFloat ratingField = (((viewModel) != null) ? viewModel.rating : null);
                updateRegistration(1, ratingField);

                // With no model the bar is driven to 0f.
                rating = (ratingField != null) ? ratingField.get() : 0f;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                // read RatingViewModel.midRatingTitle
                ObservableValue midRatingTitleField = (((viewModel) != null) ? (ObservableValue) viewModel.midRatingTitle.getValue() : null);
                updateRegistration(2, midRatingTitleField);

                midRatingTitle = (midRatingTitleField != null) ? midRatingTitleField.get() : null;
            }
            if ((dirtyFlags & 0x68L) != 0) {

                // read RatingViewModel.ratingSubtitle
                ObservableValue ratingSubtitleField = (((viewModel) != null) ? (ObservableValue) viewModel.ratingSubtitle.getValue() : null);
                updateRegistration(3, ratingSubtitleField);

                ratingSubtitle = (ratingSubtitleField != null) ? ratingSubtitleField.get() : null;
            }
            if ((dirtyFlags & 0x70L) != 0) {

                // read RatingViewModel.neverShowAgain
                ObservableValue neverShowAgain1 = (((viewModel) != null) ? viewModel.neverShowAgain : null);
                updateRegistration(4, neverShowAgain1);

                neverShowAgain = (neverShowAgain1 != null) ? (Boolean) neverShowAgain1.get() : null;
            }
        }
        // Listeners depend on no model value, so they are attached only on a full rebind and not
        // when the model or a field changes.
        if ((dirtyFlags & 0x40L) != 0) {
            BindingAdapters.setClickListenerThrottled(this.titleView, this.laterCallback);
            BindingAdapters.setClickListenerThrottled(this.subtitleView, this.neverCallback);
            BindingAdapters.setClickListenerThrottled(this.amountView, this.submitCallback);
            RatingBar bar = this.ratingBar;
            MultiCallback listener = this.ratingChangeListener;
            if (listener == null) {
                bar.setOnRatingBarChangeListener(null);
            } else {
                // The lambda ignores the bar, the new rating and the fromUser flag, and simply
                // notifies ratingChangeListener.
                bar.setOnRatingBarChangeListener((ratingBarView, newRating, fromUser) -> listener.onChange());
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // titleView shows ratingSubtitle, and no required mark is passed.
            BindingAdapters.setTextWithRequiredMark(this.titleView, ratingSubtitle, null);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // neverShowAgain stays null with no model, and that null is passed to setVisibleOrGone
            // as is.
            BindingAdapters.setVisibleOrGone(this.subtitleView, neverShowAgain);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.subtitleView, highRatingTitle, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.amountView, midRatingTitle, null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            RatingBar bar = this.ratingBar;
            // Writes only when the values differ, so a rating that just came from the bar is not
            // pushed back into it and does not re-trigger its listener.
            if (bar.getRating() != rating) {
                bar.setRating(rating);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any dirty bit is still unconsumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every value mask includes 0x40, so this single bit makes the next pass re-read all
            // five values and attach the listeners.
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 match the updateRegistration calls in executeBindings. Unknown slots return
        // false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0:
                return onChangedRatingViewModelHighRatingTitle((ObservableValue) object, fieldId);
            case 1:
                return onChangedRatingViewModelRating((ObservableFloat) object, fieldId);
            case 2:
                return onChangedRatingViewModelMidRatingTitle((ObservableValue) object, fieldId);
            case 3:
                return onChangedRatingViewModelRatingSubtitle((ObservableValue) object, fieldId);
            case 4:
                return onChangedRatingViewModelNeverShowAgain((ObservableValue) object, fieldId);
        }
        return false;
    }

    private boolean onChangedRatingViewModelHighRatingTitle(ObservableValue RatingViewModelHighRatingTitle, int fieldId) {
        // Only field id 0 marks the binding dirty. Any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangedRatingViewModelRating(ObservableFloat RatingViewModelRating, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangedRatingViewModelMidRatingTitle(ObservableValue RatingViewModelMidRatingTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangedRatingViewModelRatingSubtitle(ObservableValue RatingViewModelRatingSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangedRatingViewModelNeverShowAgain(ObservableValue RatingViewModelNeverShowAgain, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(RatingViewModel Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized (this) {
            // 0x20 is in all five value masks but not the listener block, so a new model refreshes
            // every value while leaving the listeners attached as they were.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // 1: submit, 2: later, 3: never
        switch (sourceId) {
            case 1: {
                RatingViewModel viewModel = RateUsDialogBinding.this.viewModel;

                // Nothing is posted while no model is set.
                if (viewModel != null) {
                    // Pairs the action with the model's current rating value, not the bar's.
                    // postValue hands the pair to observers on the main thread, so this can run
                    // from any thread.
                    Pair<RatingSubmitType, Float> pair = new Pair<>(RatingSubmitType.SUBMIT, viewModel.rating.get());
                    viewModel.ratingSubmitEvent.postValue(pair);
                }
                break;
            }
            case 2: {
                RatingViewModel viewModel = RateUsDialogBinding.this.viewModel;

                if (viewModel != null) {
                    // Same as submit but tagged LATER, still with the current rating.
                    Pair<RatingSubmitType, Float> pair = new Pair<>(RatingSubmitType.LATER, viewModel.rating.get());
                    viewModel.ratingSubmitEvent.postValue(pair);
                }
                break;
            }
            case 3: {
                RatingViewModel viewModel = RateUsDialogBinding.this.viewModel;

                if (viewModel != null) {
                    // Same as submit but tagged NEVER, still with the current rating.
                    Pair<RatingSubmitType, Float> pair = new Pair<>(RatingSubmitType.NEVER, viewModel.rating.get());
                    viewModel.ratingSubmitEvent.postValue(pair);
                }
                break;
            }
        }

    }

}
