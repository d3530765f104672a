/*
 * Returns the result of provider.e, h or f, as chosen by selector; values outside the listed sets,
 * such as negatives or 29, fall back to e.
 */
package app.notification

import b.j_2

class ProviderSelectorFunction(
    private val provider: j_2,
    private val selector: Int,
) : () -> Any {

    override fun invoke(): Any {
        val m6 = when (selector) {
            0, 3, 8, 11, 14, 17, 20, 23, 26 -> provider.e()
            1, 4, 6, 9, 12, 15, 18, 21, 24, 27 -> provider.h()
            2, 5, 7, 10, 13, 16, 19, 22, 25, 28 -> provider.f()
            else -> provider.e()
        }
        return m6
    }
}
