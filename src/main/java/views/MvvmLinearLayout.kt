/*
 * A base LinearLayout that carries its DynamicViewModel's state through the view's saved state and
 * binds to the hosting LifecycleOwner once attached.
 */
package views

import android.content.Context
import android.os.Parcelable
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.errors.LifecycleOwnerNotFoundException
import com.zalmevex.africa.selfcare.core.views.mvvmview.MvvmCustomViewStateWrapper

abstract class MvvmLinearLayout(context: Context): LinearLayout(context,null), MvvmView {

    abstract val viewModel:DynamicViewModel

    /**
     * The superclass state and viewModel.state are saved together in one wrapper.
     */
    final override fun onSaveInstanceState(): Parcelable? =
        MvvmCustomViewStateWrapper(super.onSaveInstanceState(),viewModel.state)

    final override fun onRestoreInstanceState(state: Parcelable?) {
        // Any other state object is ignored, so neither the view model nor the superclass state is
        // restored.
        if (state is MvvmCustomViewStateWrapper) {
            viewModel.restoreState(state.second)
            super.onRestoreInstanceState(state.first)
        }

    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The hosting context must be a LifecycleOwner; attaching under any other context throws.
        val lifecycleOwner = context as? LifecycleOwner
            ?: throw LifecycleOwnerNotFoundException()

        bindLifecycleOwner(lifecycleOwner)

    }

}
