/*
 * Holds one video entry that Gson fills from the JSON keys named in the SerializedName
 * annotations.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so a Video can be put
 * in a Bundle or Intent.
 */
@Parcelize
data class Video (
    @SerializedName("Duration")
    val duration: Int,
    @SerializedName("Lock")
    val lock: Boolean,
    @SerializedName("VideoUrl")
    val videoUrl: String,
    @SerializedName("CoverUrl")

    val coverUrl: String,
    @SerializedName("Type")
    val type :String,
    @SerializedName("Name")
    val name :String,
    @SerializedName("FillColor")
    val fillColor :String,
) :Parcelable
