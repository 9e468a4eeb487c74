package life.enerjoy.alarm.routine.data.configs

import json.JsonField

/**
 * Same shape as DailyMeditation plus Description; ID is also a list.
 */
data class DailyWorkout(
    @JsonField("ID")
      val id: List<String>,
    @JsonField("NameKey")
      val nameKey: String,
    @JsonField("Description")
      val description: String,
    @JsonField("Title")
      val title: String
)
