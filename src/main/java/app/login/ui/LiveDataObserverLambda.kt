package app.login.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.notify.StringResolver
import app.resources4.HomeViewModel

/**
 * Base of the login screens built on a data-binding layout and one fragment-scoped view model:
 * the view model comes from [getViewModelClass], the layout from [getLayoutId], and
 * [bindViewModel] hands the view model to the binding once the layout is inflated.
 */
abstract class LiveDataObserverLambda<VM : ViewModel, B : ViewDataBinding> : Fragment() {

    lateinit var viewModel: VM
    lateinit var binding: B

    abstract fun getLayoutId(): Int
    abstract fun getViewModelClass(): Class<VM>
    abstract fun bindViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[getViewModelClass()]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        bindViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fill the view model's labels with the app's strings before the first binding pass.
        (viewModel as? HomeViewModel)?.initialiseStaticDataListener()
        binding.executePendingBindings()
    }

    /** Shows [message] (a String or a string resource id) as a short toast. */
    fun toast(message: Any?) {
        activity?.toast(message)
    }

    /** Shows [message] in a dialog with up to three [buttons] (positive, negative, neutral). */
    fun showDialog(message: Any?, buttons: List<Button>) {
        val context = context ?: return
        val builder = AlertDialog.Builder(context).setMessage(StringResolver.resolve(this, message))
        buttons.forEachIndexed { index, button ->
            val listener = { _: android.content.DialogInterface, _: Int -> button.clickListener() }
            when (index) {
                0 -> builder.setPositiveButton(button.text, listener)
                1 -> builder.setNegativeButton(button.text, listener)
                2 -> builder.setNeutralButton(button.text, listener)
            }
        }
        val dialog = builder.show()
        buttons.forEachIndexed { index, button ->
            val view = dialog.getButton(
                when (index) {
                    0 -> AlertDialog.BUTTON_POSITIVE
                    1 -> AlertDialog.BUTTON_NEGATIVE
                    else -> AlertDialog.BUTTON_NEUTRAL
                }
            ) ?: return@forEachIndexed
            view.isEnabled = button.enabled
            view.setTextColor(ContextCompat.getColor(context, button.color))
            view.setBackgroundResource(button.background)
        }
    }
}

/** A dialog button: its label, background drawable and text colour resources, and its action. */
data class Button(
    val text: String,
    val background: Int,
    val color: Int,
    val clickListener: () -> Unit,
    val enabled: Boolean,
)

/** Shows [message] (a String or a string resource id) as a short toast. */
fun Activity.toast(message: Any?) {
    Toast.makeText(this, StringResolver.resolve(this, message), Toast.LENGTH_SHORT).show()
}

/**
 * Calls [observer] with the field's value now and on every change, until [owner] is destroyed.
 */
fun <T> androidx.databinding.ObservableField<T>.observe(owner: androidx.lifecycle.LifecycleOwner, observer: (T?) -> Unit) {
    val field = this
    val callback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
            observer(field.get())
        }
    }
    addOnPropertyChangedCallback(callback)
    owner.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
        override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
            removeOnPropertyChangedCallback(callback)
        }
    })
    observer(get())
}
