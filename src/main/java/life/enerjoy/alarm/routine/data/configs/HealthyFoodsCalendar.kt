/*
 * Holds a calendar entry with a NameKey, a title and food strings; the food key is lowercase,
 * unlike the others.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class HealthyFoodsCalendar(
    @SerializedName("NameKey")
    val nameKey: String,
    @SerializedName("Title")
    val title: String,
    @SerializedName("food")
    val food: List<String>
)
