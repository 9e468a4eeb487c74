/*
 * Keeps nine events in a fixed order, along with a lookup by name and a query for the event that
 * follows a given one.
 */
package app.analytics3

object ThemeRegistry {

    val all = arrayListOf<EventBase>(
        AnalyticsEvent.WELCOME,
        AnalyticsEvent.CHAPTER1,
        AnalyticsEvent.CHOOSE_ROUTINE,
        AnalyticsEvent.ROUTINE_VIDEO,
        AnalyticsEvent.WELL_DONE,
        AnalyticsEvent.CHAPTER2,
        AnalyticsEvent.ADDED,
        AnalyticsEvent.REMINDER,
        AnalyticsEvent.TWENTY_ONE_DAYS
    )

    val byKey = all.associateBy { it.name }

    /**
     * Returns null for an unknown event or the last one, so WELCOME at index 0 gives CHAPTER1.
     */
    fun nextOf(e: EventBase): EventBase? {
        val i = all.indexOf(e)
        if (i == -1 || i == all.lastIndex) return null
        return all[i + 1]
    }
}
