/*
 * Same JSON shape as MotivationResourceConfig, but every field and list item may be null.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class NewMotivationQuote(
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("categories") val categories: List<CategoriesItem?>?,
)
