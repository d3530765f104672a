/*
 * Abstract data binding base for a camera capture screen. It holds the card plus the back,
 * capture, flash and close controls, a zoomable image, the camera preview inside its layout, an
 * overlay image, and a bottom layout with title, subtitle and hint text, all fixed by the
 * constructor. The view model field stays mutable and is set through a subclass's setViewModel.
 * getRootLayout hands callers the binding's root view as a whole.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.presentation.image_upload.viewmodel.SCCameraViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.google.firebase.samples.apps.mlkit.common.CameraSourcePreview;
import com.jsibbold.zoomage.ZoomageView;

public abstract class SCCameraBinding extends ViewDataBinding {
    /**
     * Null after construction until a subclass's setViewModel assigns it.
     */
    public SCCameraViewModel viewModel;
    public final CardView cardView;
    public final AppCompatImageView backButton;
    public final AppCompatButton captureButton;
    public final AppCompatImageView flashImage;
    public final ZoomageView zoomImage;
    public final ConstraintLayout cameraLayout;
    public final CameraSourcePreview cameraPreview;
    public final AppCompatImageView overlayImage;
    public final ConstraintLayout bottomLayout;
    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;
    public final TypefacedTextView hintText;
    public final AppCompatImageView closeImage;

    public SCCameraBinding(Object _bindingComponent, View _root, CardView cardView, AppCompatImageView backButton, AppCompatButton captureButton, AppCompatImageView flashImage, ZoomageView zoomImage, ConstraintLayout cameraLayout, CameraSourcePreview cameraPreview, AppCompatImageView overlayImage, ConstraintLayout bottomLayout, TypefacedTextView titleText, TypefacedTextView subtitleText, TypefacedTextView hintText, AppCompatImageView closeImage) {
        super(5, _root, _bindingComponent);

        this.cardView = cardView;
        this.backButton = backButton;
        this.captureButton = captureButton;
        this.flashImage = flashImage;
        this.zoomImage = zoomImage;
        this.cameraLayout = cameraLayout;
        this.cameraPreview = cameraPreview;
        this.overlayImage = overlayImage;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.closeImage = closeImage;
    }

    public abstract void setViewModel(SCCameraViewModel viewModel);

    /** The screen's root, which the camera step's information popup dims (AlleRixCallbacks 8). */
    public View getRootLayout() {
        // The same view that getRoot() returns, not either of the constraint layouts held in the
        // fields.
        return getRoot();
    }
}
