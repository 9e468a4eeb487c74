/*
 * Holds a resource catalogue that Gson reads from one JSON object. Each property is bound to a
 * top-level key through @SerializedName. Most sections are maps from a string key to an entry, and
 * the others are ordered lists. Wallpaper and WallpaperV2 share the WallpaperConfig entry type.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson can call. Because
 * of this, sections missing from the JSON stay empty rather than null. The Printable property is
 * the one whose name differs from its key: it reads the PrintableRoutine key.
 */
data class Resource(
    @SerializedName("Video")
    val Video: Map<String, life.enerjoy.alarm.routine.data.configs.Video> = mapOf(),
    @SerializedName("TextContent")
    val TextContent: Map<String, life.enerjoy.alarm.routine.data.configs.TextContent> = mapOf(),
    @SerializedName("NewMotivationQuote")
    val NewMotivationQuote: List<life.enerjoy.alarm.routine.data.configs.NewMotivationQuote> = emptyList(),
    @SerializedName("MotivationQuote")
    val MotivationQuote: Map<String, life.enerjoy.alarm.routine.data.configs.Quote> = mapOf(),
    @SerializedName("Wallpaper")
    val Wallpaper: List<life.enerjoy.alarm.routine.data.configs.WallpaperConfig> = emptyList(),
    @SerializedName("WallpaperV2")
    val WallpaperV2: List<life.enerjoy.alarm.routine.data.configs.WallpaperConfig> = emptyList(),
    @SerializedName("MotivationResource")
    val MotivationResource: Map<String, life.enerjoy.alarm.routine.data.configs.Quote> = mapOf(),
    @SerializedName("Breathe")
    val Breathe: Map<String, life.enerjoy.alarm.routine.data.configs.Breathe> = mapOf(),
    @SerializedName("Food")
    val Food: Map<String, life.enerjoy.alarm.routine.data.configs.Food> = mapOf(),
    @SerializedName("AlarmSound")
    val AlarmSound: Map<String, life.enerjoy.alarm.routine.data.configs.AlarmSound> = mapOf(),
    @SerializedName("Habit")
    val Habit: Map<String, life.enerjoy.alarm.routine.data.configs.Habit> = mapOf(),
    @SerializedName("Audio")
    val Audio: Map<String, life.enerjoy.alarm.routine.data.configs.Audio> = mapOf(),
    @SerializedName("AlarmVideo")
    val AlarmVideo: Map<String, life.enerjoy.alarm.routine.data.configs.AlarmVideo> = mapOf(),
    @SerializedName("Verses")
    val Verses: Map<String, life.enerjoy.alarm.routine.data.configs.Verses> = mapOf(),
    @SerializedName("PrintableRoutine")
    val Printable: List<life.enerjoy.alarm.routine.data.configs.Printable> = emptyList(),
)
