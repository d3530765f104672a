package inboxmodels

/**
 * Update applied to the inbox notifications; value is the "action" sent to the update endpoint.
 */
enum class NotificationAction(val value: String) {
    READ("READ"),
    DELETE("DELETE")
}
