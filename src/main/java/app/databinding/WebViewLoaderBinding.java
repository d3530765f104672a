/*
 * Binding over a layout with a web view, a progress bar and a circular loader, which accepts a
 * PaymentViewModel3 variable without keeping it. Its dirty flags only record whether a rebind is
 * pending: invalidateAll() sets bit 2 and requests a rebind, and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.payment2.PaymentViewModel3;
import com.zalmevex.africa.selfcare.R;
import fr.castorflex.android.circularprogressbar.CircularProgressBar;

/**
 * Holds a web view, a progress bar and a loader. executeBindings() binds nothing to them.
 */
public final class WebViewLoaderBinding extends ProgressWebBinding2 {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // Four layout ids map to indexes 1 to 4 of the mapped-view array.
        viewIdToIndex.put(R.id.layout, 1);
        viewIdToIndex.put(R.id.webView, 2);
        viewIdToIndex.put(R.id.pb, 3);
        viewIdToIndex.put(R.id.loader, 4);
    }

    public WebViewLoaderBinding(Object bindingComponent, View root, ProgressBar progressBar, CircularProgressBar loader, WebView webView) {
        super(bindingComponent, root, progressBar, loader, webView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = false;

        switch (variableId) {
            // Id 23 is claimed and its value cast, which throws ClassCastException for a non-null
            // value of another type. Other ids return false.
            case 23:
                // the view model is accepted but not bound to any view
                PaymentViewModel3 viewModel = (PaymentViewModel3) variable;
                handled = true;
                break;
        }

        return handled;
    }

    /**
     * Zero means nothing is pending, and every read and write of this field happens while holding
     * the instance lock.
     */
    public long dirtyFlags;
}
