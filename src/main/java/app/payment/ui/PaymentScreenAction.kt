/*
 * Acts as a single callback type for PaymentResultFragment, with ownerKind choosing one of eleven
 * actions when it is invoked. The data argument means something different for each kind: an error
 * or message, a string, or a Pair that describes a module. Each action works through the owner's
 * binding, view model, fragment manager, activity or lifecycle scope. Most of them call
 * requireContext or requireActivity, so the fragment must be attached when the callback runs.
 */
package app.payment.ui

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.binding.SnackbarUtils
import app.binding.TextFormat
import app.binding.ViewUtils
import app.navigation.AppNavigator
import app.navigation.DeepLinkUri
import app.rating.RatingFragment
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.utils.PrefUtils
import app.favourites.dialog.NickNameDialog
import kotlinx.coroutines.launch

class PaymentScreenAction(
    private val owner: PaymentResultFragment,
    private val ownerKind: Int,
) : Function1<Any?, Unit> {

    /**
     * Kinds 2 and 5 need non-null data. Kinds 3, 4 and 7 take a nullable String. Any kind above 9
     * expects a Pair whose first element is the module type String and whose second is a Bundle or
     * null.
     */
    override fun invoke(data: Any?) {
        when (ownerKind) {
            0 -> closeScreen()
            1 -> showRatingDialog()
            2 -> showError(data!!)
            3 -> copyToClipboard(data as String?)
            4 -> showPrideDexCards(data as String?)
            5 -> showSnackbar(data!!)
            6 -> onEditNickName()
            7 -> markAsFavourite(data as String?)
            8 -> onShareClicked()
            9 -> saveReceipt()
            else -> navigateToModule(data as Pair<*, *>)
        }
    }

    private fun closeScreen() {
        owner.handleCloseAction()
    }

    private fun showRatingDialog() {
        // The rating dialog is always told the transaction succeeded.
        val bundle = Bundle().apply { putString("transaction_status", "success") }
        RatingFragment().apply { arguments = bundle }.show(owner.parentFragmentManager, "RateUsNewFragment")
    }

    private fun showError(error: Any) {
        ViewUtils.showToast(error, owner.requireContext(), 1)
    }

    private fun copyToClipboard(inAppData: String?) {
        // Null data copies nothing and leaves the clipboard unchanged.
        inAppData?.let {
            val clipboard =
                owner.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("text", it)
            clipboard.setPrimaryClip(clip)
        }
    }

    private fun showPrideDexCards(result: String?) {
        // Both compose views are filled only when the result text is non-empty; otherwise their
        // existing content stays.
        if (TextFormat.isNotEmpty(result)) {
            owner.viewBinding.composeTop.apply {
                // The composition is released when the view tree's lifecycle is destroyed, not
                // when the view is detached.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    owner.PrideDexBalanceCard()
                }
            }
            owner.viewBinding.composeBottom.apply {
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    owner.SmartCashTransactionsCard(result)
                }
            }
        }
    }

    private fun showSnackbar(message: Any) {
        SnackbarUtils.showSnackbar(owner.viewBinding.root, message)
    }

    private fun onEditNickName() {
        val paymentData = owner.viewModel.paymentData
        if (paymentData != null) {
            // The reminder editor opens only for a PAY_BILL flow with biller reminders enabled;
            // every other case falls through to the nickname dialog.
            if (owner.viewModel.paymentData?.flowType == "PAY_BILL" && PrefUtils.isBillerRemindersEnabled()) {
                val args = Bundle()
                args.putParcelable("INTENT_PAYMENT_DATA", paymentData)
                AppNavigator.navigate(
                    owner.requireActivity(), DeepLinkUris.buildTransactUriWithExtras(
                        "EditReminderFragment", R.id.editReminderFragment, args, true
                    ), null
                )
            } else {
                val nickNameDialog = NickNameDialog()
                val name = paymentData.name
                // The name is pre-filled only if it is non-empty and does not contain the number
                // as text. For example, name "Home 712" with number 712 contains "712", so the
                // dialog opens without arguments.
                if (name != null && name.isNotEmpty() && !name.contains(paymentData.number.toString())) {
                    val nickNameArgs = Bundle()
                    nickNameArgs.putString("INTENT_NICK_NAME", name)
                    nickNameArgs.putBoolean("INTENT_SAME_NICK_NAME_ALLOWED", true)
                    nickNameDialog.arguments = nickNameArgs
                }
                nickNameDialog.show(
                    owner.parentFragmentManager,
                    NickNameDialog::class.java.simpleName
                )
            }
        }
    }

    private fun markAsFavourite(nickName: String?) {
        // A null nickname is ignored and nothing is marked.
        if (nickName != null) {
            owner.viewModel.markAsFavourite(title = nickName)
        }
    }

    private fun onShareClicked() {
        // On API 30 and above the transaction is shared at once. Below that,
        // WRITE_EXTERNAL_STORAGE is requested with request code 0 unless it is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            owner.shareTransaction()
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(
                    owner.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                owner.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
            } else {
                owner.shareTransaction()
            }
        } else {
            owner.shareTransaction()
        }
    }

    private fun saveReceipt() {
        // Runs in the fragment's lifecycleScope, so saving is cancelled if that lifecycle is
        // destroyed.
        owner.lifecycleScope.launch {
            app.payment.ui.SaveReceiptPdf(owner)()
        }
    }

    private fun navigateToModule(target: Pair<*, *>) {
        AppNavigator.navigate(
            owner.requireActivity(),
            DeepLinkUri().apply {
                // The deep link carries the module type from the pair, result "true", a request
                // code from an integer resource and RESULT_OK as a string. The pair's second
                // element is passed as navigation extras.
                moduleType = target.first as String
                resultText = true.toString()
                requestCode =
                    owner.resources.getInteger(R.integer.move_to_pay_from_earn).toString()
                resultCode = RESULT_OK.toString()
            }.buildUri(),
            target.second as Bundle?
        )
    }
}
