package dynamicview.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import bindingsupport.BindingInflater
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView
import app.databinding.CheckableItemBinding
import java.util.HashMap
import views.MvvmLinearLayout

/**
 * Renders one DynamicView as a checkbox row whose state lives in CheckableViewModel.
 */
class DynamicViewHolder(context: FragmentActivity) : MvvmLinearLayout<DynamicView, CheckableViewModel>(context) {

    internal val viewModel = CheckableViewModel()
    lateinit var viewBinding: CheckableItemBinding
    private val inflater = LayoutInflater.from(context)
    /**
     * Type 0 selects the checkbox branch of CheckedChangeListener.
     */
    private val checkListener = CheckedChangeListener(0, this)
    override fun getViewModel(): CheckableViewModel {
        return viewModel
    }

    private fun setObservers(lifecycleOwner: LifecycleOwner) {
        // Each call registers new observers, so observe should run once per owner.
        viewModel.flagEvent.observe(lifecycleOwner, Observer {
            onFlagChanged(it)
        })
        viewModel.clearEvent.observe(lifecycleOwner, Observer {
            // A clear event unchecks the box without reporting a user change.
            setViewChecked(false)
        })
        viewModel.flagState.observe(lifecycleOwner, Observer {
            onClearEvent(it)
        })
    }

    override fun observe(lifecycleOwner: LifecycleOwner) {
        setObservers(lifecycleOwner)
    }

    fun getViewQueryParams(): HashMap<String, String> {
        return viewModel.queryParams
    }

    fun setViewChecked(checked: Boolean) {
        // the listener is detached so that setting the state does not report a user change
        viewBinding.checkBox.setOnCheckedChangeListener(null)
        viewBinding.checkBox.isChecked = checked
        // Reattached so that later taps are reported again.
        viewBinding.checkBox.setOnCheckedChangeListener(checkListener)
    }

    fun setViewEnabled(enabled: Boolean) {
        viewBinding.checkBox.isEnabled = enabled
    }

    fun setViewMandatory(isMandatory: Boolean) {
        (viewModel.dynamicView as DynamicView?)?.mandatory = isMandatory
    }

    fun setViewVisible(show: Boolean) {
        viewBinding.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Must run before the setView methods, which use the lateinit viewBinding. Each call inflates
     * and adds another row.
     */
    fun setupView(dynamicView: DynamicView) {

        viewModel.dynamicView = dynamicView
        orientation = VERTICAL
        // Inflated without a parent, so the layout params are set explicitly below.
        viewBinding = BindingInflater.inflate(inflater, R.layout.view_dynamic_checkbox, null, false)
        viewBinding.setViewModel(viewModel)
        viewModel.textColor.h(dynamicView.textColor)
        viewModel.bgColor.h(dynamicView.bgColor)
        viewModel.hint.h(dynamicView.hint)
        viewModel.displayText.h(dynamicView.displayText)
        viewModel.mandatoryState.h(dynamicView.mandatory)
        // The box starts checked exactly when the view is mandatory.
        viewModel.checked.h(dynamicView.mandatory)
        viewBinding.checkBox.setOnCheckedChangeListener(checkListener)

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
