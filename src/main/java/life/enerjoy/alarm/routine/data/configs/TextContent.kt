/*
 * Holds one content entry as Gson reads it from JSON: each property comes from the capitalized key
 * in its annotation, with lock as a flag and pictures given by URL.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class TextContent(
    @field:SerializedName("Lock") val lock: Boolean,
    @field:SerializedName("SmallPictureUrl") val smallPictureUrl: String,
    @field:SerializedName("PictureColor") val pictureColor: String,
    @field:SerializedName("Name") val name: String,
    @field:SerializedName("Rule") val rule: List<Rule>,
    @field:SerializedName("Description") val description: String,
    @field:SerializedName("LargePictureUrl") val largePictureUrl: String,
)
