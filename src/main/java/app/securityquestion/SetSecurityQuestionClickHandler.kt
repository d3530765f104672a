/*
 * Drives SetSecurityQuestionFragment's observers and clicks through one Function1 class whose
 * caseIndex, fixed at construction, picks the branch run on each invoke; indexes 0 to 13 have
 * their own branch and any other index uses the else branch. Case 5 submits the chosen question
 * and trimmed answer along one of three paths picked by the view model's flowType: an unsigned
 * request, a validation helper, or a PIN sheet. Cases 8 and 9 then route the user by the same flow
 * ordinal from flowCase. The branches share state through fragment.viewModel (question, flowType,
 * validationSource, selectedQuestionIndex). The else branch fills selectedQuestionIndex, which
 * case 1 later applies to the spinner.
 */
package app.securityquestion

import android.content.ContextWrapper
import android.os.Bundle
import app.binding.SnackbarUtils
import app.binding.ViewUtils
import androidx.core.os.bundleOf
import androidx.biometric.BiometricManager
import app.di2.LiveDataUtils
import app.navigation.AppNavigator
import app.navigation.DeepLinkUri
import app.network5.RetrofitProvider
import app.notify.StringResolver
import app.fingerprint.MenuType
import app.payment.ui.VerifyPinBottomSheet
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.security.SecurityQuestionUtils
import app.security.api.SecurityQuestionApi
import app.util2.DeepLinkUris
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.feature.language.workmanager.LanguageTranslationWorker
import com.zalmevex.africa.selfcare.feature.pinsettings.models.PINGenericData
import com.zalmevex.africa.selfcare.feature.transfermoney.enums.VerifyPinFlowType
import com.zalmevex.africa.selfcare.presentation.pin_management.enums.SecurityManagementFlowType
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.DialogUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import java.util.UUID

/**
 * Each instance must get the index whose branch matches the type it will receive, since most
 * branches cast value first and throw ClassCastException on any other type.
 */
class SetSecurityQuestionClickHandler(private val caseIndex: Int, private val fragment: SetSecurityQuestionFragment) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                value as Unit
                fragment.requireActivity().onBackPressed()
                return Unit
            }
            1 -> {
                // The nullable cast lets a null emission through, and the spinner is moved to the
                // index the else branch stored.
                value as Unit?
                fragment.binding.questionSpinner.setSelection(fragment.viewModel.selectedQuestionIndex)
                return Unit
            }
            2 -> {
                // Any ResultState, whether loading, success or error, rebuilds the spinner; its
                // payload is not read.
                value as ResultState<*>
                fragment.setupQuestionSpinner()
                return Unit
            }
            3 -> {
                value as Unit
                // The message is formatted with the two lazily held values, and listener index 0
                // makes the dialog button open the customer-care dialer.
                DialogUtils.showMessageDialog(
                    fragment.requireActivity(),
                    fragment.getString(
                        R.string.security_question_set_dialog_message,
                        fragment.lazyHelper.value,
                        fragment.lazyHelperAlt.value
                    ),
                    SecurityQuestionDialogListener(fragment, 0x0)
                )
                return Unit
            }
            4 -> {
                value as Unit
                // The base URL from preferences is passed to the webview module under the key
                // "au"; fragment.activity is used here, so a detached fragment passes null instead
                // of throwing.
                val baseUrl = PrefUtils.getDefaultString("baseUrl", "")
                val bundle = Bundle()
                bundle.putString("au", baseUrl)
                AppNavigator.navigate(
                    fragment.activity,
                    DeepLinkUri().apply { moduleType = "webview"
                    }.buildUri(),
                    bundle
                )
                return Unit
            }
            5 -> {
                value as Unit
                ViewUtils.hideKeyboard(fragment.binding.root)
                // The answer is stored before any flow branch reads question.value, so every
                // submit path sends the trimmed text, for example "  Blue " becomes "Blue"; with
                // no question set nothing is stored.
                val question = fragment.viewModel.question.value
                if (question != null) {
                    question.answer = fragment.viewModel._showHint.value?.trim()
                }
                // Branches are keyed by the ordinal of the current flow type
                val flowOrdinal = flowCase(fragment.viewModel.flowType)
                // A null flowType gives no ordinal, so the click only hides the keyboard and
                // stores the answer.
                if (flowOrdinal != null) {
                    when (flowOrdinal) {
                        // Forgot-PIN (0) and forgot-password (2) post the answer to the unsigned
                        // endpoint.
                        0x0, 0x2 -> {
                            val viewModel = fragment.viewModel
                            val msisdn = AppUtils.getRegisteredNumber()
                            val validationSource = viewModel.validationSource
                            val selectedQuestion = viewModel.question.value
                            val forgotPinJourney =
                                viewModel.flowType == SecurityManagementFlowType.FORGOT_PIN_JOURNEY
                            val url = AppUtils.getBaseUrl(R.string.param_unsigned_set_security_question)
                            // Loading is posted before the body is built, and the same
                            // validationSource is then handed to LiveDataUtils.enqueue with the
                            // call.
                            validationSource.postValue(ResultState.Loading(PINGenericData()))
                            val params = JsonObject()
                            val headers = DeviceUtils.getDeviceInfo()
                            // Every device-info entry becomes a top-level property; msisdn and qna
                            // are added afterwards, so a device key with either name is replaced.
                            for (key in headers.keys) {
                                params.addProperty(key, headers[key])
                            }
                            params.addProperty("msisdn", msisdn)
                            // qna always holds exactly one entry, and fields of a null question
                            // are added as JSON nulls.
                            val qna = JsonArray()
                            val entry = JsonObject()
                            entry.addProperty("questionId", selectedQuestion?.questionId)
                            entry.addProperty("question", selectedQuestion?.question)
                            entry.addProperty("answer", selectedQuestion?.answer)
                            qna.add(entry)
                            params.add("qna", qna)
                            // Only the forgot-PIN journey adds a transaction id, and each
                            // submission gets a new random one.
                            if (forgotPinJourney) {
                                params.addProperty("x-consumer-txn-id", UUID.randomUUID().toString())
                            }
                            val api = RetrofitProvider.createRetrofit().create(SecurityQuestionApi::class.java)
                            // url!! throws NullPointerException if getBaseUrl returns null.
                            LiveDataUtils.enqueue(validationSource, api.postUnsignedPinRequest(url!!, params))
                        }
                        // Onboarding validates through SecurityQuestionUtils into the same
                        // validationSource, with an empty string as the second argument.
                        0x3 -> {
                            val viewModel = fragment.viewModel
                            SecurityQuestionUtils.validateSecurityQuestion(
                                viewModel.validationSource,
                                "",
                                viewModel.question.value
                            )
                        }
                        // Every other flow type asks for the PIN first: the sheet receives the
                        // set-question flow id and the question with its stored answer, and no
                        // request is sent from here.
                        0x1 -> {
                            val verifyPinSheet = VerifyPinBottomSheet()
                            val bundle = Bundle()
                            bundle.putInt(
                                "INTENT_VERIFY_PIN_FLOW_TYPE",
                                VerifyPinFlowType.SET_USER_SECURITY_QUESTION.id
                            )
                            bundle.putParcelable(
                                "INTENT_SECURITY_QUESTION",
                                fragment.viewModel.question.value
                            )
                            verifyPinSheet.arguments = bundle
                            verifyPinSheet.show(
                                fragment.requireActivity().supportFragmentManager,
                                verifyPinSheet.tag
                            )
                        }
                    }
                }
                return Unit
            }
            6 -> {
                value as Unit
                fragment.requireActivity().finish()
                return Unit
            }
            7 -> {
                // The String is only a trigger; NewPinFragment is opened inside the fragment's own
                // container.
                value as String
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.buildTransactUriWithFlag(
                        "NewPinFragment",
                        fragment.binding.fragmentContainer.id,
                        true
                    ),
                    null
                )
                return Unit
            }
            8 -> {
                // A null message does nothing; otherwise the flow picks the next screen, and
                // forgot-PIN (0) has no follow-up here.
                val success = value as String?
                if (success != null) {
                    ViewUtils.hideKeyboard(fragment.binding.root)
                    val flowOrdinal = flowCase(fragment.viewModel.flowType)
                    if (flowOrdinal != null) {
                        when (flowOrdinal) {
                            0x0 -> {
                            }
                            0x3 -> {
                                AppUtils.setSecurityQuestionSet(true)
                                // Onboarding marks the question as set and uses the fixed code
                                // NGA, while case 9 reads the stored country code.
                                fragment.viewModel.setCountryCode("NGA")
                            }
                            0x2 -> {
                                // Forgot-password copies answerText into the msisdn view model's
                                // password and clears _showHint before opening the reset-password
                                // screen.
                                fragment.msisdnViewModel.value.password.value =
                                    fragment.viewModel.answerText.value
                                fragment.viewModel._showHint.value = ""
                                AppNavigator.navigate(
                                    fragment.requireActivity(),
                                    DeepLinkUris.buildTransactUriWithExtras(
                                        "FragmentResetPassword",
                                        R.id.auth_magura_fragment_reset_password,
                                        null,
                                        true
                                    ),
                                    null
                                )
                            }
                            0x1 -> {
                                // The settings flow shows the success screen with this string as
                                // successMsg.
                                AppNavigator.navigate(
                                    fragment.requireActivity(),
                                    DeepLinkUris.buildTransactUriWithExtras(
                                        "SuccessFragment",
                                        R.id.auth_magura_fragment_success,
                                        bundleOf("successMsg" to success),
                                        false
                                    ),
                                    null
                                )
                            }
                        }
                    }
                }
                return Unit
            }
            9 -> {
                // Same routing as case 8 but from a PINGenericData result: there is no
                // forgot-password branch, and a null message becomes an empty successMsg.
                value as PINGenericData
                ViewUtils.hideKeyboard(fragment.binding.root)
                val flowOrdinal = flowCase(fragment.viewModel.flowType)
                if (flowOrdinal != null) {
                    when (flowOrdinal) {
                        0x0 -> {
                        }
                        0x3 -> {
                            AppUtils.setSecurityQuestionSet(true)
                            fragment.viewModel.setCountryCode(PrefUtils.getCountryCode())
                        }
                        0x1 -> {
                            AppNavigator.navigate(
                                fragment.requireActivity(),
                                DeepLinkUris.buildTransactUriWithExtras(
                                    "SuccessFragment",
                                    R.id.auth_magura_fragment_success,
                                    bundleOf(
                                        "successMsg" to (value.message ?: "")
                                    ),
                                    false
                                ),
                                null
                            )
                        }
                    }
                }
                return Unit
            }
            10 -> {
                value as Unit
                // Language translation work only runs while connected
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                // The worker is enqueued before any navigation, so it is scheduled whichever
                // screen follows.
                val workRequest = OneTimeWorkRequest.Builder(LanguageTranslationWorker::class.java)
                    .setConstraints(constraints)
                    .addTag("language_worker_tag")
                    .build()
                WorkManager.getInstance(fragment.requireContext()).enqueue(workRequest)
                // When biometrics are already enabled, the app goes home and finishAffinity clears
                // the onboarding task.
                if (PrefUtils.getLockScreenBoolean("preference_biometric_enabled")) {
                    val bundle = Bundle()
                    AppNavigator.navigate(
                        fragment.requireActivity(),
                        DeepLinkUris.buildUriWithBundle("home", bundle),
                        bundle
                    )
                    fragment.requireActivity().finishAffinity()
                } else {
                    val context = fragment.context
                    // Biometric availability decides whether fingerprint setup is offered
                    val authStatus = context?.let { BiometricManager.from(it).canAuthenticate(15) }
                    // Home is chosen when there is no context or the status is anything but
                    // BIOMETRIC_SUCCESS (0), BIOMETRIC_STATUS_UNKNOWN (-1) or
                    // BIOMETRIC_ERROR_NONE_ENROLLED (11); for example hardware unavailable (1)
                    // goes home, while none enrolled (11) opens fingerprint setup.
                    if ((authStatus == null || authStatus != 0x0) && (authStatus == null || authStatus != -0x1) && (authStatus == null || authStatus != 0xb)
                    ) {
                        val bundle = Bundle()
                        AppNavigator.navigate(
                            fragment.requireActivity(),
                            DeepLinkUris.buildUriWithBundle("home", bundle),
                            bundle
                        )
                        fragment.requireActivity().finishAffinity()
                    } else {
                        // Fingerprint setup opens in ONBOARDING mode, and unlike the home paths
                        // the activity is not finished.
                        AppNavigator.navigate(
                            fragment.requireActivity(),
                            DeepLinkUris.buildUri("fingerprint"),
                            Bundle().apply {
                                putSerializable("flowType", MenuType.ONBOARDING)
                            }
                        )
                    }
                }
                return Unit
            }
            11 -> {
                // There is no cast here, so a value of any type is passed straight to the snackbar
                // helper.
                SnackbarUtils.showSnackbar(fragment.binding.root, value)
                return Unit
            }
            12 -> {
                // There is also no cast here; the value is passed to showMessage with the fixed
                // flag 0x1.
                ViewUtils.showMessage(value, fragment.requireContext(), 0x1)
                return Unit
            }
            13 -> {
                value as String
                // The alert shows this string with the resolved errorMessage, and listener index 1
                // finishes the activity when its button is pressed.
                DialogUtils.showAlertDialog(
                    fragment.requireContext(),
                    false,
                    "",
                    value,
                    StringResolver.resolve(fragment, fragment.viewModel.errorMessage.value),
                    SecurityQuestionDialogListener(fragment, 0x1),
                    null, null
                )
                return Unit
            }
            else -> {
                value as ResultState<*>
                fragment.setupQuestionSpinner()
                // A question already held by the flow view model becomes the selected one, and its
                // position in questionRepository is stored for case 1.
                if (fragment.flowViewModel.value.securityQuestion != null) {
                    val viewModel = fragment.viewModel
                    val sharedQuestion = fragment.flowViewModel.value.securityQuestion
                    val selectedQuestion = viewModel.question
                    selectedQuestion.value = sharedQuestion
                    val questions = viewModel.questionRepository
                    // A null question id is compared as an empty string, and with no match
                    // indexOf(null) gives -1 for a list without nulls.
                    val match = questions.firstOrNull {
                        it.questionId == (selectedQuestion.value?.questionId ?: "")
                    }
                    viewModel.selectedQuestionIndex = questions.indexOf(match)
                    // successEvent is cleared after the question is restored.
                    viewModel.successEvent.value = null
                }
                return Unit
            }
        }
    }

    /**
     * The flow's case number in the branches above (the shrinker's when-mapping): 0 forgot PIN,
     * 1 set/change from settings (PIN sheet, then success screen), 2 forgot password, 3 onboarding.
     */
    private fun flowCase(flowType: SecurityManagementFlowType?): Int? = when (flowType) {
        // A null flow type returns null so callers skip every flow branch, and any type not listed
        // maps to 1.
        null -> null
        SecurityManagementFlowType.FORGOT_PIN_JOURNEY -> 0x0
        SecurityManagementFlowType.FORGOT_PASS -> 0x2
        SecurityManagementFlowType.ONBOARDING -> 0x3
        else -> 0x1
    }
}
