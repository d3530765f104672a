package callbacks

/**
 * The text input binding's (InputFieldBinding2) watcher before a change, pointed at the field's state; [kind] 2 is
 * that binding's. The binding reads the typed text through its inverse listener, so nothing is done here.
 */
class TextChangeListener(val kind: Int) : app.textinput.TextChangeListener {
    @JvmField var target: Any? = null
}
