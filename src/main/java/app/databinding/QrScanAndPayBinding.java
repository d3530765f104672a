/*
 * Abstract base for a scan-and-pay binding that holds the spinner, card, logo image and content
 * layout views passed in by a subclass. It also keeps a ScanAndPayViewModel field, and leaves
 * setViewModel for subclasses to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.presentation.qr_code.viewmodel.ScanAndPayViewModel;

public abstract class QrScanAndPayBinding extends ViewDataBinding {
    public final Spinner spinner;
    public final CardView cardView;
    public final AppCompatImageView logoImage;
    public final LinearLayoutCompat contentLayout;
    public ScanAndPayViewModel mViewModel;

    public QrScanAndPayBinding(Object _bindingComponent, View _root,
        Spinner spinner, CardView cardView, AppCompatImageView logoImage,
        LinearLayoutCompat contentLayout) {
        super(5, _root, _bindingComponent);
        this.spinner = spinner;
        this.cardView = cardView;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
    }

    public abstract void setViewModel(ScanAndPayViewModel viewModel);
}
