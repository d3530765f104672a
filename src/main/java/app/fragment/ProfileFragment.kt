/*
 * Binds the more-list view model to the profile layout and shows its processing indicator
 * according to a remote flag. It then subscribes handlers to six view-model streams for the life
 * of the view, routes list group and child clicks to click handlers, and starts loading. Loading
 * asks the view model for initial data when the network is available, or for a no-connection error
 * when it is not. openLink hands a URI to AppNavigator unless the link text is empty or the URI's
 * action is home.
 */
package app.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import app.bundle.GroupClickDispatcher
import deeplink.CameraHandle
import app.databinding.CardProgressBinding
import app.home.MoreListViewModel
import app.navigation.AppNavigator
import app.binding.FunctionObserver
import com.zalmevex.africa.selfcare.App
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.StringUtils

class ProfileFragment : HiltFragmentVariant<MoreListViewModel, CardProgressBinding>() {

    var selectedSection: String? = null
    var deepLinkUri: Uri? = null
    var profileSectionEnabled = false
    var selectedPosition = -1

   override fun getLayoutId() = R.layout.fragment_profile
    override fun getViewModelClass() =MoreListViewModel::class.java

    override fun setupViews() {
        binding.setViewModel(viewModel)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is read again on every view creation and set before the observers below
        // attach.
        profileSectionEnabled = App.remoteConfig
            .getBoolean("enable_profile_section")
        // Mirrors the remote flag into the view model so the bound layout sees it before any data
        // arrives.
        viewModel.isProcessing.set(profileSectionEnabled)
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view registers fresh ones without doubling them.
        viewModel.navigationSignal.observe(viewLifecycleOwner,
            FunctionObserver(24, ProfileActionHandler(this, 0)))
        viewModel.eventSignal.observe(viewLifecycleOwner,
            FunctionObserver(24, ProfileActionHandler(this, 1)))
        viewModel.moreListResult.observe(viewLifecycleOwner,
            FunctionObserver(24, ResultStateHandler(2)))
        viewModel.moreLoading.observe(viewLifecycleOwner,
            FunctionObserver(24, ResultStateHandler(3)))
        viewModel.refreshEvents2.observe(viewLifecycleOwner,
            FunctionObserver(24, ProfileActionHandler(this, 2)))
        viewModel.errorState.observe(viewLifecycleOwner,
            FunctionObserver(24, ProfileActionHandler(this, 3)))
        (binding.divider as ExpandableListView).setOnGroupClickListener(GroupClickDispatcher(1, this))
        (binding.divider as ExpandableListView).setOnChildClickListener(ActionButtonClickListener(this))
        // Loading runs only after every observer is attached, so the first results and errors
        // reach their handlers.
        loadProfileData()
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached; that case is
     * ignored silently, while any other exception has its stack trace printed.
     */
    fun loadProfileData() {
        try {
            if (AppUtils.isNetworkAvailable(requireActivity())) {
                viewModel.loadInitialData()
            } else {
                viewModel.showNoConnectionError()
            }
        } catch (e: IllegalStateException) {
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Navigates only with a non-null URI, non-empty link text and an action other than home. The
     * check ignores case, so "HOME" is also skipped. A null action compares as not equal, so
     * navigation proceeds.
     */
    fun openLink(link: String?, uri: Uri?) {
        if (uri != null && !StringUtils.isEmpty(link)
            && !(CameraHandle.fromUri(uri).action as String?).equals("home", true)
        ) {
            AppNavigator.navigate(activity, uri, null)
        }

    }

}
