/*
 * Packs four callbacks into one Function1, and each public constructor fixes which one runs. Kind
 * 0 fills a lazy list with amount chips, kinds 1 and 2 handle a month picked in a dialog, and kind
 * 3 detects blinks from a list of face results. The constructors map their arguments onto the same
 * six untyped slots in different orders, so one slot holds different types per kind. invoke casts
 * each slot back and always returns Unit.
 */
package app.pridedex.ui2

import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import expenseactions.MonthLabelSelected
import expenseactions.MonthSelected
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState

/**
 * Because the slots are Any?, a wrong pairing only appears as a ClassCastException inside invoke.
 */
class ComposeCallbackLambda private constructor(
    val kind: Int,
    val source: Any?,
    val firstState: Any?,
    val secondState: Any?,
    val thirdState: Any?,
    val handler: Any?
) : Function1<kotlin.Any?, kotlin.Any?> {
    constructor(
        source: List<*>?,
        thirdState: ArrayList<*>,
        handler: Function1<*, *>,
        firstState: MutableState<*>,
        secondState: MutableState<*>
    ) : this(0, source, firstState, secondState, thirdState, handler)

    constructor(
        handler: Function1<*, *>,
        source: DateTimeFormatter?,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>
    ) : this(1, source, firstState, secondState, thirdState, handler)

    constructor(
        source: DateTimeFormatter?,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        handler: MutableState<*>
    ) : this(2, source, firstState, secondState, thirdState, handler)

    /**
     * Kind 3 keeps its progress in refs, so blink state persists between invocations of the same
     * instance.
     */
    constructor(
        source: Ref.BooleanRef,
        thirdState: Ref.BooleanRef,
        firstState: Ref.LongRef,
        handler: Function1<*, *>,
        secondState: Wc.a_2
    ) : this(3, source, firstState, secondState, thirdState, handler)

    override fun invoke(input: Any?): Any {

        when (kind) {
            0 -> {
                val scope = input as f0.f_2
                // source is used when non-null, and thirdState is the fallback, so a null source
                // with an empty thirdState renders no chips.
                val chipItems =
                    source as List<*>? ?: thirdState as List<*>
                scope.o(
                    chipItems.size,
                    null,
                    ChipContentType(NoContentType.INSTANCE, chipItems, 0),
                    E0.s_2(
                        -632812321,
                        AmountChipItem(
                            chipItems,
                            handler as Function1<Any?, Any?>,
                            firstState as MutableState<Any?>,
                            secondState as MutableState<Any?>
                        ),
                        true
                    )
                )
            }
            1 -> {
                val yearMonth = input as YearMonth
                val onAction = handler as Function1<Any?, Any?>
                val monthPickerState = firstState as MutableState<Any?>
                val monthlyDataState = secondState as MutableState<Any?>
                val showDialogState = thirdState as MutableState<Any?>
                // monthValue is turned into text with toString, so March is sent as 3, not 03.
                val month = yearMonth.monthValue.toString()
                val year = yearMonth.year.toString()
                monthPickerState.value = yearMonth.month
                // MonthSelected is sent before the label event, and the dialog is closed last,
                // after both states are updated.
                onAction.invoke(MonthSelected(month, year))
                val formatter = source as DateTimeFormatter?
                val formattedMonth = yearMonth.format(formatter)
                onAction.invoke(MonthLabelSelected(formattedMonth))
                monthlyDataState.value = yearMonth.format(formatter)
                showDialogState.value = false
            }
            2 -> {
                val yearMonth = input as YearMonth
                val comparisonModeState = firstState as MutableState<Any?>
                val monthPickerState = secondState as MutableState<Any?>
                val graphMonthState = thirdState as MutableState<Any?>
                val showDialogState = handler as MutableState<Any?>
                AnalyticsUtils.logEvent("view_track_and_compare_monthly")
                // Analytics is logged before the states change, and comparison mode is switched
                // on. Unlike kind 1, no event goes through a handler.
                comparisonModeState.value = true
                monthPickerState.value = yearMonth.month
                graphMonthState.value = yearMonth.format(source as DateTimeFormatter?)
                showDialogState.value = false
            }
            else -> {
                val faces = input as List<Yc.a_2>
                val blinkInProgress = source as Ref.BooleanRef
                val eyesOpenAgain = thirdState as Ref.BooleanRef
                val lastBlinkTimestamp = firstState as Ref.LongRef

                // A blink is both eyes closing and then opening again, at most once per 100 ms
                for (face in faces) {
                    val now = System.currentTimeMillis()
                    // A missing value counts as 1, and only values above 0.5 count as open, so
                    // exactly 0.5 is closed.
                    val firstEyeOpen = (face.a() ?: 1f) > 0.5f
                    val secondEyeOpen = (face.b() ?: 1f) > 0.5f

                    // Both closed with no blink pending starts one and clears eyesOpenAgain.
                    // continue skips the opening check for this face.
                    if (!firstEyeOpen && !secondEyeOpen && !blinkInProgress.element) {
                        blinkInProgress.element = true
                        eyesOpenAgain.element = false
                        continue
                    }
                    if (blinkInProgress.element && firstEyeOpen && secondEyeOpen && !eyesOpenAgain.element) {
                        // The gap is measured from the last reported blink. If that was at 1000
                        // ms, an opening at 1080 ms leaves the blink pending for a later face,
                        // while one at 1150 ms reports it, resets both flags and passes
                        // secondState to the handler.
                        if ((now - lastBlinkTimestamp.element) > (100L)) {
                            lastBlinkTimestamp.element = now
                            eyesOpenAgain.element = true
                            blinkInProgress.element = false
                            (handler as Function1<Any?, Any?>).invoke(secondState as Wc.a_2)
                        }
                    }
                }
            }
        }
        return Unit
    }
}
