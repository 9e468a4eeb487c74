/*
 * Describes one web quiz entry that Gson fills from the JSON keys named in its annotations.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to an empty string, so Kotlin emits a no-argument constructor; Gson
 * uses it, which leaves any missing key as an empty string.
 */
data class WebTest(
    @SerializedName("QuizURL")
    val quizUrl: String="",
    @SerializedName("NameKey")
    val nameKey: String="",
    @SerializedName("CoverURL")
    val coverUrl: String="",
    @SerializedName("Color")
    val color: String="",
    @SerializedName("Id")
    val id: String ="",
    @SerializedName("Title")
    val title: String="")
