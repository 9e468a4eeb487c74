package life.enerjoy.alarm.routine.data.configs

import V9.b

/**
 * Unlike the other configs, no field has a default or is nullable, so every value must be supplied
 * at construction.
 */
data class Audio(
    @b("Author")
    val author: String,
    @b("Abstract")
    val abstract: String,
    @b("Lock")
    val lock: Boolean,
    @b("Duration")
    val duration: Int,
    @b("SmallPictureUrl")
    val smallPictureUrl: String,
    @b("AudioUrl")
    val audioUrl: String,
    @b("Type")
    val type: String,
    @b("PictureColor")
    val pictureColor: String,
    @b("Name")
    val name: String,
    @b("PictureUrl")
    val pictureUrl: String,
    @b("Description")
    val description: String
)
