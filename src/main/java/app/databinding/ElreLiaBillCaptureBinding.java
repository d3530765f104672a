/*
 * Holds the views of a bill capture screen built by data binding. These include a camera preview
 * in a card with a flash icon, capture, retake, confirm, upload and done buttons, a zoomable image
 * and a preview image, and status, detail, amount and date texts. The class is abstract: a
 * subclass passes each view to the constructor and implements setViewModel and setSubtitle. The
 * viewModel and billImagePath fields are public and mutable, and nothing in this class assigns
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaUtilitBillCaptureViewmodel;
import com.google.firebase.samples.apps.mlkit.common.CameraSourcePreview;
import com.jsibbold.zoomage.ZoomageView;

public abstract class ElreLiaBillCaptureBinding extends androidx.databinding.ViewDataBinding {

    public final CardView cameraCard;
    public final View overlay;
    public final Button captureButton;
    public final Button retakeButton;
    public final AppCompatButton confirmButton;
    public final AppCompatImageView previewImage;
    public final AppCompatButton uploadButton;
    /**
     * Despite its name this is an AppCompatTextView, as is helpIcon, so callers get text view
     * methods on it, not image view ones.
     */
    public final AppCompatTextView closeImage;
    public final ZoomageView zoomImage;
    public final ConstraintLayout contentLayout;
    public final CameraSourcePreview cameraPreview;
    public final ImageView flashIcon;
    public final LinearLayoutCompat actionBar;
    public final LinearLayout cameraContainer;
    public final LinearLayout resultContainer;
    public final AppCompatTextView hintText;
    public final AppCompatTextView helpIcon;
    public final com.zalmevex.africa.selfcare.views.TypefacedButton doneButton;
    public final ConstraintLayout footerLayout;
    public final com.zalmevex.africa.selfcare.views.TypefacedTextView statusText;
    public final com.zalmevex.africa.selfcare.views.TypefacedTextView detailText;
    public final com.zalmevex.africa.selfcare.views.TypefacedTextView amountText;
    public final com.zalmevex.africa.selfcare.views.TypefacedTextView dateText;
    public com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaUtilitBillCaptureViewmodel viewModel;
    /**
     * A plain public field with no observable wrapper, so changing it does not by itself mark
     * anything for rebinding.
     */
    public String billImagePath;

    public ElreLiaBillCaptureBinding(Object obj, View view,
            CardView cameraCard, View overlay,
            Button captureButton, Button retakeButton,
            AppCompatButton confirmButton,
            AppCompatImageView previewImage,
            AppCompatButton uploadButton,
            AppCompatTextView closeImage,
            ZoomageView zoomImage,
            ConstraintLayout contentLayout,
            CameraSourcePreview cameraPreview,
            ImageView flashIcon,
            LinearLayoutCompat actionBar,
            LinearLayout cameraContainer,
            LinearLayout resultContainer,
            AppCompatTextView hintText,
            AppCompatTextView helpIcon,
            com.zalmevex.africa.selfcare.views.TypefacedButton doneButton,
            ConstraintLayout footerLayout,
            com.zalmevex.africa.selfcare.views.TypefacedTextView statusText,
            com.zalmevex.africa.selfcare.views.TypefacedTextView detailText,
            com.zalmevex.africa.selfcare.views.TypefacedTextView amountText,
            com.zalmevex.africa.selfcare.views.TypefacedTextView dateText) {
        // 8 is the number of observable slots the base class sets aside for the subclass's
        // registrations. obj is passed through unchanged as the base class's binding component.
        super(8, view, obj);
        // Each view is stored exactly as given, with no null check, so a view that was not
        // supplied shows up here as a null field.
        this.cameraCard = cameraCard;
        this.overlay = overlay;
        this.captureButton = captureButton;
        this.retakeButton = retakeButton;
        this.confirmButton = confirmButton;
        this.previewImage = previewImage;
        this.uploadButton = uploadButton;
        this.closeImage = closeImage;
        this.zoomImage = zoomImage;
        this.contentLayout = contentLayout;
        this.cameraPreview = cameraPreview;
        this.flashIcon = flashIcon;
        this.actionBar = actionBar;
        this.cameraContainer = cameraContainer;
        this.resultContainer = resultContainer;
        this.hintText = hintText;
        this.helpIcon = helpIcon;
        this.doneButton = doneButton;
        this.footerLayout = footerLayout;
        this.statusText = statusText;
        this.detailText = detailText;
        this.amountText = amountText;
        this.dateText = dateText;
    }

    /**
     * Implemented by the subclass; nothing in this class stores the argument.
     */
    public abstract void setViewModel(ElreLiaUtilitBillCaptureViewmodel viewModel);

    /**
     * Takes a plain String. No field in this class holds it, so where it goes is decided by the
     * subclass.
     */
    public abstract void setSubtitle(String subtitle);
}
