/*
 * Abstract binding for a card made of an icon, a header, four body texts and a submit button.
 * Unlike the other abstract bindings here it declares no setViewModel, so the public viewModel
 * field has no setter at this level.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class HomeFragmentBinding11 extends ViewDataBinding {

    public final TypefacedButton submitButton;
    public final AppCompatImageView iconView;
    public final TypefacedTextView headerText;
    public final TypefacedTextView firstText;
    public final TypefacedTextView secondText;
    public final TypefacedTextView thirdText;
    public final TypefacedTextView fourthText;
    /**
     * Writing this field alone schedules no rebind.
     */
    public HomeFragmentViewModel viewModel;

    public HomeFragmentBinding11(final Object containingBinding, final View root, final TypefacedButton submitButton, final AppCompatImageView iconView, final TypefacedTextView headerText, final TypefacedTextView firstText, final TypefacedTextView secondText, final TypefacedTextView thirdText, final TypefacedTextView fourthText) {
        // Two observable registration slots are reserved for any binding that extends this class.
        super(2, root, containingBinding);
        this.submitButton = submitButton;
        this.iconView = iconView;
        this.headerText = headerText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
