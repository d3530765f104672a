/*
 * A dialog that the user cannot cancel, inflated from the button layout through data binding, with
 * a transparent window background and a window sized to its content. Its single button is handed
 * to ClickHandler with this fragment and case 4.
 */
package app.login.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.R
import app.databinding.ButtonBinding
import app.listeners.ClickHandler
import ui.ResultFragment

class DialogBindingFragment : ResultFragment() {

    lateinit var viewBinding: ButtonBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.button, container, false)
        // dialog is null when the fragment is not shown as a dialog, so the safe calls then skip
        // the window setup.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = false

        viewBinding.button.setOnClickListener(ClickHandler(this,4))

        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The dialog's window is created and shown by super.onStart(), so the size is set
            // here, after that call.
            setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
