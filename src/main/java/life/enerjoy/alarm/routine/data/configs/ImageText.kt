package life.enerjoy.alarm.routine.data.configs

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Each c_2 key gives the serialized field name, so "CoverURL" maps to coverUrl. Serializable lets
 * instances travel in a Bundle.
 */
data class ImageText(
    @c_2("Id")
    val id: String,
    @c_2("Tag")
    val tag: List<String>,
    @c_2("Habit")
    val habit: List<Habit>,
    @c_2("Color")
    val color: String,
    @c_2("CoverURL")
    val coverUrl: String,
    @c_2("Namekey")
    val nameKey: String,
    @c_2("Title")
    val title: String,
    @c_2("Description")
    val description: String,
    @c_2("PictureURL")
    val pictureUrl: List<String>,
) : Serializable {

    /**
     * Every field, including Repeat and Habit_ID, is kept as a raw string.
     */
    data class Habit(
        @c_2("Repeat")
        val repeat: String,
        @c_2("Circle")
        val circle: String,
        @c_2("Enddate")
        val enddate: String,
        @c_2("Every")
        val every: String,
        @c_2("Habit_ID")
        val habitTypeId: String,
    ) : Serializable
}
