package app.habit2

/**
 * Reuses ChallengePushResponseBody.ChallengeAnswer, so changes to that class also change this
 * response.
 */
data class ChallengePullResponseBody (
    @V9.b("last_count")
    val lastCount: Int = 0,
    @V9.b("list")
    val list: List<ChallengePushResponseBody.ChallengeAnswer> =  emptyList()
)
