/*
 * Click handler for two live preview buttons chosen by a type code. Type 0 calls startIfPermitted,
 * then clears the preview image and sets the replay layout to GONE. Any other type calls
 * returnResult with the activity's saved image path, an empty string and its default eye scale.
 */
package app.livepreview;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.smartcash.R;
import com.google.firebase.samples.apps.mlkit.java.LivePreviewActivity;

public final class LivePreviewButtonClickListener implements View.OnClickListener {
    public final LivePreviewActivity activity;
    public final int type;

    public LivePreviewButtonClickListener(LivePreviewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LivePreviewActivity livePreviewActivity = this.activity;
        switch (this.type) {
            case 0:
                int defaultZero = LivePreviewActivity.DEFAULT_ZERO;
                // Capture is restarted through the permission-checking path first; the image view
                // and replay layout are reset afterwards in the same click.
                livePreviewActivity.startIfPermitted();
                ((AppCompatImageView) livePreviewActivity.findViewById(R.id.previewImage)).setImageDrawable(null);
                ((ConstraintLayout) livePreviewActivity.findViewById(R.id.previewReplay)).setVisibility(View.GONE);
                break;
            default:
                livePreviewActivity.returnResult(livePreviewActivity.savedImagePath, "", livePreviewActivity.defaultEyeScale);
                break;
        }
    }
}
