/*
 * Builds the body of a face capture screen by driving the Composer directly. A single column holds
 * a title bar, a circular photo area, a status line, an optional button row and an optional
 * permission banner. Layout nodes are opened with startReusableNode and closed with endNode in
 * strict nesting. Conditional parts sit inside replace groups with fixed keys, so the slot table
 * lines up across recompositions. captureState chooses between the live previewView and the
 * captured image and decides whether the buttons appear. Reading showPermissionBanner during
 * composition ties the banner to the state the permission callbacks write, and clicks leave
 * through onBack, onAction and CallbackLambda instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ralrilio

import androidx.compose.ui.graphics.RectangleShape
import android.content.Context
import app.pridedex.ui.CallbackLambda
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.border
import app.notify.ComposeComponents
import app.notify.MoneyTransferScreens
import resources.InfoTextLibraryResources
import app.theme.Palette
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableState
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import components.SectionTitle
import layout.boxMeasurePolicy
import layout.columnMeasurePolicy
import layout.layoutWeight
import layout.spacer
import nodes.NodeUpdates
import runtime.ComposeRuntime

// Face capture screen: camera preview or captured photo, status text, action buttons and permission banner
internal fun FaceCaptureScreenContent(
    onBack: () -> Unit,
    captureState: FacialCaptureScreenState,
    showPermissionBanner: MutableState<Boolean>,
    isPermanentlyDenied: MutableState<Boolean>,
    previewView: PreviewView,
    onAction: (Any) -> Unit,
    args: FacialCaptureFragmentArgs,
    context: Context,
    permissionLauncher: ActivityResultLauncher<String>,
): (Composer, Int) -> Unit =
    { composer, changed ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            // The mask 0xb keeps bits 0, 1 and 3 of changed. The body is skipped only when the
            // masked value is 2 and composer.skipping holds. For example, changed = 2 masks to 2
            // and can skip, while changed = 3 masks to 3 and always recomposes. Skipping keeps
            // everything emitted last time.
            composer.skipToGroupEnd()
        } else {
            val modifier: Modifier = Modifier
            val fillMaxSize = Modifier.fillMaxSize()
            val baseColor = Color.White
            // Modifier chains are immutable, so fillMaxSize stays plain here and is reused below
            // for the inner frame, the image and the preview.
            val screenBackground = fillMaxSize.background(baseColor, RectangleShape)
            val spacing = 16.dp
            // Padding comes after the background, so white fills the whole screen while the
            // content is inset by 16dp.
            val screenModifier = screenBackground.padding(spacing)
            val centerHorizontally = Alignment.CenterHorizontally
            val columnPolicy = columnMeasurePolicy(Arrangement.SpaceEvenly, centerHorizontally, composer, 54)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(screenModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // The applier is checked once here and the result is reused before every node below. A
            // composer without an Applier goes to ComposeRuntime.invalidApplier before any node is
            // created.
            val hasApplier = composer.applier is Applier<*>
            if (!hasApplier) {
                ComposeRuntime.invalidApplier()
            }
            // The column opened here stays open through the whole screen and is closed by the
            // final composer.endNode(). Every node below repeats this same sequence: open, create or
            // reuse, set policy, locals, hash and modifier.
            composer.startReusableNode()
            // When this node is being inserted, a fresh ComposeUiNode is built from nodeFactory.
            // On later passes, useNode reuses the node already held at this slot.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            ComposeRuntime.set(columnPolicy, setMeasurePolicy, composer)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            ComposeRuntime.set(columnLocals, setLocals, composer)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The hash is written only when composer.inserting holds or the stored value differs from
            // columnHash, so an unchanged node skips the write.
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                NodeUpdates.updateCompositeKeyHash(columnHash, composer, columnHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            ComposeRuntime.set(columnModifier, setModifier, composer)

            // Title bar
            val titleModifier = modifier.padding(start = spacing)
            val title = InfoTextLibraryResources.getStringResource(2132018029, composer)
            // Each keyed group in this function must be closed by a matching composer.endReplaceGroup(),
            // and each branch uses its own key.
            composer.startReplaceGroup(1456643795)
            val backChanged = composer.changed(onBack)
            var backClick = composer.rememberedValue()
            val empty = Composer.Empty
            // The click lambda is rebuilt only when onBack changed or nothing was remembered yet
            // (Composer.Empty on the first pass). Otherwise SectionTitle receives the identical
            // lambda across recompositions.
            if (backChanged || backClick == empty) {
                backClick = { onBack() }
                composer.updateRememberedValue(backClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onBackClick = backClick as () -> Unit
            composer.endReplaceGroup()
            SectionTitle(titleModifier, title, onBackClick, false, composer, 6, 8)
            spacer(layoutWeight(modifier, 0.2f), composer)

            // Photo area
            val photoSizeModifier = modifier.size(300.dp)
            val circleShape = CircleShape
            // Clipping before border and background confines both of them to the 300dp circle.
            val clippedPhoto = photoSizeModifier.clip(circleShape)
            val borderWidth = 6.dp
            val isCaptured = captureState.isCaptured
            val imageUri = captureState.imageUri
            // The ring uses Palette.capturedBorder only when a capture exists and imageUri is
            // non-null. If either is missing, the ring keeps Palette.previewBorder.
            val photoModifier = (
                clippedPhoto.border(
                    borderWidth,
                    if (isCaptured && imageUri != null) Palette.capturedBorder else Palette.previewBorder,
                    circleShape
                )).background(
                Color.Blue,
                circleShape
            )
            val topStart = Alignment.TopStart
            val boxPolicy = boxMeasurePolicy(topStart, false)
            val boxHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = composer.materialize(photoModifier)
            if (!hasApplier) {
                ComposeRuntime.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.set(boxPolicy, setMeasurePolicy, composer)
            ComposeRuntime.set(boxLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                NodeUpdates.updateCompositeKeyHash(boxHash, composer, boxHash, setCompositeKeyHash)
            }
            ComposeRuntime.set(boxModifier, setModifier, composer)
            val framePadding = 4.dp
            // The inner frame fills the 300dp box minus 4dp of padding on each side, which leaves
            // 292dp across. It draws a 4dp white ring inside that, which separates the content
            // from the outer border.
            val frameModifier = fillMaxSize.padding(framePadding).border(
                framePadding,
                baseColor,
                circleShape
            )
            val framePolicy = boxMeasurePolicy(topStart, false)
            val frameHash = composer.compoundKeyHash
            val frameLocals = composer.currentCompositionLocalMap
            val frameMaterialized = composer.materialize(frameModifier)
            if (!hasApplier) {
                ComposeRuntime.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.set(framePolicy, setMeasurePolicy, composer)
            ComposeRuntime.set(frameLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != frameHash) {
                NodeUpdates.updateCompositeKeyHash(frameHash, composer, frameHash, setCompositeKeyHash)
            }
            ComposeRuntime.set(frameMaterialized, setModifier, composer)
            // hasImage uses isCaptured alone, unlike the border and the branch just below, which
            // also need imageUri. With isCaptured true and imageUri null, the preview stays
            // visible while the status reads as captured and the buttons appear.
            val hasImage = captureState.isCaptured
            if (hasImage && imageUri != null) {
                // Each branch has its own group key, so switching between image and preview
                // replaces the old content instead of reusing its slots.
                composer.startReplaceGroup(1991497987)
                val imageModifier = fillMaxSize.clip(circleShape)
                val crop = ContentScale.Crop
                // Coil loads the URI asynchronously. ContentScale.Crop fills the circle and cuts
                // off whatever overflows.
                ComposeRuntime.call(composer) { AsyncImage(model = captureState.imageUri, contentDescription = "Captured Image", modifier = imageModifier, contentScale = crop) }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1991956756)
                // The factory ignores its Context and returns the caller's previewView, so the
                // same view instance is hosted on every pass. A View can have only one parent, so
                // it must not be attached elsewhere while it is shown here.
                ComposeRuntime.call(composer) { AndroidView({ _: Context -> previewView }, fillMaxSize) }
                composer.endReplaceGroup()
            }
            // These two calls close the inner frame first and then the outer photo box, the
            // reverse of the order they were opened in.
            composer.endNode()
            composer.endNode()
            spacer(layoutWeight(modifier, 0.2f), composer)

            // Status text
            val status = if (hasImage) "Captured Successfully" else "Please Blink"
            val statusFontSize = 18.sp
            // LocalTypography is read through composer.consume to take headlineSmall from the
            // theme. fontSize and color are passed to StyledText alongside that style.
            val statusStyle = (composer.consume(LocalTypography) as Typography).headlineSmall
            val statusColor = Color.DarkGray
            val statusPadding = 20.dp
            ComposeRuntime.call(composer) { ComposeComponents.StyledText(
                text = status,
                modifier = modifier.padding(statusPadding),
                fontSize = statusFontSize,
                style = statusStyle,
                color = statusColor
            ) }
            // The three spacers pass 0.2, 0.2 and this 1.0 to layoutWeight, so this one carries
            // the largest weight value.
            spacer(layoutWeight(modifier, 1.0f), composer)

            // Buttons shown once a photo is captured
            composer.startReplaceGroup(1456714757)
            if (hasImage) {
                val buttonArrangement = Arrangement.spacedBy(spacing)
                val buttonRowModifier = modifier.fillMaxWidth(1.0f).padding(
                    horizontal = 24.dp,
                    vertical = statusPadding
                )
                val rowPolicy = ComposeRuntime.call(composer) { rowMeasurePolicy(buttonArrangement, Alignment.Top) }
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(buttonRowModifier)
                if (!hasApplier) {
                    ComposeRuntime.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(rowPolicy, setMeasurePolicy, composer)
                ComposeRuntime.set(rowLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    NodeUpdates.updateCompositeKeyHash(rowHash, composer, rowHash, setCompositeKeyHash)
                }
                ComposeRuntime.set(rowModifier, setModifier, composer)
                val rowScope = RowScopeInstance
                // Both buttons take this flag, so neither can be clicked while
                // captureState.isLoading is true.
                val buttonsEnabled = !captureState.isLoading
                // In RowScope, weight(1f, true) splits the width left after the 16dp gap equally
                // between the two buttons. For example, a 360dp row minus 48dp of horizontal
                // padding and the 16dp gap leaves 296dp, which gives each button 148dp.
                val retakeModifier = with(rowScope) { modifier.weight(1.0f, true) }.fillMaxWidth(1.0f)
                val containerColor = Palette.buttonContainer
                val disabledContainerColor = Palette.buttonDisabledContainer
                val retakeColors = ComposeRuntime.call(composer) { ButtonDefaults.buttonColors(containerColor = containerColor, disabledContainerColor = disabledContainerColor) }
                val buttonRadius = 8.dp
                val retakeShape = RoundedCornerShape(buttonRadius)
                composer.startReplaceGroup(391598261)
                val actionChanged = composer.changed(onAction)
                var retakeClick = composer.rememberedValue()
                // Like the back click, the retake lambda is remembered and rebuilt only when
                // onAction changes, so it always sends OnRetakeImage to the current onAction.
                if (actionChanged || retakeClick == empty) {
                    retakeClick = { onAction(OnRetakeImage) }
                    composer.updateRememberedValue(retakeClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onRetakeClick = retakeClick as () -> Unit
                composer.endReplaceGroup()
                ComposeRuntime.call(composer) { ComposeComponents.PrimaryButton(
                    modifier = retakeModifier,
                    text = "Capture Again",
                    onClick = onRetakeClick,
                    colors = retakeColors,
                    shape = retakeShape,
                    enabled = buttonsEnabled
                ) }
                val useImageModifier = with(rowScope) { modifier.weight(1.0f, true) }.fillMaxWidth(1.0f)
                val useImageColors = ComposeRuntime.call(composer) { ButtonDefaults.buttonColors(containerColor = containerColor, disabledContainerColor = disabledContainerColor) }
                val useImageShape = RoundedCornerShape(buttonRadius)
                // This callback is a new CallbackLambda on each composition and is built from
                // captureState, args and onAction as they stand at that moment.
                ComposeRuntime.call(composer) { ComposeComponents.PrimaryButton(
                    modifier = useImageModifier,
                    text = "Use this Image",
                    onClick = CallbackLambda(4, captureState, args, onAction),
                    colors = useImageColors,
                    shape = useImageShape,
                    enabled = buttonsEnabled
                ) }
                // This closes the button row opened above. It must stay inside the if, because no
                // row is opened when hasImage is false.
                composer.endNode()
            }
            composer.endReplaceGroup()

            // Camera permission banner
            composer.startReplaceGroup(1456771383)
            // Reading .value during composition subscribes this group to the state. When the
            // permission callbacks set it, the screen recomposes and shows or hides the banner.
            if (showPermissionBanner.value) {
                // The two texts differ only by the final period. The flag itself also reaches the
                // button through CallbackLambda.
                val permissionMessage =
                    if (isPermanentlyDenied.value) "Please grant camera permission to move forward."
                    else "Please grant camera permission to move forward"
                ComposeRuntime.call(composer) { MoneyTransferScreens.MessageWithActionButton(
                    permissionMessage,
                    "Grant Permission",
                    CallbackLambda(5, isPermanentlyDenied, context, permissionLauncher)
                ) }
            }
            // The group is closed outside the if, matching its unconditional start, so the group
            // structure is the same whether or not the banner shows.
            composer.endReplaceGroup()
            // This closes the column; each node opened in this function has exactly one matching
            // composer.endNode().
            composer.endNode()
        }
    }
