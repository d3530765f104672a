/*
 * Captures every ReminderEditor argument together with the original change and default flags, so a
 * later call can repeat the same editor call with a new composer.
 */
package app.reminder.ui

/**
 * Calls [PaymentReminderComposables.ReminderEditor] again with the captured
 * arguments when its scope recomposes.
 */
internal class ReminderSwitchContent(
    private val composables: PaymentReminderComposables,
    private val title: String?,
    private val nickName: String?,
    private val value: Boolean?,
    private val onNickNameChangeInvoke: (String) -> Unit,
    private val onToggleReminderSwitch: (Boolean) -> Unit,
    private val onOpenCalender: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : Function2<w0.o_2, Int, Unit> {
    /**
     * The force argument is ignored; changed goes through w0.d_2.O with its lowest bit set (6
     * becomes 7), and defaults passes through unchanged.
     */
    override fun invoke(composer: w0.o_2, force: Int) {
        composables.ReminderEditor(
            title,
            nickName,
            value,
            onNickNameChangeInvoke,
            onToggleReminderSwitch,
            onOpenCalender,
            composer,
            w0.d_2.O(changed or 1),
            defaults
        )
    }
}
