/*
 * Declares the abstract binding for an address form built from spinners, text inputs, labels, a
 * submit button and a card container. The constructor takes one view per field and assigns each to
 * the matching final field, so the subclass must pass the views in exactly the declared parameter
 * order. The viewModel field is public and not final, and it is set through the abstract
 * setViewModel that a concrete binding implements.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaAddressVerificationViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class ElreLiaAddressVerificationBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Model for the form, stored by setViewModel implementations and null until one is set.
   */
  public ElreLiaAddressVerificationViewModel viewModel;

  public final TypefacedButton btnSubmit;
  public final AppCompatSpinner cmbStates;
  public final TypefacedTextView lblAddress1;
  public final TypefacedTextView lblAddress2;
  public final TypefacedEditText txtAddress1;
  public final TypefacedTextView lblBabys;
  public final AppCompatSpinner cmbLga;
  public final TypefacedTextView lblAmerica;
  public final TypefacedEditText txtAddress2;
  public final TypefacedTextView lblAnnual;
  public final AppCompatSpinner cmbLandlord;
  public final TypefacedTextView lblApartment;
  /**
   * The only ConstraintLayout passed in besides the card container, and it holds no binding logic
   * here.
   */
  public final ConstraintLayout clLandlord;
  public final AppCompatSpinner cmbSupermarket;
  public final TypefacedTextView lblAssets;
  public final TypefacedEditText txtAddress3;
  public final TypefacedTextView lblBuilders;
  public final TypefacedTextView lblBuildings;
  public final TypefacedTextView lblCar;
  public final TypefacedTextView lblCell;
  public final TypefacedTextView lblCity;
  public final TypefacedTextView lblClosets;
  public final TypefacedTextView lblCompanyLocation;
  /**
   * Kept as a field so bound code can reach the error label by name.
   */
  public final TypefacedTextView lblStreetNameError;
  public final CardView parentLayout;
  public final TypefacedTextView toolbar;

  /**
   * Parameter positions are fixed: swapping two views of the same type compiles without error but
   * wires the wrong view to a field.
   */
  public ElreLiaAddressVerificationBinding(Object DataBindingComponent, View view,
      TypefacedButton btnSubmit, AppCompatSpinner cmbStates, TypefacedTextView lblAddress1,
      TypefacedTextView lblAddress2, TypefacedEditText txtAddress1, TypefacedTextView lblBabys,
      AppCompatSpinner cmbLga, TypefacedTextView lblAmerica, TypefacedEditText txtAddress2,
      TypefacedTextView lblAnnual, AppCompatSpinner cmbLandlord, TypefacedTextView lblApartment,
      ConstraintLayout clLandlord, AppCompatSpinner cmbSupermarket, TypefacedTextView lblAssets,
      TypefacedEditText txtAddress3, TypefacedTextView lblBuilders, TypefacedTextView lblBuildings,
      TypefacedTextView lblCar, TypefacedTextView lblCell, TypefacedTextView lblCity,
      TypefacedTextView lblClosets, TypefacedTextView lblCompanyLocation,
      TypefacedTextView lblStreetNameError, CardView parentLayout, TypefacedTextView toolbar) {
    // Passes 26 to the base together with the root view and component.
    super(26, view, DataBindingComponent);
    this.btnSubmit = btnSubmit;
    this.cmbStates = cmbStates;
    this.lblAddress1 = lblAddress1;
    this.lblAddress2 = lblAddress2;
    this.txtAddress1 = txtAddress1;
    this.lblBabys = lblBabys;
    this.cmbLga = cmbLga;
    this.lblAmerica = lblAmerica;
    this.txtAddress2 = txtAddress2;
    this.lblAnnual = lblAnnual;
    this.cmbLandlord = cmbLandlord;
    this.lblApartment = lblApartment;
    this.clLandlord = clLandlord;
    this.cmbSupermarket = cmbSupermarket;
    this.lblAssets = lblAssets;
    this.txtAddress3 = txtAddress3;
    this.lblBuilders = lblBuilders;
    this.lblBuildings = lblBuildings;
    this.lblCar = lblCar;
    this.lblCell = lblCell;
    this.lblCity = lblCity;
    this.lblClosets = lblClosets;
    this.lblCompanyLocation = lblCompanyLocation;
    this.lblStreetNameError = lblStreetNameError;
    this.parentLayout = parentLayout;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the concrete binding to store the model and schedule a refresh.
   */
  public abstract void setViewModel(ElreLiaAddressVerificationViewModel viewModel);

}
