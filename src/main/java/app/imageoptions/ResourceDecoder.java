/*
 * Tests whether a source is decodable with given options, then decodes it into a sized Resource.
 */
package app.imageoptions;

import java.io.IOException;

import app.imageloader.cache.Resource;

public interface ResourceDecoder {

    boolean handles(Object source, Options options) throws IOException;

    Resource decode(Object source, int width, int height, Options options) throws IOException;
}
