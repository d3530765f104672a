package T7

/**
 * Tick callback of the OTP resend countdown. The countdown draws the remaining time itself, so a
 * tick needs no further work.
 */
class ShowCountdown(private val kind: Int) : (Long) -> Unit {
    override fun invoke(remainingMs: Long) {
    }
}
