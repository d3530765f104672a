/*
 * Holds references to the parts of the MyQR layout, namely a spinner, a card, a progress bar, an
 * image, a linear layout and an ItemTitleBinding, plus a MyQRViewModel for a subclass to apply.
 * The constructor stores each argument in its field unchanged, and the abstract setViewModel()
 * leaves to subclasses how the model reaches those views.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.zalmevex.africa.selfcare.presentation.my_qr.viewmodel.MyQRViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;

public abstract class MyQrBindingBase extends androidx.databinding.ViewDataBinding {

    public final ItemTitleBinding includedBinding;
    public final AppCompatImageView imageView;
    public final LinearLayoutCompat linearLayout;
    public final RefreshErrorProgressBar progressBar;
    public final Spinner spinner;
    public final CardView cardView;

    /**
     * Starts as null; only a subclass or outside code assigns it.
     */
    public MyQRViewModel viewModel;

    public MyQrBindingBase(Object component, View root, Spinner spinner, CardView cardView, RefreshErrorProgressBar progressBar, AppCompatImageView imageView, LinearLayoutCompat linearLayout, ItemTitleBinding includedBinding) {
        super(8, root, component);
        this.spinner = spinner;
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.includedBinding = includedBinding;
    }

    public abstract void setViewModel(MyQRViewModel viewModel);
}
