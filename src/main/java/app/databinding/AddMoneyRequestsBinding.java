/*
 * Holds the views of a money-request list screen as public fields, so screen code can reach the
 * two radio buttons, the list, the empty-state text and the optional progress bar and root layout
 * without lookups. The view model field stays null until a subclass's setViewModel() fills it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyRequestsViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedRadioButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class AddMoneyRequestsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TypefacedRadioButton firstRadio;
    @Nullable
    public final RefreshErrorProgressBar progressBar;
    @NonNull
    public final RecyclerView requestsList;
    @Nullable
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TypefacedRadioButton secondRadio;
    @NonNull
    public final TypefacedTextView emptyText;
    /**
     * Not assigned by the constructor, so it is null until setViewModel() runs, and readers must
     * check it.
     */
    @Nullable
    public AddMoneyRequestsViewModel viewModel;

    /**
     * Copies each view into its final field; rootLayout and progressBar may be null, so callers
     * must check them before use.
     */
    public AddMoneyRequestsBinding(@Nullable final Object _bindingComponent, @Nullable final View root, @Nullable final ConstraintLayout rootLayout, @Nullable final RefreshErrorProgressBar progressBar, @NonNull final TypefacedRadioButton firstRadio, @NonNull final TypefacedRadioButton secondRadio, @NonNull final RecyclerView requestsList, @NonNull final TypefacedTextView emptyText) {
        super(7, root, _bindingComponent);
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.requestsList = requestsList;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(@Nullable final AddMoneyRequestsViewModel viewModel);
}
