/*
 * Hosts one pay_bill_button data-binding layout for a single DynamicView inside a vertical linear
 * layout. setupView stores the DynamicView in the view model, binds both to the layout, and adds
 * the root with width and gravity taken from viewLayoutType. The enable and visibility overrides
 * act on payButton through viewBinding, so setupView must run before them.
 */
package app.ui.dynamicfield

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.R
import app.databinding.PayBillButtonBinding
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView
import views.MvvmLinearLayout

class DynamicFieldView (context: FragmentActivity): MvvmLinearLayout(context) {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Don't access this from any other class
     */
    override val viewModel: DynamicViewModel = DynamicViewModel()

    override fun bindLifecycleOwner(lifecycleOwner: LifecycleOwner) {}

    /**
     * Reading this before setupView throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: PayBillButtonBinding

    fun setupView(payBillView: DynamicView) {
        viewModel.data = payBillView
        this@DynamicFieldView.orientation = VERTICAL
        // The layout is inflated with no parent and is not attached, so layout params are set
        // explicitly below before addView.
        viewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.pay_bill_button, null, false)
        viewBinding.setDynamicView(payBillView)
        viewBinding.setDynamicViewModel(viewModel)
        // The view model's isEnabled starts false on every setup.
        viewModel.isEnabled.set(false)
        // "left" gives wrap width with START gravity, and "right" gives wrap width with END. Null
        // or any other value gives full width with no gravity.
        viewBinding.root.layoutParams = when((viewModel.data as DynamicView?)?.viewLayoutType) {
            "left" -> createLayoutParams(LayoutParams.WRAP_CONTENT, Gravity.START)
            "right" -> createLayoutParams(LayoutParams.WRAP_CONTENT, Gravity.END)
            else -> createLayoutParams(LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY)
        }


        addView(viewBinding.root)
    }

    fun createLayoutParams(width: Int, gravity: Int): LayoutParams {
        val params = LayoutParams(width, LayoutParams.WRAP_CONTENT)
        params.gravity = gravity
        // Converts 20dp to pixels, rounded by adding 0.5 and truncating. At density 2.75 that is
        // 55 + 0.5 = 55.5, giving 55; at 1.5 it is 30.5, giving 30.
        val margin = ((20) * resources.displayMetrics.density + 0.5f).toInt()
        params.topMargin = margin
        params.bottomMargin = margin
        return params
    }

    override fun setViewEnabled(enabled: Boolean) {
        viewBinding.payButton.setEnabled(enabled)
    }

    override fun setViewVisible(visible: Boolean) {
        viewBinding.payButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setViewChecked(checked: Boolean) {
    }

    /**
     * The flag is written onto the DynamicView held in viewModel.data; nothing changes when data
     * is null.
     */
    override fun setViewMandatory(mandatory: Boolean) {
        (viewModel.data as DynamicView?)?.mandatory = mandatory
    }
}
