/*
 * Adapts a ChallengeDetailFragment to a no-argument callback whose kind selects a view-model
 * factory, a data reload or the fragment's challenge type.
 */
package app.challenge

import app.period.ChallengeType
import subscribe.ViewModelFactory

class ChallengeCallback(private val fragment: ChallengeDetailFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return ViewModelFactory(fragment.challengeType)
            }
            1 -> {
                fragment.reloadData()
                return Unit
            }
            2 -> {
                fragment.reloadData()
                return Unit
            }
            else -> {
                // A missing or unknown "type" argument falls back to Streak.
                return fragment.arguments?.getString("type")?.let { try { ChallengeType.valueOf(it) } catch (e: Exception) { ChallengeType.Streak } } ?: ChallengeType.Streak
            }
        }
    }
}
