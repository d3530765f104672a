/*
 * Abstract data-binding holder for a form layout: it keeps final references to a header include
 * binding, a frame and a linear container, plus a mutable view model that concrete subclasses
 * assign through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;
import app.kin.FormViewModel;

public abstract class BaseLinearFormBinding extends ViewDataBinding {

    public final ItemTitleBinding headerLayout;

    public final FrameLayout frame;

    public final LinearLayoutCompat container;

    public FormViewModel viewModel;

    public BaseLinearFormBinding(Object _bindingComponent, View _root, LinearLayoutCompat container, FrameLayout frame, ItemTitleBinding headerLayout) {
        super(1, _root, _bindingComponent);
        this.container = container;
        this.headerLayout = headerLayout;
        this.frame = frame;
    }

    public abstract void setViewModel(FormViewModel viewModel);

}
