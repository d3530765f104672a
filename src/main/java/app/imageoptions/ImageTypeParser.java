/*
 * Detects an image's type from a byte buffer or a stream, and reads its orientation from a stream
 * with the help of a supplied ImageReader.
 */
package app.imageoptions;

import com.bumptech.glide.load.ImageHeaderParser;

import app.di.ImageReader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageTypeParser {

    ImageHeaderParser.ImageType parseImageType(ByteBuffer byteBuffer) throws IOException;

    ImageHeaderParser.ImageType parseImageType(InputStream is) throws IOException;

    int getOrientation(InputStream is, ImageReader byteArrayPool)
            throws IOException;
}
