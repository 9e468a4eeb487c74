/*
 * Describes one image entry read from JSON config by Gson, with each property bound to its
 * capitalized key through SerializedName.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Defaults on every parameter give a no-argument constructor, so keys missing from the JSON leave
 * empty strings or lists.
 */
data class PureImage(
    @SerializedName("Id")
    val id: String = "",
    @SerializedName("Tag")
    val tags: List<String> = emptyList(),
    @SerializedName("Habit")
    val habitList: List<ImageTextData.Habit> = emptyList(),
    @SerializedName("Color")
    val color: String = "",
    @SerializedName("NameKey")
    val nameKey: String = "",
    @SerializedName("CoverURL")
    val coverUrl: String = "",
    @SerializedName("FreeCoverURL")
    val freeCoverUrl: String = "",
    @SerializedName("PictureURL_longscreen")
    val pictureUrlLongScreen: List<String> = emptyList(),
    @SerializedName("PictureURL_shortscreen")
    val pictureUrlShortScreen: List<String> = emptyList()
) : Serializable
