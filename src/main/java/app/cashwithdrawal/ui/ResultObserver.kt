/*
 * Turns observed values into saved settings or log lines, with the kind fixed at construction
 * choosing the branch. Only kinds 15, 17 and 18 act. Every other kind, including 0 and 1
 * registered by CashWithdrawalFragment, returns without effect.
 */
package app.cashwithdrawal.ui

import app.notify.BooleanUtils
import binding.ObservableValue
import app.session.LoginPreferences
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse
import com.zalmevex.africa.selfcare.utils.AppLogger
import com.zalmevex.africa.selfcare.utils.PrefUtils

class ResultObserver(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
            }
            4 -> {
            }
            5 -> {
            }
            6 -> {
            }
            7 -> {
            }
            8 -> {
            }
            9 -> {
            }
            10 -> {
            }
            11 -> {
            }
            12 -> {
            }
            13 -> {
            }
            14 -> {
            }
            15 -> {
                // The value must be an AppConfigResponse, or the cast throws.
                LoginPreferences.saveAppConfig(it as AppConfigResponse)
            }
            16 -> {
            }
            17 -> {
                // The value must be an ObservableValue holding a Boolean or null.
                // BooleanUtils.isTrue decides what is stored under the biometric preference key.
                val field = it as ObservableValue<*>
                PrefUtils.putLockScreenBoolean("preference_biometric_enabled", BooleanUtils.isTrue(field.value as Boolean?))
            }
            18 -> {
                // Only logs; the value itself is ignored.
                AppLogger.d("u", "Sms retriever api task Success")
            }
            19 -> {
            }
            20 -> {
            }
            21 -> {
            }
            22 -> {
            }
            23 -> {
            }
            24 -> {
            }
            25 -> {
            }
            26 -> {
            }
            27 -> {
            }
            28 -> {
            }
            else -> {
            }
        }
    }
}
