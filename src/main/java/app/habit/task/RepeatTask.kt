/*
 * RepeatTask applies a new start date, end date and repeat rule to a habit. The day indexes are
 * computed once at construction. buildHabit, save, toMemoryData and buildChangePair each build a
 * habit copy with those indexes and the Gson-serialized repeatConfig. save compares that copy with
 * the stored row and rewrites check-in records and dates only when something differs.
 */
package app.habit.task

import alarm.schedule.repeat.RepeatConfig
import app.core.GsonHolder
import app.habit2.HabitDataRequestBody
import app.habit3.HabitRoutineRepository
import app.util3.DateUtils
import life.enerjoy.alarm.schedule.db.RoomHabit
import java.time.LocalDate

class RepeatTask(
    habit: RoomHabit,
    startDate: LocalDate,
    date: LocalDate?,
    val repeatConfig: RepeatConfig,
) : HabitChange(habit) {

    private val startDay = with(DateUtils) { startDate.toDayIndex() }
    /**
     * A null end date is stored as day index 0.
     */
    private val endDay = date?.let { with(DateUtils) { it.toDayIndex() } } ?: 0

    override fun buildHabit(): RoomHabit {
        return currentHabit!!.copy(
            startDate = startDay,
            endDate = endDay,
            repeatConfig = GsonHolder.gson.toJson(repeatConfig)
        )
    }

    override fun save() {
        val habit = currentHabit!!.copy(
            startDate = startDay,
            endDate = endDay,
            repeatConfig = GsonHolder.gson.toJson(repeatConfig)
        )
        val habitInfo = HabitRoutineRepository.database.taskRepository.findHabitById(habit.habitID)
        // If the habit isn't found in the database, save changes nothing.
        if (habitInfo != null) {
            // The repeat rules are compared as JSON strings, so they match only when both
            // serialize to identical text.
            if (habitInfo.startDate == habit.startDate && habitInfo.endDate == habit.endDate && habitInfo.repeatConfig == habit.repeatConfig) {
                // 重复规则未变
            } else {
                val todayIndex = DateUtils.getTodayIndex()
                if (!habit.isCheckedOn(todayIndex)) {
                    // Deletes first, so the getRecordsOfDay call below reloads today's records
                    // after the removal.
                    HabitRoutineRepository.database.taskRepository
                        .deleteRecord(todayIndex, habit.habitID)

                    // 今天未打卡：删除今天的打卡记录
                    HabitRoutineRepository.getRecordsOfDay(todayIndex, true)
                }
                // Every record of the habit is deleted, whether or not today was checked in,
                // before the new dates and rule are written.
                HabitRoutineRepository.database.taskRepository
                    .deleteRecordsOfHabit(habit.habitID)
                HabitRoutineRepository.database.taskRepository.updateDatesAndRepeat(
                    repeatConfig = habit.repeatConfig,
                    endDate = habit.endDate,
                    startDate = habit.startDate,
                    habitId = habit.habitID
                )
            }
        }
    }

    /**
     * Starts from pendingHabit when present, so earlier unsaved changes are kept under the new
     * dates and rule.
     */
    override fun toMemoryData(): MemoryHabitData {
        return MemoryHabitData(
            habitData = (pendingHabit ?: currentHabit!!).copy(
                startDate = startDay,
                endDate = endDay,
                repeatConfig = GsonHolder.gson.toJson(repeatConfig)
            ),
        )
    }

    /**
     * The request body takes unit, days and interval from repeatConfig directly, while the
     * database copy stores the whole config as JSON.
     */
    override fun buildChangePair(habit: HabitDataRequestBody.Habit): Pair<RoomHabit, HabitDataRequestBody.Habit> {
        // 接口
        val newHabit2 = habit.copy(
            repeatRule = HabitDataRequestBody.Habit.RepeatRule(
                unit = repeatConfig.unit,
                rule = HabitDataRequestBody.Habit.RepeatRule.Rule(repeatConfig.rule.days),
                interval = repeatConfig.interval
            ),
            startDate = startDay,
            endDate = endDay,
        )

        // 数据库
        val newHabit3 = currentHabit!!.copy(
            startDate = startDay,
            endDate = endDay,
            repeatConfig = GsonHolder.gson.toJson(repeatConfig)
        )

        // The database copy comes first and the request body second.
        return newHabit3 to newHabit2
    }
}
