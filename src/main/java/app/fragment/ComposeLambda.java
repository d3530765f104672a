/*
 * Compose content lambda that shows one of two dialogs, chosen by kind, for as long as a
 * remembered boolean state stays true. Each branch creates that state once at its position through
 * rememberedValue and updateRememberedValue. It then remembers a VerificationErrorResponse built
 * from the same state, to serve as the dialog's dismiss callback. Kind 0 shows
 * ComposeComponents.SupportDialog with three string resources, the stored application_status text
 * and two OkHttpStack callbacks bound to the owner. Any other kind shows
 * PrideDexScreens.showDismissDialog with a PrideDexDispatchAction that holds the owner and the
 * state.
 */
package app.fragment;

import app.util2.F_2;
import app.common.PrideDexScreens;
import app.notify.ComposeComponents;
import app.pridedex.ui.PrideDexDispatchAction;
import app.pridedex.ui2.VerificationErrorResponse;

import com.zalmevex.africa.selfcare.utils.PrefUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ComposeLambda implements Function2 {
    /**
     * Chooses the branch in invoke: 0 shows the support dialog, and any other value shows the
     * dismiss dialog.
     */
    public final int kind;
    public final ComponentHolder owner;

    public ComposeLambda(ComponentHolder componentHolder, int kind) {
        this.kind = kind;
        this.owner = componentHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Object result;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // When the changed bits equal 2 and getSkipping() is true, the body is skipped through skipToGroupEnd();
                // otherwise it runs in full.
                if ((((Number) changed).intValue() & 11) != 2 || !composer.getSkipping()) {
                    // Each replace group has its own key, so the composer keeps the remembered
                    // slots of the two branches and of their state and callback groups apart.
                    composer.startReplaceGroup(-1554734001);
                    // rememberedValue() returns Composer.Empty while nothing is stored, so the state is created
                    // once with TRUE and kept with updateRememberedValue.
                    Object rememberedState = composer.rememberedValue();
                    if (rememberedState == Composer.Companion.getEmpty()) {
                        rememberedState = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(rememberedState);
                    }
                    MutableState mutableState = (MutableState) rememberedState;
                    composer.endReplaceGroup();
                    // Once the state is false, later recompositions leave the dialog out entirely.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        String stringResource = F_2.a(2132017547, composer);
                        String stringResource2 = F_2.a(2132017508, composer);
                        String stringResource3 = F_2.a(2132018069, composer);
                        String defaultString = PrefUtils.getDefaultString("application_status", "");
                        composer.startReplaceGroup(-1554704071);
                        Object rememberedDismiss = composer.rememberedValue();
                        if (rememberedDismiss == Composer.Companion.getEmpty()) {
                            // Remembered like the state, so recompositions reuse one dismiss
                            // callback; its kind is 10 here and 11 in the other branch.
                            rememberedDismiss = new VerificationErrorResponse(mutableState, 10);
                            composer.updateRememberedValue(rememberedDismiss);
                        }
                        composer.endReplaceGroup();
                        // The two OkHttpStack callbacks share the owner and differ only in kind, 2
                        // and 3.
                        ComposeComponents.SupportDialog((Function0) rememberedDismiss, null, defaultString, stringResource, stringResource2, stringResource3, null, null, new OkHttpStack(this.owner, 2), new OkHttpStack(this.owner, 3), composer, 6, 194);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                result = Unit.INSTANCE;
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                // Same skip test as the first branch: when the changed bits masked with 11 equal 2
                // and the composer is skipping, nothing is emitted.
                if ((((Number) changed).intValue() & 11) != 2 || !composer2.getSkipping()) {
                    composer2.startReplaceGroup(-1554661321);
                    Object rememberedState2 = composer2.rememberedValue();
                    if (rememberedState2 == Composer.Companion.getEmpty()) {
                        rememberedState2 = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                        composer2.updateRememberedValue(rememberedState2);
                    }
                    MutableState mutableState2 = (MutableState) rememberedState2;
                    composer2.endReplaceGroup();
                    if (((Boolean) mutableState2.getValue()).booleanValue()) {
                        composer2.startReplaceGroup(-1554654245);
                        Object rememberedDismiss2 = composer2.rememberedValue();
                        if (rememberedDismiss2 == Composer.Companion.getEmpty()) {
                            rememberedDismiss2 = new VerificationErrorResponse(mutableState2, 11);
                            composer2.updateRememberedValue(rememberedDismiss2);
                        }
                        Function0 function0 = (Function0) rememberedDismiss2;
                        composer2.endReplaceGroup();
                        // The dismiss callback and the dispatch action are both built from
                        // mutableState2, so they work on the same flag.
                        PrideDexScreens.showDismissDialog(function0, new PrideDexDispatchAction(6, this.owner, mutableState2), composer2, 6);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                result = Unit.INSTANCE;
                break;
        }
        // Both branches yield Unit.INSTANCE, since Function2 must return an Object.
        return result;
    }
}
