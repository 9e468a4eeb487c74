/*
 * Keeps DialogDismisser.fragments in step with dialogs: each BaseDialogFragment is added once its
 * view is created and removed when it pauses; the other hooks do nothing.
 */
package app.dialog

import android.view.View

class FragmentTracker : FragmentCallbacks {
    override fun onStart(fragment: BaseDialogFragment) {
    }

    override fun onViewCreated(fragment: BaseDialogFragment, view: View) {
        DialogDismisser.fragments.add(fragment)
    }

    override fun onResume(fragment: BaseDialogFragment) {

    }

    override fun onPause(fragment: BaseDialogFragment) {
        DialogDismisser.fragments.remove(fragment)
    }

    override fun onStop(fragment: BaseDialogFragment) {

    }

}
