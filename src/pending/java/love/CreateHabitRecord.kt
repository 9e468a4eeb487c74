/*
 * Turns the habit id stored by LoveSelfPrefs.pickHabit into a saved habit record, returning
 * AppServices.ConfigError when no pick is stored or the VIP resource has no entry for it, and
 * Success otherwise.
 */
package love

import habits.defaultRoomHabit
import app.core.GsonHolder
import app.habit3.HabitRoutineRepository
import alarm.schedule.repeat.RepeatConfig
import tracking.EventTracker
import app.alarm.vip.AlarmVipManager

suspend fun createHabitRecord(): AppServices {
    val reference = LoveSelfPrefs.pickedHabit
        ?: return AppServices.ConfigError
    val data = AlarmVipManager.getVipData() ?: return AppServices.ConfigError
    val resource = data.resource
    val habitItem = resource?.habit ?: return AppServices.ConfigError
    if (habitItem[reference] == null) return AppServices.ConfigError

    // The new record sorts after the existing ones, e.g. index 4 when three habits exist.
    val sortIndex = HabitRoutineRepository.habitCount() + 1
    val habitId = HabitRoutineRepository.newHabitId(emptyList())
    val template = defaultRoomHabit()
    val scheduleJson = GsonHolder.gson().toJson(RepeatConfig(7))
    HabitRoutineRepository.saveHabitRecord(
        template.copy(
            id = habitId,
            habitTypeID = reference,
            scheduleJson = scheduleJson,
            title = HabitRoutineRepository.titleFor(reference),
            icon = HabitRoutineRepository.iconFor(reference),
            sortIndex = sortIndex
        )
    )
    HabitRoutineRepository.addHabitTimes++
    val current = LoveSelfPrefs.todayAddedHabit.let { if (it.isNullOrEmpty()) emptyList() else it.split(",") }
    // Recording the id in todayAddedHabit lets pickHabit leave it out of later draws, and setting
    // pickedHabitUsed lets the next pickHabit call draw a new habit.
    LoveSelfPrefs.todayAddedHabit = (current + reference).joinToString(",")
    LoveSelfPrefs.pickedHabitUsed = true

    EventTracker.trackEvent("create_record")
    return AppServices.Success
}
