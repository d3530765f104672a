/*
 * Abstract binding for an onboarding screen that stores eight views passed in by a subclass and
 * looks up six more by id in the root view. Two of the looked-up buttons, when present, get click
 * listeners that forward taps to the view model in the public viewModel field. The listeners read
 * that field at tap time, so a view model set after construction is the one used. Taps that come
 * before any view model is set are dropped.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaOnboardingViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class ElreLiaOnboardingBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayoutCompat getStartedLayout;

    public final LinearLayoutCompat cancelLayout;

    public final AppCompatImageView iconView;

    public final TypefacedTextView titleText;

    public final TypefacedTextView subtitleText;

    public final TypefacedTextView bodyText;

    public final TypefacedTextView getStartedText;

    public final TypefacedTextView cancelText;

    /**
     * Views of the wallet upgrade onboarding layout, looked up by id in the root; null in a layout
     * that lacks them.
     */
    public final TextView walletTitle;

    public final ImageView illustration;

    public final TextView benefitBox;

    public final Button bvnValidationProceed;

    public final Button retry;

    public final ProgressBar progressBar;

    public ElreLiaOnboardingViewModel viewModel;

    public ElreLiaOnboardingBinding(Object _bindingComponent, View _root,
        LinearLayoutCompat getStartedLayout,
        LinearLayoutCompat cancelLayout,
        AppCompatImageView iconView,
        TypefacedTextView titleText,
        TypefacedTextView subtitleText,
        TypefacedTextView bodyText,
        TypefacedTextView getStartedText,
        TypefacedTextView cancelText) {
        super(5, _root, _bindingComponent);
        this.getStartedLayout = getStartedLayout;
        this.cancelLayout = cancelLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.getStartedText = getStartedText;
        this.cancelText = cancelText;
        // _root must be non-null here, since findViewById is called on it directly after super()
        // has run.
        this.walletTitle = _root.findViewById(R.id.wallet_title);
        this.illustration = _root.findViewById(R.id.illustration);
        this.benefitBox = _root.findViewById(R.id.benefit_box);
        this.bvnValidationProceed = _root.findViewById(R.id.bvn_validation_proceed);
        this.retry = _root.findViewById(R.id.retry);
        this.progressBar = _root.findViewById(R.id.progress_bar);
        // Retry resends the identity request through the bound view model.
        if (this.retry != null) {
            this.retry.setOnClickListener(v -> {
                // Checked on each tap rather than when the listener is attached, because this
                // constructor never assigns viewModel.
                if (viewModel != null) {
                    viewModel.retry();
                }
            });
        }
        // Proceed hands the tap to the screen, which observes onboardingEvent (CaseConsumer kind 5).
        if (this.bvnValidationProceed != null) {
            this.bvnValidationProceed.setOnClickListener(v -> {
                if (viewModel != null) {
                    // The event object is fetched from the view model on every tap, so whichever
                    // view model is current at that moment receives the call.
                    viewModel.getOnboardingEvent().call();
                }
            });
        }
    }

    /**
     * The click listeners above read the viewModel field, so they only see a view model that ends
     * up stored in that field.
     */
    public abstract void setViewModel(ElreLiaOnboardingViewModel viewModel);
}
