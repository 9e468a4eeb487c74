/*
 * Orders dialog candidates for a timing: strategies by where their id sits in that timing's config
 * list, or habits by where the timing text appears in their name.
 */
package app.dialog

import life.enerjoy.alarm.schedule.db.RoomHabit

class DialogOrderComparator(
    val timing: String,
    val mode: Int
) : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        return when (mode) {
            0 -> {
                val v1 = o1 as TimingStrategy
                val v2 = o2 as TimingStrategy
                val index1 = DialogTimingRegistry.config.value.timing[timing]?.indexOfFirst { it.id == v1.getId() } ?: -1
                val index2 = DialogTimingRegistry.config.value.timing[timing]?.indexOfFirst { it.id == v2.getId() } ?: -1
                // Ids missing from the list rank as Int.MAX_VALUE, so with list [a, b] strategy b
                // sorts before an unlisted c.
                compareValues(if (index1 == -1) Int.MAX_VALUE else index1, if (index2 == -1) Int.MAX_VALUE else index2)
            }

            else -> {
                val v1 = o1 as RoomHabit
                val v2 = o2 as RoomHabit
                // The search ignores case; a name without the text gives -1 and sorts ahead of
                // names containing it.
                compareValues(v1.name.indexOf(timing, ignoreCase = true), v2.name.indexOf(timing, ignoreCase = true))
            }
        }
    }
}
