/*
 * Binds a msisdn input state, an action callback, continue, terms and privacy callbacks, and a
 * flags value. When invoked, it passes them to ContinueScreen together with the first argument and
 * w0.d_2.O applied to flags with its lowest bit set.
 */
package app.onboarding.otp

import Ya.ContinueScreen

public class TermsPrivacyContent(
    private val stateModel: InputUserMsisdnState,
    private val onAction: Function1<Any?, Unit>,
    private val onContinueButtonClick: Function0<Unit>,
    private val onTermsAndConditionClick: Function0<Unit>,
    private val onPrivacyPolicyClick: Function0<Unit>,
    private val flags: Int
) : Function2<w0.o_2, Int, Unit> {

    public override fun invoke(p1: w0.o_2, p2: Int) {
        ContinueScreen(
            stateModel,
            onAction,
            onContinueButtonClick,
            onTermsAndConditionClick,
            onPrivacyPolicyClick,
            p1,
            w0.d_2.O(flags or 1)
        )
    }
}
