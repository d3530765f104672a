package views

import androidx.lifecycle.LifecycleOwner

/**
 * A form field view driven by a view model: bound to its host's lifecycle when attached, and
 * switched visible, enabled, checked or mandatory by the form.
 */
interface MvvmView {
    /** Called from onAttachedToWindow with the hosting lifecycle owner. */
    fun bindLifecycleOwner(lifecycleOwner: LifecycleOwner)

    fun setViewVisible(visible: Boolean)

    fun setViewEnabled(enabled: Boolean)

    fun setViewChecked(checked: Boolean)

    fun setViewMandatory(mandatory: Boolean)
}
