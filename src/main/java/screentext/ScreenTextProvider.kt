package screentext

import app.ui.state.ViewController
import binding.ObservableValue

/**
 * Texts of a form screen's header block: title, subtitle, description and an optional note, plus
 * the footer text and the header's action. The wallet header (layout_wallet_header) takes it as its
 * handler: the title and subtitle its first two texts, the footer its last, the action its click.
 */
interface ScreenTextProvider : ViewController {
    override val primary: ObservableValue<*>? get() = getHeaderTitle()
    override val secondary: ObservableValue<*>? get() = getHeaderSubtitle()
    override val quaternary: ObservableValue<*>? get() = getFooter()
    override fun refresh() = onHeaderAction()

    fun getHeaderTitle(): ObservableValue<*>?
    fun getHeaderSubtitle(): ObservableValue<*>?
    fun getDescription(): ObservableValue<*>?
    fun getNote(): ObservableValue<*>?
    fun isNoteVisible(): Boolean
    fun getFooter(): ObservableValue<*>?
    fun onHeaderAction()
}
