/*
 * A point on a path with a direction that combines the segments entering and leaving it. The
 * incoming direction is stored at unit length. Outgoing directions are added without
 * renormalising, so a straight join gives a length of 2.
 */
package app.path;

public final class PathVertex {
  public float tangentX = 0;
  public float tangentY = 0;
  public final float pointX;
  public final float pointY;
  public boolean cusp = false;

  public PathVertex(final float pointX, final float pointY, final float tangentX, final float tangentY) {
    this.pointX = pointX;
    this.pointY = pointY;

    double length = Math.sqrt(tangentX * tangentX + tangentY * tangentY);
    // A zero-length vector leaves the tangent at (0,0), as for a subpath's opening vertex.
    if ((length != 0)) {
      this.tangentX = (float)(tangentX / length);
      this.tangentY = (float)(tangentY / length);
    }
  }

  public final void accumulatePoint(final float x, final float y) {
    float tangentX = x - pointX;
    float tangentY = y - pointY;

    final double length = Math.sqrt(tangentX * tangentX + tangentY * tangentY);
    if ((length != 0)) {
      tangentX = (float)(tangentX / length);
      tangentY = (float)(tangentY / length);
    }

    // An exactly reversed direction would sum to zero, so the vertex is marked as a cusp and takes
    // the perpendicular (-y, x) of the new direction instead. For example, an existing (1,0) with
    // a new (-1,0) gives (0,-1).
    if ((tangentX == -(this.tangentX)) && (tangentY == -(this.tangentY))) {
      this.cusp = true;
      this.tangentX = -tangentY;
      this.tangentY = tangentX;
    } else {
      this.tangentX = this.tangentX + tangentX;
      this.tangentY = this.tangentY + tangentY;
    }
  }

  public final void accumulateTangent(PathVertex other) {
    // Uses the same cusp rule as accumulatePoint, but takes the other vertex's tangent as it is,
    // without normalising it.
    if ((other.tangentX == -(this.tangentX)) && (other.tangentY == -(this.tangentY))) {
      this.cusp = true;
      this.tangentX = -other.tangentY;
      this.tangentY = other.tangentX;
    } else {
      this.tangentX = this.tangentX + other.tangentX;
      this.tangentY = this.tangentY + other.tangentY;
    }
  }

  @Override
  public final String toString() {
    return "("
           + this.pointX
           + ","
           + this.pointY
           + " "
           + this.tangentX
           + ","
           + this.tangentY
           + ")";
  }
}
