/*
 * Groups four daily content lists that Gson reads from capitalized JSON keys.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and Gson leaves any missing
 * key's list empty.
 */
data class Today(
    @field:SerializedName("HealthyFoodsCalendar") val healthyFoodsCalendar: List<HealthyFoodsCalendar> = emptyList(),
    @field:SerializedName("DailyWorkout") val dailyWorkout: List<DailyWorkout> = emptyList(),
    @field:SerializedName("DailyMeditation") val dailyMeditation: List<DailyMeditation> = emptyList(),
    @field:SerializedName("VersesOfTheDay") val versesOfTheDay: List<VersesOfTheDay> = emptyList(),
)
