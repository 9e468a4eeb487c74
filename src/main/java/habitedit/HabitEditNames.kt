package habitedit

import app.routine.edit.EditType
import app.routine.edit.RoutineEditViewModel
import alarm.schedule.repeat.ReminderData
import life.enerjoy.alarm.schedule.db.RoomHabit

// The habit editor under the names DiscoverHabitEditFragment uses (the editor is RoutineEditViewModel).

/**
 * Opens the editor on [habit] for [source]: [customInfo] is its starting reminder, [needOk] the
 * editor's restore flag and [defaultPlanTag] the tag a new habit gets. The editor is kept in an
 * app-wide store, so the edits and event of an earlier session are dropped first. The editor takes
 * one tag only ([defaultPlanTag]); [tagIds] are not read.
 */
@Suppress("UNUSED_PARAMETER")
fun RoutineEditViewModel.initEditData(
    habit: RoomHabit,
    source: EditType,
    tagIds: List<String>,
    customInfo: ReminderData,
    needOk: Boolean,
    defaultPlanTag: String?,
) {
    changes.clear()
    eventBus.value = null
    setup(habit, source, reminder = customInfo, restore = needOk, tagKey = defaultPlanTag)
}
