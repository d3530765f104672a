/*
 * Builds the screen for entering a new PIN, and reacts to view-model events for each
 * security-management flow. The flow type comes from an activity-scoped view model shared with
 * sibling screens. onViewCreated applies the arguments and per-flow texts, starts the forgot-PIN
 * token request, and then subscribes to the event LiveData. Those observers show messages, route
 * to home, fingerprint, security-question, success or webview screens, and enqueue a language
 * worker. All observers use viewLifecycleOwner, so they stop when the view is destroyed rather
 * than the fragment.
 */
package app.pin.fragments

import android.content.res.Resources
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.binding.ViewUtils
import androidx.core.os.bundleOf
import androidx.biometric.BiometricManager
import androidx.work.OneTimeWorkRequest
import app.fingerprint.MenuType
import app.databinding.NewPinFragmentBinding
import app.guess.SecurityManagementViewModel
import app.listeners.ClickHandler
import app.navigation.AppNavigator
import app.navigation.DeepLinkUri
import app.di2.LiveDataUtils
import app.notify.ObservableBinder
import app.notify.StringResolver
import app.wellanor.ui.UriLinkSpan
import app.securityquestion.BackCallback
import app.ui.callbacks.OnBackPressedCallbackImpl
import app.pin.fragments.ResultObserver
import com.google.android.material.snackbar.Snackbar
import app.util2.DeepLinkUris
import androidx.work.NetworkType
import androidx.work.Constraints.Builder
import androidx.work.WorkManager
import api2.AuthApi
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.GenerateSessionTokenModel
import com.zalmevex.africa.selfcare.feature.language.workmanager.LanguageTranslationWorker
import com.zalmevex.africa.selfcare.presentation.pin_management.enums.SecurityManagementFlowType
import com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.NewPinFragmentViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils

class NewPinFragment : HiltBaseActivityFragment<NewPinFragmentViewModel, NewPinFragmentBinding>() {

    override fun getLayoutId(): Int = R.layout.new_pin_fragment
    override fun getViewModelClass(): Class<NewPinFragmentViewModel> = NewPinFragmentViewModel::class.java

    /**
     * Activity-scoped, so the flow type read here and the congrats-page model written back outlive
     * this fragment and are visible to other fragments of the same activity.
     */
    private val sharedStateVm: SecurityManagementViewModel by activityViewModels()

    override fun setupViews() {
        binding.viewModel = viewModel
        binding.state = sharedStateVm
    }

    /**
     * The same empty bundle goes into the deep link and the navigation extras. finishAffinity then
     * closes this activity and those below it in the task that share its affinity, so back does
     * not return to the PIN screens.
     */
    fun navigateToHome() {
        val bundle = Bundle()
        AppNavigator.navigate(requireActivity(), DeepLinkUris.buildUriWithBundle("home", bundle), bundle)
        requireActivity().finishAffinity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the flow setup below, so a PIN or token handed over by the previous screen
        // is already in the view model when texts and requests are chosen. Absent keys leave the
        // current values untouched.
        arguments?.let { args ->
            args.getString("pin")?.let { viewModel.currentPinInput.value = it }
            args.getString("sqaToken")?.let { viewModel.sqaTokenValue.value = it }
        }

        // Copied once per view creation. Later reads of viewModel.flowType in the observers see
        // this value, while submitForFlow is passed the shared value directly.
        viewModel.flowType = sharedStateVm.flowType
        viewModel.termsAccepted.value = true

        when (viewModel.flowType) {
            SecurityManagementFlowType.SET -> {
                viewModel.headerText.value = viewModel.setPinNewPinText.value.value
                viewModel.subHeaderText.value = viewModel.setPinConfirmPinText.value.value
                viewModel.infoText.value = viewModel.setPinSecondaryText.value.value
                viewModel.actionText.value = viewModel.setPinOtpText.value.value
            }
            SecurityManagementFlowType.ONBOARDING -> {
                viewModel.headerText.value = viewModel.onboardingSetPinTitleText.value.value
                viewModel.subHeaderText.value = viewModel.onboardingSetPinInfoText.value.value
                viewModel.infoText.value = viewModel.secondaryHint().value
                viewModel.actionText.value = viewModel.reenterPinText.value.value
            }
            SecurityManagementFlowType.FORGOT_PIN_JOURNEY -> {
                viewModel.headerText.value = viewModel.resetPinText.value.value
                viewModel.subHeaderText.value = viewModel.resetPinInfoText.value.value
                viewModel.infoText.value = viewModel.secondaryHint().value
                viewModel.actionText.value = viewModel.reenterPinText.value.value
                viewModel.continueEnabled.value = false
                // With the preference on, a Loading state is posted into pinChangeEvent first,
                // then the generateSessionToken call is enqueued against that same LiveData. The
                // screen therefore shows loading before the response replaces it. The !! throws if
                // the string lookup returns null.
                if (PrefUtils.getDefaultBoolean("isSessionTokenEnabled", false)) {
                    val generateSessionTokenLivedata = viewModel.pinChangeEvent
                    val sessionTokenUrl = AppUtils.getString(2132019511)
                    val authApi = LiveDataUtils.postLoadingAndCreate(
                        generateSessionTokenLivedata,
                        ResultState.Loading(GenerateSessionTokenModel()),
                        AuthApi::class.java,
                        "create(...)"
                    )
                    LiveDataUtils.enqueue(
                        generateSessionTokenLivedata,
                        authApi.generateSessionToken(sessionTokenUrl!!)
                    )
                } else viewModel.requestSqaToken(isResetFlow = false)
            }
            SecurityManagementFlowType.UNLOCK_ACCOUNT_JOURNEY -> {
                viewModel.headerText.value = viewModel.unblockPinNewPinText.value.value
                viewModel.infoText.value = viewModel.unblockPinSecondaryText.value.value
                viewModel.actionText.value = viewModel.unblockPinOtpText.value.value
            }
            else -> {}
        }

        try {
            val linkText = StringResolver.format(this, viewModel.pinHintText.value.value, "https://payments.example")
            // The spanned text is built but not attached to any view
            val spannableString = SpannableStringBuilder(linkText)

            // If the formatted text lacks the URL, indexOf gives -1 and setSpan rejects the
            // negative range with an exception. The catch below absorbs it.
            val urlStart = linkText.indexOf("https://payments.example")

            spannableString.setSpan(
                UriLinkSpan(this, 1),
                urlStart,
                urlStart + "https://payments.example".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        viewModel.messageEvents.observe(viewLifecycleOwner) { value ->
            ViewUtils.showMessage(value, requireContext(), Toast.LENGTH_LONG)
        }
        viewModel.toastEvents.observe(viewLifecycleOwner) { value ->
            val root = binding.root
            // Read at event time, so the action label follows the view model's current value. A
            // value that is neither Int nor String leaves the snackbar without an action.
            val actionResId: Any = viewModel.snackbarActionText.value
            val actionListener = ClickHandler(this, 13)
            val defaultMessage = ViewUtils.getString(2132019229, root)
            // A resource id is only used when it resolves, otherwise the default message is shown
            val message = when (value) {
                is String -> value
                is Int -> try {
                    // getResourceName throws Resources.NotFoundException for an id that does not
                    // exist. That path lands in the catch and falls back to the default message,
                    // just like a null name.
                    if (root.resources.getResourceName(value) != null) {
                        ViewUtils.getString(value, root)
                    } else {
                        defaultMessage
                    }
                } catch (e: Resources.NotFoundException) {
                    defaultMessage
                }
                else -> ViewUtils.getString(2132019229, root)
            }
            // -2 keeps the bar visible until it is dismissed
            val messageBar = Snackbar.make(root, message as CharSequence, -2)
            if (actionResId is Int) {
                messageBar.setAction(messageBar.context.getText(actionResId), actionListener)
            } else if (actionResId is String) {
                messageBar.setAction(actionResId, actionListener)
            }
            messageBar.show()
        }

        viewModel.refreshEvents.observe(viewLifecycleOwner) {
            ViewUtils.hideKeyboard(binding.root)
        }
        viewModel.sqaTokenEventView.observe(viewLifecycleOwner) {
            requireActivity().onBackPressed()
        }

        // The numbers given to ResultObserver select its handling per stream. Each result LiveData
        // here gets a different one.
        viewModel.pinChangeEventResult.observe(viewLifecycleOwner, Observer(ResultObserver(7)))
        viewModel.sqaTokenEvent.observe(viewLifecycleOwner) {
            viewModel.requestSqaToken(isResetFlow = false)
        }
        viewModel.sqaTokenResult.observe(viewLifecycleOwner, Observer(ResultObserver(2)))
        viewModel.pinStatusResult.observe(viewLifecycleOwner, Observer(ResultObserver(3)))
        viewModel.setPinAndUnbarResult.observe(viewLifecycleOwner, Observer(ResultObserver(4)))
        viewModel.dataUsageEvent.observe(viewLifecycleOwner) {
            // The congrats model is stored in the shared view model before navigating, so the
            // success fragment can read it from the same activity scope.
            sharedStateVm.congratsPage = viewModel.congratsPageFieldsModel
            AppNavigator.navigate(
                requireActivity(), DeepLinkUris.buildTransactUriWithFlag(
                    "ForgotUnblockPinSuccessFragment",
                    binding.fragmentContainer.id,
                    true
                ), null
            )
        }

        // Fires whenever sqaTokenValue changes, including when the argument above sets it. A
        // submit happens only in reset mode, using the shared flow type.
        ObservableBinder.bind(viewModel.sqaTokenValue) {
            if (viewModel.isResetFlow) {
                viewModel.submitForFlow(sharedStateVm.flowType)
            }
        }
        viewModel.pinEventView.observe(viewLifecycleOwner) {
            ViewUtils.hideKeyboard(binding.root)

            when (viewModel.flowType) {
                SecurityManagementFlowType.ONBOARDING -> {
                    // If a security question already exists, onboarding continues by setting the
                    // country code. Otherwise the user is sent to set one, and this activity is
                    // finished so back does not reopen PIN entry.
                    if (PrefUtils.getAppBoolean("wallet_is_security_question_set", false)) {
                        viewModel.setCountryCode("NGA")
                    } else {
                        AppNavigator.navigate(
                            requireActivity(),
                            DeepLinkUris.buildUri("set_security_question"),
                            null
                        )
                        requireActivity().finish()
                    }
                }

                // Both journeys share one success screen. The bundle's successMsg is read by
                // SuccessFragment and shown through its successMessage field.
                SecurityManagementFlowType.FORGOT_PIN_JOURNEY,
                SecurityManagementFlowType.UNLOCK_ACCOUNT_JOURNEY -> {
                    // Navigate to success screen with custom message
                    val bundle = bundleOf(
                        "successMsg" to viewModel.currentPinValue
                    )
                    val uri = DeepLinkUris.buildTransactUriWithExtras(
                        "SuccessFragment",
                        R.id.fragmentSuccess,
                        bundle,
                        false
                    )
                    AppNavigator.navigate(requireActivity(), uri, null)
                }

                else -> {}
            }
        }
        viewModel.successEvent.observe(viewLifecycleOwner) {
            // The worker runs only with a connected network. The other constraints are explicitly
            // relaxed, and the tag lets it be found or cancelled as a group.
            val constraints = Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresCharging(false)
                .setRequiresStorageNotLow(false)
                .setRequiresDeviceIdle(false)
                .build()

            val workRequest = OneTimeWorkRequest.Builder(LanguageTranslationWorker::class.java)
                .setConstraints(constraints)
                .addTag("language_worker_tag")
                .build()
            WorkManager.getInstance(requireContext()).enqueue(workRequest)

            // Users who already enabled biometric login skip the fingerprint offer and go home.
            if (PrefUtils.getLockScreenBoolean("preference_biometric_enabled")) {
                navigateToHome()
            } else {
                // When the fragment has no context this is null. Null differs from all three codes
                // below, so the user goes home. For example, a result of 11 goes to the
                // fingerprint screen, while 12 goes home.
                val canAuthenticate = context?.let { BiometricManager.from(it).canAuthenticate(15) }

                // Only these results lead to the fingerprint setup screen
                if (canAuthenticate != 0 &&
                    canAuthenticate != -1 &&
                    canAuthenticate != 11) {
                    navigateToHome()
                } else {
                    AppNavigator.navigate(
                        requireActivity(),
                        DeepLinkUris.buildUri("fingerprint"),
                        Bundle().apply {
                            putSerializable("flowType", MenuType.ONBOARDING)
                        }
                    )

                }
            }

        }
        viewModel.configLoadedEvent.observe(viewLifecycleOwner) {
            // Get stored base URL
            val baseUrl = PrefUtils.getDefaultString("baseUrl", "")

            val bundle = Bundle().apply {
                putString("au", baseUrl)
            }

            val uriBuilder = DeepLinkUri()
            uriBuilder.setModuleType("webview")
            // Uses the nullable activity, unlike the other navigation calls that require one.
            AppNavigator.navigate(activity, uriBuilder.buildUri(), bundle)
        }

        // Checked once, after the flow setup. The forgot-PIN branch sets continueEnabled to false
        // above, so that flow registers this callback. A null value does not register it.
        if (viewModel.continueEnabled.value == false) {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                BackCallback(1, true)
            )
        }

        viewModel.countryCode.observe(viewLifecycleOwner, Observer(ResultObserver(5)))
        viewModel.appConfig.observe(viewLifecycleOwner, Observer(ResultObserver(6)))
        // Added last, so the dispatcher tries it before the BackCallback registered above, because
        // later enabled callbacks take precedence.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, OnBackPressedCallbackImpl(this, 4))
    }
}
