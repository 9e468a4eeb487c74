/*
 * Holds optional drink-profile values that Gson fills from the capitalised JSON keys Weight,
 * Gender, Weather and Activity.
 */
package app.drink

import com.google.gson.annotations.SerializedName

data class DrinkExtraInfo(
    @SerializedName("Weight")
    val weight: Int? = null,
    @SerializedName("Gender")
    val gender: String? = null,
    @SerializedName("Weather")
    val weather: String? = null,
    @SerializedName("Activity")
    val activity: String? = null,
)
