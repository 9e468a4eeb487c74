/*
 * Maps the content-definition JSON onto nested Gson data classes; every parameter has a default,
 * so the class gets a no-arg constructor and any absent key keeps its default instance.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class Definition(
    @field:SerializedName("Fixed") val fixed: Fixed = Fixed(),
    @field:SerializedName("Audio") val audio: Audio = Audio(),
    @field:SerializedName("TextContent") val textContent: TextContentReflection = TextContentReflection(),
    @field:SerializedName("Video") val video: Video = Video()
) {
    data class Audio(
        @field:SerializedName("Soundscape") val soundscape: Soundscape = Soundscape(),
        @field:SerializedName("Meditation") val meditation: Meditation = Meditation(),
    )

    data class Video(
        @field:SerializedName("Workout") val workout: Workout = Workout()
    )
}
