package E7

/** Which add-money requests a list shows: the open ones or the closed ones. */
enum class RequestStatus {
    OPEN,
    CLOSED
}
