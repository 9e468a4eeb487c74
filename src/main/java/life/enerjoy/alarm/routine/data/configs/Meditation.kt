package life.enerjoy.alarm.routine.data.configs

import android.os.Parcelable
import json.JsonField
import kotlinx.parcelize.Parcelize

@Parcelize
data class Meditation(
    @field:JsonField("ForYou")
    val forYou: ForYou = ForYou(),
    @field:JsonField("Description")
    val description: String = "",
    @field:JsonField("ResourceConfig")
    val resourceConfig: List<ResourceConfig> = emptyList(),
    @field:JsonField("FeatureTitle")
    val featureTitle: String = "",
    @field:JsonField("ShortcutTitle")
    val shortcutTitle: String = "",
    @field:JsonField("Style")
    val style:String = "",
) : Parcelable
