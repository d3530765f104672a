/*
 * Adapts one untyped callback to five input kinds chosen by id, casting the value. For ids 2 and 3
 * it drops the value when it is too long, and id 3 also drops null.
 */
package app.review.ui

import verifyidentity.OnIdSelected
import verifyidentity.OnValueChanged

class ValueCallbackLambda(
    val id: Int,
    val callback: (Any?) -> Unit
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val callback = callback
        when (id) {0 -> callback(p1 as String)
            1 ->
                callback(OnIdSelected(p1 as String))
            // At most 11 characters pass, so a 12-character string is dropped.
            2 -> {
                val text = p1 as String
                if (text.length < 12)
                    callback(OnValueChanged(text))
            }
            3 -> {
                val text = p1 as String?
                if (text != null && text.length <= 20)
                    callback(text)
            }
            else ->callback(p1 as Boolean)}
    }
}
