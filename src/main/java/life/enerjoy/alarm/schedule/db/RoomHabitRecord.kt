/*
 * Holds one habit's record for a single day and derives two views from its raw columns.
 * finishStatus maps statusCode to a RecordStatus. getSublists parses the JSON strings subtaskIDs
 * and sublistFinishedIDs into subtask references. It resolves the first list's ids through
 * HabitRoutineRepository.updateHabitList and flags each result as finished when its id also
 * appears in the second list. The outcome is cached in a private field.
 */
package life.enerjoy.alarm.schedule.db

import com.google.gson.annotations.SerializedName
import alarm.schedule.repeat.RecordStatus
import alarm.schedule.repeat.SubtaskRef
import alarm.schedule.repeat.SubtaskData
import app.habit3.HabitRoutineRepository
import app.habit3.ScheduleListType

data class RoomHabitRecord(
    val habitID: Long,
    val habitTypeID: String,
    val day: Int,
    val statusCode: Int,
    val sublistFinishedIDs :String,
    val subtaskIDs : String,
    val startTime: Int,
    val duration: Int,
    val cycleTarget: Int,
    val cycleProgress: Int,
    val updateTime: Long,
    val version : Int,
    @SerializedName("goalUnit")
    val goalUnit: String?,
    @SerializedName("goalTarget")
    val goalTarget: Int,
    @SerializedName("goalProcess")
    val goalProcess: Int,
    @SerializedName("goalType")
    val goalType: String?,
) {
    // statusCode 1 = finished, 2 = skipped, anything else = not finished
    val finishStatus: RecordStatus
        get() = if (statusCode == 1) {
            RecordStatus.Finished
        } else if (statusCode == 2) {
            RecordStatus.Skip
        } else {
            RecordStatus.NotFinished
        }

    /**
     * Filled by getSublists. An empty list means not yet loaded, so a record with no subtasks
     * re-parses and re-resolves on every call.
     */
    private var  sublists: List<SubtaskData> = listOf()

    /**
     * Resolves the subtasks listed in [subtaskIDs] and marks those also listed in
     * [sublistFinishedIDs] as finished. A non-empty result is cached.
     */
    fun getSublists(): List<SubtaskData> {
        if (sublists.isNotEmpty()) return sublists
        val subtaskObj: List<SubtaskRef> = try {
            val gson = HabitRoutineRepository.getGson()
            var parsed: List<SubtaskRef> = listOf()
            // A blank string skips parsing, and a null result from fromJson leaves the list empty.
            if (subtaskIDs.isNotBlank()) {
                try {
                    gson.fromJson<List<SubtaskRef>>(subtaskIDs,ScheduleListType().type)?.let { parsed = it }
                } catch (e: Exception) {
                    // malformed JSON falls back to an empty list
                }
            }
            parsed
        } catch (e: Exception) {
            listOf()
        }
        // Only the ids of these references are used, for matching against the resolved subtasks.
        val subtaskFinishObj: List<SubtaskRef> = try {
            val gson = HabitRoutineRepository.getGson()
            var parsed: List<SubtaskRef> = listOf()
            if (sublistFinishedIDs.isNotBlank()) {
                try {
                    gson.fromJson<List<SubtaskRef>>(sublistFinishedIDs,ScheduleListType().type)?.let { parsed = it }
                } catch (e: Exception) {
                    // malformed JSON falls back to an empty list
                }
            }
            parsed
        } catch (e: Exception) {
            listOf()
        }
        // The result comes from the repository, given ids in subtaskIDs order. A finished id that
        // is absent from subtaskIDs never surfaces.
        val list = HabitRoutineRepository.updateHabitList(subtaskObj.map { it.id })
        sublists = list.map { subtaskData ->
            val finished  = subtaskFinishObj.any {
                it.id == subtaskData.id
            }
            SubtaskData(subtaskData,finished)
        }
        return sublists
    }
}
