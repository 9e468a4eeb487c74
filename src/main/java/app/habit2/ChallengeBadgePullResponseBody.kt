/*
 * Pull response for challenge badges, reusing ChallengeBadgePushResponseBody.BadgeAnswer for each
 * listed badge beside a last_count value.
 */
package app.habit2

import com.google.gson.annotations.SerializedName

data class ChallengeBadgePullResponseBody(
    @SerializedName("last_count")
    val lastCount: Int = 0,
    @SerializedName("list")
    val list: List<ChallengeBadgePushResponseBody.BadgeAnswer> = emptyList(),
)
