package app.core.shared.common.notification.model.entity

/**
 * One row of the manage-notifications list: a category (parentId null) or one of its
 * subcategories (parentId = the category's id). expanded applies to categories, visible to
 * subcategories, which show only while their category is expanded.
 */
data class NotificationCategories(
    val id: String? = null,
    val parentId: String? = null,
    val title: String? = null,
    val description: String? = null,
    val imageUri: String? = null,
    val enabled: Boolean? = null,
    val parentEnabled: Boolean? = null,
    val expanded: Boolean = false,
    val visible: Boolean = true,
)
