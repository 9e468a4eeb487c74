package app.challenge

import android.view.View
import app.dialog.BaseDialogFragment
import app.dialog.FragmentCallbacks
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * FragmentCallbacks implementation that resumes a coroutine continuation
 * when the challenge_achieve dialog is destroyed.
 *
 * Registered by prizeSyncCoroutine so it can go on to the next dialog.
 * Only responds to "challenge_achieve" dialogs.
 */
class AchievementFragmentListener(
    private val continuation: CancellableContinuation<Unit>
) : FragmentCallbacks {

    override fun onStart(fragment: BaseDialogFragment) {}
    override fun onViewCreated(fragment: BaseDialogFragment, view: View) {}
    override fun onResume(fragment: BaseDialogFragment) {}

    override fun onPause(fragment: BaseDialogFragment) {
        // Whichever "challenge_achieve" dialog is destroyed resumes the wait; every other screen
        // is ignored.
        if (fragment.getScreenName() == "challenge_achieve") {
            // Unregisters before resuming, so a later "challenge_achieve" destroy cannot resume
            // this continuation a second time.
            BaseDialogFragment.callbacks.remove(this)
            continuation.resume(Unit)
        }
    }

    override fun onStop(fragment: BaseDialogFragment) {}
}
