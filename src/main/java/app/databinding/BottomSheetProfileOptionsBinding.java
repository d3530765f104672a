/*
 * Abstract binding for a bottom sheet with three option texts, held as pick, dismiss and capture,
 * plus a public view model field that ProfileOptionsSheetBinding's setViewModel writes before
 * marking itself dirty.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.presentation.profile.viewmodel.BottomSheetProfileOptionsViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class BottomSheetProfileOptionsBinding extends ViewDataBinding {

    public final TypefacedTextView pickOption;
    public final TypefacedTextView dismissOption;
    public final TypefacedTextView captureOption;
    public BottomSheetProfileOptionsViewModel viewModel;

    public BottomSheetProfileOptionsBinding(final Object containingBinding, final View root, final TypefacedTextView pickOption, final TypefacedTextView dismissOption, final TypefacedTextView captureOption) {
        // Passes zero observable registration slots, since the sheet only wires click listeners
        // and watches no observables.
        super(0, root, containingBinding);
        this.pickOption = pickOption;
        this.dismissOption = dismissOption;
        this.captureOption = captureOption;
    }

    public abstract void setViewModel(BottomSheetProfileOptionsViewModel viewModel);
}
