/*
 * Gson model for a main-page config: an open flag and a module string list, defaulting to false
 * and empty.
 */
package app.streak

import com.google.gson.annotations.SerializedName

data class StreakMainPage(
    @SerializedName("if_open") val ifOpen: Boolean = false,
    @SerializedName("module") val module: List<String> = emptyList(),
)
