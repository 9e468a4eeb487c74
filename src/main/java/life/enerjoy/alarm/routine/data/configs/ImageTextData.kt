package life.enerjoy.alarm.routine.data.configs

import json.JsonField

import java.io.Serializable

/**
 * All properties have defaults, so Kotlin on the JVM also generates a no-argument constructor.
 * Serializable requires nested Habit entries to be serializable too.
 */
data class ImageTextData(
    @field:JsonField("Id")
    val id: String = "",
    @field:JsonField("Tag")
    val tags: List<String> = listOf(),
    @field:JsonField("Habit")
    val habitList: List<Habit> = listOf(),
    @field:JsonField("Color")
    val color: String = "",
    @field:JsonField("CoverURL")
    val coverUrl: String = "",
    @field:JsonField("NameKey")
    val nameKey: String = "",
    @field:JsonField("Title")
    val title: String = "",
    @field:JsonField("Description")
    val description: String = "",
    @field:JsonField("PictureURL")
    val pictureUrl: List<String> = listOf(),
    @field:JsonField("FreeContent")
    val freeContent: Boolean = false,
    @field:JsonField("CornerMark")
    val cornerMark: String = "",
) : Serializable {
    /**
     * Implements Serializable so habitList survives serialization; timesPrescribed alone may be
     * null.
     */
    data class Habit(
        @field:JsonField("Repeat")
        val repeat: String,
        @field:JsonField("Circle")
        val circle: String,
        @field:JsonField("Enddate")
        val enddate: String,
        @field:JsonField("Every")
        val every: String,
        @field:JsonField("Habit_ID")
        val habitTypeId: String,
        @field:JsonField("Times_Prescribed")
        val timesPrescribed: Int?
    ) : Serializable
}
