/*
 * Abstract binding base for a profile screen. It keeps a card, a content layout, a progress bar,
 * seven image views, nineteen text views and four divider views as final fields, each filled once
 * by the constructor. It also holds the ProfileFragmentViewModel that a subclass receives through
 * setViewModel. ivQrCode is the one view field outside the constructor: it is not final and stays
 * null until something assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.africa.selfcare.presentation.profile.viewmodel.ProfileFragmentViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class ProfileFragmentBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Each final view field is set once in the constructor from the argument of the same name and is
   * never reassigned afterwards.
   */
  public final CardView cardView;

  public final TypefacedTextView nameText;

  public final TypefacedTextView emailText;

  public final ConstraintLayout contentLayout;

  public final RefreshErrorProgressBar progressBar;

  public final AppCompatImageView avatarImage;

  public final AppCompatImageView editIcon;

  public final AppCompatImageView cameraIcon;

  public final AppCompatImageView logoutIcon;

  public final AppCompatImageView settingsIcon;

  public final AppCompatImageView helpIcon;

  public final AppCompatImageView shareIcon;

  public final TypefacedTextView phoneText;

  public final TypefacedTextView countryText;

  public final TypefacedTextView planText;

  public final TypefacedTextView balanceText;

  public final TypefacedTextView expiryText;

  public final TypefacedTextView addressText;

  public final TypefacedTextView genderText;

  public final TypefacedTextView dobText;

  public final TypefacedTextView languageText;

  public final TypefacedTextView timezoneText;

  public final TypefacedTextView referralText;

  public final TypefacedTextView pointsText;

  public final TypefacedTextView tierText;

  public final TypefacedTextView statusText;

  public final TypefacedTextView typeText;

  public final TypefacedTextView categoryText;

  public final TypefacedTextView codeText;

  public final View topDivider;

  public final View middleDivider;

  public final View bottomDivider;

  public final View footerDivider;

  /**
   * This class never assigns the field; handling of setViewModel is left to a subclass.
   */
  public ProfileFragmentViewModel mViewModel;

  /** The QR code of the user's account (the profile screen draws it from the QR answer). */
  public AppCompatImageView ivQrCode;

  public ProfileFragmentBinding(Object _bindingComponent, View _root,
      CardView cardView, TypefacedTextView nameText, TypefacedTextView emailText,
      ConstraintLayout contentLayout, RefreshErrorProgressBar progressBar,
      AppCompatImageView avatarImage, AppCompatImageView editIcon, AppCompatImageView cameraIcon,
      AppCompatImageView logoutIcon, AppCompatImageView settingsIcon, AppCompatImageView helpIcon,
      AppCompatImageView shareIcon, TypefacedTextView phoneText, TypefacedTextView countryText,
      TypefacedTextView planText, TypefacedTextView balanceText, TypefacedTextView expiryText,
      TypefacedTextView addressText, TypefacedTextView genderText, TypefacedTextView dobText,
      TypefacedTextView languageText, TypefacedTextView timezoneText,
      TypefacedTextView referralText, TypefacedTextView pointsText, TypefacedTextView tierText,
      TypefacedTextView statusText, TypefacedTextView typeText, TypefacedTextView categoryText,
      TypefacedTextView codeText, View topDivider, View middleDivider, View bottomDivider,
      View footerDivider) {
    // Reserves 27 local observable slots for registrations made by a subclass. The view arguments
    // are stored as given, with no null checks.
    super(27, _root, _bindingComponent);
    this.cardView = cardView;
    this.nameText = nameText;
    this.emailText = emailText;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.avatarImage = avatarImage;
    this.editIcon = editIcon;
    this.cameraIcon = cameraIcon;
    this.logoutIcon = logoutIcon;
    this.settingsIcon = settingsIcon;
    this.helpIcon = helpIcon;
    this.shareIcon = shareIcon;
    this.phoneText = phoneText;
    this.countryText = countryText;
    this.planText = planText;
    this.balanceText = balanceText;
    this.expiryText = expiryText;
    this.addressText = addressText;
    this.genderText = genderText;
    this.dobText = dobText;
    this.languageText = languageText;
    this.timezoneText = timezoneText;
    this.referralText = referralText;
    this.pointsText = pointsText;
    this.tierText = tierText;
    this.statusText = statusText;
    this.typeText = typeText;
    this.categoryText = categoryText;
    this.codeText = codeText;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
    this.footerDivider = footerDivider;
  }

  /**
   * Callers that hold only this abstract type can still hand over the view model; what is done
   * with it is up to the subclass.
   */
  public abstract void setViewModel(ProfileFragmentViewModel viewModel);
}
