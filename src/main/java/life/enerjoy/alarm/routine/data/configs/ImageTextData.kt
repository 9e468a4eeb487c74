/*
 * Gson-decoded content item holding tags, display text, cover and picture URLs, a free-content
 * flag and a list of nested Habit entries.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson can use it,
 * and keys absent from the JSON keep these empty defaults.
 */
data class ImageTextData(
    @field:SerializedName("Id")
    val id: String = "",
    @field:SerializedName("Tag")
    val tags: List<String> = listOf(),
    @field:SerializedName("Habit")
    val habitList: List<Habit> = listOf(),
    @field:SerializedName("Color")
    val color: String = "",
    @field:SerializedName("CoverURL")
    val coverUrl: String = "",
    @field:SerializedName("NameKey")
    val nameKey: String = "",
    @field:SerializedName("Title")
    val title: String = "",
    @field:SerializedName("Description")
    val description: String = "",
    @field:SerializedName("PictureURL")
    val pictureUrl: List<String> = listOf(),
    @field:SerializedName("FreeContent")
    val freeContent: Boolean = false,
    @field:SerializedName("CornerMark")
    val cornerMark: String = "",
) : Serializable {
    /**
     * Implements Serializable too, because Java serialization of the outer object walks into each
     * list element. There are no defaults here, and timesPrescribed is the only nullable field, so
     * a null Times_Prescribed is allowed.
     */
    data class Habit(
        @field:SerializedName("Repeat")
        val repeat: String,
        @field:SerializedName("Circle")
        val circle: String,
        @field:SerializedName("Enddate")
        val enddate: String,
        @field:SerializedName("Every")
        val every: String,
        @field:SerializedName("Habit_ID")
        val habitTypeId: String,
        @field:SerializedName("Times_Prescribed")
        val timesPrescribed: Int?
    ) : Serializable
}
