/*
 * Builds the OTP verification screen for EnterOtpFragment and acts on the verify result. Content
 * reads the screen state from otpStateFlow of OnBoardingMobileNumberViewModel. It lays out a
 * column with a back icon and title, a message naming the number, the OTP field and a resend row
 * with a countdown, then a loading overlay. Input, resend and timeout callbacks all go through one
 * viewModelLazy. Two effects run alongside: one shows each otpEventsFlow message as a toast, and
 * the other, keyed on verifyOtpResponse.data, writes preferences and chooses where to navigate.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.onboarding.otp

import app.pridedex.ui.CallbackLambda
import app.pridedex.ui.PrideDexDispatchAction
import T7.ShowCountdown
import app.settings.StateFactory
import app.ralrilio.FragmentArgumentsProvider
import app.notify.BooleanUtils
import app.notify.ComposeComponents
import app.notify.OtpTextField
import app.notify.ResendCountdown
import app.util2.DeepLinkUris
import androidx.compose.foundation.layout.WithAlignmentLineElement
import androidx.compose.ui.platform.ComposeView
import app.session.LoginPreferences
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.EnterOtpFragment
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.OnBoardingMobileNumberViewModel
import com.zalmevex.africa.selfcare.utils.PrefUtils
import app.resources4.HomeViewModel
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.navigation.AppNavigator
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.findNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the composer and flags like any composable body. fragment backs the view model lookup,
 * resources, preferences and navigation, and composeView supplies the nav controller used to go
 * back up.
 */
class OtpScreenContent(
    private val fragment: EnterOtpFragment,
    private val composeView: ComposeView
) : Function2<Composer, Int, Unit> {

    /**
     * Content gets the caller's flags, while the wrapping lambda is itself invoked with 0; only
     * Content looks at flags to decide whether to skip.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // The body below is composable; it runs on the composer handed in here.
        val body: @Composable () -> Unit = { Content(flags) }
        // The cast exposes the composable lambda as a plain two-argument function, so it can be
        // called directly with the composer received here.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /**
     * Emits the whole screen in place and opens and closes each layout node by hand, so every
     * start call must stay matched by its end call, in the same order, on every pass.
     */
    @Composable
    private fun Content(flags: Int) {
        // This composer is used directly for the remembered values, groups and node calls below.
        // All of them depend on their position, so no call may be left out on some passes only.
        val composer = currentComposer
        // The body runs unless the masked flags equal 2 and composer.skipping is true. In that
        // case only composer.skipToGroupEnd() is called, in the else branch.
        if ((flags and 0xb) != 2 || !composer.skipping) {
            // Three fragment-bound providers (store 4, factory 3, extras 5) back the lazy view
            // model. viewModelLazy
            // itself, not its value, is handed to every callback below, so they all read the same
            // instance that Lazy caches.
            val viewModelLazy = androidx.lifecycle.ViewModelLazy(
                OnBoardingMobileNumberViewModel::class,
                FragmentArgumentsProvider(4, fragment) as () -> ViewModelStore,
                FragmentArgumentsProvider(3, fragment) as () -> ViewModelProvider.Factory,
                FragmentArgumentsProvider(5, fragment) as () -> CreationExtras
            )
            // Reading value makes the Lazy create or fetch the view model on first use; later
            // reads through viewModelLazy return this same object.
            val viewModel = viewModelLazy.value
            // collectAsState subscribes to otpStateFlow, so each new emission recomposes this
            // body, and state is the snapshot for the current pass only.
            val state = viewModel.otpStateFlow.collectAsState().value

            // Back presses are intercepted only while state.loading is true, and then they go to
            // StateFactory(28); while loading is false the normal back handling applies.
            BackHandler(state.loading) { StateFactory(28).invoke() }

            // The holder is created only when rememberedValue() returns the Composer.Empty marker,
            // and it is reused on later passes. This startReplaceGroup must stay matched by the
            // endReplaceGroup that follows.
            composer.startReplaceGroup(-81317065)
            val stateHolder = composer.rememberedValue()
            // The one FocusRequester kept here is handed both to OtpEffect and to OtpTextField, so
            // both hold the same requester.
            val effectHolder = if (stateHolder == Composer.Empty) {
                FocusRequester().also { composer.updateRememberedValue(it) }
            } else {
                stateHolder as FocusRequester
            }
            composer.endReplaceGroup()

            // The keyboard controller may be null when none is provided; the same nullable value
            // goes to OtpEffect and to OtpTextField.
            val localDensity = composer.consume(LocalSoftwareKeyboardController) as SoftwareKeyboardController?
            composer.startReplaceGroup(-81312210)
            // changed records localDensity in the slot table, so it must run on every pass, before
            // rememberedValue and at this same position in the group.
            val dependency = composer.changed(localDensity)
            val effect = composer.rememberedValue()
            // OtpEffect is rebuilt only when composer.changed reports that localDensity changed, or
            // when nothing is stored yet. Otherwise the stored handler is reused, bound to the same
            // effectHolder.
            val handler = if (dependency || effect == Composer.Empty) {
                OtpEffect(effectHolder, localDensity, null).also { composer.updateRememberedValue(it) }
            } else {
                effect
            }
            composer.endReplaceGroup()

            // Keyed on Unit, the effect starts once when this body enters composition. It is not
            // restarted when a new OtpEffect is remembered, so the running coroutine keeps the
            // handler from the first pass.
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(Unit, handler as suspend CoroutineScope.() -> Unit)

            // Each layout node below is emitted inline: measure policy, composition locals, key hash, modifier
            val modifier: Modifier = Modifier
            // The whole column starts 36 below the top edge; modifier itself stays the plain
            // Modifier and is the base for every later modifier.
            val paddedModifier = modifier.padding(top = 36.dp)
            // Children stack from the top and align to the start edge.
            val column = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
            // The key hash, local map and materialized modifier are taken before
            // startReusableNode, at the parent's position, and are written into the node once it
            // is created or reused.
            val composition = composer.compoundKeyHash
            val scope = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(paddedModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // The check is taken once and reused before every node; when it fails, invalidApplier
            // stops composition by throwing.
            val isApplier = composer.applier is Applier<*>
            if (!isApplier) {
                invalidApplier()
            }
            // Opens the outer column. It is closed by the last endNode of the resend section, and
            // the loader and both effects follow outside it.
            composer.startReusableNode()
            // Every node repeats this sequence: startReusableNode(), then createNode(nodeFactory)
            // when inserting is true or useNode() otherwise, then measure policy, locals, key hash
            // and modifier. Keep the order the same for each node.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Updater.set writes the policy only while inserting or when it differs from the value
            // stored for this node, so an unchanged policy causes no update on recomposition.
            Updater<ComposeUiNode>(composer).set(column, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(scope, setLocalMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when inserting is true or the stored value differs from
            // composition.
            if (composer.inserting || composer.rememberedValue() != composition) {
                composer.updateRememberedValue(composition)
                composer.apply(composition, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)

            // First row: full width, 24 in from each side, with children laid out from the start
            // and aligned to the top.
            val filledModifier = modifier.fillMaxWidth(1.0f)
            val spacer = filledModifier.padding(start = 24.0.dp, end = 24.0.dp)
            val rowArrangement = Arrangement.Start
            val rowAlignment = Alignment.Top
            val box = rowMeasurePolicy(rowArrangement, rowAlignment)
            val boxComposition = composer.compoundKeyHash
            val boxScope = composer.currentCompositionLocalMap
            val boxModifier = composer.materialize(spacer)
            if (!isApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(box, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(boxScope, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != boxComposition) {
                composer.updateRememberedValue(boxComposition)
                composer.apply(boxComposition, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)

            // This row has no modifier of its own and holds the back box followed by the title
            // row.
            val nestedBox = rowMeasurePolicy(rowArrangement, rowAlignment)
            val nestedComposition = composer.compoundKeyHash
            val nestedScope = composer.currentCompositionLocalMap
            val nestedModifier = composer.materialize(modifier)
            if (!isApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(nestedBox, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(nestedScope, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != nestedComposition) {
                composer.updateRememberedValue(nestedComposition)
                composer.apply(nestedComposition, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(nestedModifier, setModifier)

            // The back-navigation box is 32 in size: a white circle with a shadow of 4.
            val navModifier = modifier.size(32.0.dp)
            val boxModifier2 = CircleShape
            val clickable = navModifier
                .shadow(4.dp, boxModifier2)
                .background(Color.White, boxModifier2)
            // The box centers its single child, the icon, without passing its minimum size down to
            // it.
            val boxAlignmentPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val boxComposition2 = composer.compoundKeyHash
            val boxScope2 = composer.currentCompositionLocalMap
            val boxModifier3 = composer.materialize(clickable)
            if (!isApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxAlignmentPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(boxScope2, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != boxComposition2) {
                composer.updateRememberedValue(boxComposition2)
                composer.apply(boxComposition2, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(boxModifier3, setModifier)

            val icon = painterResource(2131231021)
            // Only the icon carries the click, so a tap on the rest of the 32 circle does nothing.
            // OtpSubmitHandler is built with selector 1 here and with 0 as the dismiss callback
            // further down.
            Icon(
                icon,
                "LeftNavigate",
                modifier.clickable(
                    onClick = OtpSubmitHandler(state, composeView, 1)
                )
            )
            // Each endNode() matches a startReusableNode(), innermost node first; this one closes
            // the navigation box. Adding or removing a node means adjusting both calls.
            composer.endNode()

            // Title row, placed right after the back box inside the same row.
            val centerBox = rowMeasurePolicy(rowArrangement, rowAlignment)
            val centerComposition = composer.compoundKeyHash
            val centerScope = composer.currentCompositionLocalMap
            val centerModifier = composer.materialize(modifier)
            if (!isApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(centerBox, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(centerScope, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != centerComposition) {
                composer.updateRememberedValue(centerComposition)
                composer.apply(centerComposition, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(centerModifier, setModifier)

            val fontSize = 22.sp
            val fontWeight = FontWeight.Bold
            val headerTextStyle = TextStyle(
                fontSize = fontSize,
                fontWeight = fontWeight
            )
            val headerColor = Color.DarkGray
            val headerModifier = modifier.padding(start = 16.dp)

            // The title is aligned by its first baseline within the row and sits 16 from the back
            // box.
            ComposeComponents.StyledText(
                text = "OTP Verification",
                modifier = headerModifier.then(WithAlignmentLineElement(FirstBaseline)),
                style = headerTextStyle,
                color = headerColor
            )
            // These three calls close, in order, the title row, the row holding the back box and
            // title, and the padded full-width row.
            composer.endNode()
            composer.endNode()
            composer.endNode()

            // The message is built from state.userMsisdn exactly as the snapshot holds it.
            val messageText = "Please enter the OTP you received on ${state.userMsisdn}"
            val messageFontSize = 16.sp
            val messageFontWeight = FontWeight.Normal
            val messageTextStyle = TextStyle(
                color = headerColor,
                fontSize = messageFontSize,
                fontWeight = messageFontWeight
            )
            // The message has 32 above and below it and 24 at the sides, which separates it from
            // the header and from the field.
            val messageModifier = modifier.padding(start = 24.0.dp, top = 32.0.dp, end = 24.0.dp, bottom = 32.0.dp)

            // No color argument is passed; the message color comes from headerColor inside its
            // TextStyle.
            ComposeComponents.StyledText(
                text = messageText,
                modifier = messageModifier,
                style = messageTextStyle
            )

            // The entered otp is shown as it stands; a fresh state holds an empty one.
            val enteredOtp = state.otp
            // Both callbacks go to the same viewModelLazy and differ only in the selector passed,
            // 1 (a complete code, which is verified) or 0 (each edit).
            val onOtpChange = OnBoardingActionHandler(viewModelLazy, 1)
            val onOtpAutoFill = OnBoardingActionHandler(viewModelLazy, 0)

            // The field shares effectHolder and localDensity with OtpEffect, so the field and the
            // effect hold the same focus requester and keyboard controller.
            OtpTextField(
                otpText = enteredOtp,
                focusRequester = effectHolder,
                keyboardController = localDensity,
                onOtpEntered = onOtpChange,
                onOtpTextChange = onOtpAutoFill
            )

            // The resend row repeats the message's padding of 24 at the sides and 32 above and
            // below.
            val resendBoxModifier = modifier.fillMaxWidth(1.0f)
                .padding(start = 24.0.dp, top = 32.0.dp, end = 24.0.dp, bottom = 32.0.dp)
            // SpaceBetween pushes the first child to the start and the last to the end, and both
            // are centered vertically.
            val resendRow = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically)
            val resendComposition = composer.compoundKeyHash
            val resendScope = composer.currentCompositionLocalMap
            val resendModifier = composer.materialize(resendBoxModifier)
            if (!isApplier) {
                invalidApplier()
            }
            // Opens the resend row, which holds the resend label and whatever ResendCountdown
            // emits. It is closed by the first of the two endNode calls after the countdown.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(resendRow, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(resendScope, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != resendComposition) {
                composer.updateRememberedValue(resendComposition)
                composer.apply(resendComposition, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(resendModifier, setModifier)

            // Upper-casing uses the root locale, so the label is the same under every device locale.
            val resendLabel = "Resend OTP".uppercase(Locale.ROOT)
            val resendFontSize = 12.sp
            // The resend label reuses the bold weight from the title.
            val resendTextStyle = TextStyle(
                fontSize = resendFontSize,
                fontWeight = fontWeight
            )
            // isResendEnabled is compared with true, so null counts as disabled. For example, null
            // gives a gray label that ignores taps.
            val resendEnabled = state.isResendEnabled
            val resendColor = if (resendEnabled == true) {
                Color.Red
            } else {
                Color.Gray
            }
            val resendModifier2 = modifier.padding(vertical = 32.0.dp)
            // The label is clickable only while enabled. A tap goes to OnBoardingClickHandler with
            // selector 0, and the countdown timeout uses the same handler type with selector 1.
            val resendClickable = resendModifier2.clickable(
                enabled = resendEnabled == true,
                onClick = OnBoardingClickHandler(viewModelLazy, 0)
            )

            ComposeComponents.StyledText(
                text = resendLabel,
                modifier = resendClickable,
                style = resendTextStyle,
                color = resendColor
            )

            // The timer time is read as minutes: 2 becomes 120000 ms, and null gives 0.
            val timeRemaining = state.resendOtpTimerTime
            val millis = if (timeRemaining != null) {
                TimeUnit.MINUTES.toMillis(timeRemaining.toLong())
            } else {
                0L
            }
            // lastOtpSentTimeFlow has to hold a Number, because its value is cast and passed on as
            // a Long. A new send time restarts the countdown.
            val flowValue = viewModelLazy.value.lastOtpSentTimeFlow.collectAsState().value as Number
            val showCountdown = ShowCountdown(25)
            val onCountdownFinished = OnBoardingClickHandler(viewModelLazy, 1)

            ResendCountdown(
                timeoutMs = millis,
                restartKey = flowValue.toLong(),
                onTick = showCountdown,
                onTimeout = onCountdownFinished
            )
            // Closes the resend row, then the outer column opened at the top.
            composer.endNode()
            composer.endNode()

            // Both startReplaceGroup calls are closed by the two endReplaceGroup below, and the
            // loader sits between them. Keep the calls paired whether or not the loader is shown.
            composer.startReplaceGroup(-81163558)
            composer.startReplaceGroup(-81162770)
            // The overlay is emitted after the column closes, so it sits next to the column rather
            // than inside it, and only while state.loading is true.
            if (state.loading) {
                ComposeComponents.LoadingOverlay()
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()

            // Keyed on Unit, the collector starts once and keeps collecting otpEventsFlow until
            // this body leaves composition, which cancels it.
            LaunchedEffect(
                Unit,
                OtpStateCollector(viewModelLazy, fragment)
            )

            // This block runs once for each distinct non-null verifyOtpResponse.data. Its
            // preference writes and navigation calls are keyed on that data.
            val otpResponse = state.verifyOtpResponse
            // When data goes back to null, the keyed effect below leaves composition and its
            // coroutine is cancelled.
            val responseData = otpResponse.data
            // A new data value that is not equal to the previous one cancels the running block and
            // starts it again with the new value.
            if (responseData != null) LaunchedEffect(responseData) {
                // A null complaints flag counts as false and leads to the other branch.
                val dowJonesHitFlag = responseData.dowJonesComplains ?: false
                if (dowJonesHitFlag) {
                    AnalyticsUtils.logEvent("onboarding_dowjones_failed")
                    val errorState = viewModelLazy.value.msisdnState
                    // The dialog description is a string resource read through the fragment.
                    val title = fragment.getString(2132017827)
                    // The dialog is set on the msisdn state before navigating up from composeView.
                    errorState.value.errorDialogState = ErrorDialogState(
                        description = title,
                        leftCtaText = "Call Customer Care",
                        rightCtaText = "Find PSB agents"
                    )
                    composeView.findNavController().navigateUp()
                } else {
                    // A null isNewUser counts as false, which takes the existing-user path.
                    val isNewUser = responseData.isNewUser ?: false
                    if (isNewUser) {
                        // These preferences are written before routeByWorkflowStatus runs, so
                        // anything reading them from the callbacks below sees the new values.
                        PrefUtils.saveBoolean("preference_is_user_logged_in", true, true)
                        PrefUtils.putBoolean("is_new_user", true)
                        PrefUtils.putString("airtelappregisterednumber", responseData.siNumber)
                        PrefUtils.putString("smartcash_wallet_token", responseData.walletToken)
                        // The new-user preference is taken from another response boolean, passed
                        // through BooleanUtils.orFalse, not from isNewUser.
                        PrefUtils.putBoolean("preference_is_new_user", BooleanUtils.orFalse(responseData.isAirtelUser))
                        PrefUtils.saveString("airtelappregisterednumber", responseData.siNumber, false)
                        // The two dialog handlers share responseData, composeView and
                        // viewModelLazy and differ only in their selector, 0 or 1.
                        val onNavigateToTerms = ShowStatusDialogHandler(responseData, composeView, viewModelLazy, 0)
                        val onNavigateToKyc = ShowStatusDialogHandler(responseData, composeView, viewModelLazy, 1)
                        val onSuccess = StateFactory(29)
                        val onError = CallbackLambda(6, fragment, responseData, composeView)
                        val onDismiss = OtpSubmitHandler(state, composeView, 0)
                        // routeByWorkflowStatus takes its five callbacks by position after
                        // fragment and responseData, so reordering these arguments changes which
                        // callback it receives in each slot.
                        EnterOtpFragment.routeByWorkflowStatus(fragment, responseData, onNavigateToTerms, onNavigateToKyc, { onSuccess.invoke() }, onError, onDismiss)
                    } else {
                        // The verify data is saved before routing runs.
                        LoginPreferences.saveVerifyOtpData(responseData)
                        // Four of the five callbacks are ConstantProvider selectors 0 to 3; the
                        // third slot gets a PrideDexDispatchAction built with responseData and
                        // fragment.
                        val onNavigateToDashboard = ConstantProvider(0)
                        val onNavigateToActivation = ConstantProvider(1)
                        val onNavigateToLogin = PrideDexDispatchAction(11, responseData, fragment)
                        val onNavigateToTerms = ConstantProvider(2)
                        val onNavigateToKyc = ConstantProvider(3)
                        EnterOtpFragment.routeByWorkflowStatus(
                            fragment,
                            responseData,
                            { onNavigateToDashboard.invoke() },
                            { onNavigateToActivation.invoke() },
                            { onNavigateToLogin.invoke() },
                            { onNavigateToTerms.invoke() },
                            { onNavigateToKyc.invoke() }
                        )

                        // The wallet checks run after routeByWorkflowStatus returns; when wallet
                        // is null, nothing more happens here.
                        val wallet = responseData.wallet
                        if (wallet != null) {
                            // A null isAkycFlow counts as false; when it is true, the flag is
                            // passed on in the bundle under the key isAkycFlow.
                            val isAkycFlow = responseData.isAkycFlow ?: false
                            if (isAkycFlow) {
                                viewModelLazy.value.navigate(
                                    "SCBvnNinValidationFragment",
                                    bundleOf("isAkycFlow" to responseData.isAkycFlow)
                                )
                            } else {
                                val bvnNinValidated = responseData.isBvnNinValidated
                                val mpinSet = wallet.isMPINSet
                                val mpinReset = wallet.isMPINreset
                                // Comparing with false and true means null matches neither. With
                                // isBvnNinValidated false and isMPINSet false, the PIN screen
                                // opens; with isBvnNinValidated null the test fails and the else
                                // branch runs.
                                if (bvnNinValidated == false && (mpinSet == false || mpinReset == true)) {
                                    EnterOtpFragment.openSetPinAndFinish(fragment)
                                } else {
                                    val bvnNinValid = responseData.isBvnNinValidated
                                    // Reached with false only when the PIN is not reported unset
                                    // and no reset is flagged; then the lock screen flag is set
                                    // and login opens. Null or true goes on to the barred check.
                                    if (bvnNinValid == false) {
                                        PrefUtils.setBoolean("preference_lock_screen_show", true, false)
                                        val scope = fragment.lifecycleScope
                                        // The coroutine runs on the fragment's lifecycleScope, not
                                        // on this effect, so a change of responseData does not
                                        // cancel it; only the end of the fragment's lifecycle
                                        // does.
                                        scope.launch(Dispatchers.Main) {
                                            NavigateToLoginCoroutine(fragment)
                                        }
                                    } else {
                                        // A null userBarred counts as false.
                                        val userBarred = wallet.userBarred ?: false
                                        if (userBarred) {
                                            // The barred flag is set on the msisdn state before
                                            // navigating up.
                                            viewModelLazy.value.msisdnState.value.isUserBarred = true
                                            composeView.findNavController().navigateUp()
                                        } else {
                                            val mpinSetFinal = wallet.isMPINSet
                                            val mpinResetFinal = wallet.isMPINreset
                                            // Reached only when isBvnNinValidated is not false and
                                            // the user is not barred; the PIN is checked again,
                                            // and isMPINSet false or isMPINreset true opens the
                                            // PIN screen.
                                            if (mpinSetFinal == false || mpinResetFinal == true) {
                                                EnterOtpFragment.openSetPinAndFinish(fragment)
                                            } else {
                                                val securityQuestionSet = wallet.isSecurityQuestionSet
                                                // Only an explicit false opens the security-question
                                                // deep link; null goes on to login, the same as
                                                // true.
                                                if (securityQuestionSet == false) {
                                                    AppNavigator.navigate(
                                                        fragment.requireActivity(),
                                                        DeepLinkUris.buildUri("set_security_question"),
                                                        null
                                                    )
                                                    // finishAffinity closes this activity and those
                                                    // below it in the same task once the deep link has
                                                    // been started.
                                                    fragment.requireActivity().finishAffinity()
                                                } else {
                                                    // When every check passes, the lock screen flag is
                                                    // set and login opens the same way as in the
                                                    // unvalidated branch above.
                                                    PrefUtils.setBoolean("preference_lock_screen_show", true, false)
                                                    val scope = fragment.lifecycleScope
                                                    scope.launch(Dispatchers.Main) {
                                                        NavigateToLoginCoroutine(fragment)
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
            }
        } else {
            // While skipping, the nodes and effects from the last pass are kept unchanged.
            composer.skipToGroupEnd()
        }
    }
}
