/*
 * A Gson-mapped record of one habit's name, icon and completion count, keyed by habitID.
 */
package stats

import com.google.gson.annotations.SerializedName

data class StatTaskData constructor(
    @SerializedName("habitID") val habitID: Long,
    @SerializedName("name") val name: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("doneCount") val doneCount: Int
)
