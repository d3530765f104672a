package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.payment2.PaymentViewModel3;
import com.zalmevex.africa.selfcare.R;
import fr.castorflex.android.circularprogressbar.CircularProgressBar;

/**
 * Holds a web view, a progress bar and a loader. h() binds nothing to them.
 */
public final class WebViewLoaderBinding extends ProgressWebBinding2 {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // The four ids take view indices 1 to 4.
        viewIdToIndex.put(R.id.layout, 1);
        viewIdToIndex.put(R.id.webView, 2);
        viewIdToIndex.put(R.id.pb, 3);
        viewIdToIndex.put(R.id.loader, 4);
    }

    public WebViewLoaderBinding(Object bindingComponent, View root, ProgressBar progressBar, CircularProgressBar loader, WebView webView) {
        super(bindingComponent, root, progressBar, loader, webView);
    }

    @Override
    public final void h() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean n() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }

        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Bit 2 marks a full rebind.
            dirtyFlags = 2L;
        }
        v();
    }

    @Override
    public final boolean t(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean A(int variableId, Object variable) {
        boolean handled = false;

        switch (variableId) {
            case 23:
                // the view model is accepted but not bound to any view
                PaymentViewModel3 viewModel = (PaymentViewModel3) variable;
                handled = true;
                break;
        }

        return handled;
    }

    public long dirtyFlags;
}
