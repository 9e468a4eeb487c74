/*
 * Wraps a HabitItemData as a ToggleState row that always reports enabled.
 */
package alarm.habit.edit

import habit.model.HabitItemData

class ContentItem(
    val data: HabitItemData,
) : ToggleState() {
    override fun isEnabled(): Boolean =
        true
}
