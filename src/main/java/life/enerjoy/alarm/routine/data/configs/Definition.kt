package life.enerjoy.alarm.routine.data.configs

import V9.b

/**
 * Every property has a default, so Definition() builds with no arguments and each nested part
 * falls back to its own default.
 */
data class Definition(
    @field:b("Fixed") val fixed: Fixed = Fixed(),
    @field:b("Audio") val audio: Audio = Audio(),
    @field:b("TextContent") val textContent: TextContentReflection = TextContentReflection(),
    @field:b("Video") val video: Video = Video()
) {
    data class Audio(
        @field:b("Soundscape") val soundscape: Soundscape = Soundscape(),
        @field:b("Meditation") val meditation: Meditation = Meditation(),
    )

    data class Video(
        @field:b("Workout") val workout: Workout = Workout()
    )
}
