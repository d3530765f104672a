package prompt

/**
 * What the biometric prompt shows: title, description, the negative button's text, and the
 * allowed authenticators as a bit mask (15 is BIOMETRIC_STRONG, 0 means none was set).
 */
class PromptInfo(
    @JvmField val title: CharSequence,
    @JvmField val description: CharSequence,
    @JvmField val negativeButtonText: CharSequence,
    @JvmField val allowedAuthenticators: Int,
)
