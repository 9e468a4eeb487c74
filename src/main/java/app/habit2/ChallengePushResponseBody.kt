/*
 * Gson model of the reply to a challenge push: version entries keyed by id, and per-challenge
 * answers that mirror the pushed Challenge fields plus updatedAt. Defaults on every field let
 * absent keys decode to empty or zero values. ChallengeAnswer is also reused by
 * ChallengePullResponseBody.
 */
package app.habit2

import com.google.gson.annotations.SerializedName

data class ChallengePushResponseBody(
    @SerializedName("version")
    val version: List<VersionInfo> = emptyList(),
    @SerializedName("ans")
    val ans: List<ChallengeAnswer> = emptyList()
) {
    data class ChallengeAnswer(
        @SerializedName("challenge_id")
        val challengeId: String = "",
        @SerializedName("version")
        val version: Int = 0,
        @SerializedName("name")
        val name: String = "",
        @SerializedName("status")
        val status: String = "",
        @SerializedName("current")
        val current: Int = 0,
        @SerializedName("updated_at")
        val updatedAt: Long = 0,
        @SerializedName("challenge_joined_at")
        val challengeJoinedAt : Long = 0,
        @SerializedName("challenge_updated_at")
        val challengeUpdatedAt : Long = 0,
        @SerializedName("challenge_completion_at")
        val challengeCompletionAt : Long ? = null
    )

    data class VersionInfo(
        @SerializedName("id")
        val id: String = "",
        @SerializedName("version")
        val version: Int = 0
    )
}
