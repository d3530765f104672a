package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.payment.deeplink.SuccessDetails;
import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * Base binding for an image with two text lines, driven by a SuccessDetails model.
 */
public abstract class ImageTextBinding extends ViewDataBinding {
    public final TypefacedTextView textView1;
    public final TypefacedTextView textView2;
    public final AppCompatImageView imageView;
    public SuccessDetails viewModel;

    /**
     * Unlike the other bindings here, the tag object is the last parameter. It is still passed to
     * super third.
     */
    public ImageTextBinding(View view, AppCompatImageView imageView1, TypefacedTextView text1, TypefacedTextView text2, Object obj) {
        super(3, view, obj);
        this.textView1 = text1;
        this.textView2 = text2;
        this.imageView = imageView1;
    }

    public abstract void setViewModel(SuccessDetails aViewModel);
}
