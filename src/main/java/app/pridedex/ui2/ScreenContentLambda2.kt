/*
 * Restarts one of six composables from four captured values, selected by caseIndex. Each call gets
 * changedBits with bit 0 set and defaultsFlags unchanged. Cases 0, 3 and 4 take a Modifier from
 * firstCapture, case 1 and the fallback call a member on a receiver held in firstCapture, and case
 * 2 passes four strings. Both constructors fill the same seven fields and differ only in the order
 * in which the third and fourth captures arrive.
 */
package app.pridedex.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.PaymentReminderUIModel
import components.ChatWrappedHtml
import components.ChipGroup
import components.GradientBanner
import app.review.ui.ComposeSections
import kotlin.Unit
import app.state.PrideDexOnboardingScreenState
import reminder.PaymentReminderComponents
import text.AnnotatedText
import widgets.SmartSaverInfoSectionsComponent

// Each case restarts a different composable with its captured arguments, selected by caseIndex.
class ScreenContentLambda2 : Function2<Composer, Int, Unit> {
  val caseIndex: Int
  val firstCapture: Any?
  val secondCapture: Any?
  val thirdCapture: Any?
  val fourthCapture: Any?
  val changedBits: Int
  /**
   * Never altered here; every case passes it unchanged as the last argument to its callee.
   */
  val defaultsFlags: Int

  constructor(
      firstCapture: Any?,
      secondCapture: Any?,
      thirdCapture: Any?,
      fourthCapture: Any?,
      changedBits: Int,
      defaultsFlags: Int,
      caseIndex: Int
  ) {
    this.caseIndex = caseIndex
    this.firstCapture = firstCapture
    this.secondCapture = secondCapture
    this.thirdCapture = thirdCapture
    this.fourthCapture = fourthCapture
    this.changedBits = changedBits
    this.defaultsFlags = defaultsFlags
  }

  /**
   * Here the fourth capture comes before the third, and the third is typed Function0<Unit>.
   * Callers pass first, second, fourth, third, and cases 1 and the fallback later read
   * thirdCapture as that callback.
   */
  constructor(
      firstCapture: Any?,
      secondCapture: Any?,
      fourthCapture: Any?,
      thirdCapture: Function0<Unit>,
      changedBits: Int,
      defaultsFlags: Int,
      caseIndex: Int
  ) {
    this.caseIndex = caseIndex
    this.firstCapture = firstCapture
    this.secondCapture = secondCapture
    this.fourthCapture = fourthCapture
    this.thirdCapture = thirdCapture
    this.changedBits = changedBits
    this.defaultsFlags = defaultsFlags
  }

  override fun invoke(composer: Composer, changed: Int) {
    when (caseIndex) {
      0 -> {
        // Non-null casts like this one throw on null, whereas firstCapture as Modifier? below lets
        // a null modifier through.
        val state = this.secondCapture as PrideDexOnboardingScreenState
        val onPrivacyPolicyClicked = this.thirdCapture as Function0<Unit>
        val onProceedClicked = this.fourthCapture as Function0<Unit>
        // Bit 0 is set before updateChangedFlags; for example, changedBits 8 becomes 9, while 9
        // stays 9.
        val next = updateChangedFlags(changedBits or 1)
        SmartSaverInfoSectionsComponent(
            firstCapture as Modifier?,
            state,
            onPrivacyPolicyClicked,
            onProceedClicked,
            composer,
            next,
            defaultsFlags)
      }

      1 -> {
        // sections is the receiver whose cameraFlipRotation member is called, with secondCapture
        // passed as a nullable Long.
        val sections = this.firstCapture as ComposeSections
        val onDateSelected = this.fourthCapture as Function1<Long?, Unit>
        val onDismiss = this.thirdCapture as Function0<Unit>
        val next = updateChangedFlags(changedBits or 1)
        sections.cameraFlipRotation(
            secondCapture as Long?,
            onDateSelected,
            onDismiss,
            composer,
            next,
            defaultsFlags)
      }

      2 -> {
        val next = updateChangedFlags(changedBits or 1)
        // All four strings use nullable casts, so any of them may be null, but a non-null value of
        // another type throws.
        GradientBanner(
            firstCapture as String?,
            secondCapture as String?,
            thirdCapture as String?,
            fourthCapture as String?,
            composer,
            next,
            defaultsFlags)
      }

      3 -> {
        // The List<*> cast confirms only that the value is a List; its elements are not checked.
        val list = this.secondCapture as List<*>
        val selectedText = this.thirdCapture as String
        val onChipSelectionChanged = this.fourthCapture as Function1<String, Unit>
        val next = updateChangedFlags(changedBits or 1)
        ChipGroup(
            firstCapture as Modifier?,
            list,
            selectedText,
            onChipSelectionChanged,
            composer,
            next,
            defaultsFlags)
      }

      4 -> {
        val title = this.secondCapture as AnnotatedText
        val label = this.thirdCapture as AnnotatedText
        val description = this.fourthCapture as AnnotatedText
        val next = updateChangedFlags(changedBits or 1)
        ChatWrappedHtml(
            firstCapture as Modifier?,
            title,
            label,
            description,
            composer,
            next,
            defaultsFlags)
      }

      else -> {
        // The fallback for every caseIndex other than 0 to 4, negatives included. firstCapture is
        // the receiver whose ReminderEditor member is called.
        val reminderComponents = this.firstCapture as PaymentReminderComponents
        val onOpenCalender = this.thirdCapture as Function0<Unit>
        val next = updateChangedFlags(changedBits or 1)
        reminderComponents.ReminderEditor(
            secondCapture as String?,
            fourthCapture as PaymentReminderUIModel?,
            onOpenCalender,
            composer,
            next,
            defaultsFlags)
      }
    }
  }
}
