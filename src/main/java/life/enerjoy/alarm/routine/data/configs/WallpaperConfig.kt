package life.enerjoy.alarm.routine.data.configs

import V9.b

/**
 * Only type may be null; every other field is required and has no default.
 */
data class WallpaperConfig(
    @b("Preview_Url")
    val previewUrl: String,
    @b("Text_color_value")
    val textColorValue: String,
    @b("Picture_Url")
    val pictureUrl: String,
    @b("Prize")
    val prize: String,
    @b("Title")
    val title: String,
    @b("Description")
    val description: String,
    @b("Wallpaper_ID")
    val wallpaperId: String,
  @b("Type")
    val type: String?,
)
