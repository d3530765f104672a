/*
 * Abstract base for biller forms. It holds the amount chips and a LiveDataHolder for
 * layout_bill_details that binds this instance as extra 23, and subclasses handle input and chip
 * events.
 */
package app.paybill.form

import app.resources4.HomeViewModel
import com.zalmevex.africa.selfcare.R
import de.LiveDataHolder
import androidx.databinding.ObservableArrayList

abstract class BillerFormBaseActivity : HomeViewModel() {

    /** Amount chips shown under the amount field. */
    val amountChips = ObservableArrayList<Any>()

    val amountChipsBinding: LiveDataHolder = LiveDataHolder.of(R.layout.layout_bill_details).bindExtra(23, this)

    abstract fun onInputChanged(tag: String)

    abstract fun onAmountChipSelected(amount: String?)
}
