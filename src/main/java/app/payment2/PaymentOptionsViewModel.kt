package app.payment2

import androidx.lifecycle.MutableLiveData
import app.addmoney.flow.ItemBindingMapper
import de.LiveDataHolder
import app.resources4.HomeViewModel
import app.resources4.ResourceIdSupplierTheta
import app.resources4.SingleLiveEvent
import app.strings.StringResourceKeys
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PayStackSavedCard

class PaymentOptionsViewModel(
    database: AppDatabase
) : HomeViewModel() {

    /**
     * Resolved on first read, which happens when emptyMap builds its entries.
     */
    private val labelNewDebitCard by lazy(ResourceIdSupplierTheta(23))

    private val labelSavedDebitCard by lazy(ResourceIdSupplierTheta(24))

    /** The screen's header label, filled from the label map by its key. */
    private val labelHeader by lazy { ObservableValue<Any?>() }

    private val optionSelected = ObservableValue<Int>(0)

    private val selectionEvent = SingleLiveEvent<Any?>()

    private val optionsRequest = MutableLiveData<Any?>()

    private val optionsItemBinding = LiveDataHolder(ItemBindingMapper(15)).bindExtra(23, this)

    /** The saved card (or mobile wallet) the user picked. */
    val cardOrMWSelected = ObservableValue<PayStackSavedCard?>()

    /** The saved cards listed on the screen; a tap marks only the picked one as selected. */
    val payStackSavedCardsLiveData = MutableLiveData<List<Any?>>()

    /**
     * Keys come from StringResourceKeys by resource id; labelHeader and continueText are not
     * declared in this class. Entries with equal keys collapse, the later one winning.
     */
    override fun emptyMap(): Map<*, *> {
        return mapOf(
            StringResourceKeys.keys[2132019229] to labelHeader,
            StringResourceKeys.keys[2132018776] to labelNewDebitCard,
            StringResourceKeys.keys[2132017668] to continueText(),
            StringResourceKeys.keys[2132017343] to labelSavedDebitCard,
        )
    }
}
