package app.pridedex.ui

import Ya.V2_2
import Zd.S_2
import Zd.T_2
import Zd.X_2
import Zd.v_2
import Zd.w_2
import ae.u_2
import java.util.Locale
import android.view.MenuItem
import app.payment.ui.PaymentFragment

// Cases of PrideDexDispatchAction that only kotlinx.serialization internals (merged in by R8) create.
// Moved here unchanged from PrideDexDispatchAction.kt; this file stays out of the build.
private fun prideDexDispatchActionLibraryCases(caseId: Int, target: Any?, argument: Any?): Any? {
    // Members of the class:
    /*
    /**
     * Always builds case 8 with a fixed serial name as target.
     */
    constructor(serializer: Vd.e_2<*>) : this(
        8,
        "com.appmattus.certificatetransparency.internal.loglist.model.v2.State",
        serializer
    )

    /**
     * Always builds case 13 with "kotlin.Unit" as the serial name.
     */
    constructor(serializer: T_2<*>) : this(13, "kotlin.Unit", serializer)

    */
    return when (caseId) {
        8 -> {
            // Descriptor of the sealed class named by target
            val serializer = argument as Vd.e_2<*>
            V2_2.b(target as String, Xd.c_2.c, *arrayOf<Xd.g_2>(), Vd.d_2(serializer, 0))
        }
        12 -> {
            // Enum descriptor with one element per constant
            val enumSerializer = target as w_2<*>
            val values = enumSerializer.a
            val descriptor: X_2 = v_2(argument as String, values.size)
            // Constants are added in array order, so element index i is constant i.
            for (value in values) {
                descriptor.setValue(value.name, false)
            }
            descriptor
        }
        13 -> {
            // Descriptor of the object named by target
            val serializer = argument as T_2<*>
            V2_2.b(target as String, Xd.l_2.e, *arrayOf<Xd.g_2>(), S_2(serializer, 0))
        }
        15 -> {
            // Maps every accepted JSON name of the descriptor's elements to the element index
            val map = LinkedHashMap<String, Int>()
            val json = argument as ae.c_2
            val descriptor = target as Xd.g_2
            // Lowercasing applies only when json.a.m is set and the descriptor kind is Xd.k_2.b.
            val lowercaseNames = json.a.m && descriptor.kind == Xd.k_2.b
            be.m_2.r(descriptor, json)
            val elementsCount = descriptor.e()
            for (index in 0 until elementsCount) {
                val jsonNamesList = ArrayList<u_2>()
                for (annotation in descriptor.g(index)) {
                    if (annotation is u_2) {
                        jsonNamesList.add(annotation)
                    }
                }
                // Names are taken only when exactly one u_2 annotation is present. With none or
                // with several, singleOrNull gives null and no alias is added.
                val names = jsonNamesList.singleOrNull()?.names
                if (names != null) {
                    for (name in names) {
                        // Locale.ROOT keeps the result the same on every device locale. For
                        // example, "Id" is always keyed as "id".
                        val key = if (lowercaseNames) name.lowercase(Locale.ROOT) else name
                        be.m_2.g(map, descriptor, key, index)
                    }
                }
                // Without lowercasing, the element's own name is never added to the map.
                val elementName = if (lowercaseNames) {
                    descriptor.f(index).lowercase(Locale.ROOT)
                } else {
                    null
                }
                if (elementName != null) {
                    be.m_2.g(map, descriptor, elementName, index)
                }
            }
            // An empty result is returned as emptyMap() rather than the empty LinkedHashMap.
            if (map.isEmpty()) emptyMap() else map
        }
        // Dead app branch (no code in the tree builds case 16; PaymentFragment is found nowhere),
        // moved here unchanged from PrideDexDispatchAction.kt.
        16 -> {
            val fragment = target as PaymentFragment
            val item = argument as MenuItem
            fragment.viewModel.showProgress.h(false)
            fragment.R(item)
            Unit
        }
        else -> null
    }
}
