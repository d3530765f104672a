/*
 * Shows one menu entry's title and forwards taps on it to the listing's view model. Setting either
 * variable raises the single dirty bit and asks for a rebind. The next pass clears the bit and
 * writes the title, so the two variables can arrive in any order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.actionbutton.ActionButtonScreen;
import com.zalmevex.africa.selfcare.BR;
import com.zalmevex.africa.selfcare.data.dto.view.ActionButtonInfo;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * Binding of action_button_screen, one entry of the "more" menu's listing: the entry's title; a
 * tap hands the entry to the listing's view model (variable 23).
 */
public final class ActionButtonScreenBinding extends ViewDataBinding {

    public final TypefacedTextView titleText;
    public ActionButtonInfo item;
    public ActionButtonScreen viewModel;
    private long mDirtyFlags = -1L;

    public ActionButtonScreenBinding(View root) {
        super(0, root, null);
        // mapBindings is asked for a single view, and index 0 of its result is the title text.
        titleText = (TypefacedTextView) mapBindings(root, 1, null, null)[0];
        titleText.setTag(null);
        // The listener reads item and viewModel only when tapped, so it is attached once here. A
        // tap before both are set does nothing.
        titleText.setOnClickListener(view -> {
            if (viewModel != null && item != null) viewModel.onItemClick(item);
        });
        setRootTag(root);
        // Replaces the -1 start value with bit 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            item = (ActionButtonInfo) variable;
        } else if (23 == variableId) {
            viewModel = (ActionButtonScreen) variable;
        } else {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // A null item blanks the title.
        titleText.setText(item != null ? item.getTitle() : null);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
