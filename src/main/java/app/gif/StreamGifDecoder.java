/*
 * Decodes a GIF supplied as an InputStream by reading the whole stream into a byte array and
 * handing it, wrapped as a ByteBuffer, to a separate buffer-based decoder. handles() accepts the
 * stream only when the animation-disable option is false and the header sniffer, given the shared
 * parser list and array pool, reports GIF. decode() returns null instead of throwing when reading
 * the stream fails.
 */
package app.gif;

import app.di.ImageReader;
import app.imageloader.cache.Resource;
import app.imageoptions.Options;
import app.imageoptions.ResourceDecoder;
import app.util2.ImageTypeDetector;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class StreamGifDecoder implements ResourceDecoder {
    /**
     * Parser list and pool are handed to ImageTypeDetector in handles() to sniff the header;
     * decode() does not use them.
     */
    public final List parsers;
    public final ResourceDecoder bufferDecoder;
    public final ImageReader arrayPool;

    public StreamGifDecoder(ArrayList parsers, BufferGifDecoder bufferDecoder, ImageReader arrayPool) {
        this.parsers = parsers;
        this.bufferDecoder = bufferDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean handles(Object obj, Options options) throws IOException {
        InputStream is = (InputStream) obj;
        // When animation is disabled this returns false before the stream is sniffed, so no header
        // bytes are examined.
        if (!((Boolean) options.get(BaseFragment2.DISABLE_ANIMATION)).booleanValue()) {
            if (ImageTypeDetector.getImageType(this.arrayPool, is, parsers) == ImageHeaderParser$ImageType.GIF) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Resource decode(Object obj, int width, int height, Options options) throws IOException {
        InputStream is = (InputStream) obj;
        byte[] data;
        // The output buffer grows as needed; bytes arrive in chunks of up to 16384 through the
        // scratch array until read() returns -1 at end of stream.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(16384);
        try {
            byte[] arrayPoolBuffer = new byte[16384];
            while (true) {
                int read = is.read(arrayPoolBuffer);
                if (read != -1) {
                    buffer.write(arrayPoolBuffer, 0, read);
                } else {
                    buffer.flush();
                    data = buffer.toByteArray();
                    break;
                }
            }
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            data = null;
        }
        if (data == null) {
            return null;
        }
        // ByteBuffer.wrap shares the array rather than copying it; width, height and options pass
        // through unchanged.
        return bufferDecoder.decode(ByteBuffer.wrap(data), width, height, options);
    }
}
