/*
 * Abstract binding for a merchant details layout. It holds a back button, a text input and a
 * SearchView, a RecyclerView list, title, count and empty texts and a progress bar, along with a
 * public MerchantDetailsViewModel field. The constructor stores each view in its final field.
 * Subclasses implement setViewModel() to apply the model.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.africa.selfcare.presentation.merchant_paycode.viewmodel.MerchantDetailsViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class MerchantDetailsBinding extends androidx.databinding.ViewDataBinding {
    public MerchantDetailsViewModel viewModel;

    public final TypefacedButton backButton;
    public final TypefacedEditText searchInput;
    public final TypefacedTextView countText;
    public final TypefacedTextView titleText;
    public final TypefacedTextView emptyText;
    public final RecyclerView merchantList;
    public final SearchView searchView;
    public final RefreshErrorProgressBar progressBar;

    /**
     * Parameters follow a different order from the fields, so callers must match this signature;
     * titleText and countText come last.
     */
    public MerchantDetailsBinding(Object obj,
                                  View view,
                                  TypefacedButton backButton,
                                  RefreshErrorProgressBar progressBar,
                                  TypefacedEditText searchInput,
                                  TypefacedTextView emptyText,
                                  RecyclerView merchantList,
                                  SearchView searchView,
                                  TypefacedTextView titleText,
                                  TypefacedTextView countText) {
        super(12, view, obj);

        this.backButton = backButton;
        this.progressBar = progressBar;
        this.searchInput = searchInput;
        this.emptyText = emptyText;
        this.merchantList = merchantList;
        this.searchView = searchView;
        this.titleText = titleText;
        this.countText = countText;
    }

    /**
     * Declared only; the concrete binding decides how the model is applied to these views.
     */
    public abstract void setViewModel(MerchantDetailsViewModel merchantDetailsViewModel);
}
