/*
 * Runs one of ten composable screen bodies chosen by switchIndex. Each body takes the Composer as
 * p1 and the change flags as p2, then casts captured to the owner type that branch expects.
 * Branches read their data from fragment view models resolved through ViewModelLazy with
 * FragmentLambda producers, from Hilt factories, or from flows and LiveData turned into Compose
 * state. Several branches emit layout nodes by hand in a fixed order: start a reusable node,
 * create or reuse it, set the measure policy, the composition locals, the key hash and the
 * modifier, emit the children, then end the node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package app.pridedex.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.material3.Text
import app.common.showConfirmationDialog
import app.expense.ui.walletSummary
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.binding.FunctionObserver
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.ReminderCardResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.MasterData
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.OnBoardingMobileNumberFragment
import com.zalmevex.africa.selfcare.feature.pridedex.fragments.PrideDexOnboardingFragment
import com.zalmevex.africa.selfcare.feature.pridedex.viewmodel.PrideDexViewModel
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto
import com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaAddressVerificationViewModel
import app.notify.ComposeComponents
import components.ImageComposables
import app.compose.lambdas.ComposableLambdas
import app.expense.ui.ExpenseComposables
import app.binding.TextFormat
import fonts.FontWeights
import fragments.FragmentLambda
import graphics.Colors
import app.holders.CommonUserData
import hilt.HiltViewModels
import app.callbacks.HistoryCallback
import app.callbacks.TransactionHistoryFragment
import layout.Arrangements
import layout.BoxLayouts
import layout.ColumnLayouts
import layout.FlowLayouts
import layout.Spacers
import livedata.LiveDataObserveEffect
import app.pridedex.ui2.ActionLambda
import app.state.PrideDexOnboardingScreenState
import material.IconComposables
import nodes.NodeUpdates
import app.cashwithdrawal.ui.ResultObserver
import app.onboarding.otp.OnBoardingMobileNumberFragmentArgs
import owners.ViewModelStoreOwners
import app.payment.ui.PaymentResultFragment
import app.reminder.ui.ReminderFragment
import reminder.ReminderFragmentLambda
import resources.Painters
import runtime.ComposeRuntime
import runtime.Effects
import state.StateAdapters
import expense.ExpenseData
import theme.AppFonts
import app.theme.AppTheme
import app.theme.Palette
import viewmodels.ViewModelCreation
import app.home.WalletUpdateState
import app.elrelia.AddressVerificationContent
import app.elrelia.DocumentFormContent
import app.elrelia.ElreLiaComposeFragment
import app.elrelia.HiltComposeFragment
import app.elrelia.ElreLiaNavigationHandler
import widgets.BackHandlerComposables
import widgets.LazyLists

// Composable screen bodies; switchIndex selects which one runs for the captured owner.
class ScreenLambda(@JvmField val captured: Any?, @JvmField val switchIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Dispatches on switchIndex. Any value outside 0 through 8 falls to the reminder screen, so
     * captured must then be a ReminderFragment or the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (switchIndex) {
            0 -> {
                val c = p1 as Composer
                // The body is skipped only when p2 and 0xb equals 2 and the composer reports
                // skipping. For example, p2 = 2 gives 2 and may skip, while p2 = 3 gives 3 and
                // always runs the body. Every branch opens with this same guard.
                if (((p2 as Number).toInt() and 0xb) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    // captured must be a PrideDexOnboardingFragment. A new ViewModelLazy is built
                    // and read through value on each run of this body, so the view model is looked
                    // up through the three producers every time.
                    val owner = captured as PrideDexOnboardingFragment
                    val storeProducer = FragmentLambda(14, owner)
                    val extrasProducer = FragmentLambda(15, owner)
                    val factoryProducer = FragmentLambda(16, owner)
                    // ViewModelLazy takes its producers in store, factory, extras order, which
                    // differs from the order they are created above.
                    val vm = ViewModelLazy(PrideDexViewModel::class, storeProducer as () -> androidx.lifecycle.ViewModelStore, factoryProducer as () -> androidx.lifecycle.ViewModelProvider.Factory, extrasProducer as () -> androidx.lifecycle.viewmodel.CreationExtras).value
                    // observeAsState turns the config flow into State, so each new emission
                    // recomposes the screen content that reads it.
                    val state = StateAdapters.observeAsState(vm.prideDexConfigStateFlow, c)
                    var density = c.consume(LocalDensity)
                    // Screens below 2.5x density are rendered at 1.5x, keeping the font scale
                    if (density.density < 2.5f) {
                        val fontScale = density.fontScale
                        // On a device with density 2.0 and font scale 1.3, the provided Density
                        // becomes 1.5 with font scale 1.3. A density of 2.5 or more passes through
                        // unchanged.
                        density = Density(1.5f, fontScale)
                    }
                    val screenContent: @Composable () -> Unit = { OnboardingScreenContent(owner, state as State<PrideDexOnboardingScreenState>) }
                    // Everything composed inside the remembered content sees the substituted
                    // density, so its dp and sp values are converted using it rather than the
                    // device density.
                    ComposeRuntime.provide(
                        LocalDensity provides density,
                        ComposableLambdas.remember(934990816, screenContent, c),
                        c,
                        56
                    )
                }
            }
            1 -> {
                val c = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    // The WalletUpdateState lazy is only built here and is handed unread to
                    // AddressVerificationContent. Its value is not resolved in this body.
                    val owner = captured as HiltComposeFragment
                    val storeProducer = FragmentLambda(14, owner) as () -> androidx.lifecycle.ViewModelStore
                    val extrasProducer = FragmentLambda(15, owner) as () -> androidx.lifecycle.viewmodel.CreationExtras
                    val factoryProducer = FragmentLambda(16, owner) as () -> androidx.lifecycle.ViewModelProvider.Factory
                    val viewModelLazy = ViewModelLazy(WalletUpdateState::class, storeProducer, factoryProducer, extrasProducer)
                    // Two nested replaceable groups bracket the Hilt lookup. Each start is matched
                    // by an end before anything else is emitted, and dropping either end would
                    // unbalance the composer's group stack.
                    c.startReplaceableGroup(-550968255)
                    val storeOwner = ViewModelStoreOwners.current(c)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = HiltViewModels.createFactory(storeOwner, c)
                    c.startReplaceableGroup(564614654)
                    // The view model comes from whichever ViewModelStoreOwner the composition
                    // provides, using a Hilt factory built for that owner. This owner is not
                    // necessarily the fragment itself.
                    val created = ViewModelCreation.get(ElreLiaAddressVerificationViewModel::class.java, storeOwner, factory, c)
                    c.endReplaceableGroup()
                    c.endReplaceableGroup()
                    val vm = created as ElreLiaAddressVerificationViewModel
                    @Suppress("UNCHECKED_CAST")
                    val addresses = vm.addressListState.value as Iterable<MasterData>
                    // Entries whose displayText is null or not a String become empty strings, so
                    // list always has as many items as addresses.
                    val list = addresses.map { it.displayText as? String ?: "" }
                    // Flags 3: darkTheme and dynamicColor keep their defaults.
                    val themeContent = ComposableLambdas.remember(662785972, AddressVerificationContent(owner, list, viewModelLazy, 1), c)
                    ComposeRuntime.call(c) { AppTheme.Theme(content = themeContent as @Composable () -> Unit) }
                    val lifecycleOwner = owner.viewLifecycleOwner
                    // The remembered slot works as a once flag. On first composition it holds
                    // Composer.Empty, the observer is registered and true is stored, so later
                    // recompositions add no duplicate observers.
                    var observerRegistered = c.rememberedValue()
                    if (observerRegistered === Composer.Empty) {
                        // The observer is bound to the fragment's view lifecycle, not to this
                        // composition. It is therefore removed when that lifecycle is destroyed,
                        // not when this body leaves composition.
                        vm.addressProofTypeOptions.observe(lifecycleOwner, FunctionObserver(ResultObserver(11)))
                        observerRegistered = true
                        c.updateRememberedValue(observerRegistered)
                    }
                }
            }
            2 -> {
                val c = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    val owner = captured as ElreLiaComposeFragment
                    val storeProducer = FragmentLambda(14, owner) as () -> androidx.lifecycle.ViewModelStore
                    val extrasProducer = FragmentLambda(15, owner) as () -> androidx.lifecycle.viewmodel.CreationExtras
                    val factoryProducer = FragmentLambda(16, owner) as () -> androidx.lifecycle.ViewModelProvider.Factory
                    // Unlike the previous branch, this lazy is resolved below through value while
                    // building the limit strings.
                    val viewModelLazy = ViewModelLazy(WalletUpdateState::class, storeProducer, factoryProducer, extrasProducer)
                    // Enabled with true, so every back press is routed to
                    // ElreLiaNavigationHandler while this screen is composed.
                    BackHandlerComposables.backHandler(true, ElreLiaNavigationHandler(owner, viewModelLazy, 0), c, 6, 0)
                    // The text is the prefix "₦ " followed by the formatted daily limit with one
                    // trailing ".00" removed. If formatAmount returned "50,000.00" the text ends
                    // "50,000", while "50,000.50" keeps its decimals.
                    val tokenBalance = buildAnnotatedString {
                        with(TextFormat) { appendStyledText("₦ ", Colors.currencyPrefix, FontWeights.emphasis, 14.sp) }
                        with(TextFormat) { appendDefaultText(TextFormat.formatAmount(viewModelLazy.value.dailyTransactionLimit).removeSuffix(".00"), Palette.amountText) }
                    }
                    val spendToken = buildAnnotatedString {
                        with(TextFormat) { appendStyledText("₦ ", Colors.currencyPrefix, FontWeights.emphasis, 14.sp) }
                        // Same formatting as tokenBalance, applied to the cumulative limit.
                        with(TextFormat) { appendDefaultText(TextFormat.formatAmount(viewModelLazy.value.cumulativeBalanceLimit).removeSuffix(".00"), Palette.amountText) }
                    }
                    // Flags 3: darkTheme and dynamicColor keep their defaults.
                    val successContent: @Composable () -> Unit = { ElreLiaSuccessContent(tokenBalance, spendToken, viewModelLazy, owner) }
                    // The remember key is fixed, so the same content slot is reused across
                    // recompositions of this branch.
                    val themeContent = ComposableLambdas.remember(1649058088, successContent, c)
                    ComposeRuntime.call(c) { AppTheme.Theme(content = themeContent as @Composable () -> Unit) }
                }
            }
            3 -> {
                val c = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    // captured must be an ExpenseData. Only its total amount and its comparison
                    // amount reach walletSummary.
                    val expenseData = captured as ExpenseData
                    ComposeRuntime.call(c) { walletSummary(expenseData.totalAmount, expenseData.totalExpenseComparisonAmount) }
                }
            }
            4 -> {
                val c = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    // captured is read as a nullable Boolean. The overlay appears only for true,
                    // so both null and false render nothing.
                    if ((captured as Boolean?) == true) {
                        ComposeRuntime.call(c) { ComposeComponents.LoadingOverlay() }
                    }
                }
            }
            5 -> {
                val c = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    // spacing sets both the column padding and the spacer height, so changing it moves
                    // both.
                    val spacing = 16.dp
                    // The background comes before the padding in the chain, so the padded 16 dp
                    // border is filled with the background colour as well.
                    val columnModifier = Modifier.background(Colors.background, RectangleShape).padding(spacing)
                    val measurePolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.centered, Alignment.CenterHorizontally, c, 54)
                    // The key hash, the composition locals and the materialized modifier are all
                    // read before startReusableNode, so they describe this column's position in
                    // its parent.
                    val hash = c.compoundKeyHash
                    val locals = c.currentCompositionLocalMap
                    val materialized = c.materialize(columnModifier)
                    // A composer whose applier is not an Applier cannot build UI nodes.
                    // invalidApplier is called, and the body then ends with an exception instead
                    // of emitting.
                    if (c.applier !is Applier<*>) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    c.startReusableNode()
                    // inserting is true on first composition, which creates a new ComposeUiNode.
                    // On recomposition the existing node is reused, and only the properties set
                    // below are updated.
                    if (c.inserting) {
                        c.createNode(ComposeUiNode.Constructor)
                    } else {
                        c.useNode()
                    }
                    ComposeRuntime.set(measurePolicy, ComposeUiNode.SetMeasurePolicy, c)
                    ComposeRuntime.set(locals, ComposeUiNode.SetResolvedCompositionLocals, c)
                    // The key hash is written only on insert or when the remembered hash differs,
                    // so an unchanged node is not updated on every recomposition.
                    if (c.inserting || c.rememberedValue() != hash) {
                        NodeUpdates.updateCompositeKeyHash(hash, c, hash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    ComposeRuntime.set(materialized, ComposeUiNode.SetModifier, c)
                    // The image, the spacer and the text are emitted between startReusableNode and
                    // endNode, so they become this column's children in that order.
                    ImageComposables.image(Painters.painterResource(2131231311, c), "Error icon", null, null, null, 0.0f, null, c, 56, 124)
                    Spacers.spacer(Modifier.height(spacing), c)
                    val fragment = captured as OnBoardingMobileNumberFragment
                    // errorMessage is taken from the fragment's arguments on each composition of
                    // this branch.
                    val message = (fragment.args as OnBoardingMobileNumberFragmentArgs).errorMessage
                    ComposeRuntime.call(c) { Text(message, textAlign = TextAlign.Center) }
                    c.endNode()
                }
            }
            6 -> {
                val c = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    val frag = captured as TransactionHistoryFragment
                    val selectedFilter = frag.userViewModel.dateFilterLiveData
                    val lifecycleOwner = c.consume(LocalLifecycleOwner)
                    var remembered = c.rememberedValue()
                    if (remembered === Composer.Empty) {
                        // The initial state is the LiveData value if it has ever been set,
                        // otherwise "All". An unset filter therefore shows "All" until a value is
                        // written.
                        remembered = ComposeRuntime.mutableStateOf(if (selectedFilter.isInitialized) selectedFilter.value else "All")
                        c.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val filterState: State<String?> = remembered as MutableState<String?>
                    // The bitwise or evaluates both changed calls, so each key's slot is recorded
                    // every time. A fresh effect lambda is stored when either the LiveData or the
                    // lifecycle owner changes.
                    val changed = c.changed(selectedFilter) or c.changed(lifecycleOwner)
                    var effect = c.rememberedValue()
                    if (changed || effect === Composer.Empty) {
                        effect = LiveDataObserveEffect(0, selectedFilter, lifecycleOwner, filterState)
                        c.updateRememberedValue(effect)
                    }
                    // The effect is keyed on the same two objects, so it is disposed and run again
                    // whenever either one changes.
                    Effects.disposableEffect(selectedFilter, lifecycleOwner, effect as Function1<*, *>, c)
                    val transactions = frag.userViewModel.expenseCategories
                    // A null filter falls back to "All" before it reaches expenseScreen.
                    val value = filterState.value
                    ExpenseComposables.expenseScreen(
                        transactions,
                        value ?: "All",
                        HistoryCallback(frag, 10),
                        HistoryCallback(frag, 11),
                        c,
                        0
                    )
                }
            }
            7 -> {
                val c = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    val spacing = 14.dp
                    // spacing feeds both the padding and Arrangements.spacedBy, so changing it
                    // moves both. The row's children come from DocumentFormContent built for the
                    // captured CommonUserData.
                    FlowLayouts.flowRow(
                        Modifier.fillMaxWidth(1.0f).padding(spacing),
                        null,
                        Arrangements.spacedBy(spacing),
                        3,
                        0,
                        null,
                        ComposableLambdas.remember(-1877457041, DocumentFormContent(captured as CommonUserData, 3), c),
                        c,
                        1576326,
                        50
                    )
                }
            }
            8 -> {
                val c = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    val frag = captured as PaymentResultFragment
                    // Each line reads successDto again. If successDto or paymentBanner is null,
                    // all four fields are null and are passed on unchanged.
                    val bannerIconUri = (frag.viewModel.successDto.value as SuccessDto?)?.paymentBanner?.bannerIconUri
                    val bannerText1 = (frag.viewModel.successDto.value as SuccessDto?)?.paymentBanner?.bannerText1
                    val bannerText2 = (frag.viewModel.successDto.value as SuccessDto?)?.paymentBanner?.bannerText2
                    val bannerBackgroundUri = (frag.viewModel.successDto.value as SuccessDto?)?.paymentBanner?.bannerBackgroundUri
                    // The arguments go in background, icon, text1, text2 order, which differs from
                    // the order the values are read above.
                    ComposeComponents.paymentBanner(bannerBackgroundUri, bannerIconUri, bannerText1, bannerText2, c, 0, 0)
                }
            }
            else -> {
                val c = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    val frag = captured as ReminderFragment
                    // collectAsState makes uiState observable here, so each new
                    // ReminderCardResponse recomposes the box and all three conditional groups
                    // inside it.
                    val ui = ComposeRuntime.collectAsState(frag.reminderViewModel.uiState, c)
                    val shape = RectangleShape
                    val boxModifier = Modifier.background(Palette.reminderBackground, shape)
                    // The box aligns its children to TopStart. The empty-state column overrides
                    // this with its own align modifier.
                    val boxPolicy = BoxLayouts.boxMeasurePolicy(Alignment.TopStart, false)
                    val hash = c.compoundKeyHash
                    val locals = c.currentCompositionLocalMap
                    val materialized = c.materialize(boxModifier)
                    // The applier check is stored once and reused for the inner column node below.
                    val hasApplier = c.applier is Applier<*>
                    if (!hasApplier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(ComposeUiNode.Constructor)
                    } else {
                        c.useNode()
                    }
                    ComposeRuntime.set(boxPolicy, ComposeUiNode.SetMeasurePolicy, c)
                    ComposeRuntime.set(locals, ComposeUiNode.SetResolvedCompositionLocals, c)
                    if (c.inserting || c.rememberedValue() != hash) {
                        NodeUpdates.updateCompositeKeyHash(hash, c, hash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    ComposeRuntime.set(materialized, ComposeUiNode.SetModifier, c)
                    val boxScope = BoxScopeInstance
                    // Fixed-key replace groups wrap, in turn, the list or empty state, the delete
                    // dialog and the loading overlay. Each part therefore keeps its own slot
                    // whether or not it is shown, and every start must be matched by
                    // endReplaceGroup in the same order.
                    c.startReplaceGroup(-960175766)
                    // Content appears when isLoading is false or null. With isLoading true,
                    // nothing in this group is emitted and only the overlay further down shows.
                    if ((ui.value as ReminderCardResponse).isLoading != true) {
                        val reminderCardList = (ui.value as ReminderCardResponse).reminderCardList
                        // A null or empty reminderCardList selects the empty state, which shows an
                        // icon and the text "No Reminders Set.".
                        if (!reminderCardList.isNullOrEmpty()) {
                            c.startReplaceGroup(299403331)
                            // The list is padded 16 dp horizontally and 20 dp vertically, then
                            // clipped to corners of 4 percent before the background. The
                            // background therefore follows the rounded shape. ActionLambda
                            // receives ui and frag to build the items.
                            LazyLists.lazyColumn(
                                Modifier.padding(16.dp, 20.dp).clip(RoundedCornerShape(4)).background(Colors.background, shape),
                                null, null, false, null, null, null, false,
                                ActionLambda(10, ui, frag),
                                c, 0, 254
                            )
                            c.endReplaceGroup()
                        } else {
                            c.startReplaceGroup(302177738)
                            // align comes from the box scope, so the column sits centred at the
                            // top of the box and is then pushed 100 dp down.
                            val columnModifier = with(boxScope) { Modifier.align(Alignment.TopCenter) }.padding(top = 100.dp)
                            val columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.spacedBy(8.dp), Alignment.CenterHorizontally, c, 54)
                            val columnHash = c.compoundKeyHash
                            val columnLocals = c.currentCompositionLocalMap
                            val columnMaterialized = c.materialize(columnModifier)
                            if (!hasApplier) {
                                ComposeRuntime.invalidApplier()
                                throw NullPointerException()
                            }
                            c.startReusableNode()
                            if (c.inserting) {
                                c.createNode(ComposeUiNode.Constructor)
                            } else {
                                c.useNode()
                            }
                            ComposeRuntime.set(columnPolicy, ComposeUiNode.SetMeasurePolicy, c)
                            ComposeRuntime.set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals, c)
                            if (c.inserting || c.rememberedValue() != columnHash) {
                                NodeUpdates.updateCompositeKeyHash(columnHash, c, columnHash, ComposeUiNode.SetCompositeKeyHash)
                            }
                            ComposeRuntime.set(columnMaterialized, ComposeUiNode.SetModifier, c)
                            // The same colour tints the icon and colours the text, so changing it
                            // moves both.
                            val iconColor = Palette.emptyStateIcon
                            IconComposables.icon(Painters.painterResource(2131231139, c), "", Modifier.size(38.dp), iconColor, c, 3512, 0)
                            ComposeRuntime.call(c) { Text(
                                "No Reminders Set.",
                                style = TextStyle(
                                    color = iconColor,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeights.emphasis,
                                    fontFamily = AppFonts.fontFamily
                                )
                            ) }
                            // The inner column node is closed before its replace group ends.
                            // Reversing these two calls would end the group while the node is
                            // still open.
                            c.endNode()
                            c.endReplaceGroup()
                        }
                    }
                    c.endReplaceGroup()
                    c.startReplaceGroup(-960049370)
                    // The confirmation dialog appears only when isDeleteReminder is true. A null
                    // value counts as false.
                    if ((ui.value as ReminderCardResponse).isDeleteReminder == true) {
                        // onDelete dispatches through PrideDexDispatchAction with the current ui
                        // state and the fragment. onCancel comes from ReminderFragmentLambda bound
                        // to the fragment.
                        val onDelete = PrideDexDispatchAction(17, ui, frag) as () -> Unit
                        val onCancel = ReminderFragmentLambda(frag, 2)
                        ComposeRuntime.call(c) {
                            showConfirmationDialog(
                                "Delete Reminder",
                                "Are you sure you want to delete this Reminder ?",
                                "Delete",
                                "Cancel",
                                onDelete,
                                onCancel
                            )
                        }
                    }
                    c.endReplaceGroup()
                    c.startReplaceGroup(-960007681)
                    // The overlay is the last child emitted in the box, so it is drawn above the
                    // list or the empty state.
                    if ((ui.value as ReminderCardResponse).isLoading == true) {
                        ComposeRuntime.call(c) { ComposeComponents.LoadingOverlay() }
                    }
                    c.endReplaceGroup()
                    // This call closes the outer box node opened by startReusableNode. All three
                    // groups above are emitted as its children.
                    c.endNode()
                }
            }
        }
        // Every branch, including skipped ones, returns Unit.
        return Unit
    }
}
