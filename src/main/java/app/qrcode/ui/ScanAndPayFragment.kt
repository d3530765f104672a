/*
 * Runs a QR scan-and-pay screen that is configured by a flow type read from the activity-scoped
 * MerchantPayState. onViewCreated first sets button and visibility flags on the fragment's own
 * view model. It then registers observers that start or stop the camera preview, show the reader
 * or the manual-entry bottom sheet, and adjust the merchant name view. The camera starts at once
 * if permission is already held, or otherwise after onRequestPermissionsResult grants it. A
 * picture picked from the gallery returns through onActivityResult and is read as a QR code into
 * merchantNumber before qrImageScanned fires. A storage grant saves an image of the card view to
 * the gallery.
 */
package app.qrcode.ui

import app.ui.flow.BaseViewModelFragment
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import app.binding.TextFormat
import app.binding.ViewUtils
import app.binding.recycler.BitmapRecycler
import app.common.MediaSaver
import app.databinding.ScanAndPayBinding3
import app.listeners.CloseButtonListener
import androidx.lifecycle.Observer
import app.notify.orZero
import permissions.dispatcher.PermissionUtils
import app.qrcode.QrCodeGenerator
import merchantpay.MerchantPayState
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.qr_code.viewmodel.ScanAndPayViewModel
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Currency

class ScanAndPayFragment: BaseViewModelFragment<ScanAndPayViewModel, ScanAndPayBinding3>(), CloseButtonListener {

    /**
     * Request codes 101, 102 and 103 are distinct, so onRequestPermissionsResult and
     * onActivityResult can tell camera, storage and image-pick results apart.
     */
    val CAMERA_PERMISSION_REQUEST_CODE = 101
    val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

    val STORAGE_PERMISSION_REQUEST_CODE = 102
    val storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Passed to ViewUtils.openImagePicker, and matched again in onActivityResult to recognise the
     * picked image.
     */
    val PICK_IMAGE_REQ = 103

    /**
     * Both dialogs are kept so that a later denial can dismiss one still showing before a new one
     * is built.
     */
    var cameraPermissionDialog: AlertDialog? = null
    var storagePermissionDialog: AlertDialog? = null
    /**
     * Each value becomes one line of the denial dialog's message; HashMap iteration order is
     * unspecified, so the line order is not fixed.
     */
    val permissionResults = HashMap<String, ObservableValue<Any?>>()

    /**
     * Scoped to the host activity's store (ScanQrCodeActivity's state), so the screens it opens
     * share this state.
     */
    val sharedViewModel: MerchantPayState by createViewModelLazy(MerchantPayState::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The when below reads the view model's copy; a null flow type, or a string matching none
        // of the three cases, leaves every flag at its default.
        viewModel.deeplinkFlowType = sharedViewModel.flowType
        // Configure the screen for the flow that opened it
        viewModel.deeplinkFlowType?.let {
            when (it) {
                "SCANANDPAY" -> {
                    viewModel.isSecondaryButtonEnabled.set(true)
                    viewModel.isProceedButtonEnabled.set(true)
                    viewModel.isMerchantNameVisible.set(false)
                    // Of the three flows, only this one calls fetchAccounts.
                    viewModel.fetchAccounts()
                }
                "MERCHPAY" -> {
                    viewModel.isSecondaryButtonEnabled.set(true)
                    viewModel.isProceedButtonEnabled.set(false)
                    viewModel.isMerchantNameVisible.set(true)
                    // Merchant payments keep proceed disabled and show the merchant name until
                    // merchant details arrive.
                    viewModel.initMerchantPayment()
                }
                "TRANSFER" -> {
                    viewModel.isSecondaryButtonEnabled.set(false)
                    viewModel.isProceedButtonEnabled.set(false)
                    // Transfer disables both buttons and starts no request here.
                    viewModel.isMerchantNameVisible.set(false)
                }
            }
        }
        binding.scanFrame.setCloseButtonListener(this)
        // Builds two views of one account list: toHolders, as display items, and an
        // accountNumber-to-label map for fromAccountNumbers; a null account list changes neither.
        viewModel.accountsLiveData.observe(viewLifecycleOwner, Observer { response: JFEndpoint<Void, ZambiaEntryAccountResponseDTO, ZambiaEntryAccountResponseDTO> ->
            val currentAccounts = response.exchange()!!.copyFrom()?.fromHolder?.associatedAccounts
            // When the language is right-to-left, each label ends with U+200F, the right-to-left
            // mark.
            val isRtl = (viewModel.language.value as ObservableSelectable)?.selectedValue.isRtlLanguage()
            currentAccounts?.let {
                // A missing balance string is replaced by "" before formatting, so such an account
                // still yields an item with a formatted empty subtitle.
                viewModel.toHolders = currentAccounts.map { account ->
                    DynamicItems(
                        title = account?.accountTitle,
                        subTitle = ViewUtils.formatBalanceNumber(
                            account?.netAvailableBalance?.formattedAmountWithoutCurrency?:""),
                        hashmap = mapOf(Constants.KEY_NAME to account?.accountTitle,
                            Constants.KEY_CURRENCY to account?.netAvailableBalance?.currencyCode,
                            Constants.KEY_THIS to account?.accountNumber,
                            Constants.KEY_NET_AVAILABLE_BALANCE to ViewUtils.formatBalanceNumber((account?.netAvailableBalance?.formattedAmountWithoutCurrency?:""))
                        ).mapValues { it.value }
                    )

                }
                // Labels take the form currency code, a space, then the formatted balance, e.g.
                // "USD " + formatBalanceNumber("1500"). associate keeps the last entry for a
                // repeated account number, so this map can hold fewer entries than toHolders.
                val accountList = currentAccounts.associate {
                    it!!.accountNumber to "${it.netAvailableBalance.currencyCode} " +
                            ViewUtils.formatBalanceNumber(it.netAvailableBalance.formattedAmountWithoutCurrency?:"")+
                            if (isRtl) "\u200F" else ""
                }
                // The first holder becomes the default account; an empty list gives a null
                // currentAccount and an empty from_account_number through orEmpty.
                viewModel.toHolders?.let { list ->
                    viewModel.currentAccount = list.firstOrNull()
                    viewModel.from_account_number = viewModel.currentAccount?.get(Constants.KEY_THIS).orEmpty()

                    // Clearing before putAll replaces any earlier response's accounts instead of
                    // merging with them, and updateDropDownItems then reads the new map.
                    viewModel.fromAccountNumbers.apply {
                        clear()
                        putAll(accountList)
                    }
                    viewModel.updateDropDownItems()
                }
            }
        })

        // Reads the LiveData's current value, not the lambda parameter; null shows the
        // invalid_merchant_id error instead of the merchant input.
        viewModel.merchantLiveData.observe(viewLifecycleOwner, Observer { merchant: DecodedZambiaMerchantDTO? ->
            viewModel.merchantLiveData.value?.let {
                viewModel.merchantInput?.set(it.extractDecodedMerchant())
                viewModel.isMerchantIdInputVisible.set(true)
            } ?: run {
                viewModel.showErrorMessage(R.string.invalid_merchant_id)
            }
        })

        // True shows the reader and restarts the preview, while false hides and stops it; the
        // bottom sheet is made visible in both cases.
        viewModel.manualInputAllowed.observe(viewLifecycleOwner, Observer { allow: Boolean ->
            setPreviewEnabled(allow)
            binding.qrCodeReaderView.visibility =
                if(!allow) View.GONE else View.VISIBLE
            binding.bottomSheetLayout.root.visibility = View.VISIBLE
        })
        // Resetting to null after handling stops the same true from reopening the picker when
        // LiveData redelivers its last value to a new observer.
        viewModel.openGalleryLiveData.observe(viewLifecycleOwner, Observer { open: Boolean? ->
            if (open == true) {
                ViewUtils.openImagePicker(this, PICK_IMAGE_REQ,
                    viewModel.permissionTitle.get())
            }
            viewModel.openGalleryLiveData.setValue(null)
        })

        // The empty observer only keeps this LiveData active for the view's lifecycle, so a
        // mediator keeps listening to its sources.
        viewModel.merchantInputMediator.observe(viewLifecycleOwner, Observer { _: Any? -> })

        // Manual entry is the inverse of preview: true stops the camera, hides the reader and
        // shows the bottom sheet, while false does the opposite.
        viewModel.manualInputLiveData.observe(viewLifecycleOwner, Observer { manual: Boolean ->
            setPreviewEnabled(!manual)
            binding.qrCodeReaderView.visibility =
                if(manual) View.GONE else View.VISIBLE
            binding.bottomSheetLayout.root.visibility =
                if(manual) View.VISIBLE else View.GONE
        })
        // Null ids are ignored, and an empty id hides the swipe button. The name is whatever
        // follows the first three characters, shown only if it is all letters: "ABCshop" shows
        // "shop", while "ABC123" hides it. An id of three characters or fewer leaves "", for which
        // all() is true, so the view shows empty text.
        viewModel.merchantIdLiveData.observe(viewLifecycleOwner, Observer { merchantId: String? ->
            merchantId?.also {
                viewModel.merchantNumber = it
                viewModel.hideSwipeButton.set(it.isEmpty())
                setPreviewEnabled(false)
                val merchantName = it.drop(3)
                if (merchantName.all { char -> char.isLetter() }) {
                    binding.merchantName.text = merchantName
                    binding.merchantName.visibility = View.VISIBLE
                } else {
                    binding.merchantName.visibility = View.GONE
                }
            }
        })
        // Only the amount is used and the currency is ignored; the name's top margin becomes the
        // spacing_96 size, or 0 when ifInflated yields null.
        viewModel.merchantAmountLiveData.observe(viewLifecycleOwner, Observer { (amount, _): Pair<String, Currency> ->
            amount.also {
                viewModel.merchantAmount = it
                setPreviewEnabled(false)
                // Top margin of the merchant name
                val layoutParams = binding.merchantName.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = binding.marginTop2.ifInflated {
                    context?.resources?.getDimensionPixelSize(R.dimen.spacing_96).orZero()
                } ?: 0
                binding.merchantName.layoutParams = layoutParams
            }
        })
        // Posts the scanned text as a NONE-type message, then undoes what the amount observer set
        // up by hiding the amount and zeroing the name's margins.
        viewModel.scanResultLiveData.observe(viewLifecycleOwner, Observer { result: String ->
            viewModel.messageLiveData.value = Message(result, MessageType.NONE)
            setPreviewEnabled(false)
            // Hide the amount text and reset the merchant name margins
            binding.amountText.apply {
                visibility = View.GONE
            }
            val layoutParams = binding.merchantName.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            binding.merchantName.layoutParams = layoutParams
        })
        // Editor actions from the bottom sheet's text field are handled by
        // MerchantIdEditorListener.
        binding.bottomSheetLayout.inputText.setOnEditorActionListener(MerchantIdEditorListener(this))

        // Any emission triggers getAccountWithFxCbu; the emitted value itself is ignored.
        viewModel.fxAccountLiveData.observe(viewLifecycleOwner, Observer {
            viewModel.getAccountWithFxCbu()
        })

        // Opens the conversion page only when the host is a PinBaseActivity; any other host does
        // nothing.
        viewModel.fxConversionLiveData.observe(viewLifecycleOwner, Observer {
            (activity as? PinBaseActivity)?.run {
                openFxConversionPage(viewModel.fxSourceAccount, viewModel.fxDestinationAccount)
            }
        })
        // Same keep-active empty observer as merchantInputMediator.
        viewModel.transactionMediator.observe(viewLifecycleOwner, Observer { _: Any? -> })
        // A code read by the camera or from a picked picture is looked up (ScanAndPayAction 8);
        // the payment the answer leads to opens its form (ScanAndPayAction's payment case).
        viewModel.qrImageScanned.observe(viewLifecycleOwner, Observer { ScanAndPayAction(this, 8)(Unit) })
        viewModel.merchantResult.observe(viewLifecycleOwner, Observer { ScanAndPayAction(this, 10)(it) })

        // Closing goes through the activity-scoped state rather than this fragment.
        viewModel.closeLiveData.observe(viewLifecycleOwner, Observer {
            sharedViewModel.onCloseClicked()
        })

        // The permission check comes after all observers are registered, so preview events from
        // startCameraPreview are already observed.
        val activity = requireActivity()
        if (PermissionUtils.hasSelfPermissions(activity, *cameraPermissions))
            startCameraPreview()
        else
            requestPermissions(cameraPermissions, CAMERA_PERMISSION_REQUEST_CODE)
    }

    override fun getLayoutId() = R.layout.scan_and_pay

    override fun getViewModelClass() = ScanAndPayViewModel::class.java

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    /**
     * Starts the preview on the reader's surface texture, then uses camera id 0, an autofocus
     * interval of 2000, and starts the camera controller.
     */
    fun startCameraPreview() {
        binding.qrCodeReaderView.startPreview(binding.qrCodeReaderView.surfaceTexture)
        binding.qrCodeReaderView.run {
            setPreviewCameraId(0)
            setAutofocusInterval(2000L)
            cameraController.start()
        }
    }

    /**
     * Enabling needs a non-null surface texture; without one the call does nothing, while
     * disabling always stops the preview.
     */
    fun setPreviewEnabled(enabled: Boolean) {
        if (enabled) {
            binding.qrCodeReaderView.surfaceTexture?.also {
                binding.qrCodeReaderView.startPreview(it)
            }
        }
        else {
            binding.qrCodeReaderView.stopPreview()
        }
    }

    override fun onResume() {
        super.onResume()
        // A null isPreviewStopped is not equal to false, so the preview is left as it is in that
        // case, here and in onPause.
        if (viewModel.isPreviewStopped.get() == false)
            setPreviewEnabled(true)
    }

    override fun onPause() {
        super.onPause()
        if (viewModel.isPreviewStopped.get() == false)
            setPreviewEnabled(false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // A camera grant starts the preview; a denial opens one of two non-cancelable dialogs
        // depending on shouldShowRequestPermissionRationale.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                startCameraPreview()
            }
            else {
                // Without a rationale, the dialog message is cameraPermissionText, and its title
                // is permissionTitle despite the variable name cancelBtn.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *cameraPermissions)) {
                    val cancelMsg = TextFormat.forString(binding.root, viewModel.cameraPermissionText.value.get())
                    cameraPermissionDialog?.run {
                        if (isShowing) dismiss()
                    }
                    val cancelBtn = TextFormat.forString(binding.root, viewModel.permissionTitle.get())
                    val okBtn = TextFormat.forString(binding.root, viewModel.okText().get())
                    val noBtn = TextFormat.forString(binding.root, viewModel.cancelText.get())
                    // Each button gets its own ScanAndPayDialogClickListener index, 0 for positive
                    // and 1 for negative; setCancelable(false) forces a button choice.
                    cameraPermissionDialog = AlertDialog.Builder(requireActivity())
                        .setTitle(cancelBtn)
                        .setMessage(cancelMsg)
                        .setCancelable(false)
                        .setPositiveButton(okBtn, ScanAndPayDialogClickListener(this, 0))
                        .setNegativeButton(noBtn, ScanAndPayDialogClickListener(this, 1))
                        .create()

                    cameraPermissionDialog?.show()
                }
                else {
                    // One line per collected permission text
                    val message = StringBuilder().apply {
                        for (key in permissionResults.keys) {
                            append(TextFormat.forString(binding.root, permissionResults[key]?.get()) + "\n")
                        }
                    }.toString()
                    // Reuses the storage dialog field even though this branch handles a camera
                    // denial.
                    storagePermissionDialog?.run {
                        if (isShowing) dismiss()
                    }
                    val dialogTitle = TextFormat.forString(binding.root, viewModel.permissionTitle.get())
                    val dialogBtnOk = TextFormat.forString(binding.root, viewModel.okText().get())
                    val dialogBtnNo = TextFormat.forString(binding.root, viewModel.cancelText.get())
                    storagePermissionDialog = AlertDialog.Builder(requireActivity())
                        .setTitle(dialogTitle)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(dialogBtnOk, ScanAndPayDialogClickListener(this, 3))
                        .setNegativeButton(dialogBtnNo, ScanAndPayDialogClickListener(this, 4))
                        .create()

                    storagePermissionDialog?.show()
                }
            }
        }

        else if (requestCode == STORAGE_PERMISSION_REQUEST_CODE &&
            PermissionUtils.verifyPermissions(*grantResults))
        {
            // A null capture skips the save and the toast; the bitmap is recycled only after
            // saving and showing qrSavedText.
            ViewUtils.captureView(binding.bottomLayout.cardView)?.let {
                MediaSaver.saveBitmapToGallery(requireContext(), it)
                ViewUtils.showMessage(
                    viewModel.qrSavedText.get(),
                    requireContext(), Toast.LENGTH_LONG
                )
                BitmapRecycler.recycle(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled pick, other request codes, null data or a missing uri all return without any
        // effect.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICK_IMAGE_REQ && data != null) {
                val uri = data.data ?: return
                try {
                    // A null resolver, a null stream or an undecodable image returns silently,
                    // with no error message.
                    val originalBitmap = requireActivity().contentResolver?.let {
                        it.openInputStream(uri)?.use { stream -> BitmapFactory.decodeStream(stream) }
                    } ?: return
                    // Compress the original bitmap and get the compressed bitmap
                    val compressedBitmapBytes = ByteArrayOutputStream().apply {
                        originalBitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            50 /* quality (0-100) */, this
                        )
                    }.toByteArray()

                    val bitmap = BitmapFactory.decodeStream(ByteArrayInputStream(compressedBitmapBytes))
                    // merchantNumber is set before qrImageScanned fires so that its observer's
                    // action reads the new value; setting null still notifies that observer.
                    viewModel.merchantNumber = QrCodeGenerator.readQrCode(bitmap!!)
                    viewModel.qrImageScanned.setValue(null)
                }
                catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure here, including an unreadable code, posts qrImageErrorText, or a
                    // bare Any() when that text is null.
                    viewModel.postMessage(viewModel.qrImageErrorText.get() ?: Any())
                }
            }
        }
    }
}
