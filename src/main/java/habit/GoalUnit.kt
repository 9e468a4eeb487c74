package habit

/** A legacy habit record's goal unit (HabitRecord.recordGoalUnit) with a rule of its own: MIN, a target in minutes with its progress counted in seconds. */
enum class GoalUnit {
    MIN,
}
