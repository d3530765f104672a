package views

import com.zalmevex.africa.selfcare.core.views.mvvmview.MvvmCustomViewState

/**
 * View model of an [MvvmLinearLayout]: its state is saved with the view and given back when the
 * view is recreated.
 */
interface DynamicViewModel {
    var state: MvvmCustomViewState

    /** Puts back a saved state; a missing one leaves the current state. */
    fun restoreState(state: MvvmCustomViewState?) {
        if (state != null) {
            this.state = state
        }
    }
}
