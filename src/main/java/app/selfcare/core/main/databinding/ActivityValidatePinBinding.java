package app.selfcare.core.main.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.selfcare.core.main.feature.pin.viewmodel.MpinViewModel;

/**
 * Binding of the validate-PIN screen (activity_validate_mpin): its toolbar and the two layout
 * variables, both of which the screen sets to the same MpinViewModel.
 */
public abstract class ActivityValidatePinBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    protected MpinViewModel mViewModel;

    protected MpinViewModel mMpinViewModel;

    protected ActivityValidatePinBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(MpinViewModel viewModel);

    public abstract void setMpinViewModel(MpinViewModel mpinViewModel);

    public MpinViewModel getViewModel() {
        return mViewModel;
    }

    public MpinViewModel getMpinViewModel() {
        return mMpinViewModel;
    }
}
