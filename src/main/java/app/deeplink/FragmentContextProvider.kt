package app.deeplink

import androidx.fragment.app.Fragment

/**
 * Supplies values taken from the host activity, or the fragment itself, by [caseIndex].
 */
class FragmentContextProvider(
    private val caseIndex: Int,
    private val fragment: Fragment
) : () -> Any {

    /**
     * Indices 8, 20 and 27 return the fragment itself. All others go through requireActivity(),
     * which throws IllegalStateException when the fragment isn't attached. Unknown indices,
     * including negative ones, fall back to f().
     */
    override operator fun invoke(): Any = when (caseIndex) {
        0 -> fragment.requireActivity().f()
        1 -> fragment.requireActivity().h()
        2 -> fragment.requireActivity().f()
        3 -> fragment.requireActivity().e()
        4 -> fragment.requireActivity().h()
        5 -> fragment.requireActivity().f()
        6 -> fragment.requireActivity().h()
        7 -> fragment.requireActivity().f()
        8 -> fragment
        9 -> fragment.requireActivity().h()
        10 -> fragment.requireActivity().f()
        11 -> fragment.requireActivity().e()
        12 -> fragment.requireActivity().h()
        13 -> fragment.requireActivity().f()
        14 -> fragment.requireActivity().e()
        15 -> fragment.requireActivity().h()
        16 -> fragment.requireActivity().f()
        17 -> fragment.requireActivity().e()
        18 -> fragment.requireActivity().h()
        19 -> fragment.requireActivity().f()
        20 -> fragment
        21 -> fragment.requireActivity().h()
        22 -> fragment.requireActivity().f()
        23 -> fragment.requireActivity().e()
        24 -> fragment.requireActivity().h()
        25 -> fragment.requireActivity().f()
        26 -> fragment.requireActivity().e()
        27 -> fragment
        28 -> fragment.requireActivity().h()
        else -> fragment.requireActivity().f()
    }
}
