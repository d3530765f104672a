/*
 * Holds the settings of one coach mark: where it points, how it is oriented and aligned, and its
 * label and icon, all set through setters before use.
 */
package com.zalmevex.africa.selfcare.data.dto.common;

import android.graphics.PointF;

public class CoachMarkDto {

    /**
     * Defaults to BOTTOM orientation and TOP alignment when no setter is called; point stays null
     * until setPoint, and iconResId stays 0.
     */
    private Orientation orientation = Orientation.BOTTOM;

    private Alignment alignment = Alignment.TOP;

    private PointF point;

    private String label;

    private int iconResId;

    public Alignment getAlignment() {
        return alignment;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getLabel() {
        return label;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public PointF getPoint() {
        return point;
    }

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    /**
     * Creates a new PointF on each call, so points returned earlier are not changed.
     */
    public void setPoint(float x, float y) {
        this.point = new PointF(x, y);
    }

    public enum Alignment {
        TOP, LEFT, RIGHT
    }

    public enum Notification {
        POST
    }

    public enum Orientation {
        TOP, LEFT, RIGHT, BOTTOM
    }

}
