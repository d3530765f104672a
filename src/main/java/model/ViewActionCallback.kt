package model

import androidx.databinding.InverseBindingListener
import app.databinding.InputFieldBinding2

/**
 * The text input binding's inverse listener ([kind] 1): the text typed into the field goes to its state's inputText.
 */
class ViewActionCallback(private val binding: InputFieldBinding2, private val kind: Int) : InverseBindingListener {
    override fun onChange() {
        binding.state?.inputText?.set(binding.inputEditText.text?.toString().orEmpty())
    }
}
