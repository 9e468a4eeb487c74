package life.enerjoy.alarm.routine.data.configs

import json.JsonField

/**
 * ID is a list, so one entry can carry several ids.
 */
data class DailyMeditation(
    @JsonField("ID")
      val id: List<String>,
    @JsonField("NameKey")
      val nameKey: String,
    @JsonField("Title")
      val title: String
)
