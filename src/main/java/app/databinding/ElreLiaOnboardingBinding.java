package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaOnboardingViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * Abstract holder of the onboarding screen views. A subclass supplies the views and implements
 * setViewModel.
 */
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
     * Public and non-final. Nothing in this class writes it.
     */
    public ElreLiaOnboardingViewModel viewModel;

    /**
     * Views are final and set once here. Two LinearLayoutCompat and five TypefacedTextView
     * parameters share types, so a swapped argument still compiles.
     */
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
    }

    public abstract void setViewModel(ElreLiaOnboardingViewModel viewModel);
}
