package app.ralrilio

import app.notify.MoneyTransferScreens
import app.reminder.ui.PaymentReminderComposables
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.PaymentReminderUIModel

// Recomposes a message with an action button
internal fun ScreenContentLambda(
    text: String,
    actionText: String,
    onActionClick: Function0<Unit>,
    `$$changed`: Int
): Function2<w0.o_2, Int, Unit> =
    { composer: w0.o_2, _: Int ->
        MoneyTransferScreens.MessageWithActionButton(
            text,
            actionText,
            onActionClick,
            composer,
            w0.d_2.O(`$$changed` or 1)
        )
    }

// Recomposes the payment reminder content
internal fun ScreenContentLambda(
    paymentReminderComposables: PaymentReminderComposables,
    paymentReminder: PaymentReminderUIModel?,
    onOpenCalender: Function0<Unit>,
    `$$changed`: Int
): Function2<w0.o_2, Int, Unit> =
    { composer: w0.o_2, _: Int ->
        paymentReminderComposables.PaymentReminderContent(
            paymentReminder,
            onOpenCalender,
            composer,
            w0.d_2.O(`$$changed` or 1)
        )
    }
