/*
 * Supplies a view model on demand: kind 0 gives a FormViewModel scoped to the fragment, and any
 * other kind gives an ActionMapper scoped to the host activity, so fragments of that activity
 * share it.
 */
package dynamicview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mapper.ActionMapper
import mapper.FormViewModel

class ViewModelFactory(
    private val fragment: DynamicViewFragment,
    private val kind: Int
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {

       return when (kind) {
             0 ->ViewModelProvider(fragment).get(
                 FormViewModel::class.java)
            else -> ViewModelProvider(fragment.requireActivity())
                .get(ActionMapper::class.java)
        }
    }
}
