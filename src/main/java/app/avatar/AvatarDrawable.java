/*
 * Draws a filled shape in the builder's background colour with the builder's text centred over it.
 * Sizes are fixed at construction, but any negative width, height or font size is worked out from
 * the bounds at each draw. The text paint is separate from the shape's own paint, so setAlpha and
 * setColorFilter reach only the text.
 */
package app.avatar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;

public final class AvatarDrawable extends ShapeDrawable {

    public final Paint paint;

    public final String text;

    public static final int defaultFlag = 0;

    public final int height;
    public final int width;

    public final int fontSize;

    public AvatarDrawable(AvatarBuilder builder) {
        super(builder.shape);
        this.height = builder.height;
        this.width = builder.width;
        this.text = builder.text;

        int color = builder.backgroundColor;
        this.fontSize = builder.fontSize;
        this.paint = new Paint();
        paint.setColor(builder.textColor);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(false);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(builder.typeface);
        paint.setTextAlign(Paint.Align.CENTER);

        paint.setStrokeWidth(defaultFlag);
        Paint p = new Paint();
        p.setColor(Color.rgb(
                (int) (Color.red(color) * (0.9f)),
                (int) (Color.green(color) * (0.9f)),
                (int) (Color.blue(color) * (0.9f))));
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(defaultFlag);

        // The ShapeDrawable's own paint fills the shape, which keeps the background colour apart
        // from the text paint.
        getPaint().setColor(color);
    }

    @Override
    public final void draw(Canvas canvas) {
        // The shape is drawn first, so the text lands on top of it.
        super.draw(canvas);
        Rect bounds = getBounds();

        // Saves the canvas and moves it to the bounds' corner, so the text coordinates below are
        // relative to the drawable; restoreToCount undoes both afterwards.
        int count = canvas.save();
        canvas.translate(bounds.left, bounds.top);

        int width = this.width < 0 ? bounds.width() : this.width;
        int height = this.height < 0 ? bounds.height() : this.height;
        // For example, bounds of 100 by 80 with a negative font size give min(100, 80) / 2 = 40.
        int fontSize = this.fontSize < 0 ? (Math.min(width, height) / 2) : this.fontSize;
        paint.setTextSize(fontSize);
        // The sum of ascent and descent is negative, so subtracting half of it moves the baseline
        // down and centres the glyphs vertically; width / 2 is integer division.
        canvas.drawText(text, width / 2, height / 2 - (paint.descent() + paint.ascent()) / 2, paint);

        canvas.restoreToCount(count);
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final int getIntrinsicWidth() {
        // Returns the builder's values as given, including a negative value that draw treats as
        // "use the bounds".
        return width;
    }

    @Override
    public final int getIntrinsicHeight() {
        return height;
    }
}
