/*
 * Builds the bodies of several onboarding composables from up to three captured values, chosen by
 * caseIndex, and each case reads those slots as different types. The screen constructor fixes case
 * 3 and the date-confirm constructor fixes case 2. Cases 0, 4 and the fallback are reached only
 * through the primary constructor. Cases 0 and 3 emit layout nodes directly and close every
 * startReusableNode with an endNode. Cases 0, 2 and 3 keep captured callbacks in remembered
 * wrappers, while case 4 and the fallback hand their captures to a screen composable through
 * ComposeRuntime.call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.pridedex.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import components.ImageComposables
import resources.Painters
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import captureevents.CaptureEventLambda
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.FacialCaptureFragment
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.RalriLioViewModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.OnBoardingMobileNumberFragment
import app.notify.ContinueScreen
import components.DefaultImageTextLayoutComponent
import components.SectionTitle
import app.notify.ComposeComponents
import components.ValueRowComponent
import composeoutline.CompositeKeyHashes
import datepicker.DatePickerSingletons
import app.ralrilio.FacialCaptureFragmentArgs
import app.ralrilio.FacialCaptureScreenState
import graphics.Colors
import java.util.Locale
import kotlin.Unit
import runtime.ComposeRuntime
import app.notify.MoneyTransferScreens
import lambdas.DateConfirmLambda
import layout.Arrangements
import layout.boxMeasurePolicy
import layout.columnMeasurePolicy
import layout.layoutWeight
import layout.spacer
import material.ButtonColorDefaults
import material.ButtonComponent
import androidx.compose.material3.DatePickerState
import app.onboarding.otp.MobileNumberClickAction
import app.onboarding.otp.InputUserMsisdnState
import app.onboarding.otp.OnBoardingClickHandler
import app.onboarding.otp.OnBoardingActionHandler
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.OnBoardingMobileNumberViewModel
import app.ralrilio.FacialCaptureCallback
import resources.InfoTextLibraryResources
import theme.Colour

// Each case is the body of a separate composable lambda, selected by caseIndex.
class OnboardingScreenLambda(
    val caseIndex: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?
) : Function2<Composer, Int, Unit> {

  /**
   * Stores onBackClick in firstCapture, onContinueClick in secondCapture and modifier in
   * thirdCapture, which is the slot order that case 3 casts them from.
   */
  constructor(
      modifier: Modifier,
      onBackClick: Function0<Unit>,
      onContinueClick: Function0<Unit>
  ) : this(3, onBackClick, onContinueClick, modifier)

  /**
   * The stored order differs from the parameter order: onBackClick goes to firstCapture,
   * onDateSelected to secondCapture and pickerState to thirdCapture, matching the casts in case 2.
   */
  constructor(
      onDateSelected: Function1<Long?, Unit>,
      pickerState: DatePickerState,
      onBackClick: Function0<Unit>
  ) : this(2, onBackClick, onDateSelected, pickerState)

  override fun invoke(composer: Composer, changed: Int) {
    when (caseIndex) {
      0 -> {
        // Skips only when bits 0, 1 and 3 of changed read exactly 2 and the composer allows
        // skipping. With changed 2 the masked value is 2, so the body may be skipped. With changed
        // 3 it is 3 because bit 0 is set, and with changed 0 it is 0, so in both of those cases
        // the body runs.
        if ((0xB and changed) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val bannerModifier =
              Modifier.fillMaxWidth(0.84f).clip(RoundedCornerShape(12))
          // The replace group gives the click wrapper a fixed remembered slot. The wrapper is
          // rebuilt only when a different onGetStartedClicked instance arrives or the slot is
          // still empty, so recompositions with the same callback reuse one object.
          composer.startReplaceGroup(-280432498)
          val onGetStartedClicked = this.firstCapture as Function0<Unit>
          val getStartedChanged = composer.changedInstance(onGetStartedClicked)
          var onBannerClick = composer.rememberedValue()
          if (getStartedChanged || onBannerClick === Composer.Empty) {
            onBannerClick = FunctionInvokeLambda(onGetStartedClicked, 2)
            composer.updateRememberedValue(onBannerClick)
          }
          composer.endReplaceGroup()
          val clickableBanner =
              bannerModifier.clickable(onClick = onBannerClick as Function0<Unit>)
          val boxAlignment = Alignment.TopStart
          val bannerPolicy = boxMeasurePolicy(boxAlignment, false)
          val bannerKeyHash = composer.compoundKeyHash
          val bannerLocals = composer.currentCompositionLocalMap
          val bannerNodeModifier = composer.materialize(clickableBanner)
          val nodeFactory = ComposeUiNode.Constructor
          // hasUiApplier is computed once and reused for the nested animation box further down.
          // When it is false, invalidApplier is called before any node is started.
          val hasUiApplier = composer.applier is Applier<*>
          if (!hasUiApplier) {
            invalidApplier()
          }
          // Opens the banner box node, which stays open until the second endNode at the end of
          // this case. While inserting, a new node comes from nodeFactory; otherwise useNode
          // reuses the existing one.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
          Updater<ComposeUiNode>(composer).set(bannerPolicy, setMeasurePolicy)
          val setLocals = ComposeUiNode.SetResolvedCompositionLocals
          Updater<ComposeUiNode>(composer).set(bannerLocals, setLocals)
          val setKeyHash = ComposeUiNode.SetCompositeKeyHash
          // CompositeKeyHashes.update runs on insertion, and afterwards only when the remembered
          // value differs from the current compoundKeyHash.
          if (composer.inserting || composer.rememberedValue() != bannerKeyHash) {
            CompositeKeyHashes.update(bannerKeyHash, composer, bannerKeyHash, setKeyHash)
          }
          val setModifier = ComposeUiNode.SetModifier
          Updater<ComposeUiNode>(composer).set(bannerNodeModifier, setModifier)
          val boxScope = BoxScopeInstance
          // First child of the banner box: the promo background image, drawn at full width.
          ImageComposables.image(
              Painters.painterResource(2131231189, composer),
              "Promo background",
              Modifier.fillMaxWidth(1.0f),
              null,
              ContentScale.FillWidth,
              0.0f,
              null,
              composer,
              25016,
              104)
          val closePainter = Painters.painterResource(2131231067, composer)
          // The close icon is aligned to the top end of the banner box through BoxScopeInstance
          // and kept 16dp in from that corner.
          val closeModifier =
              with(boxScope) { Modifier.align(Alignment.TopEnd) }.padding(16.dp)
          // The close wrapper has its own replace group and slot, and it is rebuilt only when
          // onCloseClicked changes identity.
          composer.startReplaceGroup(-2114292657)
          val onCloseClicked = this.secondCapture as Function0<Unit>
          val closeChanged = composer.changedInstance(onCloseClicked)
          var onCloseClick = composer.rememberedValue()
          if (closeChanged || onCloseClick === Composer.Empty) {
            onCloseClick = FunctionInvokeLambda(onCloseClicked, 3)
            composer.updateRememberedValue(onCloseClick)
          }
          composer.endReplaceGroup()
          ImageComposables.image(
              closePainter,
              "",
              closeModifier.clickable(onClick = onCloseClick as Function0<Unit>),
              null,
              null,
              0.0f,
              null,
              composer,
              56,
              120)
          // A nested box, centered in the banner and lifted 28dp upward, holds the animation as
          // the banner's third child.
          val animationBoxModifier =
              with(boxScope) { Modifier.align(Alignment.Center) }.offset(y = (-28f).dp)
          val animationPolicy = boxMeasurePolicy(boxAlignment, false)
          val animationKeyHash = composer.compoundKeyHash
          val animationLocals = composer.currentCompositionLocalMap
          val animationNodeModifier = composer.materialize(animationBoxModifier)
          if (!hasUiApplier) {
            invalidApplier()
          }
          // This second node is closed by the first of the two endNode calls at the end of this
          // case.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          Updater<ComposeUiNode>(composer).set(animationPolicy, setMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(animationLocals, setLocals)
          if (composer.inserting || composer.rememberedValue() != animationKeyHash) {
            CompositeKeyHashes.update(animationKeyHash, composer, animationKeyHash, setKeyHash)
          }
          Updater<ComposeUiNode>(composer).set(animationNodeModifier, setModifier)
          val animationModifier =
              Modifier.size(200f.dp).aspectRatio(1.0833334f)
          // thirdCapture must be a LottieCompositionResult. Its value is read here during
          // composition.
          // Only the composition, the modifier and iterations (forever) differ from the defaults.
          val composition = (this.thirdCapture as LottieCompositionResult).value
          ComposeRuntime.call(composer) {
            LottieAnimation(composition, animationModifier, iterations = Int.MAX_VALUE)
          }
          // The first endNode closes the animation box and the second closes the banner box.
          // Dropping either leaves the node tree unbalanced.
          composer.endNode()
          composer.endNode()
        }
      }

      2 -> {
        if ((changed and 0xB) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Holds one remembered confirm action for the date picker, keyed on all three captures.
          composer.startReplaceGroup(-635300391)
          val onDateSelected = this.secondCapture as Function1<Long?, Unit>
          val dateSelectedChanged = composer.changedInstance(onDateSelected)
          val pickerState = this.thirdCapture as DatePickerState
          // Boolean or evaluates both sides, so all three changedInstance calls run every time and
          // each keeps its own slot. The action is rebuilt when any one instance differs; for
          // example, a new pickerState alone is enough.
          val stateChanged = dateSelectedChanged or composer.changedInstance(pickerState)
          val onBackClick = this.firstCapture as Function0<Unit>
          val anyChanged = stateChanged or composer.changedInstance(onBackClick)
          var onConfirmClick = composer.rememberedValue()
          if (anyChanged || onConfirmClick === Composer.Empty) {
            onConfirmClick = DateConfirmLambda(3, onDateSelected, pickerState, onBackClick)
            composer.updateRememberedValue(onConfirmClick)
          }
          composer.endReplaceGroup()
          // Only the remembered action and DatePickerSingletons.confirmContent are supplied; the
          // remaining arguments are passed as null or false.
          ButtonComponent(
              onConfirmClick as Function0<Unit>,
              null,
              false,
              null,
              null,
              null,
              null,
              null,
              null,
              DatePickerSingletons.confirmContent,
              composer,
              805306368,
              510)
        }
      }

      3 -> {
        if ((0xB and changed) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // The captured modifier comes first, then fillMaxSize, the background and finally 16dp
          // of padding. The background therefore covers the padded area, while the content sits
          // 16dp inside it.
          val fillMaxSize = Modifier.fillMaxSize()
          val modifier = this.thirdCapture as Modifier
          val backgroundModifier =
              modifier.then(fillMaxSize).background(Colors.background, RectangleShape)
          val spacing = 16f
          val paddedModifier = backgroundModifier.padding(spacing.dp)
          // The outer column spaces its children evenly and centers them horizontally. It stays
          // open until the last endNode of this case.
          val screenPolicy =
              columnMeasurePolicy(
                  Arrangements.spacedEvenly, Alignment.CenterHorizontally, composer, 54)
          val screenKeyHash = composer.compoundKeyHash
          val screenLocals = composer.currentCompositionLocalMap
          val screenNodeModifier = composer.materialize(paddedModifier)
          val nodeFactory = ComposeUiNode.Constructor
          // As in case 0, the applier check is made once and reused for the inner column below.
          val hasUiApplier = composer.applier is Applier<*>
          if (!hasUiApplier) {
            invalidApplier()
          }
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
          Updater<ComposeUiNode>(composer).set(screenPolicy, setMeasurePolicy)
          val setLocals = ComposeUiNode.SetResolvedCompositionLocals
          Updater<ComposeUiNode>(composer).set(screenLocals, setLocals)
          val setKeyHash = ComposeUiNode.SetCompositeKeyHash
          if (composer.inserting || composer.rememberedValue() != screenKeyHash) {
            CompositeKeyHashes.update(screenKeyHash, composer, screenKeyHash, setKeyHash)
          }
          val setModifier = ComposeUiNode.SetModifier
          Updater<ComposeUiNode>(composer).set(screenNodeModifier, setModifier)
          val titleModifier =
              Modifier.padding(start = spacing.dp)
          val title = InfoTextLibraryResources.getStringResource(2132018029, composer)
          // The back wrapper for the title is rebuilt only when onBackClick changes identity or
          // the slot is empty.
          composer.startReplaceGroup(-1368972713)
          val onBackClick = this.firstCapture as Function0<Unit>
          val backChanged = composer.changedInstance(onBackClick)
          var onTitleBackClick = composer.rememberedValue()
          if (backChanged || onTitleBackClick === Composer.Empty) {
            onTitleBackClick = FunctionInvokeLambda(onBackClick, 22)
            composer.updateRememberedValue(onTitleBackClick)
          }
          composer.endReplaceGroup()
          SectionTitle(
              titleModifier, title, onTitleBackClick as Function0<Unit>, false, composer, 6, 8)
          // This weighted spacer and the one after the value row are built on a fresh Modifier,
          // not on the captured modifier.
          spacer(layoutWeight(Modifier, 0.4f), composer)
          // Value and label are resource strings looked up during composition and passed to the
          // row in that order.
          val value = InfoTextLibraryResources.getStringResource(2132018026, composer)
          val label = InfoTextLibraryResources.getStringResource(2132018021, composer)
          ValueRowComponent(
              Modifier.fillMaxWidth(1.0f).padding(horizontal = spacing.dp),
              value,
              label,
              null,
              Modifier.alpha(0.79f),
              false,
              2131231223,
              composer,
              221190,
              8)
          spacer(layoutWeight(Modifier, 1.0f), composer)
          // An inner column with no spacing groups the illustration and its text. The endNode
          // after them closes it, so the spacer that follows is a child of the outer column again.
          val infoModifier = Modifier.padding(spacing.dp)
          val infoPolicy =
              columnMeasurePolicy(
                  Arrangements.spacedBy(0f), Alignment.CenterHorizontally, composer, 54)
          val infoKeyHash = composer.compoundKeyHash
          val infoLocals = composer.currentCompositionLocalMap
          val infoNodeModifier = composer.materialize(infoModifier)
          if (!hasUiApplier) {
            invalidApplier()
          }
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          Updater<ComposeUiNode>(composer).set(infoPolicy, setMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(infoLocals, setLocals)
          if (composer.inserting || composer.rememberedValue() != infoKeyHash) {
            CompositeKeyHashes.update(infoKeyHash, composer, infoKeyHash, setKeyHash)
          }
          Updater<ComposeUiNode>(composer).set(infoNodeModifier, setModifier)
          val imageModifier = Modifier.fillMaxWidth(1.0f)
          val fillWidth = ContentScale.FillWidth
          ImageComposables.image(
              Painters.painterResource(2131231224, composer),
              "",
              imageModifier,
              null,
              fillWidth,
              0.0f,
              null,
              composer,
              25016,
              104)
          val textModifier = Modifier.fillMaxWidth(1.0f)
          DefaultImageTextLayoutComponent(
              InfoTextLibraryResources.getStringResource(2132018020, composer),
              textModifier,
              composer,
              48,
              0)
          composer.endNode()
          spacer(layoutWeight(Modifier, 0.5f), composer)
          // Uppercasing uses the root locale, so the label is the same under every device locale.
          val continueText = "Continue".uppercase(Locale.ROOT)
          // The button spans the full width with the same 16dp horizontal inset as the value row.
          val buttonModifier =
              Modifier.fillMaxWidth(1.0f).padding(horizontal = spacing.dp)
          val buttonColors =
              ButtonColorDefaults.colors(Colour.Swatch11, 0L, Colour.Swatch14, composer, 10)
          // The continue wrapper is keyed on onContinueClick, the same way the title's back
          // wrapper is keyed on onBackClick.
          composer.startReplaceGroup(-1368930788)
          val onContinueClick = this.secondCapture as Function0<Unit>
          val continueChanged = composer.changedInstance(onContinueClick)
          var onButtonClick = composer.rememberedValue()
          if (continueChanged || onButtonClick === Composer.Empty) {
            onButtonClick = FunctionInvokeLambda(onContinueClick, 23)
            composer.updateRememberedValue(onButtonClick)
          }
          composer.endReplaceGroup()
          ComposeRuntime.call(composer) {
            ComposeComponents.TextButton(
                continueText,
                onButtonClick as Function0<Unit>,
                buttonModifier,
                buttonColors,
                enabled = true)
          }
          // Closes the outer column opened at the start of this case.
          composer.endNode()
        }
      }

      4 -> {
        if ((0xB and changed) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Reading value from the captured State during composition ties this case to that state,
          // so a new FacialCaptureScreenState recomposes it. A value of any other type makes the
          // cast throw.
          val screenState = this.secondCapture as State<*>
          val value = screenState.value as FacialCaptureScreenState
          val fragment = this.firstCapture as FacialCaptureFragment
          // The fragment's navigation arguments; reading them throws if it has no arguments bundle.
          val args = FacialCaptureFragment.getArgs(fragment)
          // requireActivity throws when the fragment is not attached to an activity, so this case
          // must compose only while it is attached.
          val activity = fragment.requireActivity()
          // The view model action, FacialCaptureCallback and CaptureEventLambda are created on
          // every run of this case rather than remembered, so each recomposition passes new
          // instances to TransferScreen.
          ComposeRuntime.call(composer) {
            MoneyTransferScreens.TransferScreen(
                ActionLambda(6, this.thirdCapture as RalriLioViewModel, fragment) as (Any?) -> Unit,
                value,
                FacialCaptureCallback(fragment, 0),
                args,
                CaptureEventLambda(27),
                activity)
          }
        }
      }

      else -> {
        // Handles every caseIndex other than 0 and 2 to 4 (case 1 was moved out), negatives included.
        if ((changed and 0xB) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Both handlers receive the Lazy itself; nothing in this case reads its value, so the
          // view model is not resolved here.
          val lazyValue = this.secondCapture as Lazy<OnBoardingMobileNumberViewModel>
          val lazyValueCallback = OnBoardingActionHandler(lazyValue, 2)
          val lazyCallback = OnBoardingClickHandler(lazyValue, 3)
          val fragment = this.thirdCapture as OnBoardingMobileNumberFragment
          // The two MobileNumberClickAction objects share the fragment and differ only in the
          // number passed with it.
          val firstFragmentCallback = MobileNumberClickAction(fragment, 4)
          val secondFragmentCallback = MobileNumberClickAction(fragment, 5)
          // firstCapture is cast to InputUserMsisdnState only inside this block, after all four
          // handlers have been built.
          ComposeRuntime.call(composer) {
            ContinueScreen(
                this.firstCapture as InputUserMsisdnState,
                lazyValueCallback,
                lazyCallback,
                firstFragmentCallback,
                secondFragmentCallback)
          }
        }
      }
    }
  }
}
