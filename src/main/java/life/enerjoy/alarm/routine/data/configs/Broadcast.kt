/*
 * Gson leaves shortcutTitle empty when the "ShortcutTitle" key is absent.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class Broadcast(
    @SerializedName("ShortcutTitle")
      val shortcutTitle: String = ""
)
