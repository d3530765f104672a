package app.base

/**
 * Base of the small holder classes whose behaviour is chosen by [kind]; [target] holds the object
 * they act on (set at construction or later).
 */
open class TypedHolder<T> {
    @JvmField
    val kind: Int

    @JvmField
    var target: T? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(target: T?, kind: Int) {
        this.kind = kind
        this.target = target
    }
}
