/*
 * A logout failure state carrying a message; equality, hashing and toString depend only on that
 * message.
 */
package app.actions

class ErrorState(val message: String) : LogoutState() {
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is ErrorState -> message == other.message
            else -> false
        }
    }

    override fun hashCode(): Int  {
        return message.hashCode()
    }

    override fun toString(): String  {
        return "Error(message=${message})"
    }
}
