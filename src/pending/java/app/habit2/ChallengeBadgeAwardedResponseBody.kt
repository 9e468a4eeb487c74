package app.habit2

data class ChallengeBadgeAwardedResponseBody(
    @V9.b("data")
    val data: List<BadgeAwardedData> = emptyList(),
) {
    /**
     * allCount is a separate field, so it need not equal awardedUsers.size.
     */
    data class BadgeAwardedData(
        @V9.b("challenge_id")
        val challengeId: String = "",
        @V9.b("badge_id")
        val badgeId: String = "",
        @V9.b("all_count")
        val allCount: Int = 0,
        @V9.b("awarded_users")
        val awardedUsers: List<AwardedUser> = emptyList(),
    )

    /**
     * Every field defaults to empty or zero, so a user with missing details is still
     * constructible.
     */
    data class AwardedUser(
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
        val joinTime: Long = 0,
    )
}
