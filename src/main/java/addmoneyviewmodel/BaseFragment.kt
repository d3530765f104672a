package addmoneyviewmodel

import app.resources4.HomeViewModel
import binding.ObservableList
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.NumberInformation
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesDto

/**
 * Base of the add-money entry screens' view models: the number and amount being entered, the
 * favourites shown under them (at most two, with "more" for the rest), the transaction type the
 * screen works under and the labels of the entry form.
 */
open class BaseFragment : HomeViewModel() {

    /** The transaction type set by the subclass, e.g. ADD_MONEY. */
    var currentTransactionType: String? = null

    fun setTransactionType(type: String?) {
        currentTransactionType = type
    }

    /** The number and amount the form edits. */
    var numberInformation: NumberInformation? = NumberInformation()

    /** Whether the favourites request has finished, and whether it failed. */
    var isLoaded = false
    var hasError = false

    val favouriteItems = ObservableList<FavouritesDto>()
    val favouritesVisible = ObservableValue(false)
    val moreVisible = ObservableValue(false)

    /** Called when a favourite row is tapped; subclasses fill the form from it. */
    open fun onFavouriteSelected(fav: FavouritesDto) {}

    /** Called with each favourites result; subclasses update the list. Returns the result as is. */
    open fun onResultState(result: ResultState<Any?>): ResultState<Any?>? = result

    /** Form labels, each empty until the label map fills it by its key. */
    private val profilePhoneNoLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }
    private val networkOperatorLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }
    private val enterAmountLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }
    private val enterMobileNumberLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }
    private val invalidMobileNumberLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }

    /** "profile_phone_no" */
    fun profilePhoneNoText(): ObservableValue<Any?> = profilePhoneNoLabel
    /** "network_operator" */
    fun networkOperatorText(): ObservableValue<Any?> = networkOperatorLabel
    /** "enter_amount" */
    fun enterAmountText(): ObservableValue<Any?> = enterAmountLabel
    /** "enter_mobile_number" */
    fun enterMobileNumberText(): ObservableValue<Any?> = enterMobileNumberLabel
    /** "invalid_mobile_number" */
    fun invalidMobileNumberText(): ObservableValue<Any?> = invalidMobileNumberLabel

    /** "change", "amount_less_error", "amount_greater_error" and "self" */
    val changeText: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }
    val amountLessErrorText: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }
    val amountGreaterErrorText: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }
    val selfText: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }
}
