/*
 * File encoder that also reports its encoded size for given options.
 */
package app.imageoptions;

public interface SizedFileEncoder extends FileEncoder {

    int getEncodeSize(Options options);
}
