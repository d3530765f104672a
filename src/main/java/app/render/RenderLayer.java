/*
 * Contract for a drawing layer that callers clip, transform, style, size and position. Callers
 * draw content and text into it, invalidate and reset it, and finally release it. It also maps and
 * transforms point arrays and measures offsets.
 */
package app.render;

import app.drawing.DrawingScope;
import app.geometry.Bounds;
import app.graphics.DrawTarget;
import app.graphics.GraphicsStyle;
import app.graphics.layer.GraphicsLayerDelegate;
import app.units.SpanValue;

public interface RenderLayer {
   void updateClip(Bounds bounds, boolean clip);

   void transformPoints(float[] points);

   void reset();

   void applyStyle(GraphicsStyle style);

   boolean hasPointer(long pointer);

   void drawContent(DrawingScope scope, SpanValue span);

   void drawText(DrawTarget text, GraphicsLayerDelegate delegate);

   void updateSize(long size);

   void mapPoints(float[] points);

   void invalidate();

   void setPosition(long position);

   void release();

   long measureOffset(boolean useBounds, long offset);
}
