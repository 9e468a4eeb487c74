/*
 * Gson-mapped reply to a badge push, holding a list of id and version pairs and a list of badge
 * answers. ChallengeBadgePullResponseBody also uses BadgeAnswer for its list.
 */
package app.habit2

import com.google.gson.annotations.SerializedName

data class ChallengeBadgePushResponseBody(
    @SerializedName("version")
    val version: List<VersionInfo> = emptyList(),
    @SerializedName("ans")
    val ans: List<BadgeAnswer> = emptyList(),
) {
    data class VersionInfo(
        @SerializedName("id")
        val id: String = "",
        @SerializedName("version")
        val version: Int = 0,
    )

    /**
     * Matches ChallengeBadgePushBody.Badge field for field and adds updated_at.
     */
    data class BadgeAnswer(
        @SerializedName("badge_id")
        val badgeId: String = "",
        @SerializedName("version")
        val version: Int = 0,
        @SerializedName("challenge_id")
        val challengeId: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("updated_at")
        val updatedAt: Long = 0,
        @SerializedName("awarded_at")
        val awardedAt: Long = 0,
    )
}
