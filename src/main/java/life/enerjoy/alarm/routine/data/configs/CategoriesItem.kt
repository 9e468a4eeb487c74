/*
 * Category entry read from lowercase JSON keys; a property is null when its key is missing.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class CategoriesItem(
    @SerializedName("hot") val hot: Boolean?,
    @SerializedName("quotes") val quotes: List<String>?,
    @SerializedName("title") val title: String?
)
