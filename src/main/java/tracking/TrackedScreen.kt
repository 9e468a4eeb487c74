package tracking

/** A screen that names itself for analytics ([getTrackingName] is its screen name). */
interface TrackedScreen {
    fun getTrackingName(): String
}
