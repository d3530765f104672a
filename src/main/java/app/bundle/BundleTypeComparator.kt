package app.bundle

import com.zalmevex.africa.selfcare.feature.velmedor.dto.PackDto

/**
 * Orders the packs of one bundle type by price, cheapest first; a price that is not a number
 * counts as 0.
 */
class BundleTypeComparator : Comparator<PackDto> {
    override fun compare(a: PackDto, b: PackDto): Int =
        (a.price.toDoubleOrNull() ?: 0.0).compareTo(b.price.toDoubleOrNull() ?: 0.0)
}
