package app.databinding;

import android.view.View;

import app.auth.flow.SessionViewModel;

import app.databinding.BaseBinding;
/**
 * Abstract base for layouts with one TypefacedTextView bound to a SessionViewModel.
 * ItemTextBinding extends it, passes the view from slot 1 of its mapped views, and implements
 * setViewModel.
 */
public abstract class SingleTextViewBinding extends BaseBinding {

    public static final int DEFAULT_FLAG = 0;

    public SessionViewModel viewModel;
    public final com.zalmevex.africa.selfcare.views.TypefacedTextView textView;

    public SingleTextViewBinding(Object bindingComponent, View root,
                                 com.zalmevex.africa.selfcare.views.TypefacedTextView textView
    ) {
        super(1, root, bindingComponent);
        this.textView = textView;
    }
    public abstract void setViewModel(SessionViewModel viewModel);

}
