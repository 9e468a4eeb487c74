/*
 * Applies a subtask list edit in two phases. buildChangePair reads today's record and calls
 * buildPayload, which creates or updates sublist rows for Add and Edit entries and remaps finished
 * ids. It caches the result in payload and returns the habit and sync body built from it. save
 * then writes the payload's id and finished JSON to today's record, if one exists, and to the
 * habit row. save does nothing while payload is null, so buildChangePair must run before it.
 */
package app.habit.task

import alarm.schedule.repeat.SubtaskRef as SubtaskId
import app.core.GsonHolder
import app.habit2.HabitDataRequestBody
import app.habit3.HabitRoutineRepository
import app.util3.DateUtils
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitRecord

class SubtaskChange(habit: RoomHabit, val subtasks: List<SubtaskEdit>) : HabitChange(habit) {
    /**
     * Set only by buildChangePair; save reads it and skips all writes while it is null.
     */
    var payload: SubtaskData? = null
    /**
     * Calls buildPayload again, which repeats addOrUpdateSublist for each Add or Edit entry, and
     * leaves payload unchanged.
     */
    override fun buildHabit(): RoomHabit = currentHabit!!.copy(
        subTaskIDs = buildPayload(null).idString
    )

    override fun save() {
        val record = HabitRoutineRepository.findRecord(DateUtils.getTodayIndex(), currentHabit!!.habitID, false)
        payload?.let { payload ->
            val habit = currentHabit!!.copy(subTaskIDs = payload.idString)
            // Without a record for today, only the habit's subtask id list is updated.
            if (record != null) {
                HabitRoutineRepository.updateRecord(
                    record.copy(
                        sublistFinishedIDs = payload.finishedString,
                        subtaskIDs = payload.idString
                    )
                )
            }
            HabitRoutineRepository.database.taskRepository.updateSubTaskIds(
                habit.subTaskIDs,
                habit.habitID
            )
        }
    }

    override fun toMemoryData(): MemoryHabitData = MemoryHabitData(
        habitData = pendingHabit ?: currentHabit!!,
        subtaskList = subtasks
    )

    override fun buildChangePair(habit: HabitDataRequestBody.Habit): Pair<RoomHabit, HabitDataRequestBody.Habit> {
        val record = HabitRoutineRepository.findRecord(DateUtils.getTodayIndex(), currentHabit!!.habitID, false)
        payload = buildPayload(record)
        val habit2 = currentHabit!!.copy(subTaskIDs = payload!!.idString)
        // Blank or unparseable id JSON becomes an empty list, so the sync body then carries no
        // subtasks rather than throwing.
        val ids: List<SubtaskId> = try {
            val json = payload!!.idString
            if (json.isBlank()) {
                emptyList()
            } else {
                HabitRoutineRepository.getGson().fromJson<List<SubtaskId>>(json, SubtaskListType().type) ?: emptyList()
            }
        } catch (_: Exception) {
            emptyList()
        }
        // Ids go in payload order, the order of the edits.
        val updatedSubtasks = HabitRoutineRepository.updateHabitList(
            ids.map { it.id }
        )
        val finishedIds: List<SubtaskId> = try {
            val json = payload!!.finishedString
            if (json.isBlank()) {
                emptyList()
            } else {
                HabitRoutineRepository.getGson().fromJson<List<SubtaskId>>(json, IdListTypeToken().type) ?: emptyList()
            }
        } catch (_: Exception) {
            emptyList()
        }
        val syncSubTasks = updatedSubtasks.map { sublist ->
            val id = sublist.id
            val content = sublist.content
            // A subtask is marked finished only when its id appears in finishedIds; with finished
            // ids 5 and 9, only subtasks 5 and 9 get true.
            val finished = finishedIds.find { it.id == sublist.id }
            HabitDataRequestBody.Habit.SubTask(
                content,
                id,
                finished != null
            )
        }
        val habitChange = habit.copy(subTask = syncSubTasks)
        return Pair(
            habit2,
            habitChange
        )
    }

    /**
     * Walks the edits in order, producing one id per entry: Add and Edit get the id returned by
     * addOrUpdateSublist, and any other action keeps subtask.id.
     */
    fun buildPayload(record: RoomHabitRecord?): SubtaskData {
        val ids = mutableListOf<SubtaskId>()
        var finishedIdsJson: String? = record?.sublistFinishedIDs
        for (entry: SubtaskEdit in subtasks) {
            val action = entry.type
            val subtask = entry.subtask
            val id: Long
            if (action == SubtaskAction.Add || action == SubtaskAction.Edit) {
                id = HabitRoutineRepository.addOrUpdateSublist(subtask.content)
                ids.add(SubtaskId(id))
                // Point finished entries at the newly created subtask id.
                val originalId = entry.originalId
                // Remapping needs both the record's finished JSON and the entry's previous id;
                // with original 3 and new id 12, finished [3, 7] becomes [12, 7].
                if (finishedIdsJson != null && originalId != null) {
                    val finished: List<SubtaskId>? = try {
                        HabitRoutineRepository.getGson().fromJson<List<SubtaskId>>(finishedIdsJson, IdListTypeToken().type)
                    } catch (_: Exception) {
                        null
                    }
                    // If the finished JSON fails to parse, finishedIdsJson keeps its earlier value
                    // and is not remapped.
                    if (finished != null) {
                        finishedIdsJson = GsonHolder.gson.toJson(
                            finished.map { if (it.id.toString() == originalId.toString()) SubtaskId(id) else it }
                        )
                    }
                }
            } else {
                ids.add(SubtaskId(subtask.id))
            }
        }
        val idString = GsonHolder.gson.toJson(ids)
        // With no record, or a null sublistFinishedIDs, the finished string defaults to an empty
        // JSON array.
        return SubtaskData(finishedIdsJson ?: "[]", idString)
    }

    companion object {
        val factory: (RoomHabit, List<SubtaskEdit>) -> SubtaskChange = ::SubtaskChange
    }
}
