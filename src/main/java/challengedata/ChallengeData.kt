package challengedata

/** A challenge: its [id] and [title]. */
data class Challenge(val id: String, val title: String)

/** How far a challenge is: [done] of [total] days. */
data class ChallengeProgress(val done: Int, val total: Int)

/** Reacts to a tap on a challenge card. */
fun interface ChallengeListener {
    fun onChallengeClick(challenge: Challenge)
}
