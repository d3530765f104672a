package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.payment.deeplink.PinViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;

/**
 * Base binding for a one-time code field. The edit text is bound two-way to the view model's inputText.
 */
public abstract class FieldBinding extends ViewDataBinding {

    @NonNull
    public final TypefacedEditText otp;

    @Nullable
    public PinViewModel viewModel;

    protected FieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TypefacedEditText otp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.otp = otp;
    }

    public abstract void setViewModel(@Nullable PinViewModel viewModel);
}
