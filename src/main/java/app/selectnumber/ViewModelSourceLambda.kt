/*
 * Chooses one of three calls on the fragment's activity by index. Indices 0, 3, …, 27 call f(),
 * indices 1, 4, …, 28 call e(), and every other index, such as 2, 29 or -1, calls h().
 */
package app.selectnumber

import androidx.fragment.app.Fragment

class ViewModelSourceLambda(
    val index: Int,
    val fragment: Fragment
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0, 3, 6, 9, 12, 15, 18, 21, 24, 27 ->
                fragment.requireActivity().f()
            1, 4, 7, 10, 13, 16, 19, 22, 25, 28 ->
                fragment.requireActivity().e()
            else ->
                fragment.requireActivity().h()
        }
    }
}
