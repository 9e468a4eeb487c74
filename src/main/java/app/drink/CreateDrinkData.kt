package app.drink

/**
 * Reminder part of the drink rule: first reminder at [startTime] (minutes of the day), reminders
 * every [interval] minutes for [duration] minutes, on when [reminder] is true.
 */
data class CreateDrinkData(
    val startTime: Int,
    val duration: Int,
    val interval: Int,
    val reminder: Boolean,
)
