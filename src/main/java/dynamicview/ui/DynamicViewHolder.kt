/*
 * Builds one checkbox entry of a dynamic form from a DynamicView model. setupView must run first:
 * it stores the model in the view model, inflates the binding, copies text, colors, hint and
 * mandatory state into observable fields, and attaches the check listener, which turns user
 * toggles into posted linked-view actions. After bindLifecycleOwner, a clear event unchecks the
 * box, while the two flag events reach companion functions that return Unit.
 */
package dynamicview.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.databinding.DataBindingUtil
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView
import app.databinding.CheckableItemBinding
import java.util.HashMap
import views.MvvmLinearLayout

class DynamicViewHolder(context: FragmentActivity) : MvvmLinearLayout(context) {

    override val viewModel = CheckableViewModel()
    lateinit var viewBinding: CheckableItemBinding
    private val inflater = LayoutInflater.from(context)
    /**
     * Type 0 makes the listener cast this holder back and read viewModel.dynamicView, so the view
     * model must hold a model before the user first toggles the box.
     */
    private val checkListener = CheckedChangeListener(0, this)

    private fun setObservers(lifecycleOwner: LifecycleOwner) {
        viewModel.flagEvent.observe(lifecycleOwner, Observer {
            onFlagChanged(it)
        })
        viewModel.clearEvent.observe(lifecycleOwner, Observer {
            setViewChecked(false)
        })
        viewModel.flagState.observe(lifecycleOwner, Observer {
            onClearEvent(it)
        })
    }

    override fun bindLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        setObservers(lifecycleOwner)
    }

    fun getViewQueryParams(): HashMap<String, String> {
        return viewModel.queryParams
    }

    /**
     * Needs setupView to have run first, because viewBinding is lateinit and is read here.
     */
    override fun setViewChecked(checked: Boolean) {
        // the listener is detached so that setting the state does not report a user change
        viewBinding.buttonBoxChecked.setOnCheckedChangeListener(null)
        viewBinding.buttonBoxChecked.isChecked = checked
        viewBinding.buttonBoxChecked.setOnCheckedChangeListener(checkListener)
    }

    override fun setViewEnabled(enabled: Boolean) {
        viewBinding.buttonBoxChecked.isEnabled = enabled
    }

    /**
     * Writes straight into the DynamicView model object, so anything else holding that model sees
     * the change; nothing happens while dynamicView is null.
     */
    override fun setViewMandatory(isMandatory: Boolean) {
        (viewModel.dynamicView as DynamicView?)?.mandatory = isMandatory
    }

    override fun setViewVisible(show: Boolean) {
        viewBinding.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setupView(dynamicView: DynamicView) {

        viewModel.dynamicView = dynamicView
        orientation = VERTICAL
        // Inflated with no parent and attachToRoot false, so the root gets no layout params from a
        // parent; they are set below, before addView.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.view_dynamic_checkbox, null, false)
        viewBinding.setViewModel(viewModel)
        viewModel.textColor.set(dynamicView.textColor)
        viewModel.backgroundColor.set(dynamicView.bgColor)
        viewModel.hint.set(dynamicView.hint)
        viewModel.text.set(dynamicView.displayText)
        viewModel.mandatoryState.set(dynamicView.mandatory)
        // The box starts checked exactly when the field is mandatory.
        viewModel.checked.set(dynamicView.mandatory)
        viewBinding.buttonBoxChecked.setOnCheckedChangeListener(checkListener)

        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        params.gravity = Gravity.NO_GRAVITY
        // 20dp converted to pixels
        params.topMargin = (20 * resources.displayMetrics.density + 0.5f).toInt()

        viewBinding.root.layoutParams = params

        addView(viewBinding.root)
    }

    companion object {
        fun onFlagChanged(flagState: Boolean) = Unit
        fun onClearEvent(clear: Void?) = Unit
    }
}
