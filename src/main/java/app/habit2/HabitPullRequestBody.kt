/*
 * Carries the last sync time as a Long under the last_sync key.
 */
package app.habit2

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HabitPullRequestBody(
    @SerializedName("last_sync") val lastSync: Long
)
