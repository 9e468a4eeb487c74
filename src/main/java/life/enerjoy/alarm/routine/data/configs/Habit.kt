/*
 * Holds one habit config read by Gson, with each SerializedName mapping a capitalized JSON key to
 * a Kotlin property; Serializable lets a whole Habit be passed between components.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Habit(
    @SerializedName("Note")
    val note: List<String>,
    @SerializedName("Reminder")
    val reminder: Int,
    @SerializedName("Color")
    val color: String,
    @SerializedName("NameKey")
    private val privateNameKey: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Checklist")
    val checklist: List<String>,
    @SerializedName("Description")
    val description: String,
    @SerializedName("Goal")
    val goal: Goal,
    @SerializedName("NameShort")
    val shortName: String? = null,
) : Serializable {
    /**
     * Every slash in the stored key becomes a colon, so "a/b" reads as "a:b".
     */
    val nameKey: String
        get() = privateNameKey.replace("/", ":")
    /**
     * Declared in the body, so the data-class equals, hashCode and copy ignore it; it stays null
     * until assigned.
     */
    var tags: Set<String>? = null
}
