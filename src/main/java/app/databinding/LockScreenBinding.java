/*
 * Abstract binding for a lock layout with one image view, one button and one text view, plus a
 * public LockScreenViewModelNew field that subclasses apply through setViewModel().
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalmevex.africa.selfcare.presentation.login.viewmodel.LockScreenViewModelNew;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class LockScreenBinding extends androidx.databinding.ViewDataBinding {
    public LockScreenViewModelNew viewModel;

    public final AppCompatImageView imageView;
    public final TypefacedButton button;
    public final TypefacedTextView textView;

    /**
     * Arguments arrive as button, image, text, unlike the field order.
     */
    public LockScreenBinding(Object obj, View root, TypefacedButton typefacedButton, AppCompatImageView imageView, TypefacedTextView typefacedTextView) {
        super(3, root, obj);

        this.button = typefacedButton;
        this.imageView = imageView;
        this.textView = typefacedTextView;
    }

    public abstract void setViewModel(LockScreenViewModelNew lockScreenViewModel);
}
