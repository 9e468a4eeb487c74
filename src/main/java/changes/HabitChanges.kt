package changes

import app.habit.task.GoalHabitChange
import app.habit.task.IconHabitChange
import app.habit.task.ReminderTask
import app.habit.task.RepeatTask
import app.habit.task.SubtaskChange
import life.enerjoy.alarm.R

// The editor's pending edits of one habit, under the names the editor uses: each is a first-commit
// change of app.habit.task, which builds the edited habit, writes it (save) when the editor saves,
// and adds its fields to the habit's change request for the server.

/**
 * The reminder presets of the reminder editor: a preset at a full hour counts as not custom. The
 * repeat/reminder sheet (app.alarm.edit.RepeatFragment, its ReminderHour) lists them under [labelRes].
 */
enum class ReminderPreset(val hour: Int, val labelRes: Int) {
    Morning(8, R.string.reminder_morning),
    Noon(12, R.string.reminder_noon),
    Evening(20, R.string.reminder_evening),
}
