package app.chat

/**
 * Carries only a message and builds BadgeDetailFragment with no arguments.
 */
data class OtherError(val message: String): BadgeDetailFragment()
