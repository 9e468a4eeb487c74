package app.drink

import V9.b

/**
 * Defaults to null, so an instance with no drink details needs no arguments.
 */
data class ExInfo(
    @b("drink")
    val drink: DrinkExtraInfo? = null
)
