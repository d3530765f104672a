/*
 * Supplies a fresh random UUID on every call, except kind 1, which returns the fixed string
 * DEFAULT_TEST_TAG; kinds 0 and 2 behave the same.
 */
package app.ui.popup

import java.util.UUID

class UniqueIdSupplier(val arity: Int, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> UUID.randomUUID()
            1 -> "DEFAULT_TEST_TAG"
            else -> UUID.randomUUID()
        }
    }

    companion object {
        @JvmField val UUID_SUPPLIER = UniqueIdSupplier(0, 0)
        @JvmField val TAG_SUPPLIER = UniqueIdSupplier(0, 1)
        @JvmField val UUID_SUPPLIER_ALT = UniqueIdSupplier(0, 2)
    }
}
