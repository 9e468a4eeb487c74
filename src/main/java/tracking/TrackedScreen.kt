package tracking

/** A screen that names itself for analytics ([getTrackingName] or [screenName], whichever it gives, is its screen name). */
interface TrackedScreen {
    fun getTrackingName(): String = screenName

    val screenName: String get() = getTrackingName()

    /** Called when the screen is shown. */
    fun onScreenShown() {}
}
