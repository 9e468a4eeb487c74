/*
 * Wraps a list of MoodData under the JSON key mood_list.
 */
package mood3

import com.google.gson.annotations.SerializedName

data class MoodPushData(
    @field:SerializedName("mood_list") val moodList: List<MoodData>,
)
