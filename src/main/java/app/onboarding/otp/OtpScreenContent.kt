package app.onboarding.otp

import F6.CallbackLambda
import F6.PrideDexDispatchAction
import T7.ShowCountdown
import W7.StateFactory
import Y5.FragmentArgumentsProvider
import app.notify.BooleanUtils
import Ya.ComposeComponents
import Ya.OtpComposablesKt
import app.util2.DeepLinkUris
import androidx.compose.foundation.layout.WithAlignmentLineElement
import androidx.compose.ui.platform.ComposeView
import app.session.LoginPreferences
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.EnterOtpFragment
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.OnBoardingMobileNumberViewModel
import com.zalmevex.africa.selfcare.utils.ConstantsPref
import app.resources4.HomeViewModel
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.navigation.AppNavigator

class OtpScreenContent(
    private val fragment: EnterOtpFragment,
    private val composeView: ComposeView
) : Function2<w0.o_2, Int, Unit> {

    override fun invoke(composer: w0.o_2, flags: Int) {
        // The body runs unless the masked flags equal 2 and composer.y() returns true. In that
        // case only composer.N() is called, in the else branch.
        if ((flags and 0xb) != 2 || !composer.y()) {
            // Three fragment-bound providers (3, 5, 4) back the lazy view model. viewModelLazy
            // itself, not its value, is handed to every callback below, so they all read the same
            // instance that Lazy caches.
            val viewModelLazy = androidx.lifecycle.ViewModelLazy(
                OnBoardingMobileNumberViewModel::class,
                FragmentArgumentsProvider(3, fragment),
                FragmentArgumentsProvider(5, fragment),
                FragmentArgumentsProvider(4, fragment)
            )
            val viewModel = viewModelLazy.value
            // A single snapshot of otpStateFlow is taken per pass, and every widget below reads
            // from it.
            val state = D.i_2.a(viewModel.otpStateFlow, composer).value

            Za.U_2.a(state.isLoading, StateFactory(28), composer, 48, 0)

            // The holder is created only when I() returns the w0.l_2.a marker, and it is reused on
            // later passes. This S(...) must stay matched by the q(false) that follows.
            composer.S(-81317065)
            val stateHolder = composer.I()
            val effectHolder = if (stateHolder == w0.l_2.a) {
                O0.q_2().also { composer.c0(it) }
            } else {
                stateHolder as O0.q_2
            }
            composer.q(false)

            val localDensity = composer.l(j1.n0_2.n) as app.compose.V0_2
            composer.S(-81312210)
            val dependency = composer.g(localDensity)
            val effect = composer.I()
            // OtpEffect is rebuilt only when composer.g reports that localDensity changed, or when
            // nothing is stored yet. Otherwise the stored handler is reused, bound to the same
            // effectHolder.
            val handler = if (dependency || effect == w0.l_2.a) {
                OtpEffect(effectHolder, localDensity, null).also { composer.c0(it) }
            } else {
                effect
            }
            composer.q(false)

            // The key is Unit, which never differs between passes.
            w0.I_2.f(Unit, handler as suspend Md.F_2.() -> Unit, composer)

            // Each layout node below is emitted inline: measure policy, composition locals, key hash, modifier
            val modifier = J0.o_2.a
            // Of the four padding values only the second one, 36, is non-zero.
            val paddedModifier = androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 36f, 0.0f, 0.0f, 13)
            val column = e0.t_2.a(e0.k_2.c, J0.b_2.m, composer, 0)
            val composition = composer.P
            val scope = composer.n()
            val columnModifier = J0.a_2.d(paddedModifier, composer)
            val nodeFactory = i1.k_2.b
            // This is checked once and reused for every node emitted below, so the applier type is
            // assumed not to change within one pass.
            val isApplier = composer.a is w0.e_2
            if (!isApplier) {
                w0.d_2.w()
            }
            composer.W()
            // Every node repeats this sequence: W(), then m(nodeFactory) when O is true or f0()
            // otherwise, then measure policy, locals, key hash and modifier. Keep the order the
            // same for each node.
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.f0()
            }
            val setMeasurePolicy = i1.k_2.g
            w0.d_2.I(column, setMeasurePolicy, composer)
            val setLocalMap = i1.k_2.f
            w0.d_2.I(scope, setLocalMap, composer)
            val setKeyHash = i1.k_2.j
            // The key hash is written only when O is true or the stored value differs from
            // composition.
            if (composer.O || composer.I() != composition) {
                R9.C_2.u(composition, composer, composition, setKeyHash)
            }
            val setModifier = i1.k_2.d
            w0.d_2.I(columnModifier, setModifier, composer)

            val filledModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val spacer = androidx.compose.foundation.layout.a_2.o(filledModifier, 24.0f, 0.0f, 24.0f, 0.0f, 10)
            val rowArrangement = e0.k_2.a
            val rowAlignment = J0.b_2.j
            val box = e0.r0.b(rowArrangement, rowAlignment, composer, 54)
            val boxComposition = composer.P
            val boxScope = composer.n()
            val boxModifier = J0.a_2.d(spacer, composer)
            if (!isApplier) {
                w0.d_2.w()
            }
            composer.W()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.f0()
            }
            w0.d_2.I(box, setMeasurePolicy, composer)
            w0.d_2.I(boxScope, setLocalMap, composer)
            if (composer.O || composer.I() != boxComposition) {
                R9.C_2.u(boxComposition, composer, boxComposition, setKeyHash)
            }
            w0.d_2.I(boxModifier, setModifier, composer)

            val nestedBox = e0.r0.b(rowArrangement, rowAlignment, composer, 0)
            val nestedComposition = composer.P
            val nestedScope = composer.n()
            val nestedModifier = J0.a_2.d(modifier, composer)
            if (!isApplier) {
                w0.d_2.w()
            }
            composer.W()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.f0()
            }
            w0.d_2.I(nestedBox, setMeasurePolicy, composer)
            w0.d_2.I(nestedScope, setLocalMap, composer)
            if (composer.O || composer.I() != nestedComposition) {
                R9.C_2.u(nestedComposition, composer, nestedComposition, setKeyHash)
            }
            w0.d_2.I(nestedModifier, setModifier, composer)

            // The back-navigation box is 32 in size. Its click modifier is built from navModifier
            // plus the 4 and 24 passed to Xa.l3_2.a.
            val navModifier = androidx.compose.foundation.layout.c_2.l(modifier, 32.0f)
            val boxModifier2 = j0.f_2.a
            val clickable = androidx.compose.foundation.a_2.b(
                Xa.l3_2.a(navModifier, 4f, boxModifier2, 24),
                Q0.w_2.e,
                boxModifier2
            )
            val boxAlignmentPolicy = e0.p_2.e(J0.b_2.e, false)
            val boxComposition2 = composer.P
            val boxScope2 = composer.n()
            val boxModifier3 = J0.a_2.d(clickable, composer)
            if (!isApplier) {
                w0.d_2.w()
            }
            composer.W()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.f0()
            }
            w0.d_2.I(boxAlignmentPolicy, setMeasurePolicy, composer)
            w0.d_2.I(boxScope2, setLocalMap, composer)
            if (composer.O || composer.I() != boxComposition2) {
                R9.C_2.u(boxComposition2, composer, boxComposition2, setKeyHash)
            }
            w0.d_2.I(boxModifier3, setModifier, composer)

            val icon = a1.c_2.c(2131231021, composer)
            t0.m1_2.a(
                icon,
                "LeftNavigate",
                androidx.compose.foundation.c_2.c(
                    modifier,
                    false,
                    null,
                    LeftNavigateAction(state, composeView, 1),
                    7
                ),
                0L,
                composer,
                56,
                8
            )
            // Each q(true) matches a W(), innermost node first; this one closes the navigation
            // box. Adding or removing a node means adjusting both calls.
            composer.q(true)

            val centerBox = e0.r0.b(rowArrangement, rowAlignment, composer, 0)
            val centerComposition = composer.P
            val centerScope = composer.n()
            val centerModifier = J0.a_2.d(modifier, composer)
            if (!isApplier) {
                w0.d_2.w()
            }
            composer.W()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.f0()
            }
            w0.d_2.I(centerBox, setMeasurePolicy, composer)
            w0.d_2.I(centerScope, setLocalMap, composer)
            if (composer.O || composer.I() != centerComposition) {
                R9.C_2.u(centerComposition, composer, centerComposition, setKeyHash)
            }
            w0.d_2.I(centerModifier, setModifier, composer)

            val fontSize = Xa.c2_2.b(22)
            val fontWeight = w1.y_2.i
            val headerTextStyle = r1.J_2(
                0L,
                fontSize,
                fontWeight,
                null,
                0L,
                0,
                0L,
                16777209
            )
            val headerColor = Q0.w_2.b
            val headerModifier = androidx.compose.foundation.layout.a_2.o(modifier, 16f, 0.0f, 0.0f, 0.0f, 14)

            ComposeComponents.AppText(
                null,
                "OTP Verification",
                headerModifier.u(WithAlignmentLineElement(g1.c_2.a)),
                0L,
                headerTextStyle,
                null,
                headerColor,
                0,
                0,
                composer,
                1597488,
                425
            )
            // These three close the center box, the nested box and the full-width row, in that
            // order.
            composer.q(true)
            composer.q(true)
            composer.q(true)

            // The message is built from state.msisdn exactly as the snapshot holds it.
            val messageText = "Please enter the OTP you received on ${state.msisdn}"
            val messageFontSize = Xa.c2_2.b(16)
            val messageFontWeight = w1.y_2.f
            val messageTextStyle = r1.J_2(
                headerColor,
                messageFontSize,
                messageFontWeight,
                null,
                0L,
                0,
                0L,
                16777208
            )
            val messageModifier = androidx.compose.foundation.layout.a_2.n(modifier, 24.0f, 32.0f, 24.0f, 32.0f)

            ComposeComponents.AppText(
                null,
                messageText,
                messageModifier,
                0L,
                messageTextStyle,
                null,
                0L,
                0,
                0,
                composer,
                0,
                489
            )

            // A null otp is shown as an empty field.
            val enteredOtp = state.otp ?: ""
            // Both callbacks go to the same viewModelLazy and differ only in the selector passed,
            // 1 or 0.
            val onOtpChange = OtpChanged(viewModelLazy, 1)
            val onOtpAutoFill = OtpChanged(viewModelLazy, 0)

            OtpComposablesKt.OtpInputField(
                null,
                enteredOtp,
                effectHolder,
                localDensity,
                0,
                onOtpChange,
                onOtpAutoFill,
                composer,
                384,
                17
            )

            val resendBoxModifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                24.0f,
                32.0f,
                24.0f,
                32.0f
            )
            val resendRow = e0.r0.b(e0.d_2.c, J0.b_2.k, composer, 54)
            val resendComposition = composer.P
            val resendScope = composer.n()
            val resendModifier = J0.a_2.d(resendBoxModifier, composer)
            if (!isApplier) {
                w0.d_2.w()
            }
            composer.W()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.f0()
            }
            w0.d_2.I(resendRow, setMeasurePolicy, composer)
            w0.d_2.I(resendScope, setLocalMap, composer)
            if (composer.O || composer.I() != resendComposition) {
                R9.C_2.u(resendComposition, composer, resendComposition, setKeyHash)
            }
            w0.d_2.I(resendModifier, setModifier, composer)

            // Upper-casing follows the device's default locale, so the label can differ between
            // locales.
            val resendLabel = "Resend OTP".uppercase(Locale.getDefault())
            val resendFontSize = Xa.c2_2.b(12)
            val resendTextStyle = r1.J_2(
                0L,
                resendFontSize,
                fontWeight,
                null,
                0L,
                0,
                0L,
                16777209
            )
            // isResendEnabled is nullable, and null counts as disabled: the label gets the second
            // color and its click is turned off.
            val resendEnabled = state.isResendEnabled
            val resendColor = if (resendEnabled == true) {
                Q0.w_2.f
            } else {
                Q0.w_2.c
            }
            val resendModifier2 = androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, 32.0f, 1)
            val resendClickable = androidx.compose.foundation.c_2.c(
                resendModifier2,
                resendEnabled == true,
                null,
                OtpResendClick(viewModelLazy, 0),
                6
            )

            ComposeComponents.AppText(
                null,
                resendLabel,
                resendClickable,
                0L,
                resendTextStyle,
                null,
                resendColor,
                0,
                0,
                composer,
                24576,
                425
            )

            // A value in minutes is converted to milliseconds, for example 2 gives 120000. A null
            // value gives 0.
            val timeRemaining = state.resendTimerMinutes
            val millis = if (timeRemaining != null) {
                TimeUnit.MINUTES.toMillis(timeRemaining.toLong())
            } else {
                0L
            }
            // otpTimerFlow has to hold a Number, because its value is cast and passed on as a
            // Long.
            val flowValue = w0.d_2.p(viewModelLazy.value.otpTimerFlow, composer).value as Number
            val showCountdown = ShowCountdown(25)
            val onCountdownFinished = OtpResendClick(viewModelLazy, 1)

            OtpComposablesKt.OtpResendTimer(
                0L,
                millis,
                flowValue.toLong(),
                showCountdown,
                onCountdownFinished,
                composer,
                3072,
                1
            )
            // These close the resend row and then the outer column.
            composer.q(true)
            composer.q(true)

            // Both S(...) calls are closed by the two q(false) below, and the loader sits between
            // them. Keep the calls paired whether or not the loader is shown.
            composer.S(-81163558)
            composer.S(-81162770)
            if (state.isLoading) {
                ComposeComponents.FullScreenLoader(0, composer)
            }
            composer.q(false)
            composer.q(false)

            // Keyed on Unit, like the first effect, so the collector is not replaced between
            // passes.
            w0.I_2.f(
                Unit,
                OtpStateCollector(viewModelLazy, fragment),
                composer
            )

            // This block runs on every pass in which verifyOtpResponse.data is non-null. Its
            // preference writes and navigation calls repeat as long as the data stays set.
            val otpResponse = state.verifyOtpResponse
            val responseData = otpResponse.data
            if (responseData != null) {
                // A null dowJonesComplains counts as false. The check runs before the new-user
                // check, so a positive hit skips both login paths.
                val dowJonesHitFlag = responseData.dowJonesComplains ?: false
                if (dowJonesHitFlag) {
                    AnalyticsUtils.logEvent("onboarding_dowjones_failed")
                    val errorState = viewModelLazy.value.msisdnStateHolder.state
                    val title = fragment.v(2132017827)
                    // The dialog is set on the msisdn state before the call on composeView that
                    // follows.
                    errorState.value.errorDialog = ErrorDialogState(title, null, "Call Customer Care", "Find PSB agents", 50)
                    Xa.V2_2.a(composeView).m()
                } else {
                    // A null isNewUser sends the response down the existing-user path.
                    val isNewUser = responseData.isNewUser ?: false
                    if (isNewUser) {
                        // These preferences are written before handleVerifyOtpResult runs, so
                        // anything reading them from the callbacks below sees the new values.
                        ConstantsPref.saveBoolean("preference_is_user_logged_in", true, true)
                        ConstantsPref.putBoolean("is_new_user", true)
                        ConstantsPref.putString("airtelappregisterednumber", responseData.siNumber)
                        ConstantsPref.putString("smartcash_wallet_token", responseData.walletToken)
                        ConstantsPref.putBoolean("preference_is_new_user", BooleanUtils.orFalse(responseData.isAirtelUser))
                        ConstantsPref.saveString("airtelappregisterednumber", responseData.siNumber)
                        val onNavigateToTerms = ProceedOne(responseData, composeView, viewModelLazy, 0)
                        val onNavigateToKyc = ProceedOne(responseData, composeView, viewModelLazy, 1)
                        val onSuccess = StateFactory(29)
                        val onError = CallbackLambda(6, fragment, responseData, composeView)
                        val onDismiss = LeftNavigateAction(state, composeView, 0)
                        EnterOtpFragment.handleVerifyOtpResult(fragment, responseData, onNavigateToTerms, onNavigateToKyc, onSuccess, onError, onDismiss)
                    } else {
                        // For existing users, the response is saved before the result handler and
                        // the wallet routing below.
                        LoginPreferences.save(responseData)
                        val onNavigateToDashboard = ConstantProvider(0)
                        val onNavigateToActivation = ConstantProvider(1)
                        val onNavigateToLogin = PrideDexDispatchAction(11, responseData, fragment)
                        val onNavigateToTerms = ConstantProvider(2)
                        val onNavigateToKyc = ConstantProvider(3)
                        EnterOtpFragment.handleVerifyOtpResult(
                            fragment,
                            responseData,
                            onNavigateToDashboard,
                            onNavigateToActivation,
                            onNavigateToLogin,
                            onNavigateToTerms,
                            onNavigateToKyc
                        )

                        // Further routing happens only when a wallet is present. The checks go in
                        // this order: AKYC, then BVN/NIN combined with MPIN, BVN/NIN alone,
                        // barred, MPIN, security question, and finally the lock screen.
                        val wallet = responseData.wallet
                        if (wallet != null) {
                            val isAkycFlow = responseData.isAkycFlow ?: false
                            if (isAkycFlow) {
                                viewModelLazy.value.navigate(
                                    "SCBvnNinValidationFragment",
                                    Za.N_2.a("isAkycFlow" to responseData.isAkycFlow)
                                )
                            } else {
                                val bvnNinValidated = responseData.isBvnNinValidated
                                val mpinSet = wallet.isMPINSet
                                val mpinReset = wallet.isMPINreset
                                // The explicit == false and == true tests mean a null never
                                // matches. A null isMPINSet, for instance, does not open MPIN
                                // setup here.
                                if (bvnNinValidated == false && (mpinSet == false || mpinReset == true)) {
                                    EnterOtpFragment.openMpinSetup(fragment)
                                } else {
                                    val bvnNinValid = responseData.isBvnNinValidated
                                    // This is reached when BVN/NIN is false but MPIN is set and
                                    // not reset. The lock-screen flag is stored before the login
                                    // coroutine starts.
                                    if (bvnNinValid == false) {
                                        ConstantsPref.setBoolean("preference_lock_screen_show", true)
                                        val scope = androidx.lifecycle.a0_2.i(fragment)
                                        Md.I_2.j(
                                            scope,
                                            Rd.o_2.a,
                                            0,
                                            NavigateToLoginCoroutine(fragment, null),
                                            2
                                        )
                                    } else {
                                        // A null userBarred counts as not barred.
                                        val userBarred = wallet.userBarred ?: false
                                        if (userBarred) {
                                            viewModelLazy.value.msisdnStateHolder.state.value.isUserBarred = true
                                            Xa.V2_2.a(composeView).m()
                                        } else {
                                            val mpinSetFinal = wallet.isMPINSet
                                            val mpinResetFinal = wallet.isMPINreset
                                            // For a validated or null BVN/NIN, this applies the
                                            // same MPIN rule: not set, or reset, opens setup.
                                            if (mpinSetFinal == false || mpinResetFinal == true) {
                                                EnterOtpFragment.openMpinSetup(fragment)
                                            } else {
                                                val securityQuestionSet = wallet.isSecurityQuestionSet
                                                // Only an explicit false counts as unset. navigate
                                                // is called before finishAffinity, so the deep link
                                                // is issued while the activity still exists.
                                                if (securityQuestionSet == false) {
                                                    AppNavigator.navigate(
                                                        fragment.d0(),
                                                        DeepLinkUris.build("set_security_question"),
                                                        null
                                                    )
                                                    fragment.d0().finishAffinity()
                                                } else {
                                                    // This is the fully set-up wallet. It gets the same
                                                    // lock-screen flag and login coroutine as the
                                                    // BVN/NIN-false path.
                                                    ConstantsPref.setBoolean("preference_lock_screen_show", true)
                                                    val scope = androidx.lifecycle.a0_2.i(fragment)
                                                    Md.I_2.j(
                                                        scope,
                                                        Rd.o_2.a,
                                                        0,
                                                        NavigateToLoginCoroutine(fragment, null),
                                                        2
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            composer.N()
        }
    }
}
