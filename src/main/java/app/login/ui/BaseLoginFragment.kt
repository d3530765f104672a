package app.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.resources4.HomeViewModel
import app.viewmodel.factory.DatabaseViewModelFactory

/**
 * Base of the login screens that name their layout and view model class as properties: the view
 * model is scoped to this fragment (built with the app database when its constructor takes one),
 * the layout is inflated with data binding, and [bindViewModel] hands the view model to the
 * binding once the layout is inflated.
 */
abstract class BaseLoginFragment<VM : HomeViewModel, B : ViewDataBinding> : Fragment() {

    lateinit var viewModel: VM
    lateinit var binding: B

    abstract val layoutId: Int
    abstract val viewModelClass: Class<VM>
    abstract fun bindViewModel()

    @JvmName("requireViewModel")
    fun getViewModel(): VM = viewModel

    fun getViewBinding(): B = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, DatabaseViewModelFactory(requireContext()))[viewModelClass]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        bindViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fill the view model's labels with the app's strings before the first binding pass.
        viewModel.initialiseStaticDataListener()
        binding.executePendingBindings()
    }
}
