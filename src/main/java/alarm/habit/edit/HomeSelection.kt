/*
 * Groups the item toggle states, an optional header toggle and the habit id that marks the gap
 * item.
 */
package alarm.habit.edit

import java.util.ArrayList

data class HomeSelection(val items: ArrayList<ToggleState>, val header: ToggleState?, val gapItemKey: Long?)
