package app.hilt.fragments

import app.common.BorderModifiers
import app.notify.CategoryComponents
import app.notify.ComposeComponents
import app.outline.ComposerOutlines
import app.path.HashCombiner
import app.reminder.ui.PaymentReminderComposables
import app.reminder.ui.PaymentReminderFragment
import app.reminder.ui.ReminderActions
import app.reminder.ui.ReminderEventHandler
import app.reminder.ui.ReminderUiEvent
import app.theme.Palette
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.ReminderCardResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.CategoryDetail

class WalletContentLambda(val caseId: Int, val data: Any?, val callback: Any?) :
    kotlin.jvm.functions.Function3<Any?, Any?, Any?, kotlin.Unit> {

    override fun invoke(scope: Any?, composerArg: Any?, flags: Any?) {
        when (caseId) {
            0 -> {
                // Card content: one row per category, separated by thin dividers
                val composer = composerArg as w0.o_2
                val colIndex = (flags as Number).toInt()
                // 0x51 keeps bits 0, 4 and 6, so only bit 4 set with bits 0 and 6 clear matches:
                // flags 16 gives 16 and matches, flags 17 gives 17 and does not.
                if ((colIndex and 0x51) == 16 && composer.y()) {
                    composer.N()
                } else {
                    val modifier = J0.o_2.a
                    val measurePolicy = e0.t_2.a(e0.k_2.c, J0.b_2.m, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val materialized = J0.a_2.d(modifier, composer)
                    val factory = i1.k_2.b
                    // This check is repeated in each node-emitting block, so it has to be kept for
                    // every node added here.
                    if (composer.a !is w0.e_2) {
                        w0.d_2.w()
                    }
                    composer.W()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.f0()
                    }
                    w0.d_2.I(measurePolicy, i1.k_2.g, composer)
                    w0.d_2.I(localMap, i1.k_2.f, composer)
                    val setKeyHash = i1.k_2.j
                    // setCompositeKeyHash runs only when composer.O is true or when the value from
                    // composer.I() differs from the hash read at the start of this node.
                    if (composer.O || composer.I() != compositeKeyHash) {
                        ComposerOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    w0.d_2.I(materialized, i1.k_2.d, composer)
                    // Every composer.S here is closed by a composer.q(false): 52 by 83, 56 by 66
                    // and 68 by 81. Removing one side breaks the pairing for the rest of the node.
                    composer.S(2019517071)
                    // data must be a List of CategoryDetail, or a cast here throws. An empty list
                    // emits no rows and no dividers.
                    val details = data as List<*>
                    details.forEachIndexed { index, item ->
                        val detail = item as CategoryDetail
                        composer.S(-1543676670)
                        val onClick = callback as Function1<*, *>?
                        val changed = composer.g(onClick) or composer.g(detail)
                        var remembered = composer.I()
                        // A new HashCombiner is built only when onClick or detail changed, or when
                        // the stored value is the w0.l_2.a marker. Otherwise the earlier instance
                        // is reused, so it keeps the same identity.
                        if (changed || remembered === w0.l_2.a) {
                            remembered = HashCombiner(7, onClick, detail)
                            composer.c0(remembered)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onItemClick = remembered as () -> Unit
                        composer.q(false)
                        CategoryComponents.CategoryItem(detail, onItemClick, composer, 0)
                        composer.S(2019524152)
                        // No divider after the last row
                        if (index != details.lastIndex) {
                            val dividerColor = Q0.O_2.d(4292927712L)
                            app.ui.compose.Q1_2.d(
                                androidx.compose.foundation.layout.a_2.m(modifier, 20f, 0.0f, 2),
                                0.5f,
                                dividerColor,
                                composer,
                                438,
                                0
                            )
                        }
                        composer.q(false)
                    }
                    composer.q(false)
                    // This q(true) closes the node opened at 39, after the group closed at 83.
                    composer.q(true)
                }
            }
            1 -> {
                // Button label drawn in the theme's content color
                val composer = composerArg as w0.o_2
                val colIndex = (flags as Number).toInt()
                // The same bit test as case 0: bit 4 set and bits 0 and 6 clear.
                if ((colIndex and 0x51) == 16 && composer.y()) {
                    composer.N()
                } else {
                    val contentColor = (composer.l(app.ui.compose.I_2.a) as app.ui.compose.G_2).g
                    ComposeComponents.ComposePopupContent(
                        null,
                        data as String?,
                        null,
                        0L,
                        callback as r1.J_2?,
                        null,
                        contentColor,
                        0,
                        0,
                        composer,
                        0,
                        429
                    )
                }
            }
            else -> {
                // Scaffold body: reminder editor on a padded card, loading overlay on top
                val innerPadding = scope as e0.k0_2
                val composer = composerArg as w0.o_2
                val colIndex = (flags as Number).toInt()
                // If bits 1 to 3 are all clear, either 4 or 2 is added, depending on
                // composer.g(innerPadding). For example, flags 0 becomes 4 or 2.
                val dirty = if ((colIndex and 0xe) == 0) {
                    colIndex or (if (composer.g(innerPadding)) 4 else 2)
                } else {
                    colIndex
                }
                // 0x5b keeps bits 0, 1, 3, 4 and 6, and the result must equal 18 (bits 1 and 4).
                // With dirty 18 the test can pass, but dirty 20 (4 or 16) gives 16 and never
                // matches.
                if ((dirty and 0x5b) == 18 && composer.y()) {
                    composer.N()
                } else {
                    val modifier = J0.o_2.a
                    val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                    val background = Palette.lightBackground
                    val rectangle = Q0.O_2.a
                    val outerModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.a_2.b(fillMaxSize, background, rectangle),
                        innerPadding
                    )
                    val topStart = J0.b_2.a
                    val outerPolicy = e0.p_2.e(topStart, false)
                    val outerKeyHash = composer.P
                    val outerLocalMap = composer.n()
                    val outerMaterialized = J0.a_2.d(outerModifier, composer)
                    val factory = i1.k_2.b
                    val hasApplier = composer.a is w0.e_2
                    if (!hasApplier) {
                        w0.d_2.w()
                    }
                    composer.W()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.f0()
                    }
                    val setMeasurePolicy = i1.k_2.g
                    w0.d_2.I(outerPolicy, setMeasurePolicy, composer)
                    val setLocalMap = i1.k_2.f
                    w0.d_2.I(outerLocalMap, setLocalMap, composer)
                    val setKeyHash = i1.k_2.j
                    if (composer.O || composer.I() != outerKeyHash) {
                        ComposerOutlines.setCompositeKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier = i1.k_2.d
                    w0.d_2.I(outerMaterialized, setModifier, composer)
                    // One value feeds both padding calls below, so the card's two insets stay
                    // equal at 16.
                    val inset = 16f
                    val cardModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.foundation.a_2.b(
                                BorderModifiers.withShape(
                                    androidx.compose.foundation.layout.a_2.k(modifier, inset),
                                    j0.f_2.b(4)
                                ),
                                Q0.w_2.e,
                                rectangle
                            ),
                            1.0f
                        ),
                        inset,
                        24f
                    )
                    val cardPolicy = e0.p_2.e(topStart, false)
                    val cardKeyHash = composer.P
                    val cardLocalMap = composer.n()
                    val cardMaterialized = J0.a_2.d(cardModifier, composer)
                    // This reuses the applier check from the outer node, because both nodes are
                    // emitted through the same composer.
                    if (!hasApplier) {
                        w0.d_2.w()
                    }
                    composer.W()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.f0()
                    }
                    w0.d_2.I(cardPolicy, setMeasurePolicy, composer)
                    w0.d_2.I(cardLocalMap, setLocalMap, composer)
                    if (composer.O || composer.I() != cardKeyHash) {
                        ComposerOutlines.setCompositeKeyHash(cardKeyHash, composer, cardKeyHash, setKeyHash)
                    }
                    w0.d_2.I(cardMaterialized, setModifier, composer)
                    val fragment = callback as PaymentReminderFragment
                    // Only the exact string "editReminderJourney" selects the edit path. Any other
                    // value, null included, falls through to create.
                    val isEditJourney = fragment.reminderViewModel().journeyType.value == "editReminderJourney"
                    val composables = PaymentReminderComposables
                    val reminderState = data as w0.T0_2<*>
                    if (isEditJourney) {
                        composer.S(-1906912746)
                        val selectedDate = (reminderState.value as ReminderCardResponse).selectedDate
                        // A null or empty selectedDate sends DATE_MISSING every time this branch
                        // runs, not just once.
                        if (selectedDate == null || selectedDate.length == 0) {
                            fragment.reminderViewModel().onEvent(ReminderUiEvent.DATE_MISSING)
                        }
                        val reminderCardList = (reminderState.value as ReminderCardResponse).reminderCardList
                        val model = if (reminderCardList != null) {
                            val selectedIndex = (reminderState.value as ReminderCardResponse).selectedIndex
                            // A null selectedIndex becomes 0. List.get needs an index from 0 to
                            // size minus 1, so an empty list throws even with that default.
                            reminderCardList.get(selectedIndex ?: 0)
                        } else {
                            null
                        }
                        composables.EditReminder(model, ReminderActions(fragment, 5), composer, 392)
                        composer.q(false)
                    } else {
                        composer.S(-1906113721)
                        composables.CreateReminder(
                            (reminderState.value as ReminderCardResponse).selectedDate,
                            (reminderState.value as ReminderCardResponse).nickName,
                            (reminderState.value as ReminderCardResponse).isReminderTobeSaved,
                            ReminderEventHandler(fragment, 2),
                            ReminderEventHandler(fragment, 3),
                            ReminderActions(fragment, 6),
                            composer,
                            1572864,
                            0
                        )
                        composer.q(false)
                    }
                    // The first q(true) closes the card opened at 181, the second closes the outer
                    // node opened at 142.
                    composer.q(true)
                    composer.q(true)
                    // The overlay is emitted after both nodes are closed, so it is not inside the
                    // padded card. isLoading == true treats null as not loading.
                    if ((reminderState.value as ReminderCardResponse).isLoading == true) {
                        ComposeComponents.LoadingOverlay(0, composer)
                    }
                }
            }
        }
    }
}
