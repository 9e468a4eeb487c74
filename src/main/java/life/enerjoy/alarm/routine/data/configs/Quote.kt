package life.enerjoy.alarm.routine.data.configs

import V9.b

/**
 * Unlike its neighbours, no field has a default, so all three must be given.
 */
data class Quote(
    @b("Author")
    val author: String,
    @b("PictureUrl")
    val pictureUrl: String,
    @b("Text")
    val text: String
)
