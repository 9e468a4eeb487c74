package tracking

/** A page whose views are logged under [trackId] (an empty id is not logged). */
interface TrackedPage {
    fun trackId(): String
}
