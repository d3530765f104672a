/*
 * A full-size overlay that switches between a loading spinner and an error panel with an image, a
 * message and a retry button. Callers drive it with showProgress, showError or show; it starts
 * hidden. Pressing retry returns it to the spinner and posts refreshRunnable to the shared
 * HandlerProvider handler.
 */
package com.zalmevex.africa.selfcare.views;

import app.camera.DispatchTask;

import app.avatar.TypefaceCallback;

import app.handler.HandlerProvider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.utils.AppResources;

/**
 * Custom layout to show the progress and error messages
 */
public class RefreshErrorProgressBar extends FrameLayout implements View.OnClickListener {
    public ProgressBar progressBar;
    public TextView retryButton;
    public TextView errorText;
    public ImageView errorImage;
    public TypefaceCallback refreshListener;
    public View errorView;

    /**
     * The task is built around this view, and onClick posts it each time retry is pressed.
     */
    public final DispatchTask refreshRunnable = new DispatchTask(this , 8);

    public RefreshErrorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor nothing is inflated and every child field stays null, so the show
        // methods must not run there.
        if (!isInEditMode()) {
            View v = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.v_pb_error_layout, this,
                    true);
            progressBar = v.findViewById(R.id.pb);
            errorView = v.findViewById(R.id.rls_error_layout);
            errorImage = v.findViewById(R.id.error_image);
            errorText = v.findViewById(R.id.error_text);
            retryButton = v.findViewById(R.id.error_retry_button);
            retryButton.setOnClickListener(this);
            // The whole overlay stays hidden until one of the show methods makes it visible.
            this.setVisibility(View.GONE);
        }
    }

    public void setRefreshListener(TypefaceCallback refreshListener) {
        this.refreshListener = refreshListener;
    }

    public final void showProgress() {
        // The error panel is hidden before the view becomes visible, so the spinner never appears
        // alongside an old error.
        errorView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        this.setVisibility(View.VISIBLE);
    }

    public final void showError(LinearLayout linearLayout, String errorTextValue, int errorImageValue) {
        // With a null layout the method returns at once, and nothing changes: no text, no image
        // and no visibility.
        if (linearLayout == null)
            return;
        this.setErrorImage(errorImageValue);
        this.setErrorText(errorTextValue);
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        this.setVisibility(View.VISIBLE);
        this.setVisibility(View.VISIBLE);
        // The caller's content layout is hidden so that the error panel takes its place.
        linearLayout.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
        retryButton.setText(AppResources.resources.getString(R.string.refresh));
    }

    /**
     * Shows the error view with its retry button, as set by setErrorText and setErrorImage.
     */
    public final void show() {
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.VISIBLE);
        this.setVisibility(View.VISIBLE);
    }

    public void setErrorText(CharSequence errorTextValue) {
        errorText.setText(errorTextValue);
    }

    public void setErrorImage(int iconResId) {
        // Passing -1 hides the image instead of setting a resource. For example, showError(layout,
        // "msg", -1) shows only the text and the button.
        if (iconResId == -1)
            errorImage.setVisibility(View.GONE);
        else {
            errorImage.setImageResource(iconResId);
            errorImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onClick(View v) {
        // The spinner is shown before the task is posted, so the user sees loading at once while
        // the task waits on the handler queue.
        if (v.getId() == R.id.error_retry_button) {
            showProgress();
            HandlerProvider.handler.post(refreshRunnable);
        }
    }
}
