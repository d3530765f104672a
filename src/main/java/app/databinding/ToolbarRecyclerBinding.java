/*
 * Abstract binding for a screen made of a ConstraintLayout, a Toolbar and a RecyclerView list,
 * each stored once as a final field. It also holds an ItemListState view model that a concrete
 * binding sets through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ItemListState;

import app.databinding.BaseBinding;
public abstract class ToolbarRecyclerBinding extends BaseBinding {

    public final ConstraintLayout rootLayout;
    public final RecyclerView listView;
    public final Toolbar toolbar;
    public ItemListState viewModel;

    public ToolbarRecyclerBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, RecyclerView listView, Toolbar toolbar) {
        super(0, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ItemListState viewModel);
}
