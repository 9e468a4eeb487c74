package habitdata

/** The legacy habit types' preset start days. */
object HabitTypeRegistry {
    /** The preset first day (a day index) of habit type [habitTypeID]; null: none, its habits start on their creation day. */
    @Suppress("UNUSED_PARAMETER")
    fun startDateOf(habitTypeID: String): Int? = null
}
