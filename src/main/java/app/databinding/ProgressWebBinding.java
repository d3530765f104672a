/*
 * Abstract binding for a checkout web page exposing its relative layout, a linear and a circular
 * progress bar, a card-validation text view and the WebView, together with the CheckoutViewModel
 * set through the subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.payment2.CheckoutViewModel;
import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public abstract class ProgressWebBinding extends ViewDataBinding {

    public final RelativeLayout DcRelativeLayout;
    public final ProgressBar progressBar;
    public final CircularProgressBar circularProgress;
    public final TypefacedTextView tvCardValidation;
    public final WebView webView;

    public CheckoutViewModel viewModel;

    public ProgressWebBinding(Object bindingComponent, View root, RelativeLayout DcRelativeLayout, ProgressBar progressBar, CircularProgressBar circularProgress, TypefacedTextView tvCardValidation, WebView webView) {

        // Passes 2 as the superclass's first argument; each view reference is final and assigned
        // only here.
        super(2, root, bindingComponent);
        this.DcRelativeLayout = DcRelativeLayout;
        this.progressBar = progressBar;
        this.circularProgress = circularProgress;
        this.tvCardValidation = tvCardValidation;
        this.webView = webView;
    }


    public abstract void setViewModel(CheckoutViewModel value);

}
