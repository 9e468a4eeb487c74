/*
 * Writes an incoming value into one shared state according to kind: 0 stores a String, 1 stores a
 * RoomHabit, and any other kind requires a String but stores false.
 */
package app.helpcenter

import life.enerjoy.alarm.schedule.db.RoomHabit

class StateSetter(
    val kind: Int,
    val state: androidx.compose.runtime.MutableState<Any?>,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                state.value = value as String
            }

            1 -> {
                val habit = value as RoomHabit
                state.value = habit
            }

            else -> {
                value as String
                state.value = false
            }
        }
    }
}
