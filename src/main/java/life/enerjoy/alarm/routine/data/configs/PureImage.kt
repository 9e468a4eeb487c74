package life.enerjoy.alarm.routine.data.configs

import V9.b

import java.io.Serializable

/**
 * Implements Serializable, so every field type, including ImageTextData.Habit, must also be
 * Serializable for an instance to be written out.
 */
data class PureImage(
    @b("Id")
    val id: String = "",
    @b("Tag")
    val tags: List<String> = emptyList(),
    @b("Habit")
    val habitList: List<ImageTextData.Habit> = emptyList(),
    @b("Color")
    val color: String = "",
    @b("NameKey")
    val nameKey: String = "",
    @b("CoverURL")
    val coverUrl: String = "",
    @b("FreeCoverURL")
    val freeCoverUrl: String = "",
    @b("PictureURL_longscreen")
    val pictureUrlLongScreen: List<String> = emptyList(),
    @b("PictureURL_shortscreen")
    val pictureUrlShortScreen: List<String> = emptyList()
) : Serializable
