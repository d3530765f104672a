/*
 * Abstract binding base for the fingerprint layout that keeps the switch and status text it is
 * handed. It declares setViewModel for subclasses to implement. It holds the mViewModel field but
 * never assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
public abstract class EnableFingerprintBinding extends ViewDataBinding {

    // views
    public final com.google.android.material.switchmaterial.SwitchMaterial switchFingerprint;
    public final com.zalmevex.africa.selfcare.views.TypefacedTextView textViewStatus;
    // variables
    public com.zalmevex.africa.selfcare.presentation.fingerprint.viewmodel.EnableFingerprintViewModel mViewModel;

    public EnableFingerprintBinding(Object bindingComponent, View root, 
          com.google.android.material.switchmaterial.SwitchMaterial switchMaterial
        , com.zalmevex.africa.selfcare.views.TypefacedTextView typefacedTextView
        ) {
        // This base passes 7 to ViewDataBinding, while the other bases here pass 1, 4 or 9, so the
        // value belongs to this layout.
        super(7, root, bindingComponent);
        this.switchFingerprint = switchMaterial;
        this.textViewStatus = typefacedTextView;
    }
    /**
     * Nothing in this base reads or writes mViewModel, so whatever the view model affects is left
     * to the implementing class.
     */
    public abstract void setViewModel(com.zalmevex.africa.selfcare.presentation.fingerprint.viewmodel.EnableFingerprintViewModel ViewModel);

}
