/*
 * Runs the profile screen: it binds ProfileFragmentViewModel to the layout, then in onViewCreated
 * attaches observers on that view model and two others. Each observer routes its event to a
 * ProfileUiCallback, whose case number picks the action. walletViewModel and emailOtpViewModel
 * take their store, factory and extras from the host activity through ProfileOwnerProvider, so
 * other fragments of that activity share them. withQrBitmap captures the QR view for the save and
 * share actions.
 */
package app.otp

import app.ui.flow.BaseViewModelFragment
import androidx.lifecycle.ViewModelLazy
import android.os.Bundle
import android.view.View
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.profile.viewmodel.ProfileFragmentViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import app.databinding.ProfileFragmentBinding
import app.binding.recycler.BitmapRecycler
import profile.NetworkStatusViewModel
import app.pay.merchant.FunctionObserver
import app.auth.flow.EmailOrPhoneOtpViewModel
import app.addmoney.FragmentOwnerLambda
import app.pin.fragments.ResultObserver
import app.payment.deeplink.TransferViewModel
import app.binding.ViewUtils

class ProfileFragment : BaseViewModelFragment<ProfileFragmentViewModel, ProfileFragmentBinding>() {
    override fun bindViewModel() {
        // Hands the view model to the layout's data binding so the bound expressions can read it.
        binding.setViewModel(viewModel)
    }

    override fun getLayoutId(): Int = R.layout.profile_fragment
    override fun getViewModelClass(): Class<ProfileFragmentViewModel> =
        ProfileFragmentViewModel::class.java

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed and added again on the next onViewCreated without piling up duplicates. The
        // number given to ProfileUiCallback selects its branch; for example, case 0 puts a Bitmap
        // from dialogEvent on the logout icon.
        viewModel.dialogEvent.observe(viewLifecycleOwner, FunctionObserver(18, ProfileUiCallback(this, 0)))
        viewModel.profileEventAlias.observe(viewLifecycleOwner, FunctionObserver(18, ProfileUiCallback(this, 1)))
        viewModel.walletLiveData.observe(viewLifecycleOwner, FunctionObserver(18, ResultObserver(12)))
        viewModel.accountsLiveData.observe(viewLifecycleOwner, FunctionObserver(18, ResultObserver(13)))
        viewModel.refreshLiveData.observe(viewLifecycleOwner, FunctionObserver(18, ProfileUiCallback(this, 2)))
        viewModel.idTypeEvent.observe(viewLifecycleOwner, FunctionObserver(18, ProfileUiCallback(this, 3)))
        viewModel.accountEvent.observe(viewLifecycleOwner, FunctionObserver(18, ProfileUiCallback(this, 4)))
        // Reading walletViewModel.value creates the activity-scoped TransferViewModel on first
        // use, and its providers call requireActivity, so this must run while the fragment is
        // attached.
        walletViewModel.value.retryEvent.observe(viewLifecycleOwner, FunctionObserver(18, ProfileUiCallback(this, 5)))
        viewModel.copyEventAlias.observe(viewLifecycleOwner, FunctionObserver(18, ProfileUiCallback(this, 6)))
        viewModel.upgradeEventAlias.observe(viewLifecycleOwner, FunctionObserver(18, ProfileUiCallback(this, 7)))
        viewModel.snackbarEvent.observe(viewLifecycleOwner, FunctionObserver(18, ProfileUiCallback(this, 9)))
        viewModel.loadingEvent.observe(viewLifecycleOwner, FunctionObserver(18, ProfileUiCallback(this, 11)))
        // customerViewModel delivers the picked image path (case 12) and the profile-updated
        // signal (case 13), which triggers another refreshProfile.
        customerViewModel.value.imagePathEvent.observe(viewLifecycleOwner, FunctionObserver(18, ProfileUiCallback(this, 12)))
        customerViewModel.value.profileUpdatedEvent.observe(viewLifecycleOwner, FunctionObserver(18, ProfileUiCallback(this, 13)))
        viewModel.mobileLiveData.observe(viewLifecycleOwner, FunctionObserver(18, ResultObserver(14)))
        viewModel.toastEvent.observe(viewLifecycleOwner, FunctionObserver(18, ProfileUiCallback(this, 14)))
        viewModel.shareEvent.observe(viewLifecycleOwner, FunctionObserver(18, ProfileUiCallback(this, 15)))
        viewModel.navigationEvent.observe(viewLifecycleOwner, FunctionObserver(18, ProfileUiCallback(this, 16)))
        viewModel.resultLiveData.observe(viewLifecycleOwner, FunctionObserver(18, ResultObserver(15)))
        // The observers are attached before this check, so whatever refreshProfile or onNoNetwork
        // posts reaches the callbacks above.
        if (AppUtils.isNetworkAvailable(requireActivity())) {
            viewModel.refreshProfile()
        } else {
            viewModel.onNoNetwork()
        }
    }

    /**
     * Captures ivQrCode as a bitmap and passes it to action; case 8 saves it and case 10 shares
     * it. If the capture gives null, nothing happens at all.
     */
    fun withQrBitmap(action: Function1<Any?, Unit>) {
        ViewUtils.captureView(binding.ivQrCode)?.let {
            // The texts are made visible only after the capture, so the captured bitmap does not
            // reflect this change.
            binding.nameText.setVisibility(View.VISIBLE)
            binding.emailText.setVisibility(View.VISIBLE)
            action.invoke(it)
            // The bitmap is recycled as soon as action returns, so the action must finish with it
            // synchronously and must not keep a reference.
            BitmapRecycler.recycle(it)
        }
    }

    /** Asks for the storage permissions that saving the QR code needs. */
    fun askPermissions(requestCode: Int, permissions: Array<String>) = requestPermissions(permissions, requestCode)

    /**
     * Created on first .value access; ViewModelLazy takes the store, factory and extras producers
     * in that order.
     */
    val customerViewModel = ViewModelLazy(
        NetworkStatusViewModel::class,
        FragmentOwnerLambda(27, this) as () -> androidx.lifecycle.ViewModelStore,
        FragmentOwnerLambda(29, this) as () -> androidx.lifecycle.ViewModelProvider.Factory,
        FragmentOwnerLambda(28, this) as () -> androidx.lifecycle.viewmodel.CreationExtras
    )

    /**
     * Cases 0, 2 and 1 of ProfileOwnerProvider give the activity's store, factory and extras, so
     * this TransferViewModel lives as long as the activity, not the fragment.
     */
    val walletViewModel = ViewModelLazy(
        TransferViewModel::class,
        ProfileOwnerProvider(0, this) as () -> androidx.lifecycle.ViewModelStore,
        ProfileOwnerProvider(2, this) as () -> androidx.lifecycle.ViewModelProvider.Factory,
        ProfileOwnerProvider(1, this) as () -> androidx.lifecycle.viewmodel.CreationExtras
    )

    /**
     * Uses the same activity scope through cases 3, 5 and 4. Case 4 of ProfileUiCallback fills
     * this instance before it navigates.
     */
    val emailOtpViewModel = ViewModelLazy(
        EmailOrPhoneOtpViewModel::class,
        ProfileOwnerProvider(3, this) as () -> androidx.lifecycle.ViewModelStore,
        ProfileOwnerProvider(5, this) as () -> androidx.lifecycle.ViewModelProvider.Factory,
        ProfileOwnerProvider(4, this) as () -> androidx.lifecycle.viewmodel.CreationExtras
    )
}
