/*
 * Writes a data object to a file under given options, reporting success.
 */
package app.imageoptions;

import java.io.File;

public interface FileEncoder {

    boolean encode(Object data, File file, Options options);
}
