package app.reminder.ui

/**
 * Calls [PaymentReminderComposables.ReminderLabel] again with the captured
 * arguments when its scope recomposes.
 */
internal class ReminderTextContent(
    private val composables: PaymentReminderComposables,
    private val text: String,
    private val modifier: J0.r_2,
    private val weight: Long,
    private val changed: Int,
) : Function2<w0.o_2, Int, Unit> {
    override fun invoke(composer: w0.o_2, force: Int) {
        // ReminderLabel gets the captured flags with the lowest bit set. The force argument is not
        // read.
        composables.ReminderLabel(text, modifier, weight, composer, w0.d_2.O(changed or 1))
    }
}
