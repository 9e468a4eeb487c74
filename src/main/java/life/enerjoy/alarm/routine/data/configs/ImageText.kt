/*
 * Describes a content record that Gson reads from JSON, holding an id, tags, nested habit entries,
 * a color, cover and picture URLs, a name key, a title and a description, with every scalar kept
 * as a String.
 */
package life.enerjoy.alarm.routine.data.configs

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key gives the serialized field name, so "CoverURL" maps to coverUrl. Serializable lets
 * instances travel in a Bundle.
 */
data class ImageText(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Tag")
    val tag: List<String>,
    @SerializedName("Habit")
    val habit: List<Habit>,
    @SerializedName("Color")
    val color: String,
    @SerializedName("CoverURL")
    val coverUrl: String,
    @SerializedName("Namekey")
    val nameKey: String,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("PictureURL")
    val pictureUrl: List<String>,
) : Serializable {

    /**
     * Habit also implements Serializable because Java serialization of an ImageText walks into its
     * habit list and fails on any element that is not serializable.
     */
    data class Habit(
        @SerializedName("Repeat")
        val repeat: String,
        @SerializedName("Circle")
        val circle: String,
        @SerializedName("Enddate")
        val enddate: String,
        @SerializedName("Every")
        val every: String,
        @SerializedName("Habit_ID")
        val habitTypeId: String,
    ) : Serializable
}
