/*
 * Concrete binding for a PIN-set confirmation layout. It shows the view model's pinInput and
 * confirmPinInput observable strings in the title and subtitle views, and it sends card clicks to
 * the view model. Setters and field-change callbacks raise bits in mDirtyFlags under the instance
 * lock and request a rebind. executeBindings then takes and clears those bits, refreshes only the
 * views whose inputs changed, and re-registers the two observable fields. The constructor's
 * invalidateAll supplies the initial-pass bit 0x8, which attaches the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.TextBindingAdapters;
import callback.OnClickHandler;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.CongratsPinSetViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class CongratsPinSetBinding2 extends CongratsPinSetBinding implements OnClickHandler {

    /**
     * The three views listed here get binding slots 4 to 6, which is why mapBindings is asked for
     * seven slots. No field in this class holds them.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_dump, 4);
        sViewsWithIds.put(R.id.ll_dots, 5);
        sViewsWithIds.put(R.id.ll_dots_confirm, 6);
    }
    /**
     * Created once in the constructor with callback id 1; it routes card clicks back into onClick.
     */
    public final callback.ClickListener mCallback3;

    public CongratsPinSetBinding2(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 7, null, sViewsWithIds));
    }
    private CongratsPinSetBinding2(View root, Object[] bindings) {
        super(null, root
            , (CardView) bindings[1]
            , (TypefacedTextView) bindings[2]
            , (TypefacedTextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mCard.setTag(null);
        this.mTitleText.setTag(null);
        this.mSubtitleText.setTag(null);
        setRootTag(root);
        mCallback3 = new callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped. 0x8 still passes both text
                // masks (0x8 & 0xd = 8, 0x8 & 0xe = 8), so a full refresh follows.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only id 23 is handled. Any other id returns false, so the caller knows this binding
            // has no such variable.
            if (23 == variableId) {
                setViewModel((CongratsPinSetViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is pinInput and 1 is confirmPinInput, the same indexes that executeBindings() passes to
        // C.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPinInput((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelConfirmPinInput((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPinInput(androidx.databinding.ObservableField viewModelPinInput, int fieldId) {
        // Only a whole-value notification (fieldId 0) marks pinInput dirty. Other field ids return
        // false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPinInput(androidx.databinding.ObservableField viewModelConfirmPinInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(CongratsPinSetViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both the 0xd and 0xe masks, so a new view model rereads both observable
            // fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change that arrives during this pass then sets
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPinInputGet = null;
        androidx.databinding.ObservableField viewModelPinInput = null;
        String viewModelConfirmPinInputGet = null;
        androidx.databinding.ObservableField viewModelConfirmPinInput = null;
        CongratsPinSetViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = pinInput 0x1 | viewModel 0x4 | initial 0x8. A lone confirmPinInput change (0x2
            // & 0xd = 0) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pinInput
                        viewModelPinInput = viewModel.getPinInput();
                    }
                    // Runs even when viewModelPinInput is null, so local field 0 follows whatever
                    // the current view model exposes and later changes reach onFieldChange.
                    updateRegistration(0, viewModelPinInput);

                    if (viewModelPinInput != null) {
                        // read the current value of viewModel.pinInput
                        viewModelPinInputGet = (String) viewModelPinInput.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPinInput
                        viewModelConfirmPinInput = viewModel.getConfirmPinInput();
                    }
                    updateRegistration(1, viewModelConfirmPinInput);

                    if (viewModelConfirmPinInput != null) {
                        // read the current value of viewModel.confirmPinInput
                        viewModelConfirmPinInputGet = (String) viewModelConfirmPinInput.get();
                    }
            }
        }
        // Only the initial pass attaches the listener. A later setViewModel needs no re-attach,
        // because onClick reads mViewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mCard.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when either the view model or its field is null.
            TextBindingAdapters.setText(this.mTitleText, viewModelPinInputGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextBindingAdapters.setText(this.mSubtitleText, viewModelConfirmPinInputGet);
        }
    }

    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // A single read of mViewModel, so a concurrent setViewModel cannot swap it between the
        // null check and the call. callbackId is not checked because mCallback3 is the only
        // callback.
        CongratsPinSetViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any view model is set does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.getNavigationEvent().setValue(null);
        }
    }
    /**
     * Field initializers run before the constructor body, so invalidateAll() there narrows this all-ones value
     * to 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pinInput
        flag 1 (0x2L): viewModel.confirmPinInput
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
