package life.enerjoy.alarm.routine.data.configs

import json.JsonField

/**
 * No defaults, so priority, name and enable must always be supplied.
 */
data class PopUp(
    @field:JsonField("Priority") val priority: Int,
    @field:JsonField("Name") val name: String,
    @field:JsonField("Enable") val enable: Boolean
)
