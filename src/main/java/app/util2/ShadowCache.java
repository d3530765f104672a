/*
 * Static slots holding the bitmap, canvas and draw scope that createShadowBitmap reuses across
 * calls.
 */
package app.util2;

import app.drawing.DrawingScope;
import app.graphics.BitmapHandle;
import app.graphics.CanvasHandle;

public abstract class ShadowCache {
    public static BitmapHandle cachedBitmap;
    public static CanvasHandle cachedCanvas;
    public static DrawingScope cachedDrawScope;
}
