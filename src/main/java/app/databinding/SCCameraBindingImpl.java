/*
 * One boolean stands in for per-field dirty bits. A new view model, invalidateAll or any change to
 * a registered field sets it, and requestRebind schedules executeBindings. That pass clears the
 * flag and rewrites all three texts together. The view model's three text observables occupy
 * registration slots 0 to 2, so their changes come back through onFieldChange.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.samples.apps.mlkit.common.CameraSourcePreview;
import com.jsibbold.zoomage.ZoomageView;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.image_upload.viewmodel.SCCameraViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * Binds the camera step's layout (fragment_sc_camera) to its SCCameraViewModel: the step's title,
 * message and the ID's type (the view model's titleText, subtitleText and helperText).
 */
public final class SCCameraBindingImpl extends SCCameraBinding {

    /** Set by a new view model, a change of a bound text or invalidateAll; executeBindings clears it. */
    private boolean dirty;

    public SCCameraBindingImpl(View root) {
        super(null, root, (CardView) root.findViewById(R.id.cardView), (AppCompatImageView) root.findViewById(R.id.backButton),
                (AppCompatButton) root.findViewById(R.id.captureButton), (AppCompatImageView) root.findViewById(R.id.flashImage),
                (ZoomageView) root.findViewById(R.id.zoomImage), (ConstraintLayout) root.findViewById(R.id.cameraLayout),
                (CameraSourcePreview) root.findViewById(R.id.cameraPreview), (AppCompatImageView) root.findViewById(R.id.overlayImage),
                (ConstraintLayout) root.findViewById(R.id.bottomLayout), (TypefacedTextView) root.findViewById(R.id.titleText),
                (TypefacedTextView) root.findViewById(R.id.subtitleText), (TypefacedTextView) root.findViewById(R.id.hintText),
                (AppCompatImageView) root.findViewById(R.id.closeImage));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(SCCameraViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted as long as the value is an SCCameraViewModel. Null fails the
        // instanceof test, so it returns false and leaves the current view model in place.
        if (variable instanceof SCCameraViewModel) {
            setViewModel((SCCameraViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared before reading, so a change that lands while the texts are being set marks the
        // binding dirty again instead of being lost.
        synchronized (this) {
            dirty = false;
        }
        SCCameraViewModel vm = this.viewModel;
        // Without a view model the texts keep what they last showed, and no new field is
        // registered.
        if (vm == null) return;
        // Registration comes before reading, so a value changed after this pass still triggers
        // onFieldChange.
        updateRegistration(0, vm.getTitleText());
        updateRegistration(1, vm.getSubtitleText());
        updateRegistration(2, vm.getHelperText());
        titleText.setText(vm.getTitleText().get());
        subtitleText.setText(vm.getSubtitleText().get());
        hintText.setText(vm.getHelperText().get());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every slot and field id counts, so any change to the three texts rebinds all of them.
        synchronized (this) {
            dirty = true;
        }
        return true;
    }
}
