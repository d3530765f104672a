package app.resources

import binding.ObservableValue
import com.zalmevex.africa.selfcare.App
import com.zalmevex.africa.selfcare.utils.AppResources

/**
 * Creates the text fields of VelmeDorViewModel. Each index stands for one label key; the field
 * starts with the app's string resource of that key name (its id), or empty when the app has no
 * such string, until the labels are filled in.
 */
class TextFieldFactory(val index: Int) : () -> ObservableValue<Any?> {

    override fun invoke(): ObservableValue<Any?> {
        val key = KEYS.getOrNull(index) ?: return ObservableValue()
        val id = AppResources.resources.getIdentifier(key, "string", App.appContext.packageName)
        return if (id != 0) ObservableValue<Any?>(id) else ObservableValue()
    }

    companion object {
        private val KEYS = arrayOf(
            "prepaid_recharge_of",
            "amount_packs",
            "validity_offer",
            "auto_renew",
            "auto_renew_",
            "auto_subscription_service",
            "auto_subscription_dialog_message",
            "buy_once",
            "please_check_your_internet_connection",
            "no_rel_plans_available",
            "best_plans_mw",
            "best_plans",
            "benefits_packs"
        )
    }
}
