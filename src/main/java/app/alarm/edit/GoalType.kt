package app.alarm.edit

/**
 * Kind of a habit's goal. A habit stores it as the text "Timer" or "Count"; anything else reads
 * as Unknown.
 */
enum class GoalType {
    Timer,
    Count,
    Unknown,
}
