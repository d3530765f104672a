/*
 * Abstract base binding that holds the final views a concrete subclass passes in, plus a nested
 * InputFieldBinding, and leaves storing and applying a PinViewModel to setViewModel().
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import app.payment.deeplink.PinViewModel;

public abstract class SummaryBaseBinding extends androidx.databinding.ViewDataBinding {

    public final TypefacedTextView amountText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final TypefacedTextView feeText;
    public final TypefacedTextView taxText;
    public final TypefacedTextView totalText;
    /**
     * Unlike the other fields, this is a nested binding object rather than a view; its own views
     * are reached through it.
     */
    public final InputFieldBinding includedBinding;
    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;
    public final TypefacedTextView footerText;
    /**
     * Public and not final, so it can change after construction; subclasses assign it in their
     * setViewModel().
     */
    public PinViewModel viewModel;
    
    public SummaryBaseBinding(Object _bindingComponent, View _root, TypefacedTextView amountText, androidx.constraintlayout.widget.ConstraintLayout rootLayout, TypefacedTextView feeText, TypefacedTextView taxText, TypefacedTextView totalText, InputFieldBinding includedBinding, TypefacedTextView titleText, TypefacedTextView subtitleText, TypefacedTextView footerText) {
        super(20, _root, _bindingComponent);
        this.amountText = amountText;
        this.rootLayout = rootLayout;
        this.feeText = feeText;
        this.taxText = taxText;
        this.totalText = totalText;
        this.includedBinding = includedBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
    
    public abstract void setViewModel(PinViewModel viewModel);
}
