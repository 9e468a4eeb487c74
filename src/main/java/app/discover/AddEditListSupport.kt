package app.discover

import alarm.schedule.repeat.ReminderData
import app.habit.task.MemoryHabitData
import app.habit.task.SubtaskEdit
import app.habit2.TagData
import app.habit3.HabitRoutineRepository
import app.tags.ReminderKind
import app.tags.SelectableOption
import app.tags.TagEntry
import java.time.LocalTime
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitReminder
import life.enerjoy.alarm.schedule.db.RoomSublist

/* The habit-list model and repository calls of AddEditListViewModel under the names it uses. */

val MemoryHabitData.habit: RoomHabit? get() = habitData

val MemoryHabitData.subtasks: List<SubtaskEdit>? get() = subtaskList

/** The listed habit's starting reminder (null: none set). */
val MemoryHabitData.customInfo: ReminderData? get() = reminder

/** The listed habit's plan tags as tag entries. */
val MemoryHabitData.tags: List<TagEntry>? get() = planTags?.map { TagEntry(SelectableOption(it, ReminderKind.PLAN), true) }

/** A reminder that is on ([open]) or off, at [time]. */
fun ReminderData(open: Boolean, time: LocalTime): ReminderData = ReminderData(isOpen = open, time = time)

/** A habit tag: [id] is the tag's name, [category] its type ("custom" for the user's own tags). */
fun TagData(id: String, category: String): TagData = TagData(name = id, type = category)

/** The habit with [subTasksString] (the JSON list of its subtask ids) as its subtask list. */
fun RoomHabit.copy(subTasksString: String): RoomHabit = copy(subTaskIDs = subTasksString)

/** The habit under a new id at list position [sortOrder] (its weight). */
fun RoomHabit.copy(habitID: Long, sortOrder: Int): RoomHabit = copy(habitID = habitID, weight = sortOrder)

/**
 * A new local subtask with [content]; its id is the current time, moved up 1 ms while an id of
 * [memoryRoomData] (the subtasks made in the same batch) already has it.
 */
@Suppress("UnusedReceiverParameter")
fun HabitRoutineRepository.createLocalSubtask(content: String, memoryRoomData: List<RoomSublist>): RoomSublist {
    val now = System.currentTimeMillis()
    var id = now
    while (memoryRoomData.any { it.id == id }) id++
    return RoomSublist(id = id, content = content, updateTime = now)
}

/** Stores a subtask of a habit being added. */
fun HabitRoutineRepository.insertSubTask(subtask: RoomSublist) {
    database.taskRepository.insertSublist(subtask)
}

/** Adds [habit] as habit [currentCount] of a batch of [habitCount] (see addHabit). */
fun HabitRoutineRepository.saveHabitRecord(habit: RoomHabit, habitCount: Int, currentCount: Int) =
    addHabit(habit, saveCount = currentCount, totalCount = habitCount)

/** Stores [reminder]; [activateAlarm] writes it through the synced store that schedules it. */
fun HabitRoutineRepository.saveReminder(reminder: RoomHabitReminder, activateAlarm: Boolean) =
    saveReminder(reminder, sync = activateAlarm)
