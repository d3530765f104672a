/*
 * Abstract data binding base for an ask-a-friend screen. It holds an image, a refresh/error
 * progress bar, a linear layout, a button, and title and subtitle text views, all fixed by the
 * constructor. Its SupportRequestViewModel field stays mutable and is attached through a
 * subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import helpandsupport.viewmodel.SupportRequestViewModel;

public abstract class AddMoneyAskFriendBaseBinding extends ViewDataBinding {
    /**
     * Null after construction until a subclass's setViewModel assigns it.
     */
    public SupportRequestViewModel viewModel;
    public final AppCompatImageView imageView;
    public final RefreshErrorProgressBar progressBar;
    public final LinearLayout layout;
    public final TypefacedButton button;
    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;

    public AddMoneyAskFriendBaseBinding(Object _bindingComponent, View _root, AppCompatImageView imageView, RefreshErrorProgressBar progressBar, LinearLayout layout, TypefacedButton button, TypefacedTextView titleText, TypefacedTextView subtitleText) {
        super(8, _root, _bindingComponent);

        this.imageView = imageView;
        this.progressBar = progressBar;
        this.layout = layout;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(SupportRequestViewModel viewModel);
}
