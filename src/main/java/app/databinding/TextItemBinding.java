/*
 * Binds a single clickable text row to a ProgressViewModel kept in dataSource. The first binding
 * pass installs a throttled click listener on the text view, and onClick() pushes null through the
 * model's events holder. Setting the model only records it; onClick() reads dataSource at the
 * moment of the click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import app.auth.flow.ProgressViewModel;
import app.binding.adapters.BindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class TextItemBinding extends GenericDataBinding implements OnClickHandler {
    // Instance fields
    public final ClickListener refreshListener;
    public final TypefacedTextView textView;
    /**
     * Starts with every bit set, then invalidateAll() in the constructor narrows it to 0x2.
     */
    public long dirtyFlags = -1L;

    // Static fields
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Two view ids found by id rather than by tag, placed in slots 2 and 3.
        sViewsWithIds.put(2131363176, 2);
        sViewsWithIds.put(2131363173, 3);
    }

    public TextItemBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 4, null, sViewsWithIds));
    }

    // Takes the views of the layout, mapped once
    private TextItemBinding(View view, Object[] objects) {
        super(0, view, null);
        TypefacedTextView textView = (TypefacedTextView) objects[3];
        TypefacedTextView textView2 = (TypefacedTextView) objects[2];
        ((FrameLayout) objects[0]).setTag(null);
        this.textView = (TypefacedTextView) objects[1];
        this.textView.setTag(null);
        setRootTag(view);
        this.refreshListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Id 23 stores the model and sets 0x1, but executeBindings() acts only on 0x2, so a new model
     * changes no view. Other ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (23 == variableId) {
            this.dataSource = (ProgressViewModel) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(23);
            requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Ignores both arguments; with no model set the click does nothing.
     */
    @Override
    public final void onClick(int viewId, View view) {
        ProgressViewModel viewModel = this.dataSource;
        if (viewModel != null) {
            viewModel.events.setValue(null);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // 0x2 comes only from invalidateAll(), so the listener is installed once per full
        // invalidation.
        if ((flags & 2L) != 0) {
            BindingAdapters.setClickListenerThrottled(this.textView, this.refreshListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Nothing is registered for observation, so every change report is left unhandled.
     */
    @Override
    public final boolean onFieldChange(int index, Object field, int variableId) {
        return false;
    }
}
