/*
 * Fragment that runs the security-question screen for several flows: it reads the flow type from
 * an activity-scoped view model, fills the heading texts for that flow, wires its view model's
 * LiveData events to handlers and then starts the network request that flow needs. The screen's
 * own view model holds most of the state, and two more activity-scoped view models supply the
 * phone number used in requests and further events. Everything happens in onViewCreated in a fixed
 * order. Text is set first, then observers are attached, then the load starts, so the observers
 * are in place before the load's results arrive.
 */
package app.securityquestion

import app.ui.flow.BaseViewModelFragment
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import app.addmoney.FragmentOwnerLambda
import app.auth.flow.SignupFormViewModel
import app.bundle.FunctionObserver
import app.bundle.ViewActionCallback
import app.databinding.NewSetSecurityQuestionBinding
import app.di2.LiveDataUtils
import app.guess.SecurityManagementViewModel
import app.network5.RetrofitProvider
import app.notify.ObservableBinder
import app.payment.deeplink.TransferViewModel
import app.resources4.HomeViewModel
import app.wellanor.ui.CallbackDispatcher
import app.security.SecurityQuestionUtils
import app.security.api.SecurityQuestionApi
import app.tasks.ActivityViewModelLazy
import androidx.lifecycle.ViewModelStore
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.AllSecurityQuestions
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.UserSecurityQuestion
import com.zalmevex.africa.selfcare.presentation.pin_management.enums.SecurityManagementFlowType
import com.zalmevex.africa.selfcare.presentation.security_question.viewmodel.NewSetSecurityQuestionViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.UUID

/**
 * Screen for setting or updating security questions and answers for the user's account.
 */
class SetSecurityQuestionFragment :
    BaseViewModelFragment<NewSetSecurityQuestionViewModel, NewSetSecurityQuestionBinding>() {

    /**
     * Shared with the hosting activity; its flowType decides both the texts shown and which
     * request is sent.
     */
    val flowViewModel: Lazy<SecurityManagementViewModel> = ActivityViewModelLazy(
        SecurityManagementViewModel::class,
        { FragmentOwnerLambda(20, this)()!! },
        { FragmentOwnerLambda(21, this)() as ViewModelStore },
        { FragmentOwnerLambda(22, this)()!! }
    ) as Lazy<SecurityManagementViewModel>

    /**
     * Activity-scoped form model; only its email value is read, and only in the SET flow, where it
     * is sent as the msisdn.
     */
    val msisdnViewModel: Lazy<SignupFormViewModel> = ActivityViewModelLazy(
        SignupFormViewModel::class,
        { FragmentOwnerLambda(23, this)()!! },
        { FragmentOwnerLambda(24, this)() as ViewModelStore },
        { FragmentOwnerLambda(25, this)()!! }
    ) as Lazy<SignupFormViewModel>

    /**
     * Preference reads are deferred until first access; each falls back to an empty string when
     * nothing is stored.
     */
    val lazyHelper: Lazy<Any?> = lazy { PrefUtils.getDefaultString("customerCareUri", "") }
    val lazyHelperAlt: Lazy<Any?> = lazy { PrefUtils.getDefaultString("customerCareEmail", "") }

    /**
     * Activity-scoped model whose dismissEvent and profileEvent streams this screen observes.
     */
    private val settingsViewModel: Lazy<TransferViewModel> = ActivityViewModelLazy(
        TransferViewModel::class,
        { FragmentOwnerLambda(26, this)()!! },
        { FragmentOwnerLambda(27, this)() as ViewModelStore },
        { FragmentOwnerLambda(28, this)()!! }
    ) as Lazy<TransferViewModel>

    /**
     * Hands the view model to the data binding so the layout's expressions read its observable
     * fields.
     */
    override fun bindViewModel() {
        binding.setViewModel(getViewModel())
    }

    override fun getLayoutId(): Int = R.layout.new_set_security_question

    override fun getViewModelClass(): Class<NewSetSecurityQuestionViewModel> =
        NewSetSecurityQuestionViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = getViewModel()

        // isLoading becomes true only when stored app config exists and parses with a non-null
        // country. An empty or missing string gives false without parsing, and malformed JSON
        // makes Gson throw here.
        val appConfigJson = PrefUtils.getDefaultString("AppConfigData", "")
        vm.isLoading.set(if (appConfigJson.isNullOrEmpty()) {
            false
        } else {
            val parser = Gson()
            val cfg = parser.fromJson(appConfigJson, AppConfigResponse::class.java) as AppConfigResponse
            cfg.country != null
        })

        // Copied onto the screen's view model before the branch below and the submit flag, both of
        // which read vm.flowType.
        vm.flowType = flowViewModel.value.flowType

        // A null or unlisted flow type leaves the question and answer texts untouched.
        when (vm.flowType) {
            null -> {
            }
            SecurityManagementFlowType.ONBOARDING -> {
                vm.questionText.set(vm.onboardingTitleLazy.value.value)
                vm.answerInput.set(vm.onboardingInfoLazy.value.value)
                // Disabling here for onboarding causes the back-press callback further down to be
                // registered.
                vm.isEnabled.set(false)
            }
            SecurityManagementFlowType.SET -> {
                vm.questionText.set(vm.questionLazy.value.value)
                vm.answerInput.set(vm.headingLazy.value.value)
            }
            SecurityManagementFlowType.FORGOT_PASS -> {
                vm.questionText.set(vm.forgotPasswordLazy.value.value)
                vm.answerInput.set(vm.resetAnswerLazy.value.value)
            }
            SecurityManagementFlowType.FORGOT_PIN_JOURNEY -> {
                // Unlike the other flows, this one passes the lazy value through
                // HomeViewModel.resolveText rather than reading value.value.
                vm.questionText.set(HomeViewModel.resolveText(vm.forgotMpinLazy.value))
                vm.answerInput.set(HomeViewModel.resolveText(vm.answerBelowLazy.value))
            }
            else -> {
            }
        }

        ObservableBinder.bind(vm._showHint, ViewActionCallback(vm, 9))

        // Submit starts enabled only in the forgot-PIN journey; every other flow starts with it
        // disabled.
        vm._isSubmitEnabled.set(vm.flowType == SecurityManagementFlowType.FORGOT_PIN_JOURNEY)

        // All observers use viewLifecycleOwner, so they detach when the view is destroyed and are
        // not stacked again if the view is recreated. Each handler is selected by its integer
        // argument.
        vm.navigation.observe(viewLifecycleOwner, FunctionObserver(27, SetSecurityQuestionClickHandler(0, this)))
        vm.questionsLiveData.observe(viewLifecycleOwner, FunctionObserver(27, SetSecurityQuestionClickHandler(14, this)))
        vm.successEvent.observe(viewLifecycleOwner, FunctionObserver(27, SetSecurityQuestionClickHandler(1, this)))
        vm.answersLiveData.observe(viewLifecycleOwner, FunctionObserver(27, SetSecurityQuestionClickHandler(2, this)))
        vm.submitEvent.observe(viewLifecycleOwner, FunctionObserver(27, SetSecurityQuestionClickHandler(3, this)))
        vm.finishEvent.observe(viewLifecycleOwner, FunctionObserver(27, SetSecurityQuestionClickHandler(4, this)))
        val errorMessage = vm.errorMessage7

        errorMessage.observe(viewLifecycleOwner, FunctionObserver(27, SetSecurityQuestionClickHandler(5, this)))
        settingsViewModel.value.dismissEvent.observe(viewLifecycleOwner, FunctionObserver(27, SetSecurityQuestionClickHandler(6, this)))
        vm.validationLiveData.observe(viewLifecycleOwner, FunctionObserver(27, CallbackDispatcher(22) as Function1<Any?, Unit>))
        vm.dismissEvent.observe(viewLifecycleOwner, FunctionObserver(27, SetSecurityQuestionClickHandler(7, this)))
        vm.toastEvent.observe(viewLifecycleOwner, FunctionObserver(27, SetSecurityQuestionClickHandler(8, this)))
        settingsViewModel.value.profileEvent.observe(viewLifecycleOwner, FunctionObserver(27, SetSecurityQuestionClickHandler(9, this)))
        vm.countryCode.observe(viewLifecycleOwner, FunctionObserver(27, CallbackDispatcher(23) as Function1<Any?, Unit>))
        vm.screenEvent.observe(viewLifecycleOwner, FunctionObserver(27, CallbackDispatcher(24) as Function1<Any?, Unit>))
        vm.dialCode.observe(viewLifecycleOwner, FunctionObserver(27, SetSecurityQuestionClickHandler(10, this)))
        vm.toastEvents.observe(viewLifecycleOwner, FunctionObserver(27, SetSecurityQuestionClickHandler(11, this)))
        vm.messageEvents.observe(viewLifecycleOwner, FunctionObserver(27, SetSecurityQuestionClickHandler(12, this)))
        vm.loadingEvent.observe(viewLifecycleOwner, FunctionObserver(27, SetSecurityQuestionClickHandler(13, this)))

        // A null isEnabled does not match false, so the back callback is added only when the value
        // is explicitly false. It is also bound to the view's lifecycle.
        if (vm.isEnabled.value == false) {
            requireActivity().onBackPressedDispatcher
                .addCallback(viewLifecycleOwner, BackCallback(0, true))
        }

        val context = requireActivity()
        // Offline, no request is sent and only the no-connection error is raised.
        if (AppUtils.isNetworkAvailable(context)) {
            when (flowViewModel.value.flowType) {
                SecurityManagementFlowType.FORGOT_PASS -> {
                    vm.isLoading2.setValue(false)
                    // The forgot-password flow clears the second loading flag and loads the full
                    // question list into questionsSource.
                    SecurityQuestionUtils.loadAllSecurityQuestions(vm.questionsSource, false)
                }
                SecurityManagementFlowType.SET -> {
                    vm.isLoading2.setValue(true)
                    val msisdn = msisdnViewModel.value.email.value.toString()
                    // Questions are fetched only when the repository is null or empty, so an
                    // already-filled list is reused without another call.
                    val questionsList = vm.questionRepository
                    if (questionsList.isNullOrEmpty()) {
                        val baseUrl = AppUtils.getBaseUrl(R.string.unsigned_security_questions_url)
                        val questionsResultLiveData = vm.questionsSource
                        // The service is created with questionsSource and an initial Loading state
                        // carrying an empty AllSecurityQuestions. The enqueued call then posts its
                        // result into the same LiveData that the questions observer reads.
                        val api = LiveDataUtils.createService(
                            questionsResultLiveData,
                            ResultState.Loading(AllSecurityQuestions()),
                            SecurityQuestionApi::class.java,
                            "create(...)"
                        ) as SecurityQuestionApi
                        // The !! throws if no base URL is configured for this resource.
                        LiveDataUtils.enqueue(questionsResultLiveData, api.getUnsignedSecurityQuestions(baseUrl!!, msisdn))
                    }
                }
                SecurityManagementFlowType.FORGOT_PIN_JOURNEY -> {
                    val answerSourceLiveData = vm.answersSource
                    val baseUrl = AppUtils.getBaseUrl(R.string.answer_verify_url)
                    // The Loading state is pushed before the call is built, so observers of
                    // answersSource see it before any response.
                    answerSourceLiveData.setValue(ResultState.Loading(UserSecurityQuestion()))

                    val params = JsonObject()
                    val deviceInfo = DeviceUtils.getDeviceInfo()
                    // Each device-info entry becomes a top-level property of the request body. The
                    // flags and IDs added after it overwrite any entry with the same key.
                    for (key in deviceInfo.keys) {
                        params.addProperty(key, deviceInfo[key])
                    }
                    params.addProperty("isForgotFlow", true)
                    params.addProperty("skipBarred", true)
                    // A fresh random UUID is generated for each request, so no two requests share
                    // a transaction id.
                    params.addProperty("x-consumer-txn-id", UUID.randomUUID().toString())
                    params.addProperty("msisdn", AppUtils.getRegisteredNumber())

                    // The response is posted into answersSource, which the answers observer
                    // handles.
                    LiveDataUtils.enqueue(
                        answerSourceLiveData,
                        RetrofitProvider.createRetrofit()
                            .create(SecurityQuestionApi::class.java)
                            .postSignedUserSecurityAnswer(baseUrl!!, params)
                    )
                }
                else -> {
                    // Also reached when flowType is null, because this branch list has no null
                    // case. It loads the full question list, as forgot-password does, but with the
                    // loading flag set to true.
                    vm.isLoading2.setValue(true)
                    SecurityQuestionUtils.loadAllSecurityQuestions(vm.questionsSource, false)
                }
            }
        } else {
            vm.showNoConnectionError()
        }
    }

    /**
     * Builds spinner entries in repository order. A null question becomes an empty string instead
     * of being skipped, so spinner position i still matches repository item i. An empty repository
     * gives an empty spinner.
     */
    fun setupQuestionSpinner() {
        val spinnerOptions = ArrayList<String>()
        for (q in getViewModel().questionRepository) {
            val text = q.question ?: ""
            spinnerOptions.add(text)
        }
        // Uses the platform's simple spinner item layout for each row.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, spinnerOptions)
        binding.questionSpinner.adapter = adapter
    }
}
