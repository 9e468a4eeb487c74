/*
 * Stores one habit's goal state for a single day and decides whether that goal was met.
 */
package life.enerjoy.alarm.routine.db

import habit.GoalUnit

data class RoomHabitRecord(
    var habitID: String,
    var day: Int,
    var isRecordGoalOpen: Int,
    var recordGoalTarget: Int, // 目标次数
    var recordGoalUnit: String,// 目标单位
    var recordGoalProgress: Int,// 完成的次数
    var checklistFinishedIDs: String,// 完成清单id
): java.io.Serializable {

    val isGoalReached: Boolean
        get(){
            val unitEnum = try {
                enumValueOf<GoalUnit>(recordGoalUnit)
            } catch (e: Exception) {
                null
            }
            // For MIN the target is multiplied by 60, so a target of 5 needs progress of at least
            // 300; unknown unit text becomes null and uses the plain comparison.
            return if (unitEnum == GoalUnit.MIN) recordGoalProgress >= recordGoalTarget * 60 else recordGoalProgress >= recordGoalTarget
        }

}
