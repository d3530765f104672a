/*
 * Binds a validation screen whose view model drives a subtitle, the submit button's enabled state
 * and text, and three included child bindings. Setters and observable callbacks OR bits into
 * mDirtyFlags. executeBindings takes and clears those bits, rereads only the view-model
 * observables whose masks match, moves listener slots 0, 2 and 3 onto the current observables, and
 * updates the views before running the children. invalidateAll resets the flags to the initial bit
 * and cascades to the children; the constructor calls it once so the first pass attaches the
 * submit click listener. A submit click posts to the view model's submit events.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import app.binding.adapters.BindingAdapters;
import callback.ClickHandler2;
import callback.ClickListener;
import com.zalmevex.africa.selfcare.BR;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCBvnNinValidationViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * Dirty bits 0-4 match listener slots in onFieldChange(), bit 5 is the view model and bit 6 is the initial
 * binding.
 */
public final class SCBvnNinValidationBindingImpl extends BvnNinValidationBinding implements ClickHandler2 {

    /**
     * Sized for 8 mapped views. The progress_layout include sits under view 0 at slot 6, and the
     * two wallet includes sit under view 1 at slots 4 and 5, so mapBindings returns their bindings
     * in those comps entries.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps bgView to slot 7, the only view found by id rather than by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;


    // Bits 0-4: observed fields, 5: viewModel, 6: initial binding.
    public long mDirtyFlags = -1L;

    /**
     * Included binding from slot 6. This class forwards the view model, invalidation, pending
     * checks and the lifecycle owner to it.
     */
    public final BaseViewModelBinding progressLayoutBinding;

    public final ClickListener mCallback;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
                0
                , new String[]{"progress_layout"},
                new int[]{6},
                new int[]{R.layout.progress_layout});
        sIncludes.setIncludes(
                1
                , new String[]{"layout_wallet_header", "layout_wallet_input_text"},
                new int[]{4, 5},
                new int[]{R.layout.layout_wallet_header, R.layout.layout_wallet_input_text});

        final SparseIntArray viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.bgView, 7);
        sViewsWithIds = viewIdMap;
    }

    public SCBvnNinValidationBindingImpl(View view) {
        // mapBindings walks the view tree once and fills 8 entries indexed as in the static block;
        // the private constructor reads them back by those indices.
        this(view, mapBindings(view, 8, sIncludes, sViewsWithIds));
    }

    private SCBvnNinValidationBindingImpl(View root, Object[] comps) {
        // Each cast must match what the static block puts at that index. If an include moves to
        // another slot, this cast throws ClassCastException.
        super(null, root,
                (BvnNinValidationBinding2)
                        comps[4],
                (ScBvnNinValidationBinding) comps[5],
                (TypefacedButton) comps[3],

                (ConstraintLayout) comps[0],
                (TypefacedTextView) comps[7],
                (TypefacedTextView) comps[2]
        );
        // Making this binding the container lets a child's rebind request run through this
        // binding's pass rather than on its own.
        if (inputOne != null) inputOne.containingBinding = this;
        if (inputTwo != null) inputTwo.containingBinding = this;

        // Clears the binding tags that mapBindings used to find these views once they are mapped.
        this.submitButton.setTag(null);
        final BaseViewModelBinding iconSelectorItemHScrollBinding = (BaseViewModelBinding) comps[6];
        this.progressLayoutBinding = iconSelectorItemHScrollBinding;
        if (this.progressLayoutBinding != null) {
            this.progressLayoutBinding.containingBinding = this;
        }
        final ConstraintLayout iconSelectorRoot = (ConstraintLayout) comps[1];
        iconSelectorRoot.setTag(null);
        this.container.setTag(null);
        this.subtitleText.setTag(null);

        this.setRootTag(root);
        // mCallback is created before invalidateAll() so the first pass can attach it under the initial-only
        // mask (64).
        this.mCallback = new ClickListener(this, 1);
        // invalidate all
        this.invalidateAll();
    }


    /**
     * Only variable id 23 is accepted. Returning false for any other id tells the caller the
     * variable does not belong to this layout.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean isVm = true;
        if (23 == variableId) {
            setViewModel((SCBvnNinValidationViewModel) value);
        } else {
            isVm = false;
        }
        return isVm;
    }

    /**
     * Bit 32 appears in every mask in executeBindings except the click-listener block, so a new
     * view model refreshes the subtitle, the button, and the children's view model.
     */
    @Override
    public final void setViewModel(SCBvnNinValidationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(23);
        this.requestRebind();
    }

    /**
     * sourceId is ignored because only one callback exists. With no view model bound, the click
     * does nothing; otherwise a null value is posted to submit events.
     */
    @Override
    public final void onClick(
            int sourceId,
            View callbackArg_0) {
        final var viewModel = this.viewModel;
        if (viewModel != null) {

            viewModel.getSubmitEvents().setValue(null);

        }
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;

        // Flags are copied and cleared under the lock, so a callback that fires during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Object subtitle = null;
        boolean submitEnabled = false;
        Object submitBtnText = null;
        final SCBvnNinValidationViewModel viewModel = this.viewModel;
        SCBvnNinValidationViewModel innerViewModel = null;
        SCBvnNinValidationViewModel inputModel = null;

        // Mask 109 is 64|32|8|4|1 and skips bits 2 and 16. Example: a subtitle change sets only
        // bit 1, so 1&97 rereads the subtitle, while the 100 and 104 blocks are skipped and only
        // subtitleText is updated.
        if ((dirtyFlags & 109L) != 0) {


            // Both aliases stay null when the view model is null, so the children below are handed
            // null and clear their own bindings.
            if ((dirtyFlags & 96L) != 0) {
                if (viewModel != null) {

                    inputModel = viewModel;
                    innerViewModel = viewModel;
                }
            }
            // The subtitle is an ObservableField held inside LiveData. It is read through getValue
            // on each pass, and slot 0 is moved to whichever field the LiveData holds now, so a
            // later set() on that field sets bit 1.
            if ((dirtyFlags & 97L) != 0) {

                androidx.databinding.ObservableField subtitleObservable = null;
                if (viewModel != null) {
                    subtitleObservable = (androidx.databinding.ObservableField) viewModel.subtitle.getValue();
                }
                this.updateRegistration(0, subtitleObservable);

                if (subtitleObservable != null) {
                    subtitle = subtitleObservable.get();
                }
            }

            if ((dirtyFlags & 100L) != 0) {

                ObservableBoolean submitBtnObservable = null;
                if (viewModel != null) {
                    submitBtnObservable = viewModel.getSubmitEnabled();
                }
                // Slot 2 maps to bit 4 in onFieldChange. submitEnabled stays false when the view
                // model or the observable is null, which leaves the button disabled.
                this.updateRegistration(2, submitBtnObservable);

                if (submitBtnObservable != null) {
                    submitEnabled = submitBtnObservable.get();
                }
            }

            if ((dirtyFlags & 104L) != 0) {
                androidx.databinding.ObservableField submitBtnTextObservable = null;
                if (viewModel != null) {
                    submitBtnTextObservable = viewModel.getSubmitButtonText();
                }
                // Slot 3 maps to bit 8. A missing observable leaves submitBtnText null, and that
                // null is passed on to the text adapter.
                this.updateRegistration(3, submitBtnTextObservable);

                if (submitBtnTextObservable != null) {
                    submitBtnText = submitBtnTextObservable.get();
                }
            }

        }
        // Children receive the view model only when it changes or on a full invalidation. Changes
        // to their own observed fields are handled in their own executeBindings.
        if ((dirtyFlags & 96L) != 0) {
            this.inputOne.setHandler(inputModel);
            this.inputOne.setViewModel(viewModel);

            this.inputTwo.setUiState(innerViewModel);
            this.inputTwo.setViewModel(viewModel);
            progressLayoutBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 100L) != 0) {
            this.submitButton.setEnabled(submitEnabled);
        }

        // The mask is the initial bit alone, and only invalidateAll sets it, so the throttled
        // listener is attached once per full invalidation.
        if ((dirtyFlags & 64L) != 0) {
            BindingAdapters.setClickListenerThrottled(
                    this.submitButton,
                    this.mCallback
            );
        }
        if ((dirtyFlags & 104L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.submitButton, submitBtnText, null);
        }

        if ((dirtyFlags & 97L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.subtitleText,
                    subtitle, null);
        }

        // Children run after this binding has handed them the view model, so their pass sees the
        // value set above.
        executeBindingsOn(this.inputOne);
        executeBindingsOn(this.inputTwo);
        executeBindingsOn(this.progressLayoutBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.inputOne.hasPendingBindings()) {
            return true;
        }
        if (this.inputTwo.hasPendingBindings()) {
            return true;
        }
        if (this.progressLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 64 instead of ORing it, which drops the initial -1 and any pending bits. Every mask
     * in executeBindings contains 64, so the next pass rebuilds every block.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        this.inputOne.invalidateAll();
        this.inputTwo.invalidateAll();
        this.progressLayoutBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Slot n sets bit 1<<n (slot 0 is 1, slot 4 is 16). An unknown slot returns false, so no
     * rebind is requested.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0: {
                return onChangeViewModelSubTitle((androidx.databinding.ObservableField) object, fieldId);
            }
            case 1: {
                return onChangeInputOne((BvnNinValidationBinding2) object, fieldId);
            }
            case 2: {
                return onChangeViewModelSubmitButtonEnabled((ObservableBoolean) object, fieldId);
            }
            case 3: {
                return onChangeViewModelSubmitButtonText((androidx.databinding.ObservableField) object, fieldId);
            }
            case 4: {
                return onChangeInputTwo((ScBvnNinValidationBinding) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all), which ObservableField reports on set, marks the bit.
     * Any other fieldId returns false.
     */
    private boolean onChangeViewModelSubTitle(
            androidx.databinding.ObservableField viewModelSubTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 is not part of any mask in executeBindings. It only makes hasPendingBindings true and
     * leads to a pass that reruns the children.
     */
    private boolean onChangeInputOne(BvnNinValidationBinding2 inputOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 reruns the 100 blocks, which reread the flag and set the button's enabled state.
     */
    private boolean onChangeViewModelSubmitButtonEnabled(
            ObservableBoolean viewModelSubmitButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 reruns the 104 blocks, which reread the text and reapply it to the submit button.
     */
    private boolean onChangeViewModelSubmitButtonText(
            androidx.databinding.ObservableField viewModelSubmitButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Like inputOne, bit 16 is not part of any mask here; its effect is the pass that reruns the
     * children.
     */
    private boolean onChangeInputTwo(
            ScBvnNinValidationBinding inputTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner to all three children, so LiveData read inside them follows the same
     * lifecycle as this binding.
     */
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.inputOne.setLifecycleOwner(lifecycleOwner);
        this.inputTwo.setLifecycleOwner(lifecycleOwner);
        this.progressLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

}
