package mood3

import json.JsonField

/**
 * moodList has no default, unlike the other payloads, so callers must supply it.
 */
data class MoodPushData(
    @field:JsonField("mood_list") val moodList: List<MoodData>,
)
