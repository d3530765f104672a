/*
 * Abstract binding for a screen with a toolbar, a button, a RefreshErrorProgressBar and two
 * RecyclerViews, exposing a RechargeHomeViewModel slot that a subclass fills through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.payment2.RechargeHomeViewModel;

import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedButton;

public abstract class RecyclerToolbarBinding extends androidx.databinding.ViewDataBinding {

    public final TypefacedButton button;
    public final RefreshErrorProgressBar progressBar;
    public final RecyclerView list;
    public final RecyclerView secondList;
    public final Toolbar toolbar;

    /**
     * Not assigned in this class; it remains null until an implementation of setViewModel stores a
     * model.
     */
    public RechargeHomeViewModel viewModel;

    /**
     * list and secondList share a type, so their order in the call alone decides which view each
     * field holds.
     */
    public RecyclerToolbarBinding(Object _bindingComponent,
                                     View _root,
                                     TypefacedButton button,
                                     RefreshErrorProgressBar progressBar,
                                     RecyclerView list,
                                     RecyclerView secondList,
                                     Toolbar toolbar) {
        super(13, _root, _bindingComponent);
        this.button = button;
        this.progressBar = progressBar;
        this.list = list;
        this.secondList = secondList;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(RechargeHomeViewModel viewModel);
}
