package app.util2;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.di.ImageReader;
import app.imageoptions.ImageTypeParser;
import app.streams.MarkableBufferedInputStream;

/**
 * Contains static utility methods for dealing with image types and orientation.
 */
public abstract class ImageTypeDetector {

  /**
   * Returns the orientation found by the first parser that reports one, or -1 if it cannot be obtained.
   *
   * @param imageReader Passed to the wrapping stream and to the parsers.
   * @param is          The InputStream to read the orientation from.
   * @param parsers     The list of parsers to ask.
   */
  public static int getOrientation(ImageReader imageReader,
                                   InputStream is,
                                   List<ImageTypeParser> parsers) throws IOException {
    // A null stream yields -1 without asking any parser.
    if (is == null) {
      return -1;
    }

    if (!is.markSupported()) {
      // Wrap the stream so that every parser can read it from the start again.
      is = new MarkableBufferedInputStream(is, imageReader);
    }

    // The mark limit is 5 MiB (5 * 1024 * 1024 = 5242880). If a parser reads past it, reset() may
    // throw IOException.
    is.mark(5242880);

    int parsedOrientation = -1;
    // Parsers are asked in list order, and the first result other than -1 wins. An empty list
    // yields -1.
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageTypeParser parser = parsers.get(i);
      try {
        parsedOrientation = parser.getOrientation(is, imageReader);
      } finally {
        // Resets even when a parser throws, so the stream is back at the mark before the exception
        // propagates or the next parser reads.
        is.reset();
      }
      if (parsedOrientation != -1) {
        break;
      }
    }
    return parsedOrientation;
  }

  /**
   * Returns the type of image data from the given {@link InputStream} if possible.
   * <p> This method will reset the buffer to its original position before returning.
   *
   * @param imageReader Passed to the wrapping stream.
   * @param is          The InputStream to parse the type from.
   * @param parsers     The list of parsers to ask.
   */
  public static ImageHeaderParser$ImageType getImageType(ImageReader imageReader, InputStream is,
                                                         List<ImageTypeParser> parsers) throws IOException {
    // A null stream yields UNKNOWN without asking any parser.
    if (is == null) {
      return ImageHeaderParser$ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      // Wrap the stream so that every parser can read it from the start again.
      is = new MarkableBufferedInputStream(is, imageReader);
    }

    is.mark(5242880);

    ImageHeaderParser$ImageType parsedType = ImageHeaderParser$ImageType.UNKNOWN;
    // The first parser that reports a type other than UNKNOWN wins. If none does, or the list is
    // empty, the result is UNKNOWN.
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageTypeParser parser = parsers.get(i);
      try {
        parsedType = parser.parseImageTypeStream(is);
      } finally {
        is.reset();
      }
      if (parsedType != ImageHeaderParser$ImageType.UNKNOWN) {
        break;
      }
    }
    return parsedType;
  }
}
