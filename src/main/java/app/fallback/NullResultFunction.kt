/*
 * A no-argument function whose every call returns null, shared through INSTANCE.
 */
package app.fallback

// 空结果提供者（返回 null）
class NullResultFunction : () -> Any? {
    override fun invoke(): Any? = null

    companion object {
        // 共享实例
        @JvmField
        val INSTANCE = NullResultFunction()
    }
}
