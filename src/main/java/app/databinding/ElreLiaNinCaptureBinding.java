/*
 * Declares the view references for a camera capture screen with a live preview, a card for the
 * captured image, a zoomable image and several buttons and text views. A concrete subclass
 * supplies them and implements setViewModel. Every view field is final and set once in the
 * constructor. The four getters at the end expose some of these views under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaNinCaptureViewmodel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.google.firebase.samples.apps.mlkit.common.CameraSourcePreview;
import com.jsibbold.zoomage.ZoomageView;

public abstract class ElreLiaNinCaptureBinding extends ViewDataBinding {
    /**
     * Public and mutable, unlike the view fields. Nothing in this class assigns it.
     */
    public ElreLiaNinCaptureViewmodel mViewModel;
    public final CardView cardView;
    public final View stateView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final AppCompatButton backButton;
    public final AppCompatImageView cameraIcon;
    public final AppCompatButton captureButton;
    public final AppCompatImageView previewImage;
    public final ZoomageView zoomImage;
    public final ConstraintLayout contentLayout;
    public final CameraSourcePreview cameraPreview;
    public final LinearLayoutCompat controlsLayout;
    public final LinearLayout infoLayout;
    public final LinearLayout actionLayout;
    public final AppCompatTextView titleText;
    public final AppCompatImageView helpIcon;
    public final TypefacedButton submitButton;
    public final ConstraintLayout overlayLayout;
    public final TypefacedTextView messageText;
    public final TypefacedTextView hintText;

    public ElreLiaNinCaptureBinding(Object obj, View view, CardView cardView2, View view2, Button button, Button button2, AppCompatButton appCompatButton, AppCompatImageView appCompatImageView, AppCompatButton appCompatButton2, AppCompatImageView appCompatImageView2, ZoomageView zoomageView, ConstraintLayout constraintLayout, CameraSourcePreview cameraSourcePreview, LinearLayoutCompat linearLayoutCompat, LinearLayout linearLayout, LinearLayout linearLayout2, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView3, TypefacedButton typefacedButton, ConstraintLayout constraintLayout2, TypefacedTextView typefacedTextView, TypefacedTextView typefacedTextView2) {
        // The 8 is the number of observable-field slots the base binding class reserves. The
        // arguments are stored in the order given, so callers must pass them in exactly this
        // order. Two AppCompatButton and three AppCompatImageView parameters sit close together,
        // and a swap between them would still compile.
        super(8, view, obj);
        this.cardView = cardView2;
        this.stateView = view2;
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.backButton = appCompatButton;
        this.cameraIcon = appCompatImageView;
        this.captureButton = appCompatButton2;
        this.previewImage = appCompatImageView2;
        this.zoomImage = zoomageView;
        this.contentLayout = constraintLayout;
        this.cameraPreview = cameraSourcePreview;
        this.controlsLayout = linearLayoutCompat;
        this.infoLayout = linearLayout;
        this.actionLayout = linearLayout2;
        this.titleText = appCompatTextView;
        this.helpIcon = appCompatImageView3;
        this.submitButton = typefacedButton;
        this.overlayLayout = constraintLayout2;
        this.messageText = typefacedTextView;
        this.hintText = typefacedTextView2;
    }

    /**
     * The concrete binding implements this, so callers can set the view model without knowing that
     * class.
     */
    public abstract void setViewModel(ElreLiaNinCaptureViewmodel elreLiaNinCaptureViewmodel);

    /**
     * The views under the names the NIN slip screen (NinCaptureCallbacks, NinCaptureRunnable) uses:
     * the loader, the camera, and the card that shows the slip's picture.
     */
    public View getProgressBar() {
        return stateView;
    }

    /**
     * Returns the same object held in cameraPreview, with nothing wrapped.
     */
    public CameraSourcePreview getCameraView() {
        return cameraPreview;
    }

    /**
     * The card returned is cardView, not contentLayout or overlayLayout.
     */
    public CardView getPreviewContainer() {
        return cardView;
    }

    /**
     * Returns previewImage, the plain image view. The zoomable image is zoomImage, which has no
     * getter.
     */
    public AppCompatImageView getSlipImageView() {
        return previewImage;
    }
}
