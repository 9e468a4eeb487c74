/*
 * Wraps an optional DrinkExtraInfo that Gson reads from the "drink" JSON key.
 */
package app.drink

import com.google.gson.annotations.SerializedName

data class ExInfo(
    @SerializedName("drink")
    val drink: DrinkExtraInfo? = null
)
