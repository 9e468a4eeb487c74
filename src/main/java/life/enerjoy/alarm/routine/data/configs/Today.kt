package life.enerjoy.alarm.routine.data.configs

import V9.JsonField

/**
 * Every list defaults to empty, so Today() built without arguments holds no entries.
 */
data class Today(
    @field:JsonField("HealthyFoodsCalendar") val healthyFoodsCalendar: List<HealthyFoodsCalendar> = emptyList(),
    @field:JsonField("DailyWorkout") val dailyWorkout: List<DailyWorkout> = emptyList(),
    @field:JsonField("DailyMeditation") val dailyMeditation: List<DailyMeditation> = emptyList(),
    @field:JsonField("VersesOfTheDay") val versesOfTheDay: List<VersesOfTheDay> = emptyList(),
)
