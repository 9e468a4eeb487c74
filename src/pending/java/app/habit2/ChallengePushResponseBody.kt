package app.habit2

data class ChallengePushResponseBody(
    @V9.b("version")
    val version: List<VersionInfo> = emptyList(),
    @V9.b("ans")
    val ans: List<ChallengeAnswer> = emptyList()
) {
    /**
     * This class is also the element type of ChallengePullResponseBody.list. challengeCompletionAt
     * defaults to null rather than 0, unlike the other timestamps.
     */
    data class ChallengeAnswer(
        @V9.b("challenge_id")
        val challengeId: String = "",
        @V9.b("version")
        val version: Int = 0,
        @V9.b("name")
        val name: String = "",
        @V9.b("status")
        val status: String = "",
        @V9.b("current")
        val current: Int = 0,
        @V9.b("updated_at")
        val updatedAt: Long = 0,
        @V9.b("challenge_joined_at")
        val challengeJoinedAt : Long = 0,
        @V9.b("challenge_updated_at")
        val challengeUpdatedAt : Long = 0,
        @V9.b("challenge_completion_at")
        val challengeCompletionAt : Long ? = null
    )

    /**
     * Pairs a challenge id with a version number.
     */
    data class VersionInfo(
        @V9.b("id")
        val id: String = "",
        @V9.b("version")
        val version: Int = 0
    )
}
