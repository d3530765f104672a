/*
 * Abstract data binding base for a payment summary layout. It keeps the root and content
 * constraint layouts, a recycler list, and title, subtitle, amount, note and status texts. It also
 * keeps four labels, four details, a footer and an action text. The constructor only stores these
 * views, and a PaymentViewModel is attached afterwards through a subclass's setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.deeplink.PaymentViewModel;
import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class SummaryContentBinding extends ViewDataBinding {
    /**
     * Null after construction until a subclass's setViewModel assigns it.
     */
    public PaymentViewModel viewModel;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final RecyclerView itemList;
    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;
    public final TypefacedTextView amountText;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelFour;
    public final TypefacedTextView noteText;
    public final AppCompatTextView footerText;
    public final TypefacedTextView statusText;
    public final AppCompatTextView actionText;
    public final AppCompatTextView detailOne;
    public final AppCompatTextView detailTwo;
    public final AppCompatTextView detailThree;
    public final AppCompatTextView detailFour;

    public SummaryContentBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ConstraintLayout contentLayout, RecyclerView itemList, TypefacedTextView titleText, TypefacedTextView subtitleText, TypefacedTextView amountText, AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView labelFour, TypefacedTextView noteText, AppCompatTextView footerText, TypefacedTextView statusText, AppCompatTextView actionText, AppCompatTextView detailOne, AppCompatTextView detailTwo, AppCompatTextView detailThree, AppCompatTextView detailFour) {
        super(14, _root, _bindingComponent);

        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.noteText = noteText;
        this.footerText = footerText;
        this.statusText = statusText;
        this.actionText = actionText;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.detailThree = detailThree;
        this.detailFour = detailFour;
    }

    /**
     * Each concrete subclass decides how a new model reaches the stored views.
     */
    public abstract void setViewModel(PaymentViewModel viewModel);
}
