/*
 * Gson-mapped description of one alarm video, pairing each asset (cover, full-screen, video) with
 * a file name and a URL, plus name, lock flag and labels.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

/**
 * No constructor parameter has a default, so every field must be supplied.
 */
data class AlarmVideo(
    @SerializedName("CoverFileName")
    val coverFileName: String,
    @SerializedName("Lock")
    val lock: Boolean,
    @SerializedName("FullScreenUrl")
    val fullScreenUrl: String,
    @SerializedName("CoverUrl")
    val coverUrl: String,
    @SerializedName("FullScreenFileName")
    val fullScreenFileName: String,
    @SerializedName("VideoFileName")
    val videoFileName: String,
    @SerializedName("VideoUrl")
    val videoUrl: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Label")
    val label: List<String>,
)
