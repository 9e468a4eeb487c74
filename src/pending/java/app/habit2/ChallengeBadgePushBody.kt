package app.habit2

data class ChallengeBadgePushBody(
    @V9.b("badges")
    val badges: List<Badge> = emptyList(),
) {
    /**
     * Unlike BadgeAnswer, this carries no updatedAt; only awardedAt is sent.
     */
    data class Badge(
        @V9.b("badge_id")
        val badgeId: String = "",
        @V9.b("version")
        val version: Int = 0,
        @V9.b("challenge_id")
        val challengeId: String = "",
        @V9.b("name")
        val name: String = "",
        @V9.b("awarded_at")
        val awardedAt: Long = 0,
    )
}
