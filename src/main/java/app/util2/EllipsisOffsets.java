/*
 * Computes the horizontal shift of an ellipsized line in a text Layout. It handles left-to-right
 * lines (direction 1) whose left edge is below zero and right-to-left lines (direction -1) that
 * end past the layout width; every other line gets 0.
 */
package app.util2;

import android.graphics.Paint;
import android.text.Layout;

public abstract class EllipsisOffsets {
    public static final float startEllipsisOffset(Layout layout, int lineIndex, Paint paint) {
        float left = layout.getLineLeft(lineIndex);
        s1.x textStyle = s1.z_2.a;
        if (layout.getEllipsisCount(lineIndex) > 0 && layout.getParagraphDirection(lineIndex) == 1 && left < 0.0f) {
            // Gives the x of the first ellipsized character, measured from the line's left edge.
            // Adding the measured ellipsis glyph gives the width of the visible content.
            float ellipsisLayoutLeft = layout.getPrimaryHorizontal(layout.getEllipsisStart(lineIndex) + layout.getLineStart(lineIndex)) - left;
            float ellipsisWidth = paint.measureText("…") + ellipsisLayoutLeft;
            Layout.Alignment paraAlignment = layout.getParagraphAlignment(lineIndex);
            // When the paragraph alignment maps to switch case 1, the leftover width is halved;
            // otherwise, including a null alignment, it is used whole. With left -20, width 200
            // and content 120, the result is 20+40=60 or 20+80=100.
            return ((paraAlignment == null ? -1 : u1.d_2.$EnumSwitchMapping$0[paraAlignment.ordinal()]) == 1 ? Math.abs(left) + (layout.getWidth() - ellipsisWidth) / 2.0f : Math.abs(left) + (layout.getWidth() - ellipsisWidth));
        } else {
            return 0.0f;
        }
    }

    public static final float endEllipsisOffset(Layout layout, int lineIndex, Paint paint) {
        s1.x textStyle = s1.z_2.a;
        if (layout.getEllipsisCount(lineIndex) > 0 && layout.getParagraphDirection(lineIndex) == -1 && layout.getWidth() < layout.getLineRight(lineIndex)) {
            float ellipsisLayoutLeft = layout.getPrimaryHorizontal(layout.getEllipsisStart(lineIndex) + layout.getLineStart(lineIndex));
            float ellipsisWidth = paint.measureText("…") + (layout.getLineRight(lineIndex) - ellipsisLayoutLeft);
            Layout.Alignment paraAlignment = layout.getParagraphAlignment(lineIndex);
            return ((paraAlignment == null ? -1 : u1.d_2.$EnumSwitchMapping$0[paraAlignment.ordinal()]) == 1 ? (layout.getWidth() - layout.getLineRight(lineIndex)) - (layout.getWidth() - ellipsisWidth) / 2.0f : (layout.getWidth() - layout.getLineRight(lineIndex)) - (layout.getWidth() - ellipsisWidth));
        } else {
            return 0.0f;
        }
    }
}
