package app.habit2

/**
 * Nothing here ties a response's allCount to the size of its participants list.
 */
data class ChallengeParticipantResponseBody(
    @V9.b("data")
    val data: List<ChallengeParticipantData> = emptyList()
) {
    data class ChallengeParticipantData(
        @V9.b("challenge_id")
        val challengeId: String = "",
        @V9.b("all_count")
        val allCount: Int = 0,
        @V9.b("participants")
        val participants: List<Participant> = emptyList()
    )

    data class Participant(
        @V9.b("user_id")
        val userId: String = "",
        @V9.b("name")
        val name: String = "",
        @V9.b("avatar")
        val avatar: String = "",
        @V9.b("email")
        val email: String = "",
        @V9.b("current")
        val current: Int = 0,
        @V9.b("joined_at")
        val joinTime: Long = 0L
    )
}
