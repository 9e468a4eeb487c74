/*
 * A ToggleState header with a title, nullable expanded flag and expand callback.
 */
package alarm.habit.edit

class ExpandableHeader(
    val title: String,
    val expanded: Boolean?,
    val onExpandClick: () -> Unit,
) : ToggleState()
