/*
 * Gson model of a participant-list response, holding a total count and a participant list for each
 * challenge. Every constructor parameter has a default, so Kotlin generates a no-arg constructor.
 * Gson therefore keeps empty strings, zeros or empty lists for absent keys.
 */
package app.habit2

import com.google.gson.annotations.SerializedName

data class ChallengeParticipantResponseBody(
    @SerializedName("data")
    val data: List<ChallengeParticipantData> = emptyList()
) {
    data class ChallengeParticipantData(
        @SerializedName("challenge_id")
        val challengeId: String = "",
        @SerializedName("all_count")
        val allCount: Int = 0,
        @SerializedName("participants")
        val participants: List<Participant> = emptyList()
    )

    data class Participant(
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
        val joinTime: Long = 0L
    )
}
