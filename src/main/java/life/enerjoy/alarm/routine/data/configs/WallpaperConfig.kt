/*
 * Describes one wallpaper item that Gson fills from the JSON keys named in the SerializedName
 * annotations.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

/**
 * Only type is declared nullable, so a missing or null Type key leaves it null.
 */
data class WallpaperConfig(
    @SerializedName("Preview_Url")
    val previewUrl: String,
    @SerializedName("Text_color_value")
    val textColorValue: String,
    @SerializedName("Picture_Url")
    val pictureUrl: String,
    @SerializedName("Prize")
    val prize: String,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("Wallpaper_ID")
    val wallpaperId: String,
  @SerializedName("Type")
    val type: String?,
)
