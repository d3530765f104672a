/*
 * Reads from an InputStream either to its end or up to a requested count. Neither method closes
 * the stream.
 */
package app.util2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class StreamUtils {

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] data = new byte[4096];
        int bytesRead;
        while (true) {
            // Reads up to 4096 bytes per call and appends them until read returns -1. An empty
            // stream yields a zero-length array.
            bytesRead = inputStream.read(data, 0, data.length);
            if (bytesRead < 0) {
                return outputStream.toByteArray();
            }
            outputStream.write(data, 0, bytesRead);
        }
    }

    /**
     * Loops because a single read may return fewer bytes than asked. It returns the count actually
     * read, which is less than length only at end of stream; for a 10-byte stream and length 16 it
     * returns 10. buffer must hold at least length bytes.
     */
    public static int readFully(InputStream inputStream, byte[] buffer, int length) throws IOException {
        int totalRead = 0;

        while (totalRead < length) {
            int bytesRead = inputStream.read(buffer, totalRead, length - totalRead);
            if (bytesRead < 0) {
                break;
            }
            totalRead += bytesRead;
        }

        return totalRead;
    }
}
