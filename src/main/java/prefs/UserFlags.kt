package prefs

/**
 * Flags about what the user has seen in this process.
 */
object UserFlags {
    /** Set each time MainFragment's view is created: the main page has been shown. */
    @JvmStatic
    var isShown = false
}
