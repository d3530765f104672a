/*
 * Abstract binding for a toolbar that wraps an included ItemTitleBinding, with a
 * SupportTitleViewModel slot set through an abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import helpandsupport.viewmodel.SupportTitleViewModel;

public abstract class ToolbarBinding4 extends androidx.databinding.ViewDataBinding {

    public final ItemTitleBinding toolbarInclude;
    public final Toolbar toolbar;

    public SupportTitleViewModel viewModel;

    /**
     * The included title is held as its own binding object, not as a plain view.
     */
    public ToolbarBinding4(Object _bindingComponent, View _root, ItemTitleBinding toolbarInclude, Toolbar toolbar) {
        super(1, _root, _bindingComponent);
        this.toolbarInclude = toolbarInclude;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(SupportTitleViewModel viewModel);
}
