package challenge

import android.os.Bundle
import app.challenge.ChallengeDetailFragment
import app.dialog.BaseDialogFragment
import app.period.ChallengeType

object ChallengeDialogs {
    /** The dialog a challenge banner opens: the challenge's detail page. */
    @JvmStatic
    fun create(type: ChallengeType): BaseDialogFragment =
        ChallengeDetailFragment().apply { arguments = Bundle().apply { putSerializable("challenge_type", type) } }
}
