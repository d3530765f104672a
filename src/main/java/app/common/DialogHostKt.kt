/*
 * Composable helpers driven directly through the Composer: dialog hosts content in a DialogWrapper
 * whose layout gets its own composition, and dialogLayout emits one layout node that runs its
 * content. Each opens a restart group and merges its changed and defaults masks into dirty. It
 * skips its body when every parameter is unchanged and the composer is skipping, and at the end
 * attaches a restart block holding its arguments. dialog keeps the wrapper, a disposer and an
 * updater as remembered values, and rebuilds each one only when its own inputs change.
 */
package app.common

import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.blocks.ComposableBlock
import app.chain.Modifier
import app.chain.ModifierCompanion
import app.chain.ModifierMaterializer
import app.host.DialogRecomposer
import app.locals.CompositionLocals
import app.node.UiNodeOps
import androidx.compose.runtime.Composer
import app.runtime.ComposerDefaults
import app.runtime.ComposerHelpers
import app.runtime.Effects
import app.runtime.NodeApplier
import app.support.KeyHashUpdater
import app.ui.popup.DialogContent
import app.ui.popup.DialogDisposer
import app.ui.popup.DialogMeasurePolicy
import app.ui.popup.DialogProperties
import app.ui.popup.DialogUpdater
import app.ui.popup.DialogWrapper
import app.ui.popup.LayoutRestarter
import app.ui.popup.UniqueIdSupplier
import app.units.Density
import app.units.LayoutDirection
import java.util.UUID

object DialogHostKt {
    @JvmStatic
    fun dialog(
        onDismissRequest: Function0<Any?>,
        properties: DialogProperties?,
        content: Function2<Any?, Any?, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.startRestartGroup(-2032877254)
        // Bits of "dirty" record which parameters changed since the last composition.
        var dirty: Int
        // Each parameter has a bit pair in which the lower bit means unchanged and the upper bit
        // means changed: 2/4 for onDismissRequest, 16/32 for properties and 128/256 for content. A
        // defaulted parameter gets both bits, and a pair the caller already set is kept as given.
        if ((defaults and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(onDismissRequest)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val propertiesDefault = defaults and 2
        var dialogProperties = properties
        if (propertiesDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(properties)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
        }
        // 0x93 keeps the lower bit of each pair plus bit 1. Example: onDismissRequest unchanged
        // (2), properties defaulted (0x30) and content unchanged (128) mask to 146, so the body is
        // skipped. One changed parameter, or bit 1 set, makes the body run.
        if ((dirty and 0x93) == 146 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            if (propertiesDefault != 0) {
                // The default is built only when the body runs. A skipped pass leaves
                // dialogProperties as the passed argument, and that value is what the restart
                // block receives.
                dialogProperties = DialogProperties(7)
            }
            val view = composer.consume(AndroidCompositionLocals_androidKt.f) as View
            val density = composer.consume(CompositionLocals.localDensity) as Density
            val layoutDirection = composer.consume(CompositionLocals.localLayoutDirection) as LayoutDirection
            val parentContext = ComposerHelpers.rememberCompositionContext(composer)
            val currentContent = ComposerHelpers.rememberUpdatedState(content, composer)
            // A UUID kept through rememberSaveable with no keys, supplied by
            // UniqueIdSupplier.UUID_SUPPLIER, becomes the wrapper's id.
            val dialogId = Saveables.rememberSaveable(
                arrayOfNulls<Any>(0),
                null,
                null,
                UniqueIdSupplier.UUID_SUPPLIER,
                composer,
                3072,
                6,
            ) as UUID
            // or, unlike ||, evaluates both changed calls on every pass, so each call always
            // visits its remembered slot.
            val viewOrDensityChanged = composer.changed(view) or composer.changed(density)
            var rememberedWrapper = composer.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            // Only the first pass (EMPTY marker) or a new view or density rebuilds the wrapper.
            // Changes to onDismissRequest, properties and layout direction reach the existing
            // wrapper through the updater below.
            if (viewOrDensityChanged || rememberedWrapper === empty) {
                val dialogWrapper = DialogWrapper(onDismissRequest, dialogProperties, view, layoutDirection, density, dialogId)
                rememberedWrapper = dialogWrapper
                val dialogContent = DialogContent(currentContent, 1)
                val block = ComposableBlock(488261145, dialogContent, true)
                val layout = dialogWrapper.layout
                layout.setParentCompositionContext(parentContext)
                layout.content.value = block
                layout.createOnAttach = true
                if (layout.parentContext == null && !layout.isAttachedToWindow) {
                    throw IllegalStateException(
                        "createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference.",
                    )
                }
                layout.createComposition()
                composer.updateRememberedValue(rememberedWrapper)
            }
            val dialogWrapper = rememberedWrapper as DialogWrapper
            val wrapperChanged = composer.changedInstance(dialogWrapper)
            var disposer = composer.rememberedValue()
            // A new wrapper instance gets a new disposer, and the disposable effect is keyed on
            // the wrapper.
            if (wrapperChanged || disposer === empty) {
                disposer = DialogDisposer(dialogWrapper, 0)
                composer.updateRememberedValue(disposer)
            }
            Effects.disposableEffect(dialogWrapper, disposer as Function1<Any?, Any?>, composer)
            // dirty bits 0xe equal to 4 mean onDismissRequest changed, and bits 0x70 equal to 32
            // mean properties changed. A defaulted properties leaves 0x30 (48) in those bits,
            // which does not count as a change.
            val shouldUpdate = composer.changedInstance(dialogWrapper) or
                ((dirty and 0xe) == 4) or
                ((dirty and 0x70) == 32) or
                composer.changed(layoutDirection)
            var updater = composer.rememberedValue()
            if (shouldUpdate || updater === empty) {
                val dialogUpdater = DialogUpdater(0, dialogWrapper, onDismissRequest, dialogProperties, layoutDirection)
                composer.updateRememberedValue(dialogUpdater)
                updater = dialogUpdater
            }
            Effects.sideEffect(updater as Function0<Any?>, composer)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = DialogRecomposer(onDismissRequest, dialogProperties, content, changed, defaults)
        }
    }

    @JvmStatic
    fun dialogLayout(
        modifier: Modifier?,
        content: Function2<Any?, Any?, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        var currentModifier = modifier
        composer.startRestartGroup(-1177876616)
        val modifierDefault = defaults and 1
        var dirty: Int
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (composer.changed(currentModifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
        }
        // Same scheme, with pairs 2/4 for modifier and 16/32 for content. Masking with 0x13 gives
        // 18 only when both are unchanged and bit 1 is clear.
        if ((dirty and 0x13) == 18 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            if (modifierDefault != 0) {
                currentModifier = ModifierCompanion.EMPTY
            }
            val measurePolicy = DialogMeasurePolicy.DEFAULT
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(currentModifier, composer)
            val factory = UiNodeOps.factory
            // Only content's pair survives here: (dirty shr 3) and 0xe moves 16/32 down to 2/4,
            // and 0x380 masks the other terms off. Example: content changed (32) becomes 4, which
            // the content call below receives after shifting back.
            val packed = ((((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6)
            // Creating or reusing the node needs a NodeApplier; any other applier ends in
            // invalidApplier and a NullPointerException.
            if (composer.applier !is NodeApplier) {
                ComposerHelpers.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A node from UiNodeOps.factory is created only while inserting; otherwise the node
            // already at this position is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposerHelpers.applyUpdate(measurePolicy, UiNodeOps.setMeasurePolicy, composer)
            ComposerHelpers.applyUpdate(locals, UiNodeOps.setLocals, composer)
            val setKeyHash = UiNodeOps.setKeyHash
            // The key hash is written on insert, or when it differs from the remembered value.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            ComposerHelpers.applyUpdate(materialized, UiNodeOps.setModifier, composer)
            content.invoke(composer, (packed shr 6) and 0xe)
            composer.end(true)
        }
        val restartModifier = currentModifier
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // currentModifier is ModifierCompanion.EMPTY when the modifier was defaulted and the
            // body ran. When the body was skipped, it is the modifier argument as passed.
            scope.block = LayoutRestarter(restartModifier, content, changed, defaults, 0)
        }
    }
}
