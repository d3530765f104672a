/*
 * Declares an abstract data binding base that holds a card view, two text views and a
 * CongratsPinSetViewModel reference; the constructor only stores the views, and the setter is left
 * to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.CongratsPinSetViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class CongratsPinSetBinding extends androidx.databinding.ViewDataBinding {


    public final CardView mCard;
    public final TypefacedTextView mTitleText;
    public final TypefacedTextView mSubtitleText;

    public CongratsPinSetViewModel mViewModel;


    public CongratsPinSetBinding(final Object bindingComponent, final View root, final CardView card, final TypefacedTextView titleText, final TypefacedTextView subtitleText) {
        super (2, root, bindingComponent);
        this.mCard = card;
        this.mTitleText = titleText;
        this.mSubtitleText = subtitleText;

    }

    /**
     * Abstract, so the concrete binding decides how a new view model is stored and bound.
     */
    public abstract void setViewModel(CongratsPinSetViewModel viewModel);


}
