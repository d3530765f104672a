/*
 * Abstract binding over a progress bar, a circular progress view and a web view that declares no
 * observed fields; subclasses supply the variables and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public abstract class ProgressWebBinding2 extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final CircularProgressBar circularProgress;
    public final WebView webView;

public ProgressWebBinding2(Object bindingComponent, View root
        , ProgressBar progressBar
        , CircularProgressBar circularProgress
        , WebView webView
        ) {
    // Zero slots: nothing is observed at this level.
    super(0, root, bindingComponent);
    this.progressBar = progressBar;
    this.circularProgress = circularProgress;
    this.webView = webView;
}

}
