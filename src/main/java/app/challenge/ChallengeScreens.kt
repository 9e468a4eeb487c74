package app.challenge

import androidx.core.os.bundleOf
import app.dialog.BaseDialogFragment
import app.period.ChallengeType

/** The screens of the challenges. */
object ChallengeScreens {
    /** The detail (progress) screen of the challenge [type]. */
    @JvmStatic
    fun routeOf(type: ChallengeType): BaseDialogFragment =
        ChallengeDetailFragment().apply { arguments = bundleOf("challenge_type" to type) }
}
