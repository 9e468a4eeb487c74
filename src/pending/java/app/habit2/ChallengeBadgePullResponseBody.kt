package app.habit2

/**
 * Reuses BadgeAnswer from the push response, so changing that class changes both bodies.
 */
data class ChallengeBadgePullResponseBody(
    @V9.b("last_count")
    val lastCount: Int = 0,
    @V9.b("list")
    val list: List<ChallengeBadgePushResponseBody.BadgeAnswer> = emptyList(),
)
