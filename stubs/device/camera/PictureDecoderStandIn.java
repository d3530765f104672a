// Stand-in for the phone's decoding of a picture file (android.graphics.ImageDecoder's file-descriptor
// decoder), which Robolectric's legacy graphics leave out (their form before Android 15, without the
// file's length, is unsupported too): the picture is read from the file as a stream, as Robolectric
// decodes a picture stream. An ImageView shown a picture file's Uri (the sign-up's camera step shows
// the picture taken) decodes it here. Registered for the run by src/test/resources/robolectric.properties (shadows=).
package camera;

import android.graphics.ImageDecoder;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

@Implements(value = ImageDecoder.class, isInAndroidSdk = false)
public class PictureDecoderStandIn extends ShadowImageDecoder {
  @Implementation
  protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src)
      throws IOException {
    return nCreate(new FileInputStream(fd), new byte[16 * 1024], preferAnimation, src);
  }
}
