/*
 * Holds typed references to every view of a home screen layout, plus one SummaryContentBinding and
 * a PaymentViewModel variable, for a concrete subclass to fill and keep up to date. The only
 * constructor takes all views already resolved and stores each one unchanged in its final field,
 * so the set of views is fixed for the life of the binding. The view model is the one mutable
 * field, and the abstract setViewModel() leaves to each subclass how the model's values reach the
 * stored views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.deeplink.PaymentViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class HomeScreenBindingBase extends androidx.databinding.ViewDataBinding {

    public final TypefacedButton primaryButton;
    public final TypefacedButton secondaryButton;
    public final TypefacedButton tertiaryButton;
    public final CardView headerCard;
    public final FrameLayout container;
    public final ComposeView composeTop;
    public final ComposeView composeBottom;
    public final LottieAnimationView loadingAnimation;
    public final ConstraintLayout rootLayout;
    public final TypefacedButton actionButton;
    public final AppCompatTextView titleText;
    public final AppCompatImageView startIcon;
    public final AppCompatImageView endIcon;
    public final AppCompatImageView middleIcon;
    public final LinearLayout buttonsLayout;
    /**
     * Typed as SummaryContentBinding rather than as a view, so the summary section is reached
     * through that object and not through fields of this class.
     */
    public final SummaryContentBinding includedBinding;
    public final RecyclerView itemsRecycler;
    public final RelativeLayout headerLayout;
    public final TypefacedTextView subtitleText;
    public final AppCompatImageView badgeIcon;
    public final CardView infoCard;
    public final TypefacedTextView captionOne;
    public final TypefacedTextView captionTwo;
    public final TypefacedTextView captionThree;
    public final TypefacedTextView captionFour;
    /**
     * Not final and not set by the constructor, so it starts as null and stays null until
     * something assigns it; any code reading it must handle that case.
     */
    public PaymentViewModel viewModel;

    /**
     * Each argument is stored in the field of the same name with no null check, so a null view
     * passed here only shows up later, when a caller dereferences that field. The parameter order
     * differs from the field declaration order, so callers must match arguments by position in
     * this signature.
     */
    public HomeScreenBindingBase(Object component, View root, TypefacedButton primaryButton, TypefacedButton secondaryButton, TypefacedButton tertiaryButton, CardView headerCard, FrameLayout container, ComposeView composeTop, ComposeView composeBottom, LottieAnimationView loadingAnimation, ConstraintLayout rootLayout, TypefacedButton actionButton, AppCompatTextView titleText, AppCompatImageView startIcon, AppCompatImageView endIcon, AppCompatImageView middleIcon, LinearLayout buttonsLayout, SummaryContentBinding includedBinding, RecyclerView itemsRecycler, RelativeLayout headerLayout, TypefacedTextView subtitleText, AppCompatImageView badgeIcon, CardView infoCard, TypefacedTextView captionOne, TypefacedTextView captionTwo, TypefacedTextView captionThree, TypefacedTextView captionFour) {
        super(22, root, component);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.headerCard = headerCard;
        this.container = container;
        this.composeTop = composeTop;
        this.composeBottom = composeBottom;
        this.loadingAnimation = loadingAnimation;
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.middleIcon = middleIcon;
        this.buttonsLayout = buttonsLayout;
        this.includedBinding = includedBinding;
        this.itemsRecycler = itemsRecycler;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.badgeIcon = badgeIcon;
        this.infoCard = infoCard;
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
        this.captionThree = captionThree;
        this.captionFour = captionFour;
    }

    /**
     * Abstract, so each subclass decides how the payment model is kept and how its values are
     * applied to the views held above.
     */
    public abstract void setViewModel(PaymentViewModel viewModel);
}
