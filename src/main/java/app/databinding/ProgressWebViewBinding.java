/*
 * Binds the message and visibility observables of a checkout view model onto a layout with a web
 * view, progress views and a message view. setViewModel and onFieldChange set bits in mDirtyFlags.
 * executeBindings takes a snapshot of those bits, re-reads and re-registers only the observables
 * whose bits are set, and then applies the visibility and the message text through the binding
 * adapters. Registration slots 0 and 1 route later message and visible changes back into
 * onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.binding.adapters.BindingAdapters;
import binding.ObservableValue;
import app.payment2.CheckoutViewModel;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class ProgressWebViewBinding extends ProgressWebBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    // dirty bits: 0x1 viewModel.message, 0x2 viewModel.visible, 0x4 viewModel, 0x8 full rebind
    public long mDirtyFlags;

    static {
        // These views are located by resource ID instead of by binding tag.
        viewIds.put(R.id.circularProgress, 3);
        viewIds.put(R.id.progressBar, 4);
        viewIds.put(R.id.container, 5);
        viewIds.put(R.id.message_view, 6);
        viewIds.put(R.id.web_view, 7);
    }

    public ProgressWebViewBinding(Object bindingComponent, View root, RelativeLayout container, ProgressBar progressBar,
            CircularProgressBar circularProgress, TypefacedTextView messageView, WebView webView) {
        super(bindingComponent, root, container, progressBar, circularProgress, messageView, webView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 8 is the full-rebind bit, and assigning it drops narrower bits that it already
                // covers.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable ID 23 is accepted; any other ID leaves the binding unchanged and returns
        // false.
        if (23 == variableId) {
            setViewModel((CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(CheckoutViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Only the viewModel bit is set here; the observables inside it are read again in
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the message observable and slot 1 the visible observable, matching the
        // updateRegistration calls in executeBindings; other slots or field IDs leave the flags
        // alone and return false.
        switch (localFieldId) {
            case 0 : {
                ObservableValue viewModelMessage = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                ObservableValue viewModelVisible = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckoutViewModel viewModel = this.viewModel;
        String viewModelMessageValue = null;
        ObservableValue viewModelVisible = null;
        Boolean viewModelVisibleGet = null;
        ObservableValue viewModelMessage = null;

        // 0xf means any bit is set. 0xd covers message, viewModel and full rebind, and 0xe covers
        // visible, viewModel and full rebind. Example: if only visible changed (0x2), then 0x2 &
        // 0xd is 0, so the message is not read again, while 0x2 & 0xe is 2, so the visibility is.
        if ((dirtyFlags & 0xfL) != 0) {
                    if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.message
                            viewModelMessage = viewModel.getMessage();
                        }
                    // Registering even a null observable drops the listener on an earlier view
                    // model's message, so that old observable stops marking this binding dirty.
                    updateRegistration(0, viewModelMessage);

                        if (viewModelMessage != null) {
                            // read the current value of viewModel.message
                            viewModelMessageValue = (String) viewModelMessage.get();
                        }
                    }
                    if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.visible
                            viewModelVisible = viewModel.getVisible();
                        }
                    // Registration happens here for the same reason as for the message, but
                    // through slot 1.
                    updateRegistration(1, viewModelVisible);

                        if (viewModelVisible != null) {
                            // read the current value of viewModel.visible
                            viewModelVisibleGet = (Boolean) viewModelVisible.get();
                        }
                    }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no view model or no visible observable, viewModelVisibleGet stays null and that
            // null is what the adapter receives.
            BindingAdapters.setVisibleOrGone(this.DcRelativeLayout, viewModelVisibleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The message text is null when the view model or its message observable is missing.
            BindingAdapters.setTextWithRequiredMark(this.tvCardValidation, viewModelMessageValue, null);
        }
    }
}
