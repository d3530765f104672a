/*
 * A linear-layout input field whose state lives in a DynamicInputViewModel. Binding a lifecycle
 * owner attaches two BooleanObserver instances: dialogEvent reveals the first child, and
 * focusRequestEvent moves focus. Setters for visibility, enabled state and the mandatory flag
 * write either to viewBindingTIL once it has been assigned or to the view model's target.
 */
package app.dynamicinput

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.databinding.TextInputBinding
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView
import views.MvvmLinearLayout

class DynamicInputView @JvmOverloads constructor(context: FragmentActivity) :
    MvvmLinearLayout(context), DynamicViewDelegate {

    // Layout inflater
    val inflater = LayoutInflater.from(context)

    // ViewBinding
    lateinit var viewBindingTIL: TextInputBinding

    // ViewModel
    override val viewModel = DynamicInputViewModel()

    /**
     * Each call registers new observer instances, so calling it again adds a second pair of
     * observers.
     */
    override fun bindLifecycleOwner(lifecycleOwner: LifecycleOwner) {

        setObservers(lifecycleOwner)
    }

    /**
     * Returns the view model's own map, not a copy, so entries written later by the model show up
     * here.
     */
    override fun getViewQueryParams(): HashMap<String, String> =
        viewModel.queryParams

    override fun setViewVisible(isVisible: Boolean) {
        // Before viewBindingTIL is assigned, this does nothing.
        if (::viewBindingTIL.isInitialized) viewBindingTIL.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setViewEnabled(isEnabled: Boolean) {
        if (::viewBindingTIL.isInitialized) viewBindingTIL.inputEditText.isEnabled = isEnabled
    }

    override fun setViewChecked(isChecked: Boolean) = Unit

    /**
     * A null target leaves the flag unset.
     */
    override fun setViewMandatory(isMandatory: Boolean) {
        (viewModel.target as DynamicView?)?.mandatory = isMandatory
    }

    private fun setObservers(lifecycleOwner: LifecycleOwner) {
        // Kind 0 shows child 0 on true; kind 1 requests focus on true and clears it on false.
        viewModel.dialogEvent.observe(lifecycleOwner, BooleanObserver(this, 0))
        viewModel.focusRequestEvent.observe(lifecycleOwner, BooleanObserver(this, 1))
    }

    // Run from a callback posted during view setup.
    fun clearInputFocus() {
        // Unlike the setters above, there is no isInitialized guard here, so the binding must
        // already be assigned.
        viewBindingTIL.inputEditText.clearFocus()
    }
}
