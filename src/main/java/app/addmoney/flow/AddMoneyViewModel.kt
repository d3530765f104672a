package app.addmoney.flow

import androidx.databinding.ObservableBoolean
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableList
import binding.ObservableValue
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.NumberInformation
import com.zalmevex.africa.selfcare.utils.StringUtils
import de.LiveDataHolder

/**
 * State of the prefilled-number card (PrefilledNumberBinding, variable 23): the number to pay
 * for, the amount with its label and error, and the bundle offer with its title, price, validity
 * and the balance.
 */
class AddMoneyViewModel : HomeViewModel() {

    /** The number and amount the card edits; the clear icon empties the number. */
    var numberInformation: NumberInformation? = NumberInformation()

    /** Shows the clear icon while the number was filled in for the user. */
    val prefilledNumberVisible = ObservableValue(false)

    /** Fired by the select icon to pick another number. */
    val selectNumberEvent = SingleLiveEvent<Any?>()

    /** Number input and icons are enabled only while this is true. */
    val fieldsEnabled = ObservableBoolean(true)

    /** The country's phone number length; 0 (no configuration) sets no limit. */
    val mobileNumberMaxLength = ObservableValue(StringUtils.getCountryConfig()?.phoneNumberLength?.toIntOrNull() ?: 0)

    val amountLabel = ObservableValue<Any?>()

    /** The amount error, formatted with the currency sign and amountErrorArg; hidden while empty. */
    val amountError = ObservableValue<Any?>("")
    val amountErrorArg = ObservableValue<Any?>()

    val validity = ObservableValue<Any?>("")
    val showBalance = ObservableValue(false)
    val balance = lazy { ObservableValue<Any?>("") }

    val bundles = ObservableList<Any>()
    var bundleItemBinder: LiveDataHolder? = null

    private val titleText = ObservableValue<Any?>()
    private val priceText = ObservableValue<Any?>()

    fun title(): ObservableValue<Any?> = titleText

    fun priceLabel(): ObservableValue<Any?> = priceText
}
