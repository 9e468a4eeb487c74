/*
 * Describes one food entry read from JSON under capitalized keys. Colors, the picture URL and the
 * lock flag are kept as raw values, and no field has a default, so each key is expected in the
 * input.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class Food(
    @field:SerializedName("Lock")
    val lock: Boolean,
    @field:SerializedName("CardColor")
    val cardColor: String,
    @field:SerializedName("TextColor")
    val textColor: String,
    @field:SerializedName("Category")
    val category: String,
    @field:SerializedName("Name")
    val name: String,
    @field:SerializedName("PictureUrl")
    val pictureUrl: String,
    @field:SerializedName("Description")
    val description: String,
)
