package alarm.schedule.repeat

/**
 * Repeat unit of a habit, as RepeatConfig.getRepeatUnit maps the stored unit code: the ordinal is
 * that code (0 once, 1 daily, 2 weekly, 3 monthly).
 */
enum class RepeatType {
    doItOnce,
    daily,
    weekly,
    monthly,
}
