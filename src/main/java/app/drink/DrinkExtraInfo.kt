package app.drink

import V9.b

/**
 * Every field is nullable and defaults to null, so any subset can be set.
 */
data class DrinkExtraInfo(
    @b("Weight")
    val weight: Int? = null,
    @b("Gender")
    val gender: String? = null,
    @b("Weather")
    val weather: String? = null,
    @b("Activity")
    val activity: String? = null,
)
