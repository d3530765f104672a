/*
 * Renders an error view for the wallet upgrade screen from an observable error value. The same
 * class serves as both the plain content and its dialog wrapper. Kind 1 reads the view model's
 * dialog flag and, while it is set, opens a Dialog whose content is a new instance of kind 0. Kind
 * 0 builds a white, padded, centred column node by hand through the composer, then draws an icon,
 * a spacer and the message resolved from the error value's text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.elrelia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.bundle.CaseSupplier
import binding.ObservableValue
import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaValidationViewModel
import app.notify.ComposeComponents
import app.notify.StringResolver

/**
 * Compose content for [errorInfo]: kind 0 draws the error column, any other kind
 * wraps it in a dialog while the view model asks for one.
 */
class ElreLiaErrorContent(val host: ElreLiaFragment, val errorInfo: ObservableValue<Any?>, val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Both arguments are cast without checks: composerArg must be a Composer and changed a Number,
     * or the cast throws. The result is always Unit.
     */
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                // When the changed flags mark no change and the composer allows skipping, the
                // group from the last composition is kept as it is instead of being rebuilt.
                if (((changed as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The column below emits its node by hand; the measure policy, the painter and
                    // the texts are composables, so the body runs as a composable lambda.
                    val body: @Composable () -> Unit = {
                    val composer = currentComposer
                    val modifier = Modifier
                    val background = modifier.background(Color.White, RectangleShape)
                    val spacing = 16f
                    val padded = background.padding(spacing.dp)
                    val measurePolicy = columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(padded)
                    val nodeConstructor = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        // invalidApplier throws, so the layout node below is only built under an
                        // applier.
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        // On first composition a new layout node is created. On later passes the
                        // existing node is reused, and only its settings are updated by the
                        // Updater calls below.
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        // The key hash is stored in the slot table and pushed to the node only
                        // when inserting or when it differs from the stored one, so a
                        // recomposition with the same key writes nothing to the node.
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    Image(painterResource(2131231311), "Error icon")
                    Spacer(modifier.height(spacing.dp))
                    val message = errorInfo.value.toString()
                    ComposeComponents.StyledText(text = StringResolver.resolve(host, message), textAlign = TextAlign.Center)
                    composer.endNode()
                    }
                    // A composable lambda takes the composer and changed flags as plain arguments
                    // at runtime, so this cast runs the body in the caller's composition with the
                    // same flags.
                    @Suppress("UNCHECKED_CAST")
                    (body as Function2<Composer, Int, Unit>).invoke(composer, (changed as Number).toInt())
                }
            }
            else -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fragment = host
                    // While showDialog is false nothing is emitted, so a dialog shown earlier
                    // leaves the composition on the next pass.
                    if ((fragment.getViewModel() as ElreLiaValidationViewModel).showDialog.value as Boolean) {
                        // The dialog content is this class again with kind 0, sharing the host and
                        // the error value, so the dialog shows the same column as the inline
                        // content.
                        val content = composableLambda(composer, 1124070680, true, ElreLiaErrorContent(fragment, errorInfo, 0))
                        val body: @Composable () -> Unit = { Dialog(
                            CaseSupplier(fragment, 2)::invoke,
                            content = content as @Composable () -> Unit,
                        ) }
                        @Suppress("UNCHECKED_CAST")
                        (body as Function2<Composer, Int, Unit>).invoke(composer, (changed as Number).toInt())
                    }
                }
            }
        }
        return Unit
    }
}
