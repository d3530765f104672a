/*
 * Receives raw picture bytes from PictureCallbackAdapter.
 */
package app.camera;

public interface PictureDataListener {
    void onPictureData(byte[] data);
}
