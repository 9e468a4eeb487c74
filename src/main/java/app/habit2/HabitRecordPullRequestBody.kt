/*
 * Gson request body carrying lastSync under the JSON key last_sync.
 */
package app.habit2

import com.google.gson.annotations.SerializedName

data class HabitRecordPullRequestBody(
    @SerializedName("last_sync")
    var lastSync: Long = 0L
)
