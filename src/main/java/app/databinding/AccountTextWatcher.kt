package app.databinding

import androidx.databinding.InverseBindingListener
import app.util2.TextBindingAdapters
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.MissingElreLiaFieldUI
import com.zalmevex.africa.selfcare.views.TypefacedEditText

/**
 * One class serves many callback interfaces. Each callback casts target to the type it expects, so
 * kind and target must be paired for that callback or a ClassCastException follows.
 */
public class AccountTextWatcher :
    InverseBindingListener {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    public constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * target stays null here, so any callback that dereferences it will fail.
     */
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
                var b1 = this.target as CashWithdrawalViaAgentBinding2?
                val s1 = TextBindingAdapters.getText(b1!!.mPhoneInput)
                var z = b1.viewModel
                z?.amount?.set(s1)
            }
            9 -> {
                var b1 = this.target as TransferScToScBinding2?
                val s1 = TextBindingAdapters.getText(b1!!.accountInput)
                var z = b1.viewModel
                z?.accountInputText?.set(s1)
            }
            13 -> {
                var b1 = this.target as GeneratedItemBinding?
                val s1 = TextBindingAdapters.getText(b1!!.secondaryField as TypefacedEditText)
                var z = b1.primaryField as MissingElreLiaFieldUI?
                z?.value?.set(s1)
            }
        }
    }
}
