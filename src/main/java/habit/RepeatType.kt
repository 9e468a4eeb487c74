package habit

/** A legacy habit's repeat unit as routine.db stores it (HabitList.repeatUnit). */
enum class RepeatType(private val unit: String) {
    Once("doItOnce"),
    Daily("daily"),
    Weekly("weekly"),
    Monthly("monthly");

    /** The stored repeat values: weekly one flag a weekday, Monday first (1: on); monthly the days of the month. */
    fun encode(values: List<Int>): String = values.joinToString(",")

    /** The stored unit. */
    fun label(): String = unit

    companion object {
        /** The type of the stored [unit]; an unknown unit repeats once. */
        fun of(unit: String): RepeatType = entries.firstOrNull { it.unit == unit } ?: Once
    }
}
