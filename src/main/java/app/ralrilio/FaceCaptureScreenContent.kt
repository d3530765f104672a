package app.ralrilio

import Q0.O_2
import android.content.Context
import app.callbacks.ScreenCallback
import app.common.ClipModifiers
import app.common.Dimen
import app.handlers.ActionCallback
import app.common.BorderModifiers
import app.notify.ComposeComponents
import app.notify.MoneyTransferScreens
import app.resources.StringResources
import app.theme.Palette
import e0.r0
import e0.v0_2
import app.ui.compose.F2_2
import app.ui.compose.G2_2
import androidx.compose.runtime.MutableState as Z_2

// Face capture screen: camera preview or captured photo, status text, action buttons and permission banner
internal fun FaceCaptureScreenContent(
    onBack: () -> Unit,
    captureState: FacialCaptureScreenState,
    showPermissionBanner: Z_2<Boolean>,
    isPermanentlyDenied: Z_2<Boolean>,
    previewView: P.k_2,
    onAction: (Any) -> Unit,
    viewModel: FacialCaptureViewModel,
    context: Context,
    permissionLauncher: c.g_2<String>,
): (w0.o_2, Int) -> Unit =
    { composer, changed ->
        if ((changed and 0xb) == 2 && composer.y()) {
            // Everything below is emitted only when the skip condition fails; a skipped pass
            // leaves every node from the last composition in place.
            composer.N()
        } else {
            val modifier = J0.o_2.a
            val fillMaxSize = androidx.compose.foundation.layout.c_2.c
            val baseColor = Q0.w_2.e
            val screenBackground = androidx.compose.foundation.a_2.b(fillMaxSize, baseColor, O_2.a)
            val spacing = 16f
            val screenModifier = androidx.compose.foundation.layout.a_2.k(screenBackground, spacing)
            val centerHorizontally = J0.b_2.n
            val columnPolicy = e0.t_2.a(e0.k_2.f, centerHorizontally, composer, 54)
            val columnHash = composer.P
            val columnLocals = composer.n()
            val columnModifier = J0.a_2.d(screenModifier, composer)
            val nodeFactory = i1.k_2.b
            // Read once and reused for every node below, since they all share this composer.
            val hasApplier = composer.a is w0.e_2
            if (!hasApplier) {
                w0.d_2.w()
            }
            // The column opened here stays open through the whole screen and is closed by the
            // final composer.q(true). Every node below repeats this same sequence: open, create or
            // reuse, set policy, locals, hash and modifier.
            composer.W()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.f0()
            }
            val setMeasurePolicy = i1.k_2.g
            w0.d_2.I(columnPolicy, setMeasurePolicy, composer)
            val setLocals = i1.k_2.f
            w0.d_2.I(columnLocals, setLocals, composer)
            val setCompositeKeyHash = i1.k_2.j
            // The hash is written only when composer.O holds or the stored value differs from
            // columnHash, so an unchanged node skips the write.
            if (composer.O || composer.I() != columnHash) {
                R9.C_2.u(columnHash, composer, columnHash, setCompositeKeyHash)
            }
            val setModifier = i1.k_2.d
            w0.d_2.I(columnModifier, setModifier, composer)

            // Title bar
            val titleModifier = androidx.compose.foundation.layout.a_2.o(modifier, spacing, 0.0f, 0.0f, 0.0f, 14)
            val title = StringResources.getStringResource(2132018029, composer)
            // Each keyed group in this function must be closed by a matching composer.q(false),
            // and each branch uses its own key.
            composer.S(1456643795)
            val backChanged = composer.g(onBack)
            var backClick = composer.I()
            val empty = w0.l_2.a
            // The back lambda is rebuilt only when onBack changes or nothing is stored yet, so
            // Toolbar gets the same instance across recompositions.
            if (backChanged || backClick == empty) {
                backClick = { onBack() }
                composer.c0(backClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onBackClick = backClick as () -> Unit
            composer.q(false)
            ComposeComponents.Toolbar(titleModifier, title, onBackClick, false, composer, 6, 8)
            e0.d_2.a(e0.v_2.c(modifier, 0.2f), composer)

            // Photo area
            val photoSizeModifier = androidx.compose.foundation.layout.c_2.l(modifier, 300f)
            val circleShape = j0.f_2.a
            val clippedPhoto = ClipModifiers.clip(photoSizeModifier, circleShape)
            val borderWidth = 6f
            // The captured border and the captured image both need isCaptured and a non-null
            // imageUri; otherwise the preview border and preview are used.
            val isCaptured = captureState.isCaptured
            val imageUri = captureState.imageUri
            val photoModifier = androidx.compose.foundation.a_2.b(
                BorderModifiers.border(
                    clippedPhoto,
                    borderWidth,
                    if (isCaptured && imageUri != null) Palette.capturedBorder else Palette.previewBorder,
                    circleShape
                ),
                Q0.w_2.h_2,
                circleShape
            )
            val topStart = J0.b_2.a
            val boxPolicy = e0.p_2.e(topStart, false)
            val boxHash = composer.P
            val boxLocals = composer.n()
            val boxModifier = J0.a_2.d(photoModifier, composer)
            if (!hasApplier) {
                w0.d_2.w()
            }
            composer.W()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.f0()
            }
            w0.d_2.I(boxPolicy, setMeasurePolicy, composer)
            w0.d_2.I(boxLocals, setLocals, composer)
            if (composer.O || composer.I() != boxHash) {
                R9.C_2.u(boxHash, composer, boxHash, setCompositeKeyHash)
            }
            w0.d_2.I(boxModifier, setModifier, composer)
            val framePadding = 4f
            // A 4-unit inset ring in the base colour sits inside the outer 6-unit border,
            // separating the photo from it.
            val frameModifier = BorderModifiers.border(
                androidx.compose.foundation.layout.a_2.k(fillMaxSize, framePadding),
                framePadding,
                baseColor,
                circleShape
            )
            val framePolicy = e0.p_2.e(topStart, false)
            val frameHash = composer.P
            val frameLocals = composer.n()
            val frameMaterialized = J0.a_2.d(frameModifier, composer)
            if (!hasApplier) {
                w0.d_2.w()
            }
            composer.W()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.f0()
            }
            w0.d_2.I(framePolicy, setMeasurePolicy, composer)
            w0.d_2.I(frameLocals, setLocals, composer)
            if (composer.O || composer.I() != frameHash) {
                R9.C_2.u(frameHash, composer, frameHash, setCompositeKeyHash)
            }
            w0.d_2.I(frameMaterialized, setModifier, composer)
            // Only hasImage drives the status text and buttons below. With isCaptured true and no
            // URI, the preview stays visible under "Captured Successfully" together with the
            // buttons.
            val hasImage = captureState.isCaptured
            if (hasImage && imageUri != null) {
                composer.S(1991497987)
                val imageModifier = ClipModifiers.clip(fillMaxSize, circleShape)
                val crop = g1.l_2.a
                u3.t_2.a(captureState.imageUri, "Captured Image", imageModifier, crop, composer, 1572920)
                composer.q(false)
            } else {
                composer.S(1991956756)
                // The factory returns the previewView passed in, so the view given to NavArgs in
                // the permission callbacks is the one shown here.
                androidx.compose.ui.viewinterop.a_2.b({ _: Context -> previewView }, fillMaxSize, null, composer, 48, 4)
                composer.q(false)
            }
            // These close the frame box and then the photo box; the column stays open.
            composer.q(true)
            composer.q(true)
            e0.d_2.a(e0.v_2.c(modifier, 0.2f), composer)

            // Status text
            val status = if (hasImage) "Captured Successfully" else "Please Blink"
            val statusFontSize = Dimen.sp(18)
            val statusStyle = (composer.l(G2_2.a) as F2_2).f
            val statusColor = Q0.w_2.b
            val statusPadding = 20f
            ComposeComponents.StyledText(
                null,
                status,
                androidx.compose.foundation.layout.a_2.k(modifier, statusPadding),
                statusFontSize,
                statusStyle,
                null,
                statusColor,
                0,
                0,
                composer,
                1576320,
                417
            )
            e0.d_2.a(e0.v_2.c(modifier, 1.0f), composer)

            // Buttons shown once a photo is captured
            composer.S(1456714757)
            if (hasImage) {
                val buttonArrangement = e0.k_2.g(spacing)
                val buttonRowModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                    24f,
                    statusPadding
                )
                val rowPolicy = r0.b(buttonArrangement, J0.b_2.j, composer, 6)
                val rowHash = composer.P
                val rowLocals = composer.n()
                val rowModifier = J0.a_2.d(buttonRowModifier, composer)
                if (!hasApplier) {
                    w0.d_2.w()
                }
                composer.W()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.f0()
                }
                w0.d_2.I(rowPolicy, setMeasurePolicy, composer)
                w0.d_2.I(rowLocals, setLocals, composer)
                if (composer.O || composer.I() != rowHash) {
                    R9.C_2.u(rowHash, composer, rowHash, setCompositeKeyHash)
                }
                w0.d_2.I(rowModifier, setModifier, composer)
                val rowScope = v0_2.a
                // Both buttons are disabled while captureState.isLoading is true, so neither
                // action can start again before the state changes.
                val buttonsEnabled = !captureState.isLoading
                val retakeModifier = androidx.compose.foundation.layout.c_2.d(rowScope.a(modifier, 1.0f, true), 1.0f)
                val containerColor = Palette.buttonContainer
                val disabledContainerColor = Palette.buttonDisabledContainer
                val retakeColors = t0.w_2.a(containerColor, 0L, disabledContainerColor, composer, 10)
                val buttonRadius = 8f
                val retakeShape = j0.f_2.b(buttonRadius)
                composer.S(391598261)
                val actionChanged = composer.g(onAction)
                var retakeClick = composer.I()
                if (actionChanged || retakeClick == empty) {
                    // The callback is cached the same way as the back lambda and is rebuilt only
                    // when onAction changes.
                    retakeClick = ActionCallback(2, onAction)
                    composer.c0(retakeClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onRetakeClick = retakeClick as () -> Unit
                composer.q(false)
                ComposeComponents.FilledButton(
                    retakeModifier,
                    "Capture Again",
                    null,
                    onRetakeClick,
                    retakeColors,
                    retakeShape,
                    null,
                    buttonsEnabled,
                    composer,
                    48,
                    68
                )
                val useImageModifier = androidx.compose.foundation.layout.c_2.d(rowScope.a(modifier, 1.0f, true), 1.0f)
                val useImageColors = t0.w_2.a(containerColor, 0L, disabledContainerColor, composer, 10)
                val useImageShape = j0.f_2.b(buttonRadius)
                // This callback is built on every recomposition, unlike the retake callback. It
                // captures captureState, which can change between passes.
                ComposeComponents.FilledButton(
                    useImageModifier,
                    "Use this Image",
                    null,
                    ScreenCallback(4, captureState, viewModel, onAction),
                    useImageColors,
                    useImageShape,
                    null,
                    buttonsEnabled,
                    composer,
                    48,
                    68
                )
                composer.q(true)
            }
            composer.q(false)

            // Camera permission banner
            composer.S(1456771383)
            if (showPermissionBanner.value) {
                // The two texts differ only by the final period. The flag itself also reaches the
                // button through ScreenCallback.
                val permissionMessage =
                    if (isPermanentlyDenied.value) "Please grant camera permission to move forward."
                    else "Please grant camera permission to move forward"
                MoneyTransferScreens.MessageWithActionButton(
                    permissionMessage,
                    "Grant Permission",
                    ScreenCallback(5, isPermanentlyDenied, context, permissionLauncher),
                    composer,
                    0
                )
            }
            composer.q(false)
            // This closes the column; each node opened in this function has exactly one matching
            // composer.q(true).
            composer.q(true)
        }
    }
