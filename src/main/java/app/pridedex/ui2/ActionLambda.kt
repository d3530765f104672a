/*
 * Bundles unrelated UI callbacks into one Function1, and kind picks the branch that runs. Several
 * branches turn typed text or taps into events or field updates. Others fill a LazyListScope with
 * rows, fill a URL placeholder from the fragment's query parameters, or drive the facial capture
 * camera flow. owner and state are untyped, so each caller must pair a kind with the owner, state
 * and input types that branch casts to. A mismatch fails with a ClassCastException only when
 * invoke runs. Every branch returns Unit.
 */
@file:Suppress("UNCHECKED_CAST")

package app.pridedex.ui2

import amountactions.AmountEvent
import android.provider.OpenableColumns
import androidx.lifecycle.viewModelScope
import app.bundle.ViewActionCallback
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.ReminderCardResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.MissingElreLiaFieldUI
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.UploadImageRequestModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.FacialCaptureFragment
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.RalriLioViewModel
import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaMissingDetailsViewModel
import com.zalmevex.africa.selfcare.utils.ImageUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import expense.DayExpense
import app.elrelia.BulletListItemContent
import app.elrelia.DocumentFormContent
import dynamicview.DynamicViewFragment
import app.ralrilio.CameraBindTask
import app.ralrilio.CameraEvent
import app.ralrilio.OnCameraPreviewStart
import app.ralrilio.OnRetakeImage
import androidx.camera.lifecycle.ProcessCameraProvider
import app.ralrilio.OnUseImage
import facialcapture.UploadFacialImageTask
import app.favourites.dialog.FavouriteListItemContent
import favourites.FavouriteKey
import app.favourites.dialog.FavouritesListFragment
import app.onboarding.verifyuser.OnFieldChanged
import app.holders.MissingField
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlin.text.Regex
import kotlinx.coroutines.launch
import lazykeys.ItemKeyLambda
import lazytypes.ItemTypeLambda
import app.onboarding.otp.InputUserMsisdnState
import app.onboarding.otp.OnUserMsisdnValueChanged
import app.reminder.ui.ReminderCardItem
import app.reminder.ui.ReminderFragment
import com.zalmevex.africa.selfcare.utils.StringUtils
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

/**
 * kind selects the branch in invoke; any value other than 0 to 9 falls through to the reminder
 * list branch, so an unknown kind is read as a reminder list rather than rejected.
 */
class ActionLambda(val kind: Int, val owner: Any?, val state: Any?) : Function1<Any?, Any?> {
    /**
     * Fixes kind at 7, so the MSISDN length check runs with onAction as owner and the state model
     * as state.
     */
    constructor(stateModel: InputUserMsisdnState, onAction: Function1<*, *>) : this(7, onAction, stateModel)

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val newValue = input as String
                val function = this.owner as (AmountEvent) -> Unit
                val rawInput = this.state as MutableState<Any?>
                // Commas are stripped before validation, so grouped text such as 1,234.5 is
                // checked and stored as 1234.5.
                val filtered = newValue.replace(",", "")
                // Allows up to nine integer digits and an optional fraction of at most two digits.
                // The empty string, 12. and .5 all match, while 1234567890 or 1.234 fail and leave
                // both the state and the caller untouched.
                val valid =
                    filtered.matches(
                        Regex("^\\d{0,9}(\\.\\d{0,2})?$")
                    )
                if (valid) {
                    rawInput.value = filtered
                    // An empty string parses to null and is reported as 0.0, and 12. becomes 12.0.
                    // The event therefore carries Double.toString text, while rawInput keeps
                    // exactly what was typed.
                    val amount = filtered.toDoubleOrNull() ?: 0.0
                    function.invoke(AmountEvent(amount.toString()))
                }
                return Unit
            }
            1 -> {
                val elreLiaMissingDetailsViewModel =
                    this.owner as ElreLiaMissingDetailsViewModel
                val uiField = this.state as MissingElreLiaFieldUI
                // The error shows whenever this field's value is null or empty. The message is
                // copied from the view model's shared error state whether or not it is visible.
                uiField.errorVisibility.set(
                    (uiField.value.get() as CharSequence?).isNullOrEmpty()
                )
                uiField.errorMessage.set(elreLiaMissingDetailsViewModel.errorState.value.get())
                // allFilled is recomputed over every field on each change and uses isNullOrBlank.
                // A whitespace-only value therefore hides this field's error but still keeps
                // allFilled false.
                elreLiaMissingDetailsViewModel.allFilled.set(
                    elreLiaMissingDetailsViewModel.fields.all {
                        !((it as MissingElreLiaFieldUI).value.get() as String?).isNullOrBlank()
                    }
                )
                return Unit
            }
            2 -> {
                val scope = input as LazyListScope
                val documentTypes = this.owner as List<Any?>
                val expanded = this.state as MutableState<Any?>
                // With eight document types and the list collapsed, only the first five rows are
                // emitted. With five or fewer types the whole list shows whatever expanded holds.
                val items =
                    if (expanded.value as Boolean || documentTypes.size <= 5) documentTypes
                    else documentTypes.take(5)
                // Rows are built from each item's toString and indexed by position into the same
                // trimmed list.
                val rows = BulletListItemContent(items.map { it.toString() })
                scope.items(items.size, itemContent = { index -> with(rows) { Content(index) } })

                // The toggle row is only shown when the list can be collapsed
                if (documentTypes.size > 5) {
                    scope.item(content = composableLambdaInstance(764967276, true, DocumentFormContent(expanded, 1)) as @Composable LazyItemScope.() -> Unit)
                }

                return Unit
            }
            3 -> {
                val currentDayExpense = input as String
                val dayExpense = this.state as DayExpense
                // The analytics event is logged before the owner is called, with the stored day,
                // the tapped value and an empty third argument.
                AnalyticsUtils.logEvent("view_track_and_compare_all_date_clicked")

                (this.owner as (Int?, String, String) -> Unit)
                    .invoke(
                        dayExpense.day,
                        currentDayExpense,
                        ""
                    )
                return Unit
            }
            4 -> {
                val function = this.owner as (String) -> Unit
                // The input is ignored and the string captured at construction is forwarded, so
                // each instance always sends the same value.
                function.invoke(this.state as String)
                return Unit
            }
            5 -> {
                val pair = input as Pair<*, *>
                val fragment = this.owner as DynamicViewFragment
                val dynamicView = this.state as DynamicView
                val pageViewModel = fragment.pageViewModel
                val url = pair.first as String
                val parentKey = pair.second as String
                val key = dynamicView.key
                val params = fragment.queryParams
                // The URL is only resolved when the parent key is present with a value
                // StringUtils.isValid accepts. Otherwise the view model shows an error and nothing
                // is posted.
                if (params.containsKey(parentKey) && StringUtils.isValid(params[parentKey] as String?)) {
                    // The placeholder spans the first opening brace to the last closing brace. For
                    // a/{id}/b with a parent value of 7, the posted pair is a/7/b with this view's
                    // key.
                    val openBraceIndex = url.indexOf('{')
                    val closeBraceIndex = url.lastIndexOf('}')

                    // Replace the {placeholder} part of the url with the parent's value
                    val resolvedUrl =
                        url.substring(0, openBraceIndex) +
                                params[parentKey] +
                                url.substring(closeBraceIndex + 1)
                    (pageViewModel.pairEvents as androidx.lifecycle.MutableLiveData<Any?>).postValue(resolvedUrl to key)
                } else {
                    pageViewModel.showErrorMessage("")
                }
                return Unit
            }
            6 -> {
                val action = input as CameraEvent
                val fragment = this.state as FacialCaptureFragment
                val viewModel = this.owner as RalriLioViewModel
                // All capture flags and tokens are read here, before the event is dispatched, so
                // the upload uses the values as they stand at this call. The two skip flags count
                // as false when null.
                val isSmileSkipped =
                    FacialCaptureFragment.getCaptureViewModel(fragment).isSmileSkipped ?: false
                val isBlinkSkipped = FacialCaptureFragment.getCaptureViewModel(fragment).isBlinkSkipped ?: false
                val capturedBlinkScore = FacialCaptureFragment.getCaptureViewModel(fragment).capturedBlinkScore
                val capturedSmileScore = FacialCaptureFragment.getCaptureViewModel(fragment).capturedSmileScore
                val iTokenSkipped = FacialCaptureFragment.getCaptureViewModel(fragment).iTokenSkipped
                var safiIdToken = FacialCaptureFragment.getCaptureViewModel(fragment).safiIdToken
                val jwtToken = FacialCaptureFragment.getCaptureViewModel(fragment).jwtToken
                val similarityToken = FacialCaptureFragment.getCaptureViewModel(fragment).similarityToken
                when (action) {
                    is OnCameraPreviewStart -> {
                        viewModel.captureStartTime = System.currentTimeMillis()
                        val previewView = action.previewView
                        val lifecycleOwner = action.lifecycleOwner
                        val onBlinkDetected = ViewActionCallback(viewModel, 28) as (Boolean) -> Unit
                        val context = previewView.context

                        // Reuse the shared camera instance future, creating it on first use
                        val providerFuture = ProcessCameraProvider.getInstance(context)

                        // These refs are created on each preview start and handed to
                        // CameraBindTask, so blink tracking starts fresh whenever the preview
                        // restarts.
                        val lastBlinkTimestamp = Ref.LongRef()
                        val blinkInProgress = Ref.BooleanRef()
                        val eyesOpenAgain = Ref.BooleanRef()
                        val bindTask =
                            CameraBindTask(
                                providerFuture,
                                previewView,
                                viewModel,
                                lifecycleOwner,
                                blinkInProgress,
                                eyesOpenAgain,
                                lastBlinkTimestamp,
                                onBlinkDetected
                            )

                        // The bind task runs on the main executor only after the provider future
                        // completes.
                        providerFuture.addListener(
                            bindTask,
                            androidx.core.content.ContextCompat.getMainExecutor(previewView.context)
                        )
                    }
                    is OnRetakeImage -> {
                        AnalyticsUtils.logEvent("onboarding_capture_face_image_again_clicked")
                        // Retake clears captureActive, and copy resets only isCaptured and
                        // imageUri, keeping every other UI state field.
                        viewModel.captureActive = false

                        val mutableStateFlow = viewModel.uiState
                        mutableStateFlow.value =
                            mutableStateFlow.value.copy(isCaptured = false, imageUri = null)
                    }
                    is OnUseImage -> {
                        AnalyticsUtils.logEvent("onboarding_use_this_image_clicked")
                        // If the token from the capture view model is not valid, it is replaced by
                        // the stored wallet token, or an empty string if none is stored. The
                        // replacement goes into both the request model and the upload task.
                        if (!StringUtils.isValid(safiIdToken)) {
                            safiIdToken = PrefUtils.getAppString("smartcash_wallet_token", "")
                        }
                        val imageUri = action.imageUri
                        val idNumber = action.args.idNumber
                        val idType = action.args.idType
                        val msisdn = action.args.msisdn
                        val uiState = viewModel.uiState
                        // compareAndSet retries until no other writer changed the state between
                        // the read and the write, so isLoading is set without discarding a
                        // concurrent update.
                        while (true) {
                            val facialCaptureScreenState = uiState.value

                            if (uiState.compareAndSet(
                                    facialCaptureScreenState,
                                    facialCaptureScreenState.copy(isLoading = true)
                                )
                            ) break
                        }

                        // A null URI gives an empty Base64 payload and a null file name.
                        val base64: String = imageUri?.let { ImageUtils.encodeToBase64(it) } ?: ""
                        val fileName: String? =
                            if (imageUri == null) {
                                null
                            } else {
                                try {
                                    if (imageUri.scheme != "content") {
                                        imageUri.path?.let { File(it).name }
                                    } else {
                                        viewModel.appContext.contentResolver.query(
                                            imageUri,
                                            null,
                                            null,
                                            null,
                                            null
                                        )?.use {
                                            val index: Int =
                                                it.getColumnIndex(OpenableColumns.DISPLAY_NAME)

                                            // A missing column (index -1) or an empty cursor
                                            // yields null; use closes the cursor in every case.
                                            if (index != -1 && it.moveToFirst()) {
                                                it.getString(index)
                                            } else {
                                                null
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    "test.jpg"
                                }
                            }
                        // Each upload gets a fresh random request id.
                        val requestId = UUID.randomUUID().toString()
                        val model =
                            UploadImageRequestModel(
                                "kyc2",
                                "physicalform",
                                base64,
                                fileName,
                                safiIdToken,
                                requestId
                            )
                        // The upload runs in viewModelScope, so it is cancelled with the view
                        // model rather than with the fragment.
                        viewModel.viewModelScope.launch(
                            block =
                                UploadFacialImageTask(
                                    viewModel,
                                    model,
                                    safiIdToken,
                                    idNumber,
                                    idType,
                                    msisdn,
                                    isSmileSkipped,
                                    isBlinkSkipped,
                                    capturedBlinkScore,
                                    capturedSmileScore,
                                    iTokenSkipped,
                                    jwtToken,
                                    similarityToken
                                )
                        )
                    }
                }
                return Unit
            }
            7 -> {
                val inputValue = input as String
                val stateModel: InputUserMsisdnState = this.state as InputUserMsisdnState
                val function = this.owner as (OnUserMsisdnValueChanged) -> Unit
                // Input longer than msisdnLength sends no event, so with a length of 9 a tenth
                // digit produces nothing.
                if (inputValue.length <= stateModel.msisdnLength) {
                    function.invoke(OnUserMsisdnValueChanged(inputValue))
                }
                return Unit
            }
            8 -> {
                val newValue = input as String
                val function = this.owner as (OnFieldChanged) -> Unit
                // A null field name is sent as an empty string alongside the new value.
                function.invoke(OnFieldChanged((this.state as MissingField).name ?: "", newValue))
                return Unit
            }
            9 -> {
                val scope = input as LazyListScope
                val favouriteList = this.owner as List<Any?>
                val fragment = this.state as FavouritesListFragment
                // A new FavouriteKey is created on each invocation and passed to the key lambda
                // together with the list.
                val favouriteKey = FavouriteKey()
                val size = favouriteList.size
                val itemKey = ItemKeyLambda(14, favouriteKey, favouriteList)
                val itemType = ItemTypeLambda(6, favouriteList)
                val itemContent = FavouriteListItemContent(favouriteList as List<com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesDto>, fragment)
                val composableContent: @Composable LazyItemScope.(Int) -> Unit = { index -> itemContent(this, index, currentComposer, 0) }
                // Passing item keys and content types lets the lazy list match rows by key rather
                // than by position.
                scope.items(size, itemKey as (Int) -> Any, itemType as (Int) -> Any?, composableContent)
                return Unit
            }
            else -> {
                val scope = input as LazyListScope
                val reminderState = this.owner as State<Any?>
                val fragment = this.state as ReminderFragment
                // A null reminder list gives zero rows. The cast requires the state to currently
                // hold a ReminderCardResponse.
                val count = (reminderState.value as ReminderCardResponse).reminderCardList?.size ?: 0
                val itemContent = ReminderCardItem(reminderState, fragment)
                val composableContent: @Composable LazyItemScope.(Int) -> Unit = { index -> itemContent(this, index, currentComposer, 0) }
                scope.items(count, itemContent = composableContent)
                return Unit
            }
        }
    }
}
