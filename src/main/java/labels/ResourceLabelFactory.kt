package labels

import binding.ObservableValue

/**
 * Builds the label (an ObservableValue holding a string resource id) chosen by index, for the
 * add-money screens. Each label starts with the id of the string its label-map key names; the
 * view model's label map then fills it with the text of that key. Indices whose string id is not
 * known start empty and are filled by key only.
 */
class ResourceLabelFactory(private val index: Int) : () -> ObservableValue<Any?> {

    override fun invoke(): ObservableValue<Any?> {
        return when (index) {
            // AddMoneyChargesConfirmViewModel
            6 -> ObservableValue<Any?>(2132017317)
            7 -> ObservableValue<Any?>(2132019361)
            8 -> ObservableValue<Any?>(2132019383)
            9 -> ObservableValue<Any?>(2132017425)
            10 -> ObservableValue<Any?>(2132018908)
            11 -> ObservableValue<Any?>(2132017525)
            // AddMoneyEnterDetailsViewModel
            16 -> ObservableValue<Any?>(2132017330)
            17 -> ObservableValue<Any?>(2132017328)
            // AddMoneyFromViewModel
            18 -> ObservableValue<Any?>(2132017220)
            19 -> ObservableValue<Any?>(2132017421)
            20 -> ObservableValue<Any?>(2132018577)
            21 -> ObservableValue<Any?>(2132019746)
            22 -> ObservableValue<Any?>(2132017261)
            23 -> ObservableValue<Any?>(2132018243)
            24 -> ObservableValue<Any?>(2132018700)
            else -> ObservableValue<Any?>()
        }
    }
}
