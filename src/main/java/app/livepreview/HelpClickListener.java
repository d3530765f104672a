/*
 * Click handler for the live preview screen, with its behavior picked by the type code given at
 * construction. Type 0 only dereferences the activity; type 1 flips the camera facing between 0
 * and another value when a camera source exists; any other type shows a centered popup with HTML
 * help text and lays a mostly opaque white layer over the activity container. The popup's close
 * icon dismisses it through a type-0 MultiActionClickListener, and a type-0
 * MultiActionDismissListener clears the container overlay when the popup closes.
 */
package app.livepreview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.transition.Fade;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.camera.CameraSource;

import com.fentedex.smartcash.R;
import com.google.firebase.samples.apps.mlkit.java.LivePreviewActivity;

public final class HelpClickListener implements View.OnClickListener {

    public final LivePreviewActivity activity;
    /**
     * Chooses the branch in onClick; it is fixed for the listener's life.
     */
    public final int type;


    public HelpClickListener(LivePreviewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Drawable colorDrawable;
        LivePreviewActivity livePreviewActivity = this.activity;
        switch (this.type) {
            case 0:
                livePreviewActivity.getClass();
                break;
            case 1:
                CameraSource cameraSource = livePreviewActivity.cameraSource;
                // With no camera source the click has no effect.
                if (cameraSource != null) {
                    // Facing 0 becomes 1, and any other value becomes 0.
                    if (cameraSource.facing == 0) {
                        cameraSource.setFacing(1);
                    } else {
                        cameraSource.setFacing(0);
                    }
                    break;
                }
                break;
            default:
                int defaultZero = LivePreviewActivity.DEFAULT_ZERO;
                livePreviewActivity.getClass();
                View dialogView = LayoutInflater.from(livePreviewActivity).inflate(R.layout.layout_dialog, null);
                // Wrap-content sizing lets the inflated layout set the popup's size; the last
                // argument makes it focusable.
                PopupWindow popupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                TextView textView = (TextView) dialogView.findViewById(R.id.dialogText);
                AppCompatImageView appCompatImageView = (AppCompatImageView) dialogView.findViewById(R.id.dialogClose);
                textView.setText(Html.fromHtml(livePreviewActivity.getResources().getString(R.string.info_html_new)));
                appCompatImageView.setOnClickListener(new MultiActionClickListener(popupWindow, 0));
                popupWindow.setElevation(10.0f);
                popupWindow.setEnterTransition(new Fade());
                popupWindow.setExitTransition(new Fade());
                popupWindow.setFocusable(true);
                popupWindow.showAtLocation(textView, Gravity.CENTER, 0, 0);
                // This listener is what clears the overlay added below, so each shown popup pairs
                // one overlay add with one clear.
                popupWindow.setOnDismissListener(new MultiActionDismissListener(livePreviewActivity, 0));
                ConstraintLayout constraintLayout = livePreviewActivity.container;
                colorDrawable = new ColorDrawable(Color.WHITE);
                // Bounds come from the container's size at click time, so the layer covers the
                // container as it was laid out then.
                colorDrawable.setBounds(0, 0, constraintLayout.getWidth(), constraintLayout.getHeight());
                // Math.round(229.5f) is 230 of a possible 255; converting to a string and back
                // gives the same int.
                colorDrawable.setAlpha(Integer.parseInt(String.valueOf(Math.round(229.5f))));
                constraintLayout.getOverlay().add(colorDrawable);
                break;
        }
    }
}
