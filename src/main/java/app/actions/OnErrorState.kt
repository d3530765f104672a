/*
 * An error event carrying errorMessage. It must be set before equals, hashCode or toString reads
 * it, because reading an unset lateinit property throws.
 */
package app.actions

class OnErrorState : ErrorResult() {
    lateinit var errorMessage: String
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return when (other) {
            is OnErrorState -> errorMessage == other.errorMessage
            else -> false
        }
    }

    override fun hashCode(): Int  {
        return errorMessage.hashCode()
    }

    override fun toString(): String  {
        return "onError(error=${errorMessage})"
    }
}
