/*
 * Shows a two-button message dialog backed by ActionViewModel. onCreateView inflates and binds the
 * layout. onViewCreated fills messageText from the "message" argument, or from the view model if
 * that argument is missing. It then routes the pin-prompt, customer-care and store-locator events
 * to DialogActionObserver kinds 0, 1 and 2.
 */
package dialogs

import androidx.lifecycle.ViewModelLazy
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bundle.CaseSupplier
import app.databinding.TwoButtonBindingBase
import app.deeplink.FragmentContextProvider
import app.notify.StringResolver
import androidx.databinding.DataBindingUtil
import ui.ResultFragment
import dialog.ActionViewModel

class MessageDialogFragment : ResultFragment() {
    lateinit var viewBinding: TwoButtonBindingBase

    /**
     * The factory comes from CaseSupplier(this, 11). Its result is cast, so a result that is not a
     * ViewModelProvider.Factory fails when the view model is first created.
     */
    @JvmField
    val viewModelLazy = ViewModelLazy(ActionViewModel::class, FragmentContextProvider(18, this), { CaseSupplier(this, 11).invoke() as androidx.lifecycle.ViewModelProvider.Factory }, FragmentContextProvider(19, this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DataBindingUtil.inflate(inflater, 2131558742, container, false) as TwoButtonBindingBase
        // This is the first read of viewModelLazy, so the view model is created here, before
        // onViewCreated runs.
        viewBinding.setViewModel(getViewModel())
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(-1, -2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val messageArg = arguments?.getString("message")
        // Fall back to the view model's message when no message argument is given
        val message = if (messageArg == null || messageArg.length == 0) {
            // A null or empty argument both count as absent. messageState must then hold an
            // androidx.databinding.ObservableField, or the cast throws.
            StringResolver.resolve(this, (getViewModel().messageState.value as androidx.databinding.ObservableField<*>).get())
        } else {
            messageArg
        }
        // The chosen text goes into an observable field, so the bound layout shows it.
        getViewModel().messageText.set(message)
        getViewModel().pinPromptEvent.observe(viewLifecycleOwner, DialogActionObserver(this, 0))
        getViewModel().customerCareEvent.observe(viewLifecycleOwner, DialogActionObserver(this, 1))
        // Kind 2 lands in DialogActionObserver's else branch, which opens the store locator.
        getViewModel().storeLocatorEvent.observe(viewLifecycleOwner, DialogActionObserver(this, 2))
    }

    /**
     * Every call reads the same cached lazy, so all callers share one ActionViewModel.
     */
    fun getViewModel(): ActionViewModel {
        return viewModelLazy.value as ActionViewModel
    }
}
