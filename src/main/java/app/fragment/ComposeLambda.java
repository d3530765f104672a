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

import w0.Z_2;
import w0.d_2;
import w0.l_2;
import w0.o_2;

/**
 * One class serves two composable bodies: kind 0 shows the support dialog, and any other kind
 * shows the dismiss dialog.
 */
public final class ComposeLambda implements Function2 {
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
                o_2 composer = (o_2) composerArg;
                // When the changed bits equal 2 and y() is true, the body is skipped through N();
                // otherwise it runs in full.
                if ((((Number) changed).intValue() & 11) != 2 || !composer.y()) {
                    composer.S(-1554734001);
                    // I() returns l_2.a while nothing is stored, so the state is created once with
                    // TRUE and kept with c0.
                    Object rememberedState = composer.I();
                    if (rememberedState == l_2.a) {
                        rememberedState = d_2.B(Boolean.TRUE);
                        composer.c0(rememberedState);
                    }
                    Z_2 mutableState = (Z_2) rememberedState;
                    composer.q(false);
                    // The dialog is drawn only while the remembered state holds true.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        String stringResource = F_2.a(2132017547, composer);
                        String stringResource2 = F_2.a(2132017508, composer);
                        String stringResource3 = F_2.a(2132018069, composer);
                        // Falls back to an empty string when no status is stored.
                        String defaultString = PrefUtils.getDefaultString("application_status", "");
                        composer.S(-1554704071);
                        // The dismiss callback is remembered too, so every recomposition reuses
                        // the same instance.
                        Object rememberedDismiss = composer.I();
                        if (rememberedDismiss == l_2.a) {
                            rememberedDismiss = new VerificationErrorResponse(mutableState, 10);
                            composer.c0(rememberedDismiss);
                        }
                        composer.q(false);
                        // The owner feeds both extra callbacks, with kinds 2 and 3.
                        ComposeComponents.SupportDialog((Function0) rememberedDismiss, null, defaultString, stringResource, stringResource2, stringResource3, null, null, new OkHttpStack(this.owner, 2), new OkHttpStack(this.owner, 3), composer, 6, 194);
                    }
                } else {
                    composer.N();
                }
                result = Unit.INSTANCE;
                break;
            // Covers every kind other than 0.
            default:
                o_2 composer2 = (o_2) composerArg;
                if ((((Number) changed).intValue() & 11) != 2 || !composer2.y()) {
                    composer2.S(-1554661321);
                    Object rememberedState2 = composer2.I();
                    if (rememberedState2 == l_2.a) {
                        rememberedState2 = d_2.B(Boolean.TRUE);
                        composer2.c0(rememberedState2);
                    }
                    Z_2 mutableState2 = (Z_2) rememberedState2;
                    composer2.q(false);
                    if (((Boolean) mutableState2.getValue()).booleanValue()) {
                        composer2.S(-1554654245);
                        Object rememberedDismiss2 = composer2.I();
                        if (rememberedDismiss2 == l_2.a) {
                            rememberedDismiss2 = new VerificationErrorResponse(mutableState2, 11);
                            composer2.c0(rememberedDismiss2);
                        }
                        Function0 function0 = (Function0) rememberedDismiss2;
                        composer2.q(false);
                        // The confirm action gets both the owner and the state, together with the
                        // remembered dismiss callback.
                        PrideDexScreens.showDismissDialog(function0, new PrideDexDispatchAction(6, this.owner, mutableState2), composer2, 6);
                    }
                } else {
                    composer2.N();
                }
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
