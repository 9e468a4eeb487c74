package life.enerjoy.alarm.routine.data.configs

import json.JsonField

/**
 * The empty default lets this be built without a shortcut title.
 */
data class Broadcast(
    @JsonField("ShortcutTitle")
      val shortcutTitle: String = ""
)
