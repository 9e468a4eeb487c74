/*
 * Meditation feature config that Gson reads from JSON, with each field bound to a capitalised key;
 * @Parcelize lets it travel in a Bundle.
 */
package life.enerjoy.alarm.routine.data.configs

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and keys missing from the
 * JSON keep these defaults.
 */
@Parcelize
data class Meditation(
    @field:SerializedName("ForYou")
    val forYou: ForYou = ForYou(),
    @field:SerializedName("Description")
    val description: String = "",
    @field:SerializedName("ResourceConfig")
    val resourceConfig: List<ResourceConfig> = emptyList(),
    @field:SerializedName("FeatureTitle")
    val featureTitle: String = "",
    @field:SerializedName("ShortcutTitle")
    val shortcutTitle: String = "",
    @field:SerializedName("Style")
    val style:String = "",
) : Parcelable
