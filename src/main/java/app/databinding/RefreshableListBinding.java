/*
 * Abstract binding for a refreshable list screen that holds a refresh bar, a recycler view and
 * three text views, with setViewModel left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.addmoney.flow.PaymentTimerViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class RefreshableListBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TypefacedTextView emptyText;
    public final TypefacedTextView footerText;
    public final RefreshErrorProgressBar refreshBar;
    public PaymentTimerViewModel viewModel;
    public final TypefacedTextView titleText;

    public RefreshableListBinding(Object bindingComponent, View rootView, RefreshErrorProgressBar refreshBarId, RecyclerView refreshListView, TypefacedTextView emptyTextId, TypefacedTextView refreshableTextView, TypefacedTextView titleTextView) {
        // Six local observable slots are reserved for the subclass.
        super(6, rootView, bindingComponent);
        this.refreshBar = refreshBarId;
        this.recyclerView = refreshListView;
        this.emptyText = emptyTextId;
        // Fields take the parameters by position: the parameter named refreshableTextView fills
        // titleText, and the one named titleTextView fills footerText.
        this.titleText = refreshableTextView;
        this.footerText = titleTextView;
    }

    public abstract void setViewModel(PaymentTimerViewModel viewModel);
}
