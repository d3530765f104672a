/*
 * Mutable holder for an error dialog's texts and icon URLs, compared by value over all six fields.
 */
package app.state

class ErrorDialogStateAlt {
    @JvmField var description: String? = null
    @JvmField var applicationStatus: String? = null
    @JvmField var leftCtaText: String? = null
    @JvmField var rightCtaText: String? = null
    @JvmField var leftCtaIconUrl: String? = null
    @JvmField var rightCtaIconUrl: String? = null

    /**
     * Returns true only for another ErrorDialogStateAlt with matching fields. An ErrorDialogState
     * holding the same values is not equal, because the type check rejects it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorDialogStateAlt) return false

        if (description != other.description) return false
        if (applicationStatus != other.applicationStatus) return false
        if (leftCtaText != other.leftCtaText) return false
        if (rightCtaText != other.rightCtaText) return false
        if (leftCtaIconUrl != other.leftCtaIconUrl) return false
        if (rightCtaIconUrl != other.rightCtaIconUrl) return false

        return true
    }

    /**
     * Applies the same multiply-by-31 chain over the six fields in declaration order, with null as
     * 0. Because the fields are mutable, a change after insertion into a hashed collection leaves
     * the object filed under its old hash.
     */
    override fun hashCode(): Int {
        var result = description?.hashCode() ?: 0
        result = 31 * result + (applicationStatus?.hashCode() ?: 0)
        result = 31 * result + (leftCtaText?.hashCode() ?: 0)
        result = 31 * result + (rightCtaText?.hashCode() ?: 0)
        result = 31 * result + (leftCtaIconUrl?.hashCode() ?: 0)
        result = 31 * result + (rightCtaIconUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists all six fields with their current values.
     */
    override fun toString(): String {
        return "ErrorDialogState(description=$description, applicationStatus=$applicationStatus, leftCtaText=$leftCtaText, rightCtaText=$rightCtaText, leftCtaIconUrl=$leftCtaIconUrl, rightCtaIconUrl=$rightCtaIconUrl)"
    }


}
