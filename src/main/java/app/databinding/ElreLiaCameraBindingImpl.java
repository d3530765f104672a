/*
 * Shows the error text of the wallet upgrade's camera step from ElreLiaCameraViewmodel.
 * executeBindings registers the view model's errorVisible and errorMessage in slots 0 and 1. A
 * change on either makes onFieldChange return true, which has the base class schedule another
 * pass. The views are found by findViewById rather than through binding tags.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.samples.apps.mlkit.common.CameraSourcePreview;
import com.jsibbold.zoomage.ZoomageView;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaCameraViewmodel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * Binds the wallet upgrade's face step (fragment_wallet_upgrade_camera) to its ElreLiaCameraViewmodel:
 * the refusal of the photo or of the update (the view model's errorMessage) shows in instructionText
 * while its errorVisible is on. Views the layout doesn't have are null.
 */
public final class ElreLiaCameraBindingImpl extends ElreLiaCameraBinding {

    public ElreLiaCameraBindingImpl(View root) {
        super(null, root, (CardView) root.findViewById(R.id.cardView), null,
                (AppCompatButton) root.findViewById(R.id.captureButton), null,
                (ZoomageView) root.findViewById(R.id.zoomImage), (ConstraintLayout) root.findViewById(R.id.cameraLayout),
                (CameraSourcePreview) root.findViewById(R.id.cameraPreview), (AppCompatTextView) root.findViewById(R.id.instructionText),
                (AppCompatImageView) root.findViewById(R.id.closeButton), (TypefacedButton) null, null,
                (TypefacedTextView) root.findViewById(R.id.titleText), (TypefacedTextView) root.findViewById(R.id.subtitleText));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(ElreLiaCameraViewmodel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable is matched by type, not by id: any id whose value is an
        // ElreLiaCameraViewmodel sets it, and a null value is refused.
        if (variable instanceof ElreLiaCameraViewmodel) {
            setViewModel((ElreLiaCameraViewmodel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        ElreLiaCameraViewmodel vm = this.viewModel;
        // Before a view model is set, a pass leaves instructionText as it is.
        if (vm == null) return;
        // Registering again on each pass makes the observation follow the view model to a new
        // observable if a field is swapped.
        updateRegistration(0, vm.getErrorVisible());
        updateRegistration(1, vm.getErrorMessage());
        // Only Boolean.TRUE shows the text. False or null hides it with GONE, so it takes no
        // layout space.
        boolean shown = Boolean.TRUE.equals(vm.getErrorVisible().get());
        Object message = vm.getErrorMessage().get();
        instructionText.setVisibility(shown ? View.VISIBLE : View.GONE);
        // A null message becomes empty text, and any other value is shown through toString().
        instructionText.setText(message == null ? "" : message.toString());
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        // No dirty state is kept, so invalidating only schedules a pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return true;
    }
}
