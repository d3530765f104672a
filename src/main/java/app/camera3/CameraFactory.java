/*
 * Builds a CameraHandle from a context, a p_2 and a camera set. A CameraUnavailableException from
 * the constructor is rethrown as an InitializationException.
 */
package app.camera3;

import android.content.Context;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;

import cameraimpl.CameraHandle;

import java.util.LinkedHashSet;

import t.p_2;

public final class CameraFactory {

    public static CameraHandle create(Context context, p_2 config, LinkedHashSet cameraSet) throws InitializationException {
        try {
            return new CameraHandle(context, config, cameraSet);
        } catch (CameraUnavailableException cameraUnavailableException) {
            // The caught exception is kept as the cause of the rethrown one.
            throw new InitializationException(cameraUnavailableException);
        }
    }
}
