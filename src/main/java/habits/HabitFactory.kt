package habits

import alarm.schedule.repeat.RepeatConfig
import app.habit3.HabitRoutineRepository
import app.util3.DateUtils
import life.enerjoy.alarm.schedule.db.RoomHabit

/** Habits the editor starts from. */
object HabitFactory {
    /**
     * A blank habit for the add screen: starts today, repeats daily, no time, no end, no goal,
     * blue; the id and position are given when it is saved.
     */
    fun newHabit(): RoomHabit =
        RoomHabit(
            habitID = 0L,
            habitTypeID = "",
            originID = 0L,
            subTaskIDs = "",
            startDate = DateUtils.getTodayIndex(),
            endDate = 0,
            repeatConfig = HabitRoutineRepository.getGson().toJson(RepeatConfig(unit = 1)),
            tag = "",
            startTime = -1,
            duration = 0,
            icon = "",
            name = "",
            color = "Blue",
            weight = 0,
            updateTime = 0L,
            version = 0,
            goalSwitch = false,
            goalType = null,
            goalUnit = null,
            goalTarget = 0,
        )
}
