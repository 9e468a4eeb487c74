/*
 * Produces one of four results for a ChallengeBadgeFragment, chosen by position. Position 0 parses
 * the "challenge" argument into a ChallengeType. Position 1 finds the badge named by the "badge"
 * argument. Position 2 tells whether the challenge is joined or the badge is held. Any other
 * position dismisses the screen.
 */
package app.challenge

import app.period.Badge
import app.period.ChallengeType
import app.period.ThreeDays

internal class ChallengeArgsLambda(
    private val screen: ChallengeBadgeFragment,
    private val position: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (position) {
            0 -> {
                return this.screen.arguments?.getString("challenge")?.let { value ->
                    try {
                        // valueOf accepts only an exact constant name, such as "Streak". Any other
                        // string throws, and the throw is turned into null, as is a missing
                        // argument.
                        ChallengeType.valueOf(value)
                    } catch (_: Exception) {
                        null
                    }
                }
            }

            1 -> {
                return this.screen.arguments?.getString("badge")?.let {
                    // A missing argument, or one that Badge.find does not resolve, falls back to
                    // ThreeDays.INSTANCE.
                    Badge.find(it)
                } ?: ThreeDays.INSTANCE
            }

            2 -> {
                val challenge = this.screen.challenge
                return if (challenge != null) {
                    val id = challenge.id
                    val challengeDto = ChallengeBadgeManager.getChallenge(id)
                    if (challengeDto != null) {
                        val status = challengeDto.status
                        // A stored challenge counts as joined unless its status is exactly
                        // "abandoned". A null status therefore also yields true.
                        status != "abandoned"
                    } else {
                        false
                    }
                } else {
                    // With no challenge, the answer is whether the badge is held.
                    ChallengeBadgeManager.hasBadge(
                        this.screen.badge.id
                    )
                }
            }

            else -> {
                // Every position other than 0, 1 and 2 closes the screen and returns Unit.
                this.screen.dismiss()
                return Unit
            }
        }
    }
}
