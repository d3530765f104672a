// Stand-in for CameraX (a device API, not rebuilt here): a surface processor that failed.
package androidx.camera.core;

public class ProcessingException extends Exception {
    public ProcessingException() {
        super();
    }

    public ProcessingException(String message) {
        super(message);
    }
}
