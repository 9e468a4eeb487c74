/*
 * Describes one audio entry parsed from JSON by Gson, with each property bound to a capitalized
 * key through @SerializedName.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so no no-argument constructor exists; lock is a Boolean, duration an
 * Int, and every other field a String.
 */
data class Audio(
    @SerializedName("Author")
    val author: String,
    @SerializedName("Abstract")
    val abstract: String,
    @SerializedName("Lock")
    val lock: Boolean,
    @SerializedName("Duration")
    val duration: Int,
    @SerializedName("SmallPictureUrl")
    val smallPictureUrl: String,
    @SerializedName("AudioUrl")
    val audioUrl: String,
    @SerializedName("Type")
    val type: String,
    @SerializedName("PictureColor")
    val pictureColor: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("PictureUrl")
    val pictureUrl: String,
    @SerializedName("Description")
    val description: String
)
