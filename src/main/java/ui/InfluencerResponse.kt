/*
 * Holds the strings Gson reads from a JSON "code" array.
 */
package ui

import com.google.gson.annotations.SerializedName

data class InfluencerResponse(
    @SerializedName("code")
    val code: List<String> = emptyList(),
)
