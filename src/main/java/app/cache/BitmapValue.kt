package app.cache

import android.graphics.Bitmap

// 位图缓存值
// 数据类，包含位图和额外映射数据
data class BitmapValue(
    // bitmap - 位图实例
    val bitmap: Bitmap,
    // extras - 额外映射数据
    val extras: Map<*, *>
) {
    /**
     * Prints the class as "Value", not BitmapValue.
     */
    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}
