/*
 * Gives camera capture screen code typed access to its views: a camera preview that is always
 * present, plus capture, flash, close and next controls, instruction and title texts, and two
 * image views for showing a result. Every view except cameraPreview is marked nullable, so code
 * that touches them must check for null first. Binding the view model is left to subclasses
 * through setViewModel().
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaCameraViewmodel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.google.firebase.samples.apps.mlkit.common.CameraSourcePreview;
import com.jsibbold.zoomage.ZoomageView;

public abstract class ElreLiaCameraBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final CameraSourcePreview cameraPreview;
    @Nullable
    public final ConstraintLayout cameraLayout;
    @Nullable
    public final CardView cardView;
    @Nullable
    public final ConstraintLayout controlsLayout;
    @Nullable
    public final AppCompatButton captureButton;
    @Nullable
    public final AppCompatImageView closeButton;
    @Nullable
    public final AppCompatTextView instructionText;
    @Nullable
    public final AppCompatImageView flashButton;
    @Nullable
    public final TypefacedButton nextButton;
    @Nullable
    public final TypefacedTextView subtitleText;
    @Nullable
    public final TypefacedTextView titleText;
    /**
     * Has no initializer and is not set by the constructor, so it stays null until a subclass's
     * setViewModel() stores a model.
     */
    @Nullable
    public ElreLiaCameraViewmodel viewModel;
    @Nullable
    public final AppCompatImageView previewImage;
    @Nullable
    public final ZoomageView zoomImage;

    /**
     * The parameters come in a different order from the fields, so a caller passing views by
     * position must follow this signature: card, flash, capture, preview image, zoom image, camera
     * layout, camera preview, instruction, close, next, controls, title, subtitle.
     */
    public ElreLiaCameraBinding(@Nullable final Object _bindingComponent, @Nullable final View root, @Nullable final CardView cardView, @Nullable final AppCompatImageView flashButton, @Nullable final AppCompatButton captureButton, @Nullable final AppCompatImageView previewImage, @Nullable final ZoomageView zoomImage, @Nullable final ConstraintLayout cameraLayout, @NonNull final CameraSourcePreview cameraPreview, @Nullable final AppCompatTextView instructionText, @Nullable final AppCompatImageView closeButton, @Nullable final TypefacedButton nextButton, @Nullable final ConstraintLayout controlsLayout, @Nullable final TypefacedTextView titleText, @Nullable final TypefacedTextView subtitleText) {
        super(5, root, _bindingComponent);
        this.cardView = cardView;
        this.flashButton = flashButton;
        this.captureButton = captureButton;
        this.previewImage = previewImage;
        this.zoomImage = zoomImage;
        this.cameraLayout = cameraLayout;
        // The only argument marked @NonNull, so cameraPreview is the one view other code can use
        // without a null check.
        this.cameraPreview = cameraPreview;
        this.instructionText = instructionText;
        this.closeButton = closeButton;
        this.nextButton = nextButton;
        this.controlsLayout = controlsLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable final ElreLiaCameraViewmodel viewModel);
}
