package habit

import alarm.schedule.repeat.RepeatConfig
import app.habit3.HabitRoutineRepository
import app.util3.DateUtils
import life.enerjoy.alarm.schedule.db.RoomHabit

/**
 * Blank habits for the add flows: starts today, no end date, no start time (-1), the default icon
 * and the blue colour; the caller copies in what the user chose.
 */
object HabitFactory {
    fun create(): RoomHabit = RoomHabit(
        habitID = 0L,
        habitTypeID = "",
        originID = 0L,
        subTaskIDs = "",
        startDate = DateUtils.getTodayIndex(),
        endDate = 0,
        repeatConfig = HabitRoutineRepository.getGson().toJson(RepeatConfig()),
        tag = "",
        startTime = -1,
        duration = 0,
        icon = "default",
        name = "",
        color = "Blue",
        weight = 0,
        updateTime = System.currentTimeMillis(),
        version = 0,
        goalSwitch = false,
        goalType = null,
        goalUnit = null,
        goalTarget = 0,
    )

    fun newHabit(): RoomHabit = create()
}
