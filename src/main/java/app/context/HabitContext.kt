package app.context

import app.util3.DateUtils

/** The day a habit action from a list row applies to. */
object HabitContext {
    /** This object, under the name the compiled callers read it by. */
    @JvmStatic
    val instance: HabitContext
        get() = this

    /** Today's day index. */
    fun currentValue(): Int = DateUtils.getTodayIndex()
}
