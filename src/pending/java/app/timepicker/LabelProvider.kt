/*
 * Wheel formatter that ignores the wheel value and shows the task's title for TaskTitle, otherwise
 * its name.
 */
package app.timepicker

import app.habit.task.TaskItem
import ui.wheel.WheelFormatter

const val TaskTitle = 0
class LabelProvider(
    val item: TaskItem,
    val type: Int
) : WheelFormatter {
    override fun format(it: Any): String = when (type) {
        TaskTitle -> item.title
        else -> item.name
    }

}
