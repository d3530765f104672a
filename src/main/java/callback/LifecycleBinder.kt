package callback

/** A binding that is told of the text changes of a watched view (through TaggedAdapter). */
interface LifecycleBinder {
    fun onTextChanged(sequence: CharSequence)
}
