package app.reminder.ui

/**
 * Content of the Save button: a "Save" label.
 */
internal object SaveButtonContent : Function3<e0.u0_2, w0.o_2, Int, Unit> {
    /**
     * The scope argument is never read, and the label text is fixed.
     */
    override fun invoke(scope: e0.u0_2, composer: w0.o_2, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.y()) {
            composer.N()
        } else {
            t0.w2_2.b(
                "Save", null, Q0.w_2.e, Xa.c2_2.b(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 3462, 0, 131058
            )
        }
    }
}
