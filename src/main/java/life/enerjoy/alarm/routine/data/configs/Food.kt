package life.enerjoy.alarm.routine.data.configs

import serialization.JsonField

/**
 * No property has a default, so every field must be supplied to build a Food.
 */
data class Food(
    @field:JsonField("Lock")
    val lock: Boolean,
    @field:JsonField("CardColor")
    val cardColor: String,
    @field:JsonField("TextColor")
    val textColor: String,
    @field:JsonField("Category")
    val category: String,
    @field:JsonField("Name")
    val name: String,
    @field:JsonField("PictureUrl")
    val pictureUrl: String,
    @field:JsonField("Description")
    val description: String,
)
