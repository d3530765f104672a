/*
 * Holds memory-cache settings: both cache switches are fixed to true, and the cache fraction
 * starts at 0.2 and drops to 0.15 only when ActivityManager reports a low-RAM device.
 */
package app.cache

import I3.f_2
import androidx.core.content.ContextCompat
import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap

// 内存缓存策略配置类
// 根据设备内存调整缓存比例
class MemoryCachePolicy(context: Context) {

    // 内存缓存比例
    val cacheFraction: Double

    val memoryCacheEnabled: Boolean = true

    val bitmapPoolEnabled: Boolean = true

    init {
        // 读取静态字段，触发该工具类的初始化
        val bitmapConfigs: Array<Bitmap.Config> = f_2.a
        // 根据设备 RAM 调整缓存比例
        var fraction = 0.2
        // Any exception from the service lookup or the cast leaves the fraction at 0.2.
        try {
            val activityManager = ContextCompat.getSystemService(
                context,
                ActivityManager::class.java
            ) as ActivityManager
            if (activityManager.isLowRamDevice) {
                // 低内存设备减少缓存占比
                fraction = 0.15
            }
        } catch (_: Exception) {}
        cacheFraction = fraction
    }
}
