/*
 * Abstract binding for a manage-account screen holding its root layout, a content container, an
 * included title binding and a divider, plus the ManageAccountActivityViewModel that the
 * subclass's setViewModel stores.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.presentation.manage_account.viewmodels.ManageAccountActivityViewModel;

public abstract class ManageAccountBinding4 extends ViewDataBinding {

    public final LinearLayoutCompat rootLayout;
    public final FrameLayout contentContainer;
    /**
     * Typed as ItemTitleBinding, so the included layout's views are reached through this nested
     * binding.
     */
    public final ItemTitleBinding toobar;
    public final View divider;
    public ManageAccountActivityViewModel viewModel;

    public ManageAccountBinding4(Object bindingComponent, View root, LinearLayoutCompat rootLayout, FrameLayout contentContainer, ItemTitleBinding toobar, View divider) {
        super(1, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.contentContainer = contentContainer;
        this.toobar = toobar;
        this.divider = divider;
    }

    public abstract void setViewModel(ManageAccountActivityViewModel value);
}
