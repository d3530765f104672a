/*
 * A CameraBinding subclass whose only content is the LivePreviewActivity stored from its
 * constructor.
 */
package app.livepreview;

import app.camera.CameraBinding;

import com.google.firebase.samples.apps.mlkit.java.LivePreviewActivity;

public final class ActivityBinding extends CameraBinding {
    public final LivePreviewActivity activity;

    public ActivityBinding(LivePreviewActivity livePreviewActivity) {
        this.activity = livePreviewActivity;
    }
}
