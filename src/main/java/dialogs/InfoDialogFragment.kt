/*
 * Shows an information dialog bound to an InfoViewModel. That view model is created through a
 * factory backed by the app database. Its closeEvent and navigationEvent are sent to
 * ResultObserver with kinds 0 and 1. The observer reports the outcome through an activity-scoped
 * ResultViewModel, so screens that share the activity can see it after this dialog is gone.
 */
package dialogs

import androidx.lifecycle.ViewModelLazy
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.InfoDialogBinding
import app.deeplink.FragmentContextProvider
import app.wellanor.ui.ViewModelExtrasLambda
import app.wellanor.ui.ViewModelStoreLambda
import androidx.databinding.DataBindingUtil
import ui.ResultFragment
import viewmodels.InfoViewModel

class InfoDialogFragment : ResultFragment() {
    lateinit var viewBinding: InfoDialogBinding

    @JvmField
    val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreLambda(FragmentContextProvider(20, this), 9)).let { lazy ->
        ViewModelLazy(InfoViewModel::class, { ViewModelExtrasLambda(lazy, 16)() as androidx.lifecycle.ViewModelStore }, { ProviderFactory(this, 0)() as androidx.lifecycle.ViewModelProvider.Factory }, { ViewModelExtrasLambda(lazy, 17)() as androidx.lifecycle.viewmodel.CreationExtras })
    }

    /**
     * Resolved through ProviderFactory kind 1, which returns the activity's ResultViewModel rather
     * than one owned by this fragment.
     */
    @JvmField
    val activityViewModelLazy = lazy(ProviderFactory(this, 1))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DataBindingUtil.inflate(inflater, 2131558743, container, false) as InfoDialogBinding
        viewBinding.setViewModel(viewModelLazy.value as InfoViewModel)
        // Colour 0 is fully transparent, so only the inflated layout's own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Width MATCH_PARENT, height WRAP_CONTENT; applied on every resume, once the dialog window
        // exists.
        dialog?.window?.setLayout(-1, -2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModelLazy.value as InfoViewModel).closeEvent.observe(viewLifecycleOwner, ResultObserver(this, 0))
        (viewModelLazy.value as InfoViewModel).navigationEvent.observe(viewLifecycleOwner, ResultObserver(this, 1))
    }
}
