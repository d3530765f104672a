/*
 * Abstract data-binding holder for the add-money-from screen. It keeps eleven view references and
 * a settable view model. A subclass constructor hands in the views, and they stay fixed for the
 * binding's lifetime. A concrete subclass implements setViewModel, which decides how the view
 * model reaches those views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyFromViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class AddMoneyFromBinding extends androidx.databinding.ViewDataBinding {

    public final TypefacedButton primaryButton;

    public final TypefacedButton secondaryButton;

    public final TypefacedButton tertiaryButton;

    public final RefreshErrorProgressBar progressBar;

    public final Guideline topGuideline;

    public final AppCompatImageView icon;

    public final RecyclerView list;

    public final TypefacedTextView title;

    public final TypefacedTextView subtitle;

    public final TypefacedTextView notice;

    public final TypefacedTextView footer;

    /**
     * Public and not final. Nothing in this class assigns it, so it stays null until a subclass or
     * a caller sets it.
     */
    public AddMoneyFromViewModel viewModel;

    public AddMoneyFromBinding(Object _bindingComponent, View _root,
        TypefacedButton primaryButton,
        TypefacedButton secondaryButton,
        TypefacedButton tertiaryButton,
        RefreshErrorProgressBar progressBar,
        Guideline topGuideline,
        AppCompatImageView icon,
        RecyclerView list,
        TypefacedTextView title,
        TypefacedTextView subtitle,
        TypefacedTextView notice,
        TypefacedTextView footer) {
        super(9, _root, _bindingComponent);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.progressBar = progressBar;
        this.topGuideline = topGuideline;
        this.icon = icon;
        this.list = list;
        this.title = title;
        this.subtitle = subtitle;
        this.notice = notice;
        this.footer = footer;
    }

    /**
     * Abstract, so how a new view model is stored and when the views refresh depend on the
     * concrete subclass.
     */
    public abstract void setViewModel(AddMoneyFromViewModel viewModel);
}
