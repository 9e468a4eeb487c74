package app.audio

/**
 * Library card of the drink-water tracker; listed only while the tracker is enabled.
 */
object HydrationCard : HomeItem()
