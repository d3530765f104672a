/*
 * Collects the parts of a date entry screen as fields: three nested bindings and a submit button,
 * passed in by the constructor, with the view model set later through setViewModel().
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCDobValidationViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;

/**
 * Date-of-birth entry screen. Day and month come from nested bindings and the year from a
 * BvnNinValidationBinding2; all four views are non-null.
 */
public abstract class SCDobValidationBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final PlanItemBinding dayPicker;
    @NonNull
    public final ScBvnNinValidationBinding monthPicker;
    @NonNull
    public final TypefacedButton submitButton;
    /**
     * The only field the constructor does not set; it stays null until a subclass's setViewModel()
     * stores a model.
     */
    @Nullable
    public SCDobValidationViewModel viewModel;
    @NonNull
    public final BvnNinValidationBinding2 yearPicker;

    /**
     * The nested bindings are held as objects of their own, so their views are reached through
     * them rather than directly from this class.
     */
    public SCDobValidationBinding(@Nullable final Object _bindingComponent, @Nullable final View root, @NonNull final PlanItemBinding dayPicker, @NonNull final ScBvnNinValidationBinding monthPicker, @NonNull final BvnNinValidationBinding2 yearPicker, @NonNull final TypefacedButton submitButton) {
        super(5, root, _bindingComponent);
        this.dayPicker = dayPicker;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(@Nullable final SCDobValidationViewModel viewModel);
}
