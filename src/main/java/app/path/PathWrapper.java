/*
 * Replays PathSource commands onto an android.graphics.Path and records the end point of the last
 * segment. arcTo needs that point as the arc's start, and passes this sink to ArcConverter to add
 * the curve.
 */
package app.path;

import android.graphics.Path;

public final class PathWrapper implements PathSink {
  /**
   * close leaves these unchanged, so after close they still hold the last drawn point, not the
   * subpath start.
   */
  public float lastX;
  public float lastY;
  public final Path path = new Path();

  public PathWrapper(PathSource pathSource) {
    if (pathSource == null) {
      // A null source leaves path empty.
      return;
    }
    pathSource.emit(this);
  }

  @Override
  public final void quadTo(final float x1, final float y1, final float x2, final float y2) {
    this.path.quadTo(x1, y1, x2, y2);
    this.lastX = x2;
    this.lastY = y2;
  }

  @Override
  public final void moveTo(final float x, final float y) {
    this.path.moveTo(x, y);
    this.lastX = x;
    this.lastY = y;
  }

  @Override
  public final void cubicTo(
    final float x1,
    final float y1,
    final float x2,
    final float y2,
    final float x3,
    final float y3
  ) {
    this.path.cubicTo(x1, y1, x2, y2, x3, y3);
    this.lastX = x3;
    this.lastY = y3;
  }

  @Override
  public final void close() {
    this.path.close();
  }

  @Override
  public final void arcTo(
    final float rx,
    final float ry,
    final float xAxisRotation,
    final boolean largeArc,
    final boolean sweep,
    final float x,
    final float y
  ) {
    ArcConverter.convertArc(
      this.lastX,
      this.lastY,
      rx,
      ry,
      xAxisRotation,
      largeArc,
      sweep,
      x,
      y,
      this
    );

    // Set after conversion, so the next arc starts exactly at the requested endpoint.
    this.lastX = x;
    this.lastY = y;
  }

  @Override
  public final void lineTo(final float x, final float y) {
    this.path.lineTo(x, y);
    this.lastX = x;
    this.lastY = y;
  }
}
