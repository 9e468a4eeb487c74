package app.dialog

import android.view.View
import kotlin.coroutines.resume

class ContinuationCallback(
    val continuation: kotlinx.coroutines.CancellableContinuation<Unit>,
    val tag: String
) : FragmentCallbacks {
    override fun onStart(fragment: BaseDialogFragment) {

    }

    override fun onViewCreated(fragment: BaseDialogFragment, view: View) {

    }

    override fun onResume(fragment: BaseDialogFragment) {

    }

    /**
     * On the first pause of a dialog whose screen name equals tag, unregisters itself and hands
     * the continuation to resume with Unit.
     */
    override fun onPause(fragment: BaseDialogFragment) {
        if (fragment.getScreenName() == tag) {
            // Removed first so a later pause cannot complete the continuation a second time.
            BaseDialogFragment.callbacks.remove(this)
            continuation.resume(Unit)
        }
    }

    override fun onStop(fragment: BaseDialogFragment) {

    }
}
