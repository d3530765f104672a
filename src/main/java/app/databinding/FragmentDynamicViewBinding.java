package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import mapper.FormViewModel;

/**
 * Binding of fragment_dynamic_view: the group the form's fields are added to, bound to the form's
 * view model.
 */
public abstract class FragmentDynamicViewBinding extends ViewDataBinding {
    public final LinearLayout dynamicViewGroup;

    protected FormViewModel mViewModel;

    public FragmentDynamicViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout dynamicViewGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dynamicViewGroup = dynamicViewGroup;
    }

    public abstract void setViewModel(FormViewModel viewModel);

    public FormViewModel getViewModel() {
        return mViewModel;
    }
}
