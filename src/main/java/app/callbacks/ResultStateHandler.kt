/*
 * One Function1 whose result depends on kind. Most kinds only cast the argument to an expected
 * type and return Unit, so an argument of another type throws ClassCastException. Kinds 9, 14 and
 * 20 pass an AppConfigResponse to LoginPreferences.saveAppConfig. Kind 21 sets a default boolean
 * preference. Kind 24 formats a map entry as JSON text, and kinds 25 and 26 return whether the
 * argument is an ItemFooter.
 */
package app.callbacks

import app.onboarding.otp.ConstantProvider
import app.session.LoginPreferences
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.EnquiryForgotPinUser
import com.zalmevex.africa.selfcare.feature.notifications_inbox.dto.ItemFooter
import com.zalmevex.africa.selfcare.utils.PrefUtils

class ResultStateHandler(
    @JvmField val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (this.kind) {
            // Nullable casts accept null. Kind 5 casts to a non-null type, so a null argument
            // there throws.
            0 -> p1 as ResultState<*>?
            1 -> p1 as ResultState<*>?
            2 -> p1 as ResultState<*>?
            3 -> p1 as ResultState<*>?
            4 -> p1 as ResultState<*>?
            5 -> p1 as EnquiryForgotPinUser
            6 -> p1 as ResultState<*>?
            7 -> p1 as Unit?
            8 -> p1 as Boolean?
            9 -> LoginPreferences.saveAppConfig(
                p1 as AppConfigResponse?,
            )
            10 -> p1 as Boolean?
            11 -> p1 as ResultState<*>?
            12 -> p1 as ResultState<*>?
            13 -> p1 as Boolean?
            14 -> LoginPreferences.saveAppConfig(
                p1 as AppConfigResponse?,
            )
            15 -> p1 as Boolean?
            16 -> p1 as Boolean?
            17 -> p1 as Boolean?
            18 -> p1 as Boolean?
            19 -> p1 as Boolean?
            20 -> LoginPreferences.saveAppConfig(
                p1 as AppConfigResponse?,
            )
            21 -> {
                p1 as Unit?
                PrefUtils.putDefaultBoolean(
                    "preference_append_logs_to_file",
                    true,
                    true,
                )
                return Unit
            }
            22 -> p1 as Boolean?
            // The result is the key quoted as a JSON string, then ':', then the value's toString().
            24 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as kotlinx.serialization.json.JsonElement
                val builder = StringBuilder()
                // JsonPrimitive(key).toString() gives the quoted and escaped key. For example, key
                // name with value JsonPrimitive(5) yields "name":5.
                builder.append(kotlinx.serialization.json.JsonPrimitive(key).toString())
                return builder.append(':').append(value).toString()
            }
            // A null argument is not an ItemFooter, so it gives false.
            25 -> return p1 is ItemFooter
            26 -> return p1 is ItemFooter
            27 -> p1 as Boolean?
            28 -> p1 as Boolean?
            else -> p1 as ResultState<*>?
        }
        // Every kind without its own return ends here, so kinds 9, 14 and 20 also return Unit,
        // whatever saveAppConfig returns.
        return Unit
    }
}
