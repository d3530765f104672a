package graphics;

/**
 * One graphic drawn by GraphicOverlay on top of the camera preview.
 */
public abstract class OverlayGraphic {
    public abstract void draw();
}
