package challengeui

import androidx.core.os.bundleOf
import app.challenge.ChallengeDetailFragment
import app.period.ChallengeType

/** The challenge screens. */
object ChallengeFragments {
    /** The detail page of challenge [type]. */
    fun newInstance(type: ChallengeType): ChallengeDetailFragment =
        ChallengeDetailFragment().apply { arguments = bundleOf("challenge_type" to type) }
}
