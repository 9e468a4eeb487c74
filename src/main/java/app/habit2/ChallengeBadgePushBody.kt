/*
 * Gson-mapped request body that pushes challenge badges, each with badge and challenge ids, a
 * version, a name and an awarded_at time, defaulting to empty strings and zeros.
 */
package app.habit2

import com.google.gson.annotations.SerializedName


data class ChallengeBadgePushBody(
    @SerializedName("badges")
    val badges: List<Badge> = emptyList(),
) {
    data class Badge(
        @SerializedName("badge_id")
        val badgeId: String = "",
        @SerializedName("version")
        val version: Int = 0,
        @SerializedName("challenge_id")
        val challengeId: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("awarded_at")
        val awardedAt: Long = 0,
    )
}
