package app.host

/**
 * The activity a screen's fragments are hosted in. Fragments check their context against it when
 * attached, and use it as the Context for toasts and the biometric status.
 */
typealias ActivityHost = androidx.fragment.app.FragmentActivity
