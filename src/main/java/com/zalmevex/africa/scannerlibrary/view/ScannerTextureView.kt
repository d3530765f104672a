package com.zalmevex.africa.scannerlibrary.view

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * ScannerTextureView: A TextureView whose measurement follows a given aspect ratio.
 * Once a ratio is set, the view is sized to cover the available space at that ratio.
 */
class ScannerTextureView constructor(
    context: Context,
    attrs: AttributeSet?
) : TextureView(context, attrs) {

    // Expected video stream resolution (width/height).
    // These are stored but not used in measurement logic.
    var mVideoWidth = 0
    var mVideoHeight = 0

    // Aspect ratio applied in measurement.
    @JvmField
    var ratioWidth = 0

    @JvmField
    var ratioHeight = 0



    /**
     * Overrides the default measurement behavior so the TextureView dimensions
     * follow the set aspect ratio, preventing distortion.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Called first to meet the onMeasure contract. Its result is replaced by
        // setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Get the maximum width and height constraints provided by the parent layout.
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // If the aspect ratio has not been set, fall back
        // to the size provided by the parent.
        if (ratioWidth == 0 || ratioHeight == 0) {
            // A zero ratio field would divide by zero below, so the parent's sizes are used as
            // given.
            setMeasuredDimension(widthSize, heightSize)
            return
        }

        // Example: a 1080x1920 space at ratio 3:4 gives 1920*3/4=1440 > 1080, so the view is
        // 1440x1920. Integer division truncates.
        val finalWidth: Int
        val finalHeight: Int

        // The dimension that would grow past its limit at the given ratio is taken
        // as the computed one, so the view covers the whole available area.
        if (widthSize < (heightSize * ratioWidth / ratioHeight)) {
            // Keep the full height and compute the (wider) width from the ratio.
            finalWidth = heightSize * ratioWidth / ratioHeight
            finalHeight = heightSize
        } else {
            // Keep the full width and compute the height from the ratio.
            finalWidth = widthSize
            // Example: a 1080x400 space at ratio 4:3 gives 400*4/3=533 < 1080, so the view is
            // 1080x810.
            finalHeight = widthSize * ratioHeight / ratioWidth
        }

        // Set the final measured dimensions based on the calculated ratio.
        setMeasuredDimension(finalWidth, finalHeight)
    }
}
