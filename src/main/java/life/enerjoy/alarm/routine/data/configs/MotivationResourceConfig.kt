/*
 * One motivation resource as read by Gson: a titled list of categories, each holding quotes, a
 * name key and a hot flag.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

/**
 * With no defaults, Gson skips the constructor, so a missing key leaves a non-null field null.
 */
data class MotivationResourceConfig(
    @field:SerializedName("title") val title: String,
    @field:SerializedName("categories") val categories: List<MotivationCategory>
) {

    companion object {
        const val VERSES = "Verses"
        const val GENERAL_NAME_KEY = "General"
    }

    data class MotivationCategory(
        @field:SerializedName("quotes") val quotes: List<String>,
        @field:SerializedName("NameKey") val nameKey: String,
        @field:SerializedName("title") val title: String,
        @field:SerializedName("hot") val hot: Boolean
    )
}
