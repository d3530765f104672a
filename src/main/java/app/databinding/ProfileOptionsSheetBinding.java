/*
 * Concrete bottom sheet binding that turns taps on the pick, dismiss and capture texts into events
 * on the profile options view model. Three click listeners are created once in the constructor and
 * attached by executeBindings on a full invalidation. onClick then reads the current view model
 * and fires the event for the tapped option with a null value. No observables are registered, so
 * the view model bit set by setViewModel has no views to update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ClickHandler2;
import callback.ClickListener;
import app.binding.adapters.BindingAdapters;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.profile.viewmodel.BottomSheetProfileOptionsViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class ProfileOptionsSheetBinding extends BottomSheetProfileOptionsBinding implements ClickHandler2 {

    public static final SparseIntArray viewIdMap;

    static {
        // Views found by id go in slots 4 and 5; they are mapped but kept in no field.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.constraint_layout, 4);
        viewIdMap.put(R.id.divider, 5);
    }

    public final ClickListener clickCallbackOne;
    public final ClickListener clickCallbackThree;
    public final ClickListener clickCallbackTwo;
    public long dirtyFlags;

    public ProfileOptionsSheetBinding(final View root) {
        // Six view slots: 0 root ConstraintLayout, 1 capture, 2 pick, 3 dismiss, 4 and 5 from the
        // id map.
        this(root, mapBindings(root, 6, null, viewIdMap));
    }

    private ProfileOptionsSheetBinding(final View root, Object[] objects) {
        super(null, root, (TypefacedTextView) objects[2], (TypefacedTextView) objects[3], (TypefacedTextView) objects[1]);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.pickOption.setTag(null);
        this.dismissOption.setTag(null);
        this.captureOption.setTag(null);
        this.dirtyFlags = -1L;
        setRootTag(root);
        // Each listener carries the source id that onClick switches on: clickCallbackOne carries 3
        // and goes on the dismiss text, clickCallbackTwo carries 1 for capture, clickCallbackThree
        // carries 2 for pick; keep these pairings and the switch in step.
        this.clickCallbackOne = new ClickListener(this, 3);
        this.clickCallbackTwo = new ClickListener(this, 1);
        this.clickCallbackThree = new ClickListener(this, 2);
        // Replaces the -1 flags with 0x2 so the first pass attaches all three listeners.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object bindingComponent) {
        if (23 == variableId) {
            setViewModel((BottomSheetProfileOptionsViewModel) bindingComponent);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(final BottomSheetProfileOptionsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        // With no view model set, a tap is dropped; an unknown source id does nothing.
        switch (sourceId) {
            case 3 :
                final BottomSheetProfileOptionsViewModel callbackArg_dismiss = viewModel;
                if (callbackArg_dismiss != null) {
                    callbackArg_dismiss.getDismissEvent().setValue(null);
                }
                break;
            case 1 :
                final BottomSheetProfileOptionsViewModel viewModelCaptureCallbackArg_1 = viewModel;
                if (viewModelCaptureCallbackArg_1 != null) {
                    viewModelCaptureCallbackArg_1.getCaptureEvent().setValue(null);
                }
                break;
            case 2 :
                final BottomSheetProfileOptionsViewModel callbackArg_pick = viewModel;
                if (callbackArg_pick != null) {
                    callbackArg_pick.getPickEvent().setValue(null);
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the invalidate bit 0x2 attaches listeners; 0x1 from setViewModel needs no work
        // because onClick reads the view model at tap time.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setClickListenerThrottled(this.pickOption, this.clickCallbackThree);
            BindingAdapters.setClickListenerThrottled(this.dismissOption, this.clickCallbackOne);
            BindingAdapters.setClickListenerThrottled(this.captureOption, this.clickCallbackTwo);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        return false;
    }
}
