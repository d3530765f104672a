/*
 * Wires the retry button of the splash screen's config-failure view to the splash view model. The
 * click listener is created once in the constructor and attached only on the first pass (bit 0x2).
 * A click goes to onClick, which reads whatever view model is current at that moment. Because of
 * this, swapping the view model needs no view update, and bit 0x1 changes nothing on screen.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import callback.ClickListener;
import callback.OnClickHandler;

import com.zalmevex.africa.selfcare.presentation.login.viewmodel.SplashViewModel;

/**
 * Binding of layout_splash_config_failure, the splash screen's "launch config failed" view:
 * its root is the errorContainer that the splash binding shows or hides, and its retry button
 * loads the launch config again. Dirty bits: 0x1 view model, 0x2 initial bind.
 */
public final class SplashConfigFailureBinding extends BaseBinding implements OnClickHandler {

    public final LinearLayout errorContainer;
    public final Button retryButton;
    public SplashViewModel viewModel;
    private final ClickListener callback;
    /**
     * Starts as all ones, so the binding is pending until the constructor's invalidateAll resets
     * it to 0x2.
     */
    private long dirtyFlags = -1L;

    public SplashConfigFailureBinding(View root) {
        this(root, mapBindings(root, 2, null, null));
    }

    private SplashConfigFailureBinding(View root, Object[] bindings) {
        super(0, root, null);
        this.errorContainer = (LinearLayout) bindings[0];
        this.retryButton = (Button) bindings[1];
        this.errorContainer.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to onClick. onClick does not check it, since this is the only
        // listener.
        this.callback = new ClickListener(this, 1);
        invalidateAll();
    }

    public void setViewModel(SplashViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) {
            setViewModel((SplashViewModel) variable);
            return true;
        }
        return false;
    }

    /** The retry button: asks the view model for the launch config again. */
    @Override
    public void onClick(int sourceId, View view) {
        SplashViewModel splashViewModel = viewModel;
        // A click before any view model is set, or after it is cleared, does nothing.
        if (splashViewModel != null) {
            splashViewModel.loadLaunchConfig();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only the initial pass attaches the listener; passes caused by setViewModel have nothing
        // to update.
        if ((dirtyFlags & 0x2L) != 0L) {
            retryButton.setOnClickListener(callback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
