/*
 * Returns a result for one untyped argument, picking the handling by a numeric kind fixed when the
 * instance is built. Kinds 0 to 28 cast the argument to the type each expects, so a value of
 * another type throws ClassCastException and null throws too. Kinds 22 and 23 read a Material
 * Chip. Every kind outside 0 to 28, negative ones included, configures a certificate transparency
 * interceptor builder. Only the two chip kinds return a value of their own; all others return
 * Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.payment.ui

import android.view.View
import actions.ViewAction
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.BillerDetailsResponse
import com.google.android.material.chip.Chip

/**
 * As a Function1, an instance can be passed wherever an (Any?) -> Any? lambda is expected, and its
 * kind never changes after construction.
 */
class ActionLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Each cast-only branch checks the argument's type and then falls through to return
            // Unit: kind 0 with a ResultState returns Unit, while kind 0 with a String throws.
            0 -> {
                val resultState = value as ResultState<*>
            }
            1 -> {
                val resultState = value as ResultState<*>
            }
            2 -> {
                val resultState = value as ResultState<*>
            }
            // The chip text is a CharSequence and is turned into a String with toString, so a chip
            // labelled "Airtime" returns "Airtime".
            3 -> {
                val resultState = value as ResultState<*>
            }
            4 -> {
                val resultState = value as ResultState<*>
            }
            5 -> {
                val resultState = value as ResultState<*>
            }
            6 -> {
                val resultState = value as ResultState<*>
            }
            7 -> {
                val resultState = value as ResultState<*>
            }
            8 -> {
                val unit = value as Unit
            }
            9 -> {
                val resultState = value as ResultState<*>
            }
            10 -> {
                val resultState = value as ResultState<*>
            }
            11 -> {
                val resultState = value as ResultState<*>
            }
            12 -> {
                val unit = value as Unit
            }
            13 -> {
                val bool = value as Boolean
            }
            14 -> {
                val bool = value as Boolean
            }
            15 -> {
                val billerDetailsResponse = value as BillerDetailsResponse
            }
            16 -> {
                val clickEvent = value as ViewAction
            }
            17 -> {
                val resultState = value as ResultState<*>
            }
            18 -> {
                val resultState = value as ResultState<*>
            }
            19 -> {
                val resultState = value as ResultState<*>
            }
            20 -> {
                val resultState = value as ResultState<*>
            }
            21 -> {
                val resultState = value as ResultState<*>
            }
            22 -> {
                val view = value as View
                return (view as Chip).isChecked
            }
            23 -> {
                val view = value as View
                return (view as Chip).text.toString()
            }
            24 -> {
                val billerDetailsResponse = value as BillerDetailsResponse
            }
            25 -> {
                val resultState = value as ResultState<*>
            }
            26 -> {
                val resultState = value as ResultState<*>
            }
            27 -> {
                val resultState = value as ResultState<*>
            }
            28 -> {
                val resultState = value as ResultState<*>
            }
            else -> {
                // Reached for any kind above 28 or below 0. The builder is changed in place and
                // the branch still returns Unit, so the configured builder is the one the caller
                // passed in, not the return value.
                val builder = value as com.appmattus.certificatetransparency.CTInterceptorBuilder
                // Certificate transparency: log list source, an extra setting and the host pattern to check
                val logListService: com.appmattus.certificatetransparency.loglist.LogListService = com.appmattus.certificatetransparency.loglist.LogListDataSourceFactory.createLogListService("https://www.gstatic.com/ct/log_list/v3")
                builder.setLogListService(logListService)
                // No policy of its own: the builder then applies the library's default policy.
                builder.policy = null
                // The log list service and policy are replaced, while each call adds the host once more.
                builder.includeHost("*.example.com")
            }
        }
        // Shared exit for every branch except kinds 22 and 23, which return earlier.
        return Unit
    }
}
