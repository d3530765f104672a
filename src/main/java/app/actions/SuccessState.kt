/*
 * A logout success state holding the session-invalidation response, which may be null. Equality
 * compares that data, and null data hashes to 0.
 */
package app.actions

import com.zalmevex.africa.selfcare.datalayer.network.repository.logout.InvalidateSessionModel

class SuccessState(val data: InvalidateSessionModel?) : LogoutState() {
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is SuccessState -> data == other.data
            else -> false
        }
    }

    override fun hashCode(): Int  = data?.hashCode() ?: 0

    override fun toString(): String  = "Success(data=${data})"
}
