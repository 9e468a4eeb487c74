package habit.model

/**
 * Pairs the current day value with the list of day tab entries.
 */
data class WeeklyDayTab(
    val currentDay: Int,
    val dayTabs: ArrayList<WeeklyDayTabData>,
)
