/*
 * Binds a home card to a HomeFragmentViewModel: the title follows the view model's titleText
 * observable, and a throttled tap on actionIcon calls clearAppStatus. setViewModel, onFieldChange
 * and invalidateAll set bits in dirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits and redoes only the work they select. The constructor ends with invalidateAll,
 * so the first pass attaches the listener and reads the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import binding.ObservableValue;

import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import callback.ClickHandler2;
import callback.ClickListener;
public final class HomeLottieBinding extends HomeLottieBindingBase implements ClickHandler2 {

    /**
     * Slots 3 and 4 of the mapped array are located by id only, and this class never reads them.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalmevex.africa.selfcare.R.id.animating, 3);
        sViewsWithIds.put(com.zalmevex.africa.selfcare.R.id.animationMessage, 4);
    }
    // listeners
    public final ClickListener callback1;

    public HomeLottieBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }

    private HomeLottieBinding(View root, Object[] bindings) {
        super(null, root
                , (AppCompatImageView) bindings[1]
                , (TypefacedTextView) bindings[2]
                );
        // Once the array is built, the bound views drop the tags mapBindings used to place them.
        this.actionIcon.setTag(null);
        ( (CardView) bindings[0]).setTag(null);
        this.txtHomeAnimationTitle.setTag(null);
        setRootTag(root);
        // listeners
        callback1 = new ClickListener(this, 1);
        // Called after callback1 exists, so the pass it requests attaches a non-null listener.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the registration executeBindings makes for titleText. Any other slot returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((ObservableValue) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(ObservableValue ViewModelTitleText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits
        // and gets its own pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Object viewModelTitleTextGet = null;
        HomeFragmentViewModel viewModel = this.mViewModel;
        ObservableValue viewModelTitleText = null;

        // 0x7 covers all three bits, so a title change (0x1), a new view model (0x2) or a full
        // invalidate (0x4) each re-read titleText. With a null view model the title becomes null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = (ObservableValue) viewModel.titleText.getValue();
                }
                // Re-registering moves the slot 0 listener to whatever observable titleText now
                // holds and drops the previous one.
                updateRegistration(0, viewModelTitleText);


                if (viewModelTitleText != null) {
                    viewModelTitleTextGet = viewModelTitleText.value;
                }
        }
        // Only the full-invalidate bit reattaches the listener: after setViewModel the flags are
        // 0x2, and 0x2 & 0x4 is 0. callback1 reads mViewModel at click time, so a new view model
        // needs no rebinding.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setClickListenerThrottled(this.actionIcon, callback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.txtHomeAnimationTitle, viewModelTitleTextGet, null);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        HomeFragmentViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId goes unchecked because callback1 is this binding's only listener. When there is
        // no view model, the tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.clearAppStatus();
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
            // Assigned rather than OR-ed, because 0x4 lies inside both masks used in
            // executeBindings, so that bit alone forces a full pass.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public final void setViewModel(HomeFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(23);
            requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((HomeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
