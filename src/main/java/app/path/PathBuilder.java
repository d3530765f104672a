/*
 * Turns the commands a PathSource emits into a list of PathVertex entries, each holding a point
 * and a direction built from the segments meeting there. Commands must start with moveTo, because
 * every drawing call uses current, the vertex still being built, which stays null until then. A
 * vertex is appended only once its outgoing segment has been folded in, and the constructor
 * appends the last one after emission.
 */
package app.path;

import java.util.ArrayList;

public final class PathBuilder implements PathSink {
  /**
   * Start point of the current subpath. Only moveTo sets it, and close draws back to it.
   */
  public float lastX;
  public float lastY;
  public final ArrayList points = new ArrayList();
  public PathVertex current = null;
  /**
   * arcTo clears enabled so the cubics an arc is split into do not each append a vertex.
   * forceStart still lets the first of them append the arc's start vertex.
   */
  public boolean forceStart = false;
  public boolean enabled = true;
  /**
   * Index in points of the subpath's first vertex, which is overwritten when a closed subpath
   * ends.
   */
  public int startIndex = -1;
  public boolean pendingClose;

  public PathBuilder(ArcConverter arcConverter, PathSource pathSource) {
    if (pathSource == null) {
      return;
    }
    pathSource.emit(this);
    // When close was the last command, the closing vertex sits on the start point. It takes in the
    // start vertex's outgoing tangent and replaces it in the start slot, and the line below also
    // appends it at the end.
    if (this.pendingClose) {
      PathVertex first = (PathVertex)this.points.get(this.startIndex);
      this.current.accumulateTangent(first);
      this.points.set(this.startIndex, this.current);
      this.pendingClose = false;
    }

    final PathVertex lastPathVertex = this.current;
    if ((lastPathVertex != null)) {
      this.points.add(lastPathVertex);
    }
  }

  @Override
  public final void quadTo(final float x1, final float y1, final float x, final float y) {
    this.current.accumulatePoint(x1, y1);
    this.points.add(this.current);
    this.current = new PathVertex(x, y, x - x1, y - y1);
    this.pendingClose = false;
  }

  @Override
  public final void moveTo(final float x, final float y) {
    if (this.pendingClose) {
      PathVertex first = (PathVertex)this.points.get(this.startIndex);
      this.current.accumulateTangent(first);
      this.points.set(this.startIndex, this.current);
      this.pendingClose = false;
    }

    final PathVertex point = this.current;
    if ((point != null)) {
      this.points.add(point);
    }

    this.lastX = x;
    this.lastY = y;
    this.current = new PathVertex(x, y, 0, 0);
    // Equals the index this vertex will take when it is appended later.
    this.startIndex = this.points.size();
  }

  @Override
  public final void cubicTo(
    final float x1,
    final float y1,
    final float x2,
    final float y2,
    final float x,
    final float y
  ) {
    // Outside arcs, every cubic appends its start vertex. Inside arcTo, only the first converted
    // cubic does, so the arc's interior joins are never recorded.
    if (this.enabled || forceStart) {
      this.current.accumulatePoint(x1, y1);
      this.points.add(this.current);
      this.forceStart = false;
    }

    // The end tangent comes from the second control point. For example, x2=8, y2=0 and x=10, y=0
    // give direction (1,0).
    this.current = new PathVertex(x, y, x - x2, y - y2);
    this.pendingClose = false;
  }

  @Override
  public final void close() {
    // Draw a line back to the start point of the subpath
    lineTo(this.lastX, this.lastY);
    // This is deferred: the next moveTo or the constructor merges the tangents at the start point,
    // while any drawing command clears the flag first.
    this.pendingClose = true;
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
    this.forceStart = true;
    this.enabled = false;

    final PathVertex currentPoint = this.current;
    ArcConverter.convertArc(
      currentPoint.pointX,
      currentPoint.pointY,
      rx,
      ry,
      xAxisRotation,
      largeArc,
      sweep,
      x,
      y,
      this
    );

    this.enabled = true;
    this.pendingClose = false;
  }

  @Override
  public final void lineTo(final float x, final float y) {
    this.current.accumulatePoint(x, y);
    this.points.add(this.current);

    final PathVertex currentPoint = this.current;
    // The new vertex's incoming direction is this segment's vector, normalised by the PathVertex
    // constructor.
    this.current = new PathVertex(x, y, x - currentPoint.pointX, y - currentPoint.pointY);
    this.pendingClose = false;
  }
}
