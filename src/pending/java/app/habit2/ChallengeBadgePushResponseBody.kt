package app.habit2

data class ChallengeBadgePushResponseBody(
    @V9.b("version")
    val version: List<VersionInfo> = emptyList(),
    @V9.b("ans")
    val ans: List<BadgeAnswer> = emptyList(),
) {
    /**
     * Pairs an id with a version, separately from the full answers in ans.
     */
    data class VersionInfo(
        @V9.b("id")
        val id: String = "",
        @V9.b("version")
        val version: Int = 0,
    )

    /**
     * Also the element type of ChallengeBadgePullResponseBody.list, so fields here affect pull
     * parsing too.
     */
    data class BadgeAnswer(
        @V9.b("badge_id")
        val badgeId: String = "",
        @V9.b("version")
        val version: Int = 0,
        @V9.b("challenge_id")
        val challengeId: String = "",
        @V9.b("name")
        val name: String = "",
        @V9.b("updated_at")
        val updatedAt: Long = 0,
        @V9.b("awarded_at")
        val awardedAt: Long = 0,
    )
}
