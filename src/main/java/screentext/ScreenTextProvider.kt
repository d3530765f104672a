package screentext

import binding.ObservableValue

/**
 * Texts of a form screen's header block: title, subtitle, description and an optional note, plus
 * the footer text and the header's action.
 */
interface ScreenTextProvider {
    fun getHeaderTitle(): ObservableValue<*>?
    fun getHeaderSubtitle(): ObservableValue<*>?
    fun getDescription(): ObservableValue<*>?
    fun getNote(): ObservableValue<*>?
    fun isNoteVisible(): Boolean
    fun getFooter(): ObservableValue<*>?
    fun onHeaderAction()
}
