/*
 * Abstract binding holding a title and a subtitle text view plus the SuperBonusViewModel stored by
 * a subclass's setViewModel; the constructor assigns both views once and passes 1 to the
 * superclass.
 */
package app.databinding;

import android.view.View;

import app.home.SuperBonusViewModel;
import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class TextPairBinding extends ViewDataBinding {

    public final TypefacedTextView title;
    public final TypefacedTextView subTitle;

    public SuperBonusViewModel viewModel;

    public TextPairBinding(Object bindingComponent, View root, TypefacedTextView titleView, TypefacedTextView subtitleView) {
        super(1, root, bindingComponent);
        this.title = titleView;
        this.subTitle = subtitleView;
    }


    public abstract void setViewModel(SuperBonusViewModel value);

}
