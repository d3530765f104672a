/*
 * Mutable holder for an error dialog's texts and icon URLs, with value equality over all six
 * fields.
 */
package app.state

class ErrorDialogState {
    @JvmField var description: String? = null
    @JvmField var applicationStatus: String? = null
    @JvmField var leftCtaText: String? = null
    @JvmField var rightCtaText: String? = null
    @JvmField var leftCtaIconUrl: String? = null
    @JvmField var rightCtaIconUrl: String? = null

    /**
     * Equal only to another ErrorDialogState whose six fields all match, with null matching null.
     * Because the data class that holds it uses this method, two screen states compare equal when
     * their dialogs match field by field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorDialogState) return false

        if (description != other.description) return false
        if (applicationStatus != other.applicationStatus) return false
        if (leftCtaText != other.leftCtaText) return false
        if (rightCtaText != other.rightCtaText) return false
        if (leftCtaIconUrl != other.leftCtaIconUrl) return false
        if (rightCtaIconUrl != other.rightCtaIconUrl) return false

        return true
    }

    /**
     * Folds the fields in declaration order as result * 31 plus each hash, with null counting as
     * 0, so an all-null instance hashes to 0. The fields are mutable, so changing one alters the
     * hash of an object already stored in a hash set or map.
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
     * Prints every field by name, with nulls shown as null.
     */
    override fun toString(): String {
        return "ErrorDialogState(description=$description, applicationStatus=$applicationStatus, leftCtaText=$leftCtaText, rightCtaText=$rightCtaText, leftCtaIconUrl=$leftCtaIconUrl, rightCtaIconUrl=$rightCtaIconUrl)"
    }


}
