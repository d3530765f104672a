/*
 * Holds four PointF values (a start point, an end point and two control points), fixed at
 * construction as final fields and exposed through getters.
 */
package com.zalmevex.africa.selfcare.data.dto.view;

import android.graphics.PointF;

public class CubicCurveDataSet {

    private final PointF controlPoint1;
    private final PointF controlPoint2;
    private final PointF endPoint;
    private final PointF startPoint;

    /**
     * Whatever the parameter names say, the arguments map in the order start, end, first control,
     * second control. Each PointF is kept by reference, so changing it elsewhere changes what the
     * getters return.
     */
    public CubicCurveDataSet(PointF startX, PointF endX, PointF controlX, PointF controlY) {
        this.startPoint = startX;
        this.endPoint = endX;
        this.controlPoint1 = controlX;
        this.controlPoint2 = controlY;
    }

    public PointF getControlPoint1() {
        return this.controlPoint1;
    }

    public PointF getControlPoint2() {
        return this.controlPoint2;
    }

    public PointF getEndPoint() {
        return this.endPoint;
    }

    public PointF getStartPoint() {
        return this.startPoint;
    }
}
