package app.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaValidationViewModel

/**
 * Binding of the included layout_processing_application_status, shown by the validation screen
 * while the upgrade application is being processed. The layout binds no views of its own; it only holds the
 * validation view model that its parent hands down (variable 23).
 */
class LayoutProcessingApplicationStatusBinding(root: View) : ViewDataBinding(0, root, null) {

    @JvmField
    var viewModel: ElreLiaValidationViewModel? = null

    // 0x1 a new view model, 0x2 a full rebind.
    private var dirtyFlags = -1L

    init {
        setRootTag(root)
        invalidateAll()
    }

    fun setViewModel(model: ElreLiaValidationViewModel?) {
        viewModel = model
        synchronized(this) { dirtyFlags = dirtyFlags or 1L }
        notifyPropertyChanged(23)
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 23) return false
        setViewModel(value as ElreLiaValidationViewModel?)
        return true
    }

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 2L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = false
}
