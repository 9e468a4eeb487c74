package app.habit2

data class ChallengePushBody (
    @V9.b("challenges")
    val challenges : List<Challenge>
){
    /**
     * Every field is required and non-null except challengeCompletionAt, which stays null when
     * there is no completion time.
     */
    data class Challenge(
        @V9.b("challenge_id")
        val challengeId : String,
        @V9.b("version")
        val version : Int,
        @V9.b("name")
        val name : String,
        @V9.b("status")
        val status : String,
        @V9.b("current")
        val current : Int,
        @V9.b("challenge_joined_at")
        val challengeJoinedAt : Long,
        @V9.b("challenge_updated_at")
        val challengeUpdatedAt : Long,
        @V9.b("challenge_completion_at")
        val challengeCompletionAt : Long ?,
    )
}
