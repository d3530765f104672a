package app.payment.ui

import androidx.fragment.app.A_2

/**
 * Segun [index], devuelve el fragmento o un valor obtenido de su d0().
 */
class ViewModelProviderLambda(
    private val index: Int,
    private val fragment: A_2
) : () -> Any? {
    /**
     * Indexes 12 and 17 return the fragment itself. Every other index, including unlisted ones,
     * returns f(), h() or e() of d0().
     */
    override fun invoke(): Any? = when (index) {
        0 -> fragment.d0().f()
        1 -> fragment.d0().h()
        2 -> fragment.d0().f()
        3 -> fragment.d0().h()
        4 -> fragment.d0().f()
        5 -> fragment.d0().e()
        6 -> fragment.d0().h()
        7 -> fragment.d0().f()
        8 -> fragment.d0().h()
        9 -> fragment.d0().f()
        10 -> fragment.d0().h()
        11 -> fragment.d0().f()
        12 -> fragment
        13 -> fragment.d0().h()
        14 -> fragment.d0().f()
        15 -> fragment.d0().h()
        16 -> fragment.d0().f()
        17 -> fragment
        18 -> fragment.d0().h()
        19 -> fragment.d0().f()
        20 -> fragment.d0().h()
        21 -> fragment.d0().f()
        22 -> fragment.d0().e()
        23 -> fragment.d0().h()
        24 -> fragment.d0().f()
        25 -> fragment.d0().e()
        26 -> fragment.d0().h()
        27 -> fragment.d0().f()
        28 -> fragment.d0().e()
        else -> fragment.d0().h()
    }
}
