/*
 * Links a list of habit IDs to one RoutineID, with the name, color string and picture URL read by
 * Gson for display.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class HabitsBasedGoal(
        @SerializedName("HabitID")
        val habitID : List<String>,
        @SerializedName("Color")
        val color : String,
        @SerializedName("Name")
        val name : String,
        @SerializedName("RoutineID")
        val routineID : String,
        @SerializedName("PictureUrl")
        val pictureUrl : String
)
