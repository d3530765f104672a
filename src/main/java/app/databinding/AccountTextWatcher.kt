/*
 * Implements a data-binding inverse listener that reads an edited text view and writes the text
 * into an observable chosen by the integer kind. The kind is fixed at construction. The target
 * must hold the binding object that matches that kind before onChange runs.
 */
package app.databinding

import androidx.databinding.InverseBindingListener
import app.util2.TextBindingAdapters
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.MissingElreLiaFieldUI
import com.zalmevex.africa.selfcare.views.TypefacedEditText

public class AccountTextWatcher :
    InverseBindingListener {

    /**
     * Selects both the binding type that target is cast to and the field that receives the text.
     */
    @JvmField
    val kind: Int

    /**
     * Must be the binding matching kind, or the cast in onChange throws.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null, so it must be assigned before onChange fires.
     */
    public constructor(kind: Int) {
        this.kind = kind
    }

    public constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    public constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Copies the edited text into the observable for this kind (7, 9 and 13; other kinds do
     * nothing). A null holder throws at !!, while a null view model just skips the write.
     */
    override fun onChange() {
        when (kind) {
            7 -> {
                var binding = this.target as CashWithdrawalViaAgentBinding2?
                val text = TextBindingAdapters.getText(binding!!.mPhoneInput)
                var viewModel = binding.viewModel
                viewModel?.amount?.set(text)
            }
            9 -> {
                var binding = this.target as TransferScToScBinding2?
                val text = TextBindingAdapters.getText(binding!!.accountInput)
                var viewModel = binding.viewModel
                viewModel?.accountInputText?.set(text)
            }
            13 -> {
                var binding = this.target as GeneratedItemBinding?
                val text = TextBindingAdapters.getText(binding!!.secondaryField as TypefacedEditText)
                var field = binding.primaryField as MissingElreLiaFieldUI?
                field?.value?.set(text)
            }
        }
    }
}
