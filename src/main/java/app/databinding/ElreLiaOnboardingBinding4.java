/*
 * Declares the abstract data binding for an onboarding layout of three ConstraintLayouts, a card,
 * an image, a button and four text views, tied to an ElreLiaOnboardingViewModel; the constructor
 * only records the views and leaves setViewModel abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaOnboardingViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class ElreLiaOnboardingBinding4 extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TypefacedButton button;
    public final TextView textView1;
    public final TextView textView2;
    public final AppCompatImageView imageView;
    public final ConstraintLayout layout1;
    public final CardView cardView;
    public final TypefacedTextView typefacedTextView3;
    public final TypefacedTextView typefacedTextView2;
    public final ConstraintLayout layout2;
    public ElreLiaOnboardingViewModel viewModel;

    /**
     * Arguments map by position: layout becomes rootLayout, typefacedText becomes
     * typefacedTextView3 and typefacedText2 becomes typefacedTextView2, so the number suffixes of
     * parameters and fields do not line up.
     */
    public ElreLiaOnboardingBinding4(Object obj, View view, ConstraintLayout layout, TypefacedButton button1, TextView text, TextView text2, AppCompatImageView image, ConstraintLayout layout1, CardView cv, TypefacedTextView typefacedText, TypefacedTextView typefacedText2,
                                              ConstraintLayout layout2) {
        super(6, view, obj);
        this.rootLayout = layout;
        this.button = button1;
        this.textView1 = text;
        this.textView2 = text2;
        this.imageView = image;
        this.layout1 = layout1;
        this.cardView = cv;
        this.typefacedTextView3 = typefacedText;
        this.typefacedTextView2 = typefacedText2;
        this.layout2 = layout2;
    }

    /**
     * Left to a subclass; viewModel is never set in this class.
     */
    public abstract void setViewModel(ElreLiaOnboardingViewModel aViewModel);
}
