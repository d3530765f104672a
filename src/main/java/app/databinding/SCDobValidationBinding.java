package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCDobValidationViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;

/**
 * Date-of-birth entry screen. Day and month come from nested bindings and the year from a
 * BvnInputField; all four views are non-null.
 */
public abstract class SCDobValidationBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final BvnFirstFieldBinding dayPicker;
    @NonNull
    public final BvnThirdFieldBinding monthPicker;
    @NonNull
    public final TypefacedButton submitButton;
    /**
     * Left null by the constructor and set only through setViewModel.
     */
    @Nullable
    public SCDobValidationViewModel viewModel;
    @NonNull
    public final BvnInputField yearPicker;

    public SCDobValidationBinding(@Nullable final Object _bindingComponent, @Nullable final View root, @NonNull final BvnFirstFieldBinding dayPicker, @NonNull final BvnThirdFieldBinding monthPicker, @NonNull final BvnInputField yearPicker, @NonNull final TypefacedButton submitButton) {
        super(5, root, _bindingComponent);
        this.dayPicker = dayPicker;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(@Nullable final SCDobValidationViewModel viewModel);
}
