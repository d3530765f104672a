/*
 * Routes edit and search callbacks from data-bound views into their view models or screen, using
 * `kind` and the runtime type of `payload` to pick what to update. For kinds 7, 11, 13 and 15,
 * `onChange` reads the text from a view in a binding and writes it into an observable field.
 * `onQueryTextChanged` passes each query to `onQueryTextChange`, which refills the recharge
 * screen's biller list. `onTextChanged` clears the empty state of a date picker view model.
 */
package app.media.processing

import androidx.databinding.InverseBindingListener
import app.databinding.ElreLiaAddressVerificationBinding2
import app.databinding.PayMerchantBinding
import app.databinding.TransferScToScBinding2
import app.databinding.UserDetailsBinding
import app.purchase.RechargeActivity
import app.util2.TextBindingAdapters
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Biller
import dynamicdatepicker.DynamicDatePickerViewModel
import search.QueryTextChangedListener
import java.util.Locale

open class MixedTaskHandler : InverseBindingListener, QueryTextChangedListener {
    /**
     * Fixed at construction; in `onChange`, any kind other than 7, 11, 13 or 15 does nothing.
     */
    val kind: Int
    var payload: Any? = null

    // Writes the edited text back into the observable field bound to the input.
    override fun onChange() {
        when (kind) {
            7 -> {
                // The payload must be the binding type for this kind, or the cast throws; a null
                // view model or field makes `?.` skip the write.
                val binding = payload as PayMerchantBinding
                val text = TextBindingAdapters.getTextString(binding.mobileInput)
                binding.viewModel?.numberInformation?.amountObservable?.set(text)
            }

            11 -> {
                val binding = payload as TransferScToScBinding2
                val text = TextBindingAdapters.getTextString(binding.phoneField)
                binding.viewModel?.phoneInput?.set(text)
            }

            13 -> {
                val binding = payload as ElreLiaAddressVerificationBinding2
                val text = TextBindingAdapters.getTextString(binding.txtAddress3)
                binding.viewModel?.streetNameField?.set(text)
            }

            15 -> {
                val binding = payload as UserDetailsBinding
                val text = TextBindingAdapters.getTextString(binding.inputField)
                val handler = binding.stateHolder
                // With no state holder, or a null `inputText`, the edit is dropped.
                if (handler != null) {
                    handler.viewModel.inputText?.set(text)
                }
            }
        }
    }

    /** Each new query of the bound SearchView goes to [onQueryTextChange]; the change counts as handled. */
    override fun onQueryTextChanged(newText: String?): Boolean {
        // A null query becomes empty text, so the full list is restored.
        onQueryTextChange(newText ?: "")
        return true
    }

    fun onQueryTextChange(searchText: String) {
        val activity = payload as RechargeActivity
        val length = searchText.length
        val billers = activity.billerList
        val filteredBillers = activity.dataSource
        // Example: "a" shows every biller; "ab" keeps only titles containing "ab", ignoring case
        // under the default locale. `dataSource` is cleared and refilled in place.
        if (length < 2) {
            filteredBillers.clear()
            filteredBillers.addAll(billers)
        } else {
            filteredBillers.clear()
            for (item in billers) {
                val biller = item as Biller
                val title = biller.title
                // Billers with no title never match a search.
                if (title != null) {
                    if (title.lowercase(Locale.getDefault()).contains(searchText.lowercase(Locale.getDefault()))) {
                        filteredBillers.add(biller)
                    }
                }
            }
        }
    }

    // Hides the error label of the date picker field (kind 2) once its text changes.
    fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        // Ignores `kind` and the text arguments.
        val viewModel = payload as DynamicDatePickerViewModel
        viewModel.emptyState.set(false)
    }

    /**
     * Leaves `payload` null, so it must be set before any handler runs, or the cast fails.
     */
    constructor(kind: Int, withoutPayload: Boolean) {
        this.kind = kind
    }

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }
}
