/*
 * Applies a change to a habit's goal settings (switch, type, unit, target) in four places: the
 * shared current habit, an in-memory copy, a request body pair and, on save, the stored habit and
 * its records. The constructor settles which settings take effect. Save compares them with the
 * stored habit, then rewrites or deletes the habit's records from today on. Only after that does
 * it empty the record cache and update the habit's own goal.
 */
package app.habit.task

import life.enerjoy.alarm.schedule.db.id
import kotlin.Pair
import alarm.schedule.repeat.RecordStatus
import life.enerjoy.alarm.schedule.db.RoomHabit
import app.util3.DateUtils
import app.habit3.HabitRoutineRepository
import app.alarm.edit.GoalSettings
import app.habit2.HabitDataRequestBody
import app.callbacks.GoalCallbacks

class GoalHabitChange(habit: RoomHabit, goalSettings: GoalSettings) : HabitChange(habit) {

    val goalSettings: GoalSettings

    /**
     * When the incoming settings are switched off, the habit's existing goal type, unit and target
     * are kept with the switch off, so save and toMemoryData still carry those values.
     */
    init {
        val data = habit.getGoalInfo()
        this.goalSettings = if (!goalSettings.switch) {
            GoalSettings(
                    switch = false,
                    type = data.type,
                    unit = data.unit,
                    target = data.target,
            )
        } else {
            goalSettings
        }
    }

    override fun buildHabit(): RoomHabit {
        if (goalSettings.switch) {
            return currentHabit!!.copy(goalType = goalSettings.type.name, goalTarget = goalSettings.target, goalSwitch = true, goalUnit = goalSettings.unit?.getUnitText())
        }
        // With the switch off this clears the goal fields, unlike save and toMemoryData, which
        // keep type, unit and target.
        return currentHabit!!.copy(goalType = null, goalTarget = 0, goalSwitch = false, goalUnit = null)
    }

    override fun save() {
        val newHabit = currentHabit!!.copy(goalType = goalSettings.type.name, goalTarget = goalSettings.target, goalSwitch = goalSettings.switch, goalUnit = goalSettings.unit?.getUnitText())
        val old = HabitRoutineRepository.database.taskRepository.findHabitById(newHabit.id)
        // Nothing is written and the cache is left alone when the habit is not stored or none of
        // the four goal fields differ.
        if (old == null
                || old.getGoalSwitch() == newHabit.getGoalSwitch() &&
                old.getGoalUnit() == newHabit.getGoalUnit() &&
                old.getGoalTarget() == newHabit.getGoalTarget() &&
                old.getGoalType() == newHabit.getGoalType()) {
            return
        }
        val day = DateUtils.getTodayIndex()

            // A change that needsRescheduleFor reports drops every record of the habit instead of
            // rewriting them.
            if (newHabit.getGoalInfo().needsRescheduleFor(old)) {
                HabitRoutineRepository.database.taskRepository.deleteRecordsOfHabit(newHabit.id)
            } else {
                val newSettings = newHabit.getGoalInfo()
                val oldSettings = old.getGoalInfo()
                // Only the target changed on a goal that stays on, so records from today keep
                // their progress, with status and progress adjusted to the new target.
                if (newSettings.switch && oldSettings.switch && newSettings.type == oldSettings.type && newSettings.unit == oldSettings.unit && newSettings.target != oldSettings.target) {
                    HabitRoutineRepository.database.taskRepository.dao.findRecordsOfHabitFrom(day, newHabit.id).forEach {
                        // Today's record is skipped unless the habit is checked on today; the two
                        // loops below use the same rule.
                        if (it.day == day && !newHabit.isCheckedOn(day)) {
                            return@forEach
                        }
                        // A record whose progress now meets the lowered target becomes code 1 if
                        // it was not finished or skipped. For example, a target going from 10 to 5
                        // with progress 6 and NotFinished gives 1.
                        val recordStatus = run {
                            if (it.goalProcess > 0
                                    && newHabit.getGoalTarget() <= it.goalProcess
                                    && (it.finishStatus == RecordStatus.NotFinished || it.finishStatus == RecordStatus.Skip)
                            ) {
                                1
                            } else it.statusCode

                        }
                        val goal = newHabit.getGoalType()
                        val goalNumber = newHabit.getGoalTarget()
                        // A finished record whose progress falls short of a raised target gets
                        // progress equal to the target. For example, a target going from 5 to 10
                        // with progress 5 gives 10; otherwise progress stays as it is.
                        val habitCount =
                            if (newHabit.getGoalTarget() > it.goalProcess && it.finishStatus == RecordStatus.Finished) newHabit.getGoalTarget() else it.goalProcess
                        val goalTargetKey = newHabit.getGoalUnit()
                        val newRecord = it.copy(updateTime = System.currentTimeMillis(), statusCode = recordStatus, goalType = goal, goalTarget = goalNumber, goalProcess = habitCount, goalUnit = goalTargetKey)
                        HabitRoutineRepository.database.taskRepository.updateRecord(newRecord)
                    }

                } else if (newHabit.getGoalSwitch() != old.getGoalSwitch() && !newHabit.getGoalSwitch()) {
                    HabitRoutineRepository.database.taskRepository.dao.findRecordsOfHabitFrom(day, newHabit.id).forEach {
                        if (it.day == day && !newHabit.isCheckedOn(day)) {
                            return@forEach
                        }

                        val newRecord = it.copy(updateTime = System.currentTimeMillis(), goalType = null, goalTarget = 0, goalProcess = 0, goalUnit = null)
                        HabitRoutineRepository.database.taskRepository.updateRecord(newRecord)
                    }
                } else {
                    HabitRoutineRepository.database.taskRepository.dao.findRecordsOfHabitFrom(day, newHabit.id).forEach {
                        if (it.day == day && !newHabit.isCheckedOn(day)) {
                            return@forEach
                        }
                        val goal = newHabit.getGoalType()
                        val goalNumber = newHabit.getGoalTarget()
                        val habitCount =
                            if (it.finishStatus == RecordStatus.Finished) newHabit.getGoalTarget() else 0
                        val goalTargetKey = newHabit.getGoalUnit()
                        val newRecord = it.copy(updateTime = System.currentTimeMillis(), goalType = goal, goalTarget = goalNumber, goalProcess = habitCount, goalUnit = goalTargetKey)
                        HabitRoutineRepository.database.taskRepository.updateRecord(newRecord)
                    }
                }
            }
        // Records are rewritten first; then the cache is emptied and today's records are requested
        // again. The habit's own goal columns are updated last.
        HabitRecordCache.evictAll()
        HabitRoutineRepository.getRecordsOfDay(day, true)
        HabitRoutineRepository.database.taskRepository.updateGoal(newHabit.getGoalTarget(), newHabit.id, newHabit.getGoalType(), newHabit.getGoalUnit(), newHabit.getGoalSwitch())
    }

    /**
     * Uses the pending habit when one is set, otherwise the current one, and keeps the goal fields
     * even with the switch off.
     */
    override fun toMemoryData(): MemoryHabitData {
        val newHabit = (pendingHabit ?: currentHabit!!).copy(goalType = goalSettings.type.name, goalTarget = goalSettings.target, goalSwitch = goalSettings.switch, goalUnit = goalSettings.unit?.getUnitText())
        return MemoryHabitData(
                habitData = newHabit,
        )
    }

    /**
     * Applies identical goal fields to the stored-habit copy and to the request body habit so the
     * two stay matched.
     */
    override fun buildChangePair(habit: HabitDataRequestBody.Habit): Pair<RoomHabit, HabitDataRequestBody.Habit> {
        val newHabit = currentHabit!!.copy(goalType = goalSettings.type.name, goalTarget = goalSettings.target, goalSwitch = goalSettings.switch, goalUnit = goalSettings.unit?.getUnitText())
        val newr2Habit = habit.copy(goalType = goalSettings.type.name, goalTarget = goalSettings.target, goalSwitch = goalSettings.switch, goalUnit = goalSettings.unit?.getUnitText())
        return Pair(newHabit, newr2Habit)
    }

    companion object {
        val callback = GoalCallbacks(3)
    }
}
