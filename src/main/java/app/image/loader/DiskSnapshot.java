/*
 * A Snapshot backed by one entry of a FileSystemHandle, whose byte stream is opened lazily. The
 * first call to source() opens and buffers the stream, and later calls return that same stream.
 * close() marks the snapshot closed and releases both the cached stream and the closeable passed
 * in. Both methods lock on the instance, so opening and closing cannot interleave.
 */
package app.image.loader;

import app.util2.SourceMetadata;
import app.util2.Sources;

import java.io.Closeable;

import app.cleanup.CloseUtils;
import app.io.BufferedSink;
import app.io.BufferedSource;
import app.io.CachedSource;
import app.io.FileSystemHandle;

public final class DiskSnapshot extends Snapshot {

   /**
    * Closed along with the cached stream in close(). It may be null, and then it is skipped.
    */
   public final Closeable closeable;
   public final BufferedSink file;
   public final FileSystemHandle fileSystem;
   public final String key;
   public boolean closed;
   /**
    * Null until the first source() call, then reused by every later call until close().
    */
   public CachedSource cachedSource;


   public DiskSnapshot(BufferedSink file, FileSystemHandle fileSystem, String key, Closeable closeable) {
      this.file = file;
      this.fileSystem = fileSystem;
      this.key = key;
      this.closeable = closeable;
   }

   @Override
   public SourceMetadata metadata() {
      // This snapshot carries no metadata, so callers get null.
      return null;
   }

   @Override
   public void close() {
      synchronized (this) {

         // Set before anything is released, so a source() call waiting on the lock sees the closed
         // state and throws instead of reopening.
         this.closed = true;
         CachedSource sourcevar = this.cachedSource;
         if (sourcevar != null) {

            // Only a stream that was actually opened is closed, so closing a never-read snapshot
            // touches just the external closeable.
            CloseUtils.close(sourcevar);
         }

         Closeable closeablevar = this.closeable;
         if (closeablevar != null) {

            CloseUtils.close(closeablevar);
         }

      }
   }

   @Override
   public BufferedSource source() {
      synchronized (this) {

         if (!this.closed) {

            CachedSource sourcevar = this.cachedSource;
            // The stream is opened at most once per snapshot. Later calls share the same stream
            // and its read position.
            if (sourcevar != null) {
               return sourcevar;
            }

            // The file is opened only on demand, so a snapshot that is never read never opens it.
            sourcevar = Sources.buffer(this.fileSystem.open(this.file));
            this.cachedSource = sourcevar;
            return sourcevar;
         }
         // Once close() has run, asking for the source always fails, even if a stream had been
         // cached before.
         throw new IllegalStateException("closed".toString());

      }
   }
}
