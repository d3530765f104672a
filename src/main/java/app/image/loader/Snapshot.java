/*
 * A closeable handle exposing optional metadata and a BufferedSource over the held bytes.
 */
package app.image.loader;

import app.util2.SourceMetadata;

import java.io.Closeable;

import app.io.BufferedSource;

public abstract class Snapshot implements Closeable {

   public abstract SourceMetadata metadata();

   public abstract BufferedSource source();
}
