/*
 * Hosts the transfer-to-other-account screen, joining its own TransferOtherAccViewModel with a
 * lazily obtained SettingsViewModel. In onCreate it copies the account length, lookup patterns and
 * labels from the second model into the first. It then registers one observer per event stream,
 * mostly OtherAccObserver with a branch number, and finally calls loadAccounts and adds the back
 * callback. The contact flow spans three callbacks: a grant in onRequestPermissionsResult starts
 * the phone picker, and onActivityResult reads the chosen number, validates it and writes it into
 * accountNumberInput.
 */
package app.hilt.fragments

import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.databinding.BaseTransferOtherAccBinding
import app.fragment.FragmentValueSupplier
import app.fragment.ResultStateHandler
import app.notify.BooleanUtils
import app.binding.FunctionObserver
import app.settings.SettingsViewModel
import androidx.lifecycle.ViewModelLazy
import app.ui.callbacks.OnBackPressedCallbackImpl
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferOtherAccViewModel
import com.zalmevex.africa.selfcare.utils.AppResources
import app.phone.DpUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The layout and view model class are handed to HiltBaseFragmentC through the two overrides below.
 */
class TransferOtherAccFragment : HiltBaseFragmentC<TransferOtherAccViewModel, BaseTransferOtherAccBinding>() {
    override fun getLayoutId(): Int =
        R.layout.base_transfer_other_acc

    override fun getViewModelClass(): Class<TransferOtherAccViewModel> =
        TransferOtherAccViewModel::class.java

    /**
     * SettingsViewModel is created on first access, with its store, factory and creation extras
     * each supplied by a FragmentValueSupplier.
     */
    val walletViewModelLazy = ViewModelLazy(
        SettingsViewModel::class,
        FragmentValueSupplier(16, this) as () -> ViewModelStore,
        FragmentValueSupplier(18, this) as () -> ViewModelProvider.Factory,
        FragmentValueSupplier(17, this) as () -> CreationExtras,
    )

    /**
     * Added to the activity's back dispatcher at the end of onCreate, with this fragment as its
     * lifecycle owner.
     */
    val backCallback = OnBackPressedCallbackImpl(this, 1)

    /**
     * Every read goes through the lazy, so the first read, in onCreate, creates the view model.
     */
    val walletViewModel: SettingsViewModel
        get() = walletViewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // accountLength is set only when nubanMaxLength is present. toInt truncates, so 10.0
        // becomes 10.
        val maxLength: Number? = walletViewModel.nubanMaxLength
        if (maxLength != null) {
            val intValue: Int = maxLength.toInt()
            viewModel.accountLength.setValue(intValue)
        }

        walletViewModel
        // selectedPsb and cevaAgentPattern come from the same source, as do selectedWallet and
        // nubanPattern. OtherAccObserver uses the selected pair to choose the lookup type.
        viewModel.selectedPsb = walletViewModel.cevaNubanRegex

        viewModel.selectedWallet = walletViewModel.nubanRegex

        viewModel.cevaAgentPattern = walletViewModel.cevaNubanRegex
        viewModel.nubanPattern = walletViewModel.nubanRegex
        viewModel.msisdnPattern = walletViewModel.msisdnRegex

        val viewModel1: TransferOtherAccViewModel = viewModel
        // The enabled flag also picks the labels: true shows beneficiaryLabel as the account
        // label, and false shows otherAccountLabel. walletLabel is titleText in both cases.
        val psbEnabled: Boolean? = walletViewModel.enabled
        viewModel1.isOtherAccount.setValue(
            BooleanUtils.isTrue(psbEnabled),
        )
        val isOtherAccountLookup: Boolean = BooleanUtils.isTrue(psbEnabled)
        val accountLabel = viewModel1.accountLabel
        val walletLabel = viewModel1.walletLabel
        val titleText = viewModel1.titleText
        if (isOtherAccountLookup) {
            walletLabel.setValue(titleText.value.value)
            accountLabel.setValue(viewModel1.beneficiaryLabel.value.value)
        } else {
            walletLabel.setValue(titleText.value.value)
            accountLabel.setValue(viewModel1.otherAccountLabel.value.value)
        }
        // Each stream's branch number must match the branch table in OtherAccObserver.invoke;
        // otherwise a value reaches a branch that casts it to the wrong type.
        viewModel.iconClickEvent.observe(
            this,
            FunctionObserver(
                27,
                OtherAccObserver(
                    this,
                    0,
                ),
            ),
        )
        viewModel.buttonClickEvent.observe(
            this,
            FunctionObserver(
                27,
                OtherAccObserver(
                    this,
                    6,
                ),
            ),
        )
        viewModel.pairEvents.observe(
            this,
            FunctionObserver(
                27,
                OtherAccObserver(
                    this,
                    7,
                ),
            ),
        )
        // Favourites, bill request, lookup and wallet lookup results go to ResultStateHandler
        // instead of OtherAccObserver.
        viewModel.favouritesResult.observe(
            this,
            FunctionObserver(
                27,
                ResultStateHandler(
                    11,
                ),
            ),
        )
        viewModel.billRequestResult.observe(
            this,
            FunctionObserver(
                27,
                ResultStateHandler(
                    12,
                ),
            ),
        )
        viewModel.lookupResult.observe(
            this,
            FunctionObserver(
                27,
                ResultStateHandler(
                    13,
                ),
            ),
        )
        // Branch 8 falls into the final else of OtherAccObserver.invoke, which handles the account
        // lookup result.
        viewModel.acountLokkupResult.observe(
            this,
            FunctionObserver(
                27,
                OtherAccObserver(
                    this,
                    8,
                ),
            ),
        )
        viewModel.accountNumberEvent.observe(
            this,
            FunctionObserver(
                27,
                OtherAccObserver(
                    this,
                    1,
                ),
            ),
        )
        viewModel.messageClickEvent.observe(
            this,
            FunctionObserver(
                27,
                OtherAccObserver(
                    this,
                    2,
                ),
            ),
        )
        viewModel.walletlookup.observe(
            this,
            FunctionObserver(
                27,
                ResultStateHandler(
                    10,
                ),
            ),
        )
        viewModel.expenseCategories.observe(
            this,
            FunctionObserver(
                27,
                OtherAccObserver(
                    this,
                    3,
                ),
            ),
        )
        walletViewModel.navigationEvents2.observe(
            this,
            FunctionObserver(
                27,
                OtherAccObserver(
                    this,
                    4,
                ),
            ),
        )
        walletViewModel.dialogEvents.observe(
            this,
            FunctionObserver(
                27,
                OtherAccObserver(
                    this,
                    5,
                ),
            ),
        )
        val transferOtherAccViewModel: TransferOtherAccViewModel = viewModel
        transferOtherAccViewModel.loadAccounts()
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backCallback,
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Only a granted rc_read_contacts request opens the picker, since 0 is
        // PackageManager.PERMISSION_GRANTED. A denial or an empty result array does nothing.
        if (requestCode == AppResources.resources.getInteger(R.integer.rc_read_contacts) && grantResults.size > 0 && grantResults[0] == 0) {
            val activity: FragmentActivity = requireActivity()
            val pickRequestCode: Int = AppResources.resources.getInteger(
                R.integer.rc_read_contacts,
            )
            val intent: Intent = Intent(
                "android.intent.action.PICK",
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            )
            activity.startActivityForResult(
                intent,
                pickRequestCode,
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The transfer label is forwarded to walletViewModel.postAny only when present, while
        // isActive is set true on each view creation.
        val transferLabel: Any? = viewModel.transferLabel.value.value
        if (transferLabel != null) {
            walletViewModel.postAny(
                transferLabel,
            )
        }
        walletViewModel.isActive.setValue(
            true,
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Returns early for any result other than RESULT_OK (-1), for a missing intent, or for
        // another request code.
        if (resultCode != -1 || intent == null || requestCode != AppResources.resources.getInteger(
                R.integer.rc_read_contacts,
            )
        ) {
            return
        }
        val data: Uri? = intent.getData()
        // data!! throws NullPointerException if the returned intent carries no URI.
        val query: Cursor? = requireActivity().getContentResolver().query(
            data!!,
            null,
            null,
            null,
            null,
        )
        if (query != null && query.moveToFirst()) {
            // Phone.NUMBER is the column "data1", so this reads the phone number of the picked
            // row.
            val string =
                query.getString(query.getColumnIndex("data1"))
            // A valid number is formatted by DpUtil before becoming accountNumberInput. An invalid
            // one shows msg_invalid_phone_number as a toast and leaves the input unchanged.
            val isValid: Boolean = DpUtil.isValidNumber(string)
            if (isValid) {
                val normalized = DpUtil.formatNumber(string)
                viewModel.accountNumberInput.setValue(
                    normalized,
                )
            } else {
                val string2: String = getString(
                    R.string.msg_invalid_phone_number,
                )
                viewModel.postToast(
                    string2,
                )
            }
        }
        // The cursor is closed whether or not a row was read.
        query?.close()
    }

    override fun setupViews() {
        binding.setViewModel(viewModel)
    }

    /** Asks for [permissions]; the answer comes back to onRequestPermissionsResult with [requestCode]. */
    fun requestAppPermissions(requestCode: Int, permissions: Array<String>) {
        requestPermissions(permissions, requestCode)
    }
}
