// Stand-in for the phone's camera (android.hardware.Camera, the device behind app.camera.CameraSource),
// which the JVM that runs Robolectric lacks: one back camera, and each picture taken is the picture
// that the run names in the system property "camera.picture" (a file path), as a camera pointed at it
// would take; with none named the picture is empty. Registered for the run by
// src/test/resources/robolectric.properties (shadows=).
package camera;

import android.hardware.Camera;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class CameraStandIn extends ShadowCamera {
  @RealObject private Camera camera;

  @Implementation
  protected static int getNumberOfCameras() {
    return 1;
  }

  @Implementation
  protected static void getCameraInfo(int cameraId, Camera.CameraInfo info) {
    info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    info.orientation = 90;
  }

  /** The form the app calls (CameraSourcePreview); ShadowCamera stands in only for the three-callback one. */
  @Implementation
  protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback postview,
      Camera.PictureCallback jpeg) {
    String named = System.getProperty("camera.picture", "");
    byte[] picture;
    try {
      picture = named.isEmpty() ? new byte[0] : Files.readAllBytes(Paths.get(named));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    if (shutter != null) shutter.onShutter();
    if (jpeg != null) jpeg.onPictureTaken(picture, camera);
  }
}
