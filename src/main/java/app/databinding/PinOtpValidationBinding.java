/*
 * Abstract binding for an OTP entry screen. It keeps the card, the header and description texts,
 * the OtpView for code input, the submit button, and the timer and resend texts as final fields
 * assigned once in the constructor. A view-model field sits next to the abstract setViewModel,
 * which a concrete binding implements.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.databinding.BaseBinding;
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.PINOTPValidationViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.mukesh.OtpView;

public abstract class PinOtpValidationBinding extends BaseBinding {

    public final CardView cardView;
    public final TypefacedTextView headerView;
    public final TypefacedTextView descriptionView;
    public final TypefacedButton submitButton;
    public final OtpView otpView;
    public final TypefacedTextView timerView;
    public final TypefacedTextView resendView;
    public PINOTPValidationViewModel viewModel;

    /**
     * Arguments are stored in the order given. Swapping two TypefacedTextView arguments would
     * still compile but would bind the wrong views.
     */
    public PinOtpValidationBinding(Object bindingComponent, View root, CardView cardView, TypefacedTextView headerView, TypefacedTextView descriptionView, TypefacedButton submitButton, OtpView otpView, TypefacedTextView timerView, TypefacedTextView resendView) {
        super(7, root, bindingComponent);
        this.cardView = cardView;
        this.headerView = headerView;
        this.descriptionView = descriptionView;
        this.submitButton = submitButton;
        this.otpView = otpView;
        this.timerView = timerView;
        this.resendView = resendView;
    }

    public abstract void setViewModel(PINOTPValidationViewModel viewModel);
}
