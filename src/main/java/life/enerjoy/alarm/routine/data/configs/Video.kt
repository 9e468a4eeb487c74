package life.enerjoy.alarm.routine.data.configs

import V9.b
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so an instance can travel in a Bundle or Intent.
 */
@Parcelize
data class Video (
    @b("Duration")
    val duration: Int,
    @b("Lock")
    val lock: Boolean,
    @b("VideoUrl")
    val videoUrl: String,
    @b("CoverUrl")

    val coverUrl: String,
    @b("Type")
    val type :String,
    @b("Name")
    val name :String,
    @b("FillColor")
    val fillColor :String,
) :Parcelable
