/*
 * Gson-mapped response listing, for each challenge badge, how many users hold it and who they are.
 * Every field has a default, so a missing JSON key leaves an empty string, zero or an empty list.
 */
package app.habit2

import com.google.gson.annotations.SerializedName

data class ChallengeBadgeAwardedResponseBody(
    @SerializedName("data")
    val data: List<BadgeAwardedData> = emptyList(),
) {
    data class BadgeAwardedData(
        @SerializedName("challenge_id")
        val challengeId: String = "",
        @SerializedName("badge_id")
        val badgeId: String = "",
        @SerializedName("all_count")
        val allCount: Int = 0,
        @SerializedName("awarded_users")
        val awardedUsers: List<AwardedUser> = emptyList(),
    )

    /**
     * The joinTime property is read from the joined_at JSON key, so its Kotlin name differs from
     * the wire name.
     */
    data class AwardedUser(
        @SerializedName("user_id")
        val userId: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("avatar")
        val avatar: String = "",
        @SerializedName("email")
        val email: String = "",
        @SerializedName("current")
        val current: Int = 0,
        @SerializedName("joined_at")
        val joinTime: Long = 0,
    )
}
