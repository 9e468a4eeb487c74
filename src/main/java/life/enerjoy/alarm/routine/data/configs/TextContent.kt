package life.enerjoy.alarm.routine.data.configs

import V9.JsonField

/**
 * No property has a default value, so every keyed field must be supplied on construction.
 */
data class TextContent(
    @field:JsonField("Lock") val lock: Boolean,
    @field:JsonField("SmallPictureUrl") val smallPictureUrl: String,
    @field:JsonField("PictureColor") val pictureColor: String,
    @field:JsonField("Name") val name: String,
    @field:JsonField("Rule") val rule: List<Rule>,
    @field:JsonField("Description") val description: String,
    @field:JsonField("LargePictureUrl") val largePictureUrl: String,
)
