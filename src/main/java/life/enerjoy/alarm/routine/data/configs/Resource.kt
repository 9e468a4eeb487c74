package life.enerjoy.alarm.routine.data.configs

import json.JsonField

/**
 * Every section defaults to an empty map or list, so a Resource built without a section holds an
 * empty collection, never null. The property Printable is bound to the JSON key
 * "PrintableRoutine", not "Printable". Wallpaper and WallpaperV2 are separate keys holding the
 * same element type.
 */
data class Resource(
    @JsonField("Video")
    val Video: Map<String, life.enerjoy.alarm.routine.data.configs.Video> = mapOf(),
    @JsonField("TextContent")
    val TextContent: Map<String, life.enerjoy.alarm.routine.data.configs.TextContent> = mapOf(),
    @JsonField("NewMotivationQuote")
    val NewMotivationQuote: List<life.enerjoy.alarm.routine.data.configs.NewMotivationQuote> = emptyList(),
    @JsonField("MotivationQuote")
    val MotivationQuote: Map<String, life.enerjoy.alarm.routine.data.configs.Quote> = mapOf(),
    @JsonField("Wallpaper")
    val Wallpaper: List<life.enerjoy.alarm.routine.data.configs.WallpaperConfig> = emptyList(),
    @JsonField("WallpaperV2")
    val WallpaperV2: List<life.enerjoy.alarm.routine.data.configs.WallpaperConfig> = emptyList(),
    @JsonField("MotivationResource")
    val MotivationResource: Map<String, life.enerjoy.alarm.routine.data.configs.Quote> = mapOf(),
    @JsonField("Breathe")
    val Breathe: Map<String, life.enerjoy.alarm.routine.data.configs.Breathe> = mapOf(),
    @JsonField("Food")
    val Food: Map<String, life.enerjoy.alarm.routine.data.configs.Food> = mapOf(),
    @JsonField("AlarmSound")
    val AlarmSound: Map<String, life.enerjoy.alarm.routine.data.configs.AlarmSound> = mapOf(),
    @JsonField("Habit")
    val Habit: Map<String, life.enerjoy.alarm.routine.data.configs.Habit> = mapOf(),
    @JsonField("Audio")
    val Audio: Map<String, life.enerjoy.alarm.routine.data.configs.Audio> = mapOf(),
    @JsonField("AlarmVideo")
    val AlarmVideo: Map<String, life.enerjoy.alarm.routine.data.configs.AlarmVideo> = mapOf(),
    @JsonField("Verses")
    val Verses: Map<String, life.enerjoy.alarm.routine.data.configs.Verses> = mapOf(),
    @JsonField("PrintableRoutine")
    val Printable: List<life.enerjoy.alarm.routine.data.configs.Printable> = emptyList(),
)
