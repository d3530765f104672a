/*
 * Binds a drawable and a string onto an image view and a text view. Each setter records a dirty
 * bit and requests a rebind. executeBindings later takes and clears the bits under the lock and
 * updates only the views whose own bit, or the full-refresh bit from invalidateAll, is set.
 * hasPendingBindings reports whether any bit is still waiting.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.adapters.BindingAdapters;
import app.util2.TextBindingAdapters;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class DrawableTextBinding extends ViewDataBinding {

    public DrawableTextBinding(View[] rootArray) {
        super(0, rootArray[0], null);
        // The two bound views are found by index in the mapped array: index 0 is the image and
        // index 1 is the text.
        final Object[] bindings = mapBindings(null, rootArray, 2, null, null);
        // construct member fields
        this.imageView = (AppCompatImageView) bindings[0];
        // This value does not last: invalidateAll at the end of the constructor replaces it with
        // just the full-refresh bit 0x4.
        this.mDirtyFlags = -1L;
        this.imageView.setTag(null);
        this.textView = (TypefacedTextView) bindings[1];
        this.textView.setTag(null);
        // Every root in the array is tagged with this binding, not only the first one passed to
        // the superclass.
        for (View root : rootArray) {
            root.setTag(R.id.dataBinding, this);
        }
        invalidateAll();

    }

    public long mDirtyFlags;

    /**
     * Ids 9 and 19 route to the two setters. Any other id leaves all state untouched and returns
     * false.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean res = true;
        switch (variableId) {
            case 9:
                setDrawable((Drawable) value);
                break;
            case 19:
                setText((String) value);
                break;
            default:
                res = false;
                break;
        }
        return res;
    }

    public final AppCompatImageView imageView;
    public final TypefacedTextView textView;

    // variable values
    public Drawable drawable;
    public String text;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // field drawable
        Drawable drawable = this.drawable;
        // field text
        String text = this.text;

        // Mask 0x5 combines the drawable bit with the full-refresh bit. For example, after only
        // setText the flags are 0x2, so this test fails and the image is left alone, while the 0x6
        // test below updates the text.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setImageDrawableSafely(this.imageView, drawable);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapters.setText(this.textView, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

}
