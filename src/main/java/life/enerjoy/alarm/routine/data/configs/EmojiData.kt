/*
 * Gson reads emoji categories from the Data key, each pairing a name with a list of source
 * strings.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class EmojiData(
    @SerializedName("Data") val categories: List<Category> = emptyList()
) {
    data class Category(
        @SerializedName("name") val name: String,
        @SerializedName("source") val sources: List<String>
    )
}
