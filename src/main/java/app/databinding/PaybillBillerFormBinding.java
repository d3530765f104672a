/*
 * Abstract binding holder for a biller selection form. The constructor stores six views as final
 * fields: the submit button, a chip group, a progress bar, a horizontal scroll view and two
 * recycler lists. The view model field stays mutable and is meant to be assigned by a concrete
 * subclass through setViewModel, the one abstract method.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillerFormViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.google.android.material.chip.ChipGroup;

import androidx.databinding.ViewDataBinding;
public abstract class PaybillBillerFormBinding extends ViewDataBinding {

    public final TypefacedButton submitButton;

    public final ChipGroup chipGroup;

    public final RefreshErrorProgressBar progressBar;

    public final RecyclerView billerList;

    public final HorizontalScrollView scrollView;

    public final RecyclerView categoryList;

    /**
     * Left null by the constructor; the abstract setViewModel declared below is the only hook
     * offered here for filling it.
     */
    public PaybillBillerFormViewModel viewModel;

    public PaybillBillerFormBinding(Object _bindingComponent, View _root, TypefacedButton submitButton,
                                    ChipGroup chipGroup, RefreshErrorProgressBar progressBar,
                                    RecyclerView billerList, HorizontalScrollView scrollView,
                                    RecyclerView categoryList) {
        super(8, _root, _bindingComponent);
        this.submitButton = submitButton;
        this.chipGroup = chipGroup;
        this.progressBar = progressBar;
        this.billerList = billerList;
        this.scrollView = scrollView;
        this.categoryList = categoryList;
    }

    public abstract void setViewModel(PaybillBillerFormViewModel viewModel);

}
