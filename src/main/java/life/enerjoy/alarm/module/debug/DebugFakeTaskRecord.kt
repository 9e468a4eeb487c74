package life.enerjoy.alarm.module.debug

import app.habit3.HabitRoutineRepository
import app.util3.DateUtils
import habits.HabitFactory
import kotlinx.coroutines.CoroutineScope

/**
 * The debug page's generator (DebugGenerateTaskRecordFragment): adds [taskCount] tasks, each the
 * editor's blank habit named "Task N" with an id of its own, and for each [recordCount] records on
 * the days before today, telling [output] of each. It runs on the caller's thread (the page calls it
 * from its IO [scope]). The page passes false for createSystemEvents, createIfNotExist and
 * ignoreInvalidTasks, its only values; nothing here reads them.
 */
object DebugFakeTaskRecord {
    fun start(
        scope: CoroutineScope,
        taskCount: Long,
        recordCount: Long,
        createSystemEvents: Boolean,
        createIfNotExist: Boolean,
        ignoreInvalidTasks: Boolean,
        output: (String) -> Unit,
    ) {
        val today = DateUtils.getTodayIndex()
        val ids = arrayListOf<Long>()
        for (n in 1..taskCount) {
            val id = HabitRoutineRepository.generateUniqueId(ids)
            ids.add(id)
            val habit = HabitFactory.newHabit().copy(habitID = id, name = "Task $n", updateTime = System.currentTimeMillis())
            HabitRoutineRepository.addHabit(habit, n.toInt(), taskCount.toInt())
            output("task $n: $id")
            for (day in 1..recordCount) {
                HabitRoutineRepository.database.taskRepository
                    .insertRecordId(HabitRoutineRepository.createRecord(today - day.toInt(), habit))
            }
            if (recordCount > 0) output("task $n: $recordCount records")
        }
    }
}
