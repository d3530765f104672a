/*
 * Only casts each observed value to the type its kind expects and does nothing further with it.
 */
package app.fragment

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.profile.AccountDataResponse

class ResultStateHandler(private val kind: Int) : (Any?) -> Unit {
    /**
     * A nullable target accepts null, and a wrong type throws ClassCastException. ResultState<*>
     * checks only the class, not its payload type.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> { val state = value as ResultState<*>? }
            1 -> { val state = value as ResultState<*>? }
            2 -> { val state = value as ResultState<*>? }
            3 -> { val response = value as AccountDataResponse? }
            4 -> { val state = value as ResultState<*>? }
            5 -> { val state = value as ResultState<*>? }
            6 -> { val state = value as ResultState<*>? }
            7 -> { val state = value as ResultState<*>? }
            8 -> { val state = value as ResultState<*>? }
            9 -> { val state = value as ResultState<*>? }
            10 -> { val state = value as ResultState<*>? }
            11 -> { val state = value as ResultState<*>? }
            12 -> { val state = value as ResultState<*>? }
            13 -> { val state = value as ResultState<*>? }
            14 -> { val unit = value as Unit? }
            15 -> { val state = value as ResultState<*>? }
            16 -> { val state = value as ResultState<*>? }
            17 -> { val state = value as ResultState<*>? }
            18 -> { val unit = value as Unit? }
            // Kinds 19, 23, 24, 25 and 26 cast to non-null types, so a null value throws there.
            19 -> { val pair = value as Pair<*, *> }
            20 -> { val state = value as ResultState<*>? }
            21 -> { val state = value as ResultState<*>? }
            22 -> { val resultState = value as ResultState<*>? }
            23 -> { val text = value as String }
            24 -> { val builder = value as ClassSerialDescriptorBuilder }
            // For kinds 25 and 26 a boxed Int is not a Long, so passing 5 rather than 5L throws
            // ClassCastException.
            25 -> { val number = value as Long }
            26 -> { val number = value as Long }
            27 -> { val text = value as String? }
            28 -> { val b = value as Boolean? }
            else -> { val state = value as ResultState<*>? }
        }
    }
}
