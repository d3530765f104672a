/*
 * Exposes the views of a QR code screen as public fields. The QR image and the name and mobile
 * texts are always supplied, while the amount and description texts, the spinner, the progress bar
 * and the root layout may be null. A subclass stores the view model through setViewModel().
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.MyQrViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class MyQrBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    public final TypefacedTextView amountText;
    @Nullable
    public final TypefacedTextView descriptionText;
    @Nullable
    public final RefreshErrorProgressBar progressBar;
    @NonNull
    public final AppCompatImageView qrImage;
    @Nullable
    public final ConstraintLayout rootLayout;
    @Nullable
    public final Spinner spinner;
    @NonNull
    public final TypefacedTextView mobileText;
    @NonNull
    public final TypefacedTextView nameText;
    /**
     * Not assigned here, so it starts null until setViewModel() runs.
     */
    @Nullable
    public MyQrViewModel viewModel;

    /**
     * The arguments arrive in a different order from the fields, spinner first and description
     * last, so callers passing views by position must follow this signature.
     */
    public MyQrBinding(@Nullable final Object _bindingComponent, @Nullable final View root, @Nullable final Spinner spinner, @Nullable final RefreshErrorProgressBar progressBar, @NonNull final AppCompatImageView qrImage, @Nullable final ConstraintLayout rootLayout, @NonNull final TypefacedTextView nameText, @NonNull final TypefacedTextView mobileText, @Nullable final TypefacedTextView amountText, @Nullable final TypefacedTextView descriptionText) {
        super(7, root, _bindingComponent);
        this.amountText = amountText;
        this.descriptionText = descriptionText;
        this.spinner = spinner;
        this.progressBar = progressBar;
        this.qrImage = qrImage;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.mobileText = mobileText;
    }

    public abstract void setViewModel(@Nullable final MyQrViewModel viewModel);
}
