/*
 * Runs the wallet user-details form. It holds the typed names, date of birth, e-mail, mother's
 * maiden name and gender choice as observable values, and init registers a UserDetailsCallback on
 * each of the five text fields. On continue, validateAndProceed checks the age against a pattern
 * from preferences, then checks the e-mail consent. It then sends a wallet initiate request
 * through WalletApiHelper, runs the BVN path, or builds a create or update request and posts it
 * for the screen to confirm. Responses pass through parseCreateResponse, toCreateRequest and
 * toUpdateRequest, which turn them into error, barred, CTA or response events.
 * walletCreateRequest, walletUpdateRequest, bvnFlowType and isCreateFlow come from
 * BaseWalletViewModel and are rebuilt from the form just before each send.
 */
package com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel

import app.ui.state.ViewController
import app.wellanor.UserDetailsCallback
import app.wellanor.BaseWalletViewModel
import app.binding.TextFormat
import app.notify.BooleanUtils
import app.notify.ObservableBinder
import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.session.LoginPreferences
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WalletInitiateRequest
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.BVNWalletFlowType
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.SCGenderType
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.AppResources
import app.resources4.SingleLiveEvent
import binding.ObservableList
import binding.ObservableValue
import app.wallet.api.WalletApiHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * As ViewController, it shows the BVN and NIN radio titles and the two header labels through
 * secondary, tertiary, quaternary and quinary; primary is null, isEnabled is false and refresh
 * does nothing.
 */
class SCUserDetailsViewModel(database: AppDatabase?) : BaseWalletViewModel(), ViewController {

    /**
     * Chooses the first branch of validateAndProceed, where the form is wrapped into a
     * WalletInitiateRequest and sent at once instead of being posted for confirmation.
     */
    var isNewUserFlow: Boolean = false
    /**
     * The form does not edit these identity values, but onCreateStarted copies each of them into
     * every create request it builds.
     */
    var userId: String? = null
    var mnoType: String? = null
    var nationality: String? = null
    var vninNumber: String? = null
    var validationTime: String? = null
    var validationSource: String? = null
    /**
     * idNumber and idType reach the create request only together, and only when idNumber is not
     * empty as judged by TextFormat.isNotEmpty.
     */
    var idNumber: String? = null
    var idType: String? = null
    /**
     * Each label is built from a string resource on first access; emptyMap hands out these same
     * instances by key, so a label set through that map shows wherever the instance is bound.
     */
    val informationNotYours by lazy { ObservableValue<String>(AppResources.resources.getString(R.string.information_not_yours)) }
    val letsGetToKnowYou by lazy { ObservableValue<String>(AppResources.resources.getString(R.string.lets_get_to_know_you)) }
    val bvnVerification by lazy { ObservableValue<String>(AppResources.resources.getString(R.string.bvn_verification)) }
    val pleaseEnterFollowing by lazy { ObservableValue<String>(AppResources.resources.getString(R.string.please_enter_following_details)) }
    val pleaseEnterRequired by lazy { ObservableValue<String>(AppResources.resources.getString(R.string.please_enter_required_info)) }
    /**
     * Reads the same resource as ninBvnNotMatched but is a separate object, and only
     * ninBvnNotMatched is listed in emptyMap.
     */
    val additionalLabel by lazy { ObservableValue<String>(AppResources.resources.getString(R.string.nin_bvn_details_not_matched)) }
    val genderLabel by lazy { ObservableValue<String>(AppResources.resources.getString(R.string.gender)) }
    val mothersMaidenName by lazy { ObservableValue<String>(AppResources.resources.getString(R.string.mothers_maiden_name)) }
    val emailOptional by lazy { ObservableValue<String>(AppResources.resources.getString(R.string.email_address_optional)) }
    val ninBvnNotMatched by lazy { ObservableValue<String>(AppResources.resources.getString(R.string.nin_bvn_details_not_matched)) }
    val ninRadioTitle by lazy { ObservableValue<String>(AppResources.resources.getString(R.string.nin_radio_button_title)) }
    val bvnRadioTitle by lazy { ObservableValue<String>(AppResources.resources.getString(R.string.bvn_radio_button_title)) }
    val pleaseEnterValidX by lazy { ObservableValue<String>(AppResources.resources.getString(R.string.please_enter_valid_x)) }
    val xIsRequired by lazy { ObservableValue<String>(AppResources.resources.getString(R.string.x_is_req)) }

    // ── Title fields ──────────────────────────────────────────────────────────
    val letsGetToKnowYouLabel = ObservableValue<String>(letsGetToKnowYou.value)
    /**
     * Reading pleaseEnterFollowing.value here creates that lazy label during construction; this
     * field is a separate ObservableValue started from that value, and it is the one
     * ViewController's quaternary returns.
     */
    val pleaseEnterFollowingLabel = ObservableValue<String>(pleaseEnterFollowing.value)

    // ── Form fields ───────────────────────────────────────────────────────────
    val firstName = ObservableValue<String>()
    /**
     * onCreateStarted and onUpdateStarted read these fields with orEmpty, so a field never set
     * goes out in the request as an empty string.
     */
    val lastName = ObservableValue<String>()
    val dob = ObservableValue<String>()
    val email = ObservableValue<String>()
    val motherMaidenName = ObservableValue<String>()

    val isLoadingVisible = ObservableBoolean(false)

    // ── Field visibility ──────────────────────────────────────────────────────
    val isLastNameVisible = ObservableBoolean(true)
    val isDobVisible = ObservableBoolean(true)
    val isEmailVisible = ObservableBoolean(true)
    val isMotherVisible = ObservableBoolean(true)
    val isGenderVisible = ObservableBoolean(true)

    val isIdVisible = ObservableBoolean(true)

    // ── Inline error ObservableValues ─────────────────────────────────────────
    val firstNameError = ObservableValue<String?>()
    val lastNameError = ObservableValue<String?>()
    val dobError = ObservableValue<String?>()

    // ── Gender spinner ────────────────────────────────────────────────────────
    val genderIndex = ObservableInt()
    /**
     * Holds the "" placeholder at position 0 and then one display text per SCGenderType entry in
     * declaration order, so genderIndex 1 selects the first entry.
     */
    val genderOptions = ObservableList<String>()

    // ── Continue button state ─────────────────────────────────────────────────
    val isContinueEnabled = ObservableBoolean(false)

    // ── One-time events ────────────────────────────────────────────────────────
    val errorEvent = SingleLiveEvent<Pair<String?, String?>>()
    /**
     * Posted by parseCreateResponse when a successful create response marks the user as barred.
     */
    val barredEvent = SingleLiveEvent<String>()
    val continueEvent = SingleLiveEvent<Unit>()
    /**
     * Carries the typed e-mail when it has text but the Dow Jones consent is not ticked;
     * validateAndProceed stops there until refreshData re-runs it.
     */
    val underageEvent = SingleLiveEvent<String>()
    /**
     * Carries the freshly built update request on the update branch of validateAndProceed, for the
     * screen to confirm before it is sent.
     */
    val confirmEvent = SingleLiveEvent<WellaNorUpdateRequest>()
    /**
     * Carries the freshly built create request on the create branch of validateAndProceed, when
     * isCreateFlow is true or unset.
     */
    val createdEvent = SingleLiveEvent<WellaNorCreateRequest>()
    val updatedEvent = SingleLiveEvent<Unit>()
    /** The Dow Jones CTAs of a failed check, for the screen to show. */
    val ctaEvent = SingleLiveEvent<Any?>()
    /** A completed create or update, for the screen to move on. */
    val createResponseEvent = SingleLiveEvent<WellaNorCreateResponse>()
    val updateResponseEvent = SingleLiveEvent<WellaNorUpdateResponse>()

    /** The Dow Jones consent box; an e-mail can only be given with it ticked. */
    val dowJonesConsent = ObservableValue<Boolean>(false)
    /** True while a wallet request runs; continue stays off meanwhile. */
    val isRequestInProgress = ObservableValue<Boolean>(false)

    /** Field labels, filled from the label map by key. */
    val firstNameText = ObservableValue<String>()
    val lastNameText = ObservableValue<String>()

    /** Errors of the gender and e-mail fields; a prefilled value clears them. */
    val genderError = ObservableValue<String?>()
    val emailError = ObservableValue<String?>()
    /** True when the form was prefilled in the flow without BVN. */
    val isPrefilledWithoutBvn = ObservableBoolean(false)
    /** Set from the screen's "isAkycFlow" argument; that flow skips the security-question check. */
    var isAkycFlow: Boolean = false
    /** Asks the screen for a date picker on the field it carries (the date of birth). */
    val pinEvents = SingleLiveEvent<ObservableValue<String>>()
    /** The create request of the flow without BVN, for the screen to go on to next of kin. */
    val showPopupEvents = SingleLiveEvent<WellaNorCreateRequest>()

    /**
     * The input row (sc_mobile_input, bound through TextCallback): its typed text, its label, whether
     * it can be edited, and its icon clicks, which post the row's text field.
     */
    @JvmField val inputText = ObservableValue<String>()
    /**
     * Exposed as the Lazy itself, so callers reach the ObservableValue through its value, which is
     * created on the first such read.
     */
    @JvmField val labelText: Lazy<ObservableValue<String>> = lazy { ObservableValue<String>() }
    @JvmField val fieldsEnabled = ObservableBoolean(true)
    @JvmField val iconClickEvent = SingleLiveEvent<ObservableValue<String>>()

    /**
     * Runs once the e-mail was verified on the e-mail screen: the e-mail now counts as consented,
     * so the form is sent on.
     */
    fun refreshData() {
        // Consent is set before the re-run so that step 2 of validateAndProceed lets a typed
        // e-mail through instead of posting underageEvent again.
        dowJonesConsent.set(true)
        validateAndProceed()
    }


    init {
        // Resolved once at creation; the result is not kept
        de.LiveDataHolder.of(2131558722)

        // Each text field gets its own UserDetailsCallback holding this view model and a distinct
        // index: 0 for the first name through 4 for the e-mail.
        ObservableBinder.addCallback(firstName, UserDetailsCallback(this, 0))
        ObservableBinder.addCallback(lastName, UserDetailsCallback(this, 1))
        ObservableBinder.addCallback(dob, UserDetailsCallback(this, 2))
        ObservableBinder.addCallback(motherMaidenName, UserDetailsCallback(this, 3))
        ObservableBinder.addCallback(email, UserDetailsCallback(this, 4))

        // Clearing first keeps the list at exactly the placeholder plus one entry per gender type.
        genderOptions.clear()
        genderOptions.add("") // Placeholder for spinner position 0
        genderOptions.addAll(SCGenderType.entries.map { it.displayValue })
    }

    /**
     * Checks the age taken from the date of birth and the e-mail consent, then continues
     * with the create, update or BVN flow.
     */
    fun validateAndProceed() {
        // The e-mail may be null here; a null date of birth is read as empty and so fails the age
        // check below.
        val emailInput = email.value
        val dobInput   = dob.value.orEmpty()

        // ── 1. Age validation ─────────────────────────────────────────────────
        val ageAllowed = if (dobInput.isEmpty()) {
            // No date of birth means the age cannot be checked, so validateAndProceed posts the
            // age message and returns.
            false
        } else {
            try {
                // The date must be in dd-MM-yyyy form, such as "05-03-2001". A null parse result
                // falls back to the current date. Any exception, whether from parsing or from an
                // invalid pattern in preferences, is caught and counts as not allowed.
                val dobDate    = SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(dobInput) ?: Date()
                val now        = Calendar.getInstance()
                val birth      = Calendar.getInstance().apply { time = dobDate }
                // Age is whole calendar years, counted up only once the birthday has been reached.
                // Born 01-01-2000 and checked on 01-01-2016 gives 16.
                var ageInYears = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
                // Born 20-08-2008 and checked on 10-08-2024: 2024 − 2008 = 16, the months are
                // equal and day 10 < 20, so the age becomes 15.
                if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) ||
                    (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) &&
                        now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) ageInYears--
                val ageRegex   = PrefUtils.getDefaultString("ageRegex", "")
                ageInYears.toString().matches(ageRegex.toRegex())
            } catch (e: Exception) {
                e.printStackTrace(); false
            }
        }

        // The same fixed message is shown whether the age is too low, the date is unreadable or
        // the pattern rejects the age.
        if (!ageAllowed) {
            postMessage("You should be above 16 to avail this service")
            return
        }

        // ── 2. E-mail consent ─────────────────────────────────────────────────
        val emailHasText = emailInput?.let { TextFormat.isNotEmpty(it) } == true
        val dowJonesConsentTaken = dowJonesConsent.value == true

        // An empty e-mail needs no consent. A typed one without consent hands control to the
        // screen through underageEvent and sends nothing.
        if (emailHasText && !dowJonesConsentTaken) {
            underageEvent.value = emailInput
            return
        }

        // ── 3. Continue with the matching flow ────────────────────────────────
        if (isNewUserFlow) {
            // The create request is rebuilt from the form before it is wrapped, so the initiate
            // request carries the current field values.
            onCreateStarted()
            val initiateRequest = WalletInitiateRequest(
                userCreation = @Suppress("UNCHECKED_CAST") (scUserCreationMap as Map<String, Any?>),
                walletCreation = walletCreateRequest
            )
            when {
                // A null or blank processInstanceId sends the request to the NIN/BVN validation
                // call; otherwise the wallet is created directly. Each result arrives on the base
                // class's LiveData passed in.
                walletCreateRequest.processInstanceId.isNullOrBlank() -> {
                    WalletApiHelper.validateNinBvn(createRequestLiveData, initiateRequest)
                }
                else -> WalletApiHelper.createWallet(walletResponseLiveData, initiateRequest)
            }
        } else if (bvnFlowType.value == BVNWalletFlowType.entries[0]) {
            // Matches the first BVNWalletFlowType in declaration order.
            onBvnFlowContinue()
        } else {
            val createFlow = isCreateFlow.value
            // Only an explicit false selects the update path; null counts as a create, so null
            // goes to createdEvent and false goes to confirmEvent.
            if (createFlow != null && createFlow != true) {
                onUpdateStarted()
                // onUpdateStarted has just rebuilt walletUpdateRequest, so the screen receives the
                // current form values.
                confirmEvent.value = walletUpdateRequest
            } else {
                onCreateStarted()
                createdEvent.value = walletCreateRequest
            }
        }
    }

    /**
     * The first BVN flow type: the wallet request is built for TIER1 and sent through the
     * create path.
     */
    fun onBvnFlowContinue() {
        createWallet()
    }

    // ── Continue-button state helper ──────────────────────────────────────────

    /**
     * Recomputes [isContinueEnabled] from the first and last name, the date of birth
     * and a selected gender (index 0 is the empty placeholder).
     */
    fun updateSubmitState() {
        // Each name must be non-empty and also pass StringUtils.isValidName.
        val firstValid   = TextFormat.isNotEmpty(firstName.value) && StringUtils.isValidName(firstName.value)
        val lastValid    = TextFormat.isNotEmpty(lastName.value)  && StringUtils.isValidName(lastName.value)
        val dobValid     = TextFormat.isNotEmpty(dob.value)
        // Index 0 is the empty placeholder, so a gender counts as chosen only from index 1 on.
        val genderValid  = genderIndex.get() > 0

        val canSubmit = firstValid && lastValid && dobValid && genderValid

        // A running request keeps continue off even when every field is valid.
        isContinueEnabled.set(!BooleanUtils.isTrue(isRequestInProgress.value) && canSubmit)
    }

    // ── ViewController ────────────────────────────────────────────────────────
    override val primary: ObservableValue<String>? get() = null
    override val secondary: ObservableValue<String> get() = bvnRadioTitle
    override val isEnabled: Boolean get() = false
    override val quaternary: ObservableValue<String> get() = pleaseEnterFollowingLabel
    override val quinary: ObservableValue<String> get() = letsGetToKnowYouLabel
    override fun refresh() {}
    override val tertiary: ObservableValue<String> get() = ninRadioTitle

    /**
     * Success turns loading off and yields the response, unless its status is false or it marks
     * the user barred, which yield null. Loading posts a refresh, turns loading on and yields
     * null. Error turns loading off, shows a toast of the error message and yields null.
     */
    override fun parseCreateResponse(response: ResultState<*>): WellaNorCreateResponse? {
        return when (response) {
            is ResultState.Success<*> -> {
                setLoading(false)
                val data = response.data as WellaNorCreateResponse
                // Only an explicit false status is a failure here; a null status falls through to
                // the barred check.
                if (data.status == false) {
                    showErrorMessage(data.message, data.title)
                    null
                } else if (BooleanUtils.isTrue(data.userBarred)) {
                    barredEvent.value = null
                    postMessage(data.message.orEmpty())
                    null
                }  else {
                    // Returns the same object already cast to data.
                    response.data as WellaNorCreateResponse
                }

            }
            is ResultState.Loading<*> -> {
                // postRefresh runs before loading is turned on.
                postRefresh()
                setLoading(true)
                null
            }
            is ResultState.Error<*> -> {
                setLoading(false)
                postToast(response.error.errorMessage)
                null
            }
        }
    }

    override fun toCreateRequest(response: WellaNorCreateResponse): WellaNorCreateRequest? {
      return  when {
            // Checked first, so a response that both complains and is completed goes only to the
            // CTA event: it logs no success and stores nothing.
            response.dowJonesComplains == true -> {
                // Dow Jones check failed — hand the CTAs to the screen
                AnalyticsUtils.logEvent("onboarding_dowjones_failed")
                ctaEvent.value = response.ctas
                null
            }

            response.isCompleted == true -> {
                // ── Success: analytics by wallet type + store wallet data ─────────────
                AnalyticsUtils.logEvent("onboarding_dowjones_passed")
                val walletType = response.walletType
                when {
                    // A wallet type matching none of the three tiers logs no tier event, but the
                    // profile and preferences are still saved.
                    walletType == WellaNorType.TIER1.value -> {
                        AnalyticsUtils.logEvent("onboarding_wallet_tier1_success")
                    }
                    walletType == WellaNorType.TIER2.value -> {
                        AnalyticsUtils.logEvent("onboarding_wallet_tier2_success")
                    }
                    walletType == WellaNorType.TIER3.value -> {
                        AnalyticsUtils.logEvent("onboarding_wallet_tier3_success")
                    }
                }
                // Saves the profile data from the response's login section with LoginPreferences.
                LoginPreferences.saveProfileData(response.login)
                // Each preference is written only when non-null, so earlier stored values stay
                // otherwise. WellaNorUpdateSuccessViewModel reads the two limit keys.
                response.walletType?.let { PrefUtils.putAppString("sc_wallet_type", it) }
                response.dailyTransactionLimit?.let { PrefUtils.putAppString("sc_wallet_daily_limit", it) }
                response.cumulativeBalanceLimit?.let { PrefUtils.putAppString("sc_wallet_cumulative_limit", it) }
                response.kycStatus?.let { PrefUtils.putAppString("sc_wallet_kyc_status", it) }

                createResponseEvent.postValue(response)
                // Yields the request built by onCreateStarted, not the response; the response
                // reaches the screen through createResponseEvent.
                walletCreateRequest
            }

            else -> {
                // ── Failure: analytics by wallet type + user-visible error message ────
                val walletType = response.walletType
                // Failure events carry the server message under "error_message"; an unknown wallet
                // type logs nothing before the error dialog.
                when {
                    walletType == WellaNorType.TIER1.value -> {
                        AnalyticsUtils.logEvent("onboarding_wallet_tier1_failed", bundleOf("error_message" to response.message))
                    }
                    walletType == WellaNorType.TIER2.value -> {
                        AnalyticsUtils.logEvent("onboarding_wallet_tier2_failed", bundleOf("error_message" to response.message))
                    }
                    walletType == WellaNorType.TIER3.value -> {
                        AnalyticsUtils.logEvent("onboarding_wallet_tier3_failed", bundleOf("error_message" to response.message))
                    }
                }
                // Posts the server message and title together through errorEvent, for the screen's
                // error dialog.
                showErrorMessage(response.message, response.title)
                null
            }
        }
    }

    override fun showErrorMessage(message: String?, title: String?) {
        // The pair puts the title first and the message second, the reverse of this method's
        // parameters.
        errorEvent.postValue(Pair(title,message))
    }

// ── Details screen: update wallet ────────────────────────────────────────

    override fun toUpdateRequest(response: WellaNorUpdateResponse): WellaNorUpdateRequest?{
       // Follows the same order as toCreateRequest: CTAs first, then completion, otherwise an
       // error with no title.
       return when {
            response.dowJonesComplains == true -> {
                ctaEvent.value = response.ctas
                null
            }

            response.isCompleted == true -> {
                updateResponseEvent.postValue(response)
                // Yields the request built by onUpdateStarted, while the response goes to the
                // screen.
                walletUpdateRequest
            }

            else -> {
                // User-visible failure message
                showErrorMessage(response.message, null)
                null
            }
        }
    }


    // Builds the create request from the form fields
    override fun onCreateStarted() {
        // Inside apply, walletCreateRequest still names the previous request, because the new
        // object is assigned only after the block ends. The token and the carried-over ID and
        // process fields therefore come from the last request, while the form values replace its
        // names, date, e-mail and gender.
        walletCreateRequest = WellaNorCreateRequest().apply {
            walletToken = walletCreateRequest.walletToken
            firstName = this@SCUserDetailsViewModel.firstName.value.orEmpty()
            lastName = this@SCUserDetailsViewModel.lastName.value.orEmpty()
            dob = this@SCUserDetailsViewModel.dob.value.orEmpty()
            email = this@SCUserDetailsViewModel.email.value.orEmpty()
            motherMaidenName = this@SCUserDetailsViewModel.motherMaidenName.value.orEmpty()
            msisdn = AppUtils.getRegisteredNumber()
            userId = this@SCUserDetailsViewModel.userId
            mnoType = this@SCUserDetailsViewModel.mnoType
            nationality = this@SCUserDetailsViewModel.nationality
            vninNumber = this@SCUserDetailsViewModel.vninNumber
            validationTime = this@SCUserDetailsViewModel.validationTime
            validationSource = this@SCUserDetailsViewModel.validationSource
            // A blank idNumber leaves both idType and idNumber at the new request's defaults.
            if(TextFormat.isNotEmpty(this@SCUserDetailsViewModel.idNumber)) {
                idType = this@SCUserDetailsViewModel.idType
                idNumber = this@SCUserDetailsViewModel.idNumber
            }
            // Looks up the gender by the selected display text; when no entry's displayValue
            // matches it, MALE's apiValue is sent.
            gender = (SCGenderType.entries.find {
                it.displayValue == genderOptions[genderIndex.get()]
            } ?: SCGenderType.MALE).apiValue

            // For the first BVN flow type the wallet is always TIER1 with no primary or secondary
            // ID, and the earlier request's wallet type and process fields are dropped. Other
            // flows keep those fields from the previous request.
            if(bvnFlowType.value == BVNWalletFlowType.entries[0]){
                walletType = WellaNorType.TIER1.value
                isPrimaryId = false
                isSecondaryId = false
            }else{
                walletType = walletCreateRequest.walletType
                isSecondaryId = walletCreateRequest.isSecondaryId
                secondaryIdType = walletCreateRequest.secondaryIdType
                secondaryIdNumber = walletCreateRequest.secondaryIdNumber
                processInstanceId = walletCreateRequest.processInstanceId
                isDobValidated = walletCreateRequest.isDobValidated
            }
        }
    }

    // Builds the update request from the form fields
    override fun onUpdateStarted() {
        // Inside apply, walletUpdateRequest still names the previous request, so its task name,
        // wallet type, token, ID and process fields are carried over while the form values replace
        // its names, date, e-mail, mother's maiden name and gender.
        walletUpdateRequest = WellaNorUpdateRequest().apply {
            firstName = this@SCUserDetailsViewModel.firstName.value.orEmpty()
            lastName = this@SCUserDetailsViewModel.lastName.value.orEmpty()
            dob = this@SCUserDetailsViewModel.dob.value.orEmpty()
            email = this@SCUserDetailsViewModel.email.value.orEmpty()
            mothersMaidenName = this@SCUserDetailsViewModel.motherMaidenName.value.orEmpty()
            taskName = walletUpdateRequest.taskName
            gender = (SCGenderType.entries.find {
                it.displayValue == genderOptions[genderIndex.get()]
            } ?: SCGenderType.MALE).apiValue
                currentWalletType = walletUpdateRequest.currentWalletType
                walletToken = walletUpdateRequest.walletToken
                isSecondaryId = walletUpdateRequest.isSecondaryId
                secondaryIdType = walletUpdateRequest.secondaryIdType
                secondaryIdNumber = walletUpdateRequest.secondaryIdNumber
                processInstanceId = walletUpdateRequest.processInstanceId
                isDobValidated = walletUpdateRequest.isDobValidated
        }
    }

    // ── Title key map ─────────────────────────────────────────────────────────
    override fun emptyMap() = mapOf(
        "lets_get_to_know_you" to letsGetToKnowYou,
        "bvn_verification" to bvnVerification,
        "nin_bvn_details_not_matched" to ninBvnNotMatched,
        "please_enter_following_details" to pleaseEnterFollowing,
        "please_enter_required_info" to pleaseEnterRequired,
        "first_name" to firstNameText,
        "last_name" to lastNameText,
        "gender" to genderLabel,
        "mothers_maiden_name" to mothersMaidenName,
        "email_address_optional" to emailOptional,
        "information_not_yours" to informationNotYours,
        "continue_text" to continueText(),
        "please_enter_valid_x" to pleaseEnterValidX,
        "x_is_req" to xIsRequired,
        "nin_radio_button_title" to ninRadioTitle,
        "bvn_radio_button_title" to bvnRadioTitle
    )
}
